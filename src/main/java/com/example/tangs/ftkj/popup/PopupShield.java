/*
 * Covers the host activity with a popup whose background is a blurred snapshot of the activity's
 * window and whose content is the common_shield_pop layout. fitToScreen sizes the popup to the
 * display. Either show method then inflates fresh content, wires a click that posts
 * ClosePopShield, sets the blurred background and shows the popup centered over the anchor's
 * window. The snapshot is captured once and reused by later shows until releaseBitmaps frees it.
 * Neither show method dismisses the popup itself.
 */
package com.example.tangs.ftkj.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.eventbean.ClosePopShield;
import com.example.tangs.ftkj.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class PopupShield extends PopupWindow {

    /**
     * The implicit PopupWindow() super constructor leaves the popup at 0×0, so fitToScreen has to
     * run before a show call for the shield to have a size.
     */
    Activity activity;
    private int screenWidth;
    private int screenHeight;
    /**
     * Drawing cache of the decor view; while non-null it tells releaseBitmaps that the cache was
     * built and must be destroyed.
     */
    private android.graphics.Bitmap decorCacheBitmap = null;
    /**
     * Cached blur result, returned as is by later captures even if the activity's content has
     * changed since, until releaseBitmaps clears it.
     */
    private android.graphics.Bitmap blurredBitmap = null;

    public PopupShield(Activity activity) {
        this.activity = activity;
    }

    public void fitToScreen() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setWidth(screenWidth);
        setHeight(screenHeight);
    }

    /**
     * Captures the window content at 1/8 scale and blurs it for use as the popup background.
     */
    private android.graphics.Bitmap captureBlurredBackground() {

        if (blurredBitmap != null) {
            return blurredBitmap;
        }

        long startTime = System.currentTimeMillis();
        View decorView = this.activity.getWindow().getDecorView();

        // Building the cache makes getDrawingCache return a bitmap of what the decor view
        // currently draws.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache(true);

        decorCacheBitmap = decorView.getDrawingCache();

        // The division by 8 is truncated to int: a 1080×1920 cache gives 135×240, and a 1085-wide
        // one also gives 135.
        blurredBitmap = Bitmap.createBitmap((int) (decorCacheBitmap.getWidth() / 8f), (int) (decorCacheBitmap.getHeight() / 8f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blurredBitmap);
        // Scaling by 0.125 maps the full-size cache onto the smaller bitmap, so drawing it at 0,0
        // fills the canvas.
        canvas.scale(0.125f, 0.125f);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(decorCacheBitmap, 0, 0, paint);

        blurredBitmap = BitmapBlur.blur(blurredBitmap, (int) 10, true);

        return blurredBitmap;
    }


    /**
     * A tap anywhere on the content only creates a ClosePopShield and passes it to EventBus.getDefault().post; this
     * method never dismisses the popup.
     */
    public void showShield(View v) {
        RelativeLayout shield = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.common_shield_pop, null);
        this.setContentView(shield);
        ImageView closePopupShield = shield.findViewById(R.id.iv_close_shield_pop);

        shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ClosePopShield());
            }
        });
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), captureBlurredBackground()));
        this.setFocusable(true);
        LogUtils.log("activity是否运行？" + (v == null));
        // With no anchor the popup is configured but not shown, because showAtLocation takes its
        // window token from that view.
        if (v != null) {
            this.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    public void showShieldWithMessage(View v, String msg) {
        RelativeLayout shield = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.common_shield_pop, null);
        this.setContentView(shield);
        ImageView closePopupShield = shield.findViewById(R.id.iv_close_shield_pop);
        TextView drawTv = shield.findViewById(R.id.tv_msg);
        drawTv.setText(msg);
        closePopupShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(new ClosePopShield());

            }
        });
        this.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), captureBlurredBackground()));
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        LogUtils.log("activity是否运行？" + (v == null));
        if (v != null) {
            this.showAtLocation(v, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Recycles the blurred bitmap and destroys the decor view's drawing cache, nulling both fields
     * so the next show captures again; a repeat call finds both null and does nothing. Call it
     * only once the popup no longer draws its background, because the BitmapDrawable set by the
     * show methods still refers to the recycled bitmap.
     */
    public void releaseBitmaps() {
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
            System.gc();
        }

        if (decorCacheBitmap != null) {
            // The cache bitmap belongs to the view, so it is released through destroyDrawingCache
            // rather than recycled here.
            activity.getWindow().getDecorView().destroyDrawingCache();
            decorCacheBitmap = null;
            System.gc();
        }
    }

}
