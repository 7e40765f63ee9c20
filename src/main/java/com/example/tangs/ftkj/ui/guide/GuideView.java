/*
 * Draws a dark overlay over an activity's window with a hole cut at a target view, and places an
 * optional guide picture next to the hole. Builder fills the fields and adds the picture as a
 * child; show adds the view to the window's decor view, after which each layout pass recomputes
 * the hole from the target's window position and moves the picture. onDraw paints the mask, then
 * clears the hole, and any tap on the overlay removes it.
 */
package com.example.tangs.ftkj.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 新手引导蒙层：盖住整个页面，在目标View处挖出一个透亮的洞（矩形或圆形），
 * 引导图放在洞的上方或下方（未指定方向时居中），点击任意处关闭。
 */
public class GuideView extends RelativeLayout {

    public enum Direction {
        TOP, BOTTOM
    }

    public enum Shape {
        CIRCULAR
    }

    private static final int MASK_COLOR = 0xCC000000;

    private View targetView;
    private View customGuideView;
    private Direction direction;
    private Shape shape;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();

    private GuideView(Context context) {
        super(context);
        // ViewGroups skip onDraw unless this flag is cleared.
        setWillNotDraw(false);
        // The hole is cleared from the mask, which needs its own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(MASK_COLOR);
        holePaint.setColor(Color.TRANSPARENT);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clickable so taps are consumed here and never reach the screen below.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Adds the overlay on top of the activity's content. Does nothing if it is already shown or
     * the context is not an activity.
     */
    public void show() {
        // Checking the parent keeps a second show from adding the same view again, which the
        // framework would reject.
        if (getParent() != null || !(getContext() instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The normal RelativeLayout pass runs first; the picture's measured size from it is reused
        // below.
        super.onLayout(changed, l, t, r, b);
        locateHole();
        if (customGuideView == null) {
            return;
        }
        // The guide picture is moved next to the hole after the normal layout.
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        int left;
        int top;
        if (direction == Direction.TOP) {
            left = (int) (hole.centerX() - w / 2f);
            top = (int) hole.top - h;
        } else if (direction == Direction.BOTTOM) {
            left = (int) (hole.centerX() - w / 2f);
            top = (int) hole.bottom;
        } else {
            left = (getWidth() - w) / 2;
            top = (getHeight() - h) / 2;
        }
        // Clamping keeps the picture on screen. Example: hole x 100 to 300 with top 500, picture
        // 400 by 200, TOP: left 200-200=0, top 500-200=300. If the target has no width yet, the
        // hole is empty at 0,0, so TOP or BOTTOM puts the picture at the top-left.
        left = Math.max(0, Math.min(left, getWidth() - w));
        top = Math.max(0, Math.min(top, getHeight() - h));
        customGuideView.layout(left, top, left + w, top + h);
    }

    /**
     * Puts the target's bounds, in this view's coordinates, into hole.
     */
    private void locateHole() {
        hole.setEmpty();
        // A width of 0 means the target isn't laid out yet; the hole then stays empty and the mask
        // covers everything.
        if (targetView == null || targetView.getWidth() == 0) {
            return;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        // Both positions are window coordinates, so their difference gives the target's place
        // inside this overlay even if the overlay doesn't start at the window's corner.
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        hole.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (hole.isEmpty()) {
            return;
        }
        if (shape == Shape.CIRCULAR) {
            // The radius is half the larger side, so a 200 by 80 target gets radius 100 and the
            // circle reaches past its short sides.
            float radius = Math.max(hole.width(), hole.height()) / 2f;
            canvas.drawCircle(hole.centerX(), hole.centerY(), radius, holePaint);
        } else {
            canvas.drawRect(hole, holePaint);
        }
    }

    public static class Builder {

        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            guideView.customGuideView = customGuideView;
            return this;
        }

        /**
         * Null gives a rectangular hole.
         */
        public Builder setShape(Shape shape) {
            guideView.shape = shape;
            return this;
        }

        /**
         * Null centres the guide picture on the screen.
         */
        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        /**
         * Adds the picture as a child, so set it before build and build only once; a second build
         * would add the same child again.
         */
        public GuideView build() {
            if (guideView.customGuideView != null) {
                guideView.addView(guideView.customGuideView);
            }
            return guideView;
        }
    }
}
