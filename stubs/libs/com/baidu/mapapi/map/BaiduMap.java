// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

/**
 * The map shown by a MapView: holds its status and tells the listener when it changes. A change
 * made by the app is reported after the call returns, as the map's own animation would; a drag
 * on the view is reported as it happens.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {
        /** The map is moved by the user's gesture. */
        int REASON_GESTURE = 1;
        /** The map is moved by the app. */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MapStatus mStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private OnMapStatusChangeListener mListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.applyTo(mStatus);
        if (status.target.equals(mStatus.target) && status.zoom == mStatus.zoom) {
            return;
        }
        mStatus = status;
        mMapView.invalidate();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onMapStatusChangeStart(status);
                    mListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                    mListener.onMapStatusChange(status);
                    mListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /**
     * Jumps to the new status exactly as setMapStatus does, with no frames in between, unlike the
     * real SDK, where animateMapStatus moves the map gradually to the new status.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void onDragStart() {
        if (mListener != null) {
            mListener.onMapStatusChangeStart(mStatus);
            mListener.onMapStatusChangeStart(mStatus, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    void onDrag(LatLng target) {
        mStatus = new MapStatus(target, mStatus.zoom);
        mMapView.invalidate();
        if (mListener != null) {
            mListener.onMapStatusChange(mStatus);
        }
    }

    void onDragFinish() {
        if (mListener != null) {
            mListener.onMapStatusChangeFinish(mStatus);
        }
    }
}
