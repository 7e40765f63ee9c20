/*
 * Acts as a like button that either draws a heart or animates its children. onSizeChanged() builds
 * the heart path for the current size, and setSelected() switches between the filled and the
 * outlined heart. playAnimation() drives one ValueAnimator whose updates write progress and
 * heartScale. onDraw() reads both fields: heartScale sizes the heart, and a progress of zero or
 * more draws the ring of dots. onDetachedFromWindow() cancels any run and puts every scale back to
 * 1.
 */
package com.example.tangs.ftkj.view.bang;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * 点赞/收藏按钮：选中时为红色实心的心形，未选中时为灰色空心的心形。
 * playAnimation()播放一次点赞动画（心形弹跳，四周小圆点向外散开）。
 * 布局里如果放了子View（比如图片），则只给子View做动画、不画心形；选中状态会传给子View。
 */
public class SmallBangView extends FrameLayout {

    private static final int COLOR_LIKED = Color.parseColor("#FF4D4F");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int DOT_COUNT = 7;
    private static final long DURATION = 500L;

    private final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heartPath = new Path();
    /**
     * Kept so a new playAnimation() call or a detach can cancel the run in progress.
     */
    private ValueAnimator animator;
    /**
     * 0..1 while the burst plays; -1 when no animation is running.
     */
    private float progress = -1f;
    /**
     * Scale applied to the drawn heart around the view centre; it is 1 whenever no animation runs.
     */
    private float heartScale = 1f;
    /**
     * A tension of 3 makes the spring-back pass beyond full size before it settles at 1.
     */
    private final OvershootInterpolator springBack = new OvershootInterpolator(3f);

    public SmallBangView(Context context) {
        super(context);
        init();
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default; without this neither the heart nor the dots would
        // be drawn.
        setWillNotDraw(false);
        setClickable(true);
        // A 24 dp minimum, e.g. 72 px at density 3, keeps the heart visible in a wrap_content
        // layout.
        int minSize = (int) (24 * getResources().getDisplayMetrics().density);
        setMinimumWidth(minSize);
        setMinimumHeight(minSize);
        heartPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        // The heart spans 60% of the shorter side; e.g. a 100x80 view gives s = 48. Two mirrored
        // cubic curves run from the bottom tip at cy + 0.4s to the notch at cy - 0.22s and back.
        float s = Math.min(w, h) * 0.6f;
        heartPath.reset();
        heartPath.moveTo(cx, cy + s * 0.4f);
        heartPath.cubicTo(cx - s * 0.65f, cy - s * 0.05f, cx - s * 0.3f, cy - s * 0.6f, cx, cy - s * 0.22f);
        heartPath.cubicTo(cx + s * 0.3f, cy - s * 0.6f, cx + s * 0.65f, cy - s * 0.05f, cx, cy + s * 0.4f);
        heartPath.close();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Redraws so the heart switches at once between filled red and outlined grey;
        // super.setSelected() also passes the state to any children.
        invalidate();
    }

    /**
     * Plays the like animation once. A call while it runs starts it again from the beginning.
     */
    public void playAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // The heart (or the child views) shrinks in the first fifth and then springs back.
                float scale = progress < 0.2f ? 1f - progress * 2f : 0.6f + springBack.getInterpolation((progress - 0.2f) / 0.8f) * 0.4f;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setScaleX(scale);
                    getChildAt(i).setScaleY(scale);
                }
                heartScale = scale;
                // The last update resets progress to -1 so onDraw stops drawing dots; children are
                // already back at scale 1 because the curve ends at exactly 1.
                if (progress >= 1f) {
                    progress = -1f;
                    heartScale = 1f;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // With children present, no heart is drawn; the children carry the selected state and the
        // scale set in the animator.
        if (getChildCount() == 0) {
            canvas.save();
            canvas.scale(heartScale, heartScale, cx, cy);
            if (isSelected()) {
                heartPaint.setStyle(Paint.Style.FILL);
                heartPaint.setColor(COLOR_LIKED);
            } else {
                heartPaint.setStyle(Paint.Style.STROKE);
                heartPaint.setColor(COLOR_NORMAL);
            }
            canvas.drawPath(heartPath, heartPaint);
            canvas.restore();
        }
        if (progress >= 0f) {
            // The dots move from the heart's edge to the view's edge and fade out.
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            // E.g. progress 0.5 in a 100 px view gives maxRadius 50, dot radius 3, distance 32.5
            // and alpha 127.
            float dotRadius = maxRadius * 0.12f * (1f - progress);
            float distance = maxRadius * (0.4f + 0.5f * progress);
            dotPaint.setColor(COLOR_LIKED);
            dotPaint.setAlpha((int) (255 * (1f - progress)));
            for (int i = 0; i < DOT_COUNT; i++) {
                // Seven dots spaced 2π/7 apart, the first at angle 0 to the right of the centre.
                double angle = 2 * Math.PI * i / DOT_COUNT;
                canvas.drawCircle(cx + (float) (distance * Math.cos(angle)), cy + (float) (distance * Math.sin(angle)), dotRadius, dotPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // ValueAnimator.cancel() sends no final update, so these resets stop a view reattached
        // mid-animation from staying shrunk with its dots still drawn.
        progress = -1f;
        heartScale = 1f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(1f);
            getChildAt(i).setScaleY(1f);
        }
        super.onDetachedFromWindow();
    }
}
