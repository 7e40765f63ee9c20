// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * A plain view in place of the map tiles: it marks the center and prints its coordinates, and a
 * drag moves the center as dragging a map would (Web Mercator scale at the current zoom).
 */
public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;
    private boolean mDragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    // A plain view holds no tiles or GL surface, so the lifecycle calls have nothing to pause,
    // resume or save; destroy drops the listener.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mMap.setOnMapStatusChangeListener(null);
    }

    /**
     * Draws only a red dot at the center and the center's coordinates, where the SDK's MapView
     * renders map tiles and overlays.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = 12 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.rgb(0xD0, 0x30, 0x30));
        canvas.drawCircle(cx, cy, r / 2, mPaint);
        mPaint.setColor(Color.DKGRAY);
        LatLng target = mMap.getMapStatus().target;
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f", target.latitude, target.longitude),
                cx, cy + 2 * r + mPaint.getTextSize(), mPaint);
    }

    /**
     * Handles only one-finger panning, so pinch zoom and rotation, which the SDK's map supports,
     * do nothing here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                float dy = event.getY() - mLastY;
                if (dx == 0 && dy == 0) {
                    return true;
                }
                if (!mDragged) {
                    mDragged = true;
                    mMap.onDragStart();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                MapStatus status = mMap.getMapStatus();
                // degrees of longitude per pixel at this zoom; latitude shrinks by cos(latitude)
                double degPerPx = 360.0 / (256 * Math.pow(2, status.zoom));
                double lat = status.target.latitude + dy * degPerPx * Math.cos(Math.toRadians(status.target.latitude));
                double lng = status.target.longitude - dx * degPerPx;
                lat = Math.max(-85, Math.min(85, lat));
                lng = ((lng + 540) % 360) - 180;
                mMap.onDrag(new LatLng(lat, lng));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragged) {
                    mDragged = false;
                    mMap.onDragFinish();
                }
                return true;
            default:
                return true;
        }
    }
}
