/*
 * Shows a Baidu map centered on a stored coordinate and lets the user pan it. After each pan it
 * stores the new center and reverse-geocodes it into a city and district, which it shows in both
 * labels. The map-status listener writes lat and lng and starts the lookup. The geocoder listener
 * fills city and district. The back button and the back key then store these fields. The place is
 * read from "lat_", "lng_", "cityName" and "cityName2", but written to "lat1", "lng1", "cityName3"
 * and "cityName4", so reopening the screen does not start from the last pan.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.SpUtils;

public class MapActivity extends Activity {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    // 定位相关
    private String lat,lng;
    /**
     * Starts as the stored names joined, the same text as both labels, and is replaced by city
     * plus district after each lookup that returns an address.
     */
    private String location ="";
    /**
     * Stays empty until the first lookup that returns an address; the back paths store it as it
     * is, so leaving without panning writes empty strings under "cityName4" and "cityName3".
     */
    private String district = "";
    private String city = "";
    /**
     * Created in onCreate before either listener is registered, and released in onDestroy after
     * the map view.
     */
    private GeoCoder geoCoder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        geoCoder= GeoCoder.newInstance();
        // Both labels start from the same stored pair, joined with no separator.
        tvMap.setText(SpUtils.get("cityName")+""+SpUtils.get("cityName2"));
        tvLocation.setText(SpUtils.get("cityName")+""+SpUtils.get("cityName2"));
        lat = SpUtils.get("lat_");
        lng = SpUtils.get("lng_");
        location = (String) SpUtils.get("cityName") +  SpUtils.get("cityName2");
        // Without a stored place ("lat_" and "lng_" empty) the map keeps its own center. Zoom
        // level is 17.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            // The stored strings are parsed as decimal degrees and the move is animated rather
            // than jumped.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat),Double.parseDouble(lng)), 17f);
            map.getMap().animateMapStatus(msu);
        }
        map.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // Intermediate frames of a pan or zoom are ignored; only the finish callback below
            // acts.
            @Override
            public void onMapStatusChange(MapStatus mapStatus) { }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            // 地图移动结束后保存中心点坐标并反查地址
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // String concatenation gives Double.toString form, so a center latitude of 39.9 is
                // stored as "39.9".
                lat = ""+mapStatus.target.latitude;
                lng = ""+mapStatus.target.longitude;
                // The coordinate is saved before the lookup, so it is kept even if reverse
                // geocoding fails or never answers.
                saveLocation(lat, lng);
                // The answer arrives asynchronously in onGetReverseGeoCodeResult below; the search
                // radius passed is 500.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(mapStatus.target).radius(500));
                Log.e("tag", "onMapStatusChangeFinish: "+mapStatus.target.latitude );
            }
        });
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result, or a failed lookup without a location or address, leaves city,
                // district and both labels unchanged.
                if(reverseGeoCodeResult != null && reverseGeoCodeResult.getLocation() != null && reverseGeoCodeResult.getAddressDetail() != null){
                    // Recenters on the point the lookup returned, without animation.
                    map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
                    city = reverseGeoCodeResult.getAddressDetail().city;
                    district = reverseGeoCodeResult.getAddressDetail().district;
                    location = city+district;
                    Log.e("tag", "onGetReverseGeoCodeResult: "+location );
                    tvLocation.setText(location);
                    tvMap.setText(location);
                    // Names are persisted only when city plus district is non-empty, while the
                    // labels were already updated above either way.
                    if (!TextUtils.isEmpty(location)) {
                        SpUtils.put("cityName3", city);
                        SpUtils.put("cityName4", district);
                    }
                }


            }
        });
    }
    /**
     * Empty or null coordinates are ignored, so backing out before any stored or panned position
     * leaves "lat1" and "lng1" untouched.
     */
    private void saveLocation(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
        SpUtils.put("lat1", latitude);
        SpUtils.put("lng1", longitude);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each activity lifecycle call forwarded, here and in onResume, onPause and
        // onSaveInstanceState.
        map.onDestroy();
        geoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Used by onCreate for setContentView.
     */
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Stores the same three values as the back-key path, then closes the screen.
        saveLocation(lat, lng);
        SpUtils.put("cityName3", city);
        SpUtils.put("cityName4", district);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Values are stored on key down for the back key, before the default handling ends the
            // activity; other keys pass straight through.
            saveLocation(lat, lng);
            SpUtils.put("cityName3", city);
            SpUtils.put("cityName4", district);
        }
        return super.onKeyDown(keyCode, event);
    }



}
