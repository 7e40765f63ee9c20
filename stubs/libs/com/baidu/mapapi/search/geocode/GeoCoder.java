// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Reverse geocoding through the platform's android.location.Geocoder in place of the map
 * service. The answer always reaches the listener after the call returns, on the main thread;
 * when the platform knows no address there, the address parts are empty.
 */
public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (mDestroyed || option == null || option.mLocation == null) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed || mListener == null) {
                    return;
                }
                mListener.onGetReverseGeoCodeResult(
                        new ReverseGeoCodeResult(option.mLocation, lookUp(option)));
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult.AddressComponent lookUp(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        Context context = applicationContext();
        if (context == null || !Geocoder.isPresent()) {
            return detail;
        }
        try {
            // Looks up by the point alone and never reads the option's radius, while the SDK's
            // reverse geocode search sends the radius with the request.
            List<Address> found = new Geocoder(context).getFromLocation(
                    option.mLocation.latitude, option.mLocation.longitude, 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                detail.province = orEmpty(a.getAdminArea());
                detail.city = orEmpty(a.getLocality());
                detail.district = orEmpty(a.getSubLocality());
                detail.street = orEmpty(a.getThoroughfare());
                detail.streetNumber = orEmpty(a.getSubThoroughfare());
            }
        } catch (Exception e) {
            // no geocoding service reachable: the address stays empty
        }
        return detail;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The running application, which the real SDK gets from its initializer. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
