/*
 * Animates its own height between zero and a height recorded after construction. collapse, expand
 * and toggle run a ValueAnimator that rewrites the layout height on every frame. The layout starts
 * expanded. captureHeight posts a task that records the measured height once. Until that task has
 * run, expandedHeight is 0 and the animation spans 0 to 0. setExpanded(false) collapses almost at
 * once, over a 10 ms total.
 */
package com.example.tangs.ftkj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UMExpandLayout extends RelativeLayout {

    private boolean expanded;

    private View    target;

    private long     animationDuration;
    /**
     * Recorded once and never updated, so later content changes do not change the expanded size.
     */
    private int      expandedHeight;

    public UMExpandLayout(Context context) {
        this(context, null);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // target is always this view, and setViewHeight resizes it.
        target = this;
        expanded = true;
        animationDuration = 500;
        captureHeight();
    }

    public void setExpanded(boolean expand) {
        this.expanded = expand;
        if (!expanded) {
            // setExpanded(true) only sets the flag and does not animate.
            animateHeight(10);
        }
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    private void captureHeight(){
        target.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread rather than during construction. It writes only
                // while no positive height has been recorded.
                if (expandedHeight <= 0) {
                    expandedHeight = target.getMeasuredHeight();
                }
            }
        });
    }

    /**
     * Set the height for the target view
     */
    public static void setViewHeight(View v, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // The view must already have layout params, which it has once added to a parent.
        lp.height = height;
        v.requestLayout();
    }

    private void animateHeight(long delay) {
        ValueAnimator animator;
        if (expanded) {
            animator = ValueAnimator.ofFloat(0, expandedHeight);
        } else {
            animator = ValueAnimator.ofFloat(expandedHeight, 0);
        }
        // half of the given time is spent waiting, the other half animating
        animator.setDuration(delay / 2);
        // For example, the default 500 waits 250 ms and then animates for 250 ms.
        // setExpanded(false) passes 10, which waits 5 ms and animates for 5 ms.
        animator.setStartDelay(delay / 2);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The value is truncated to an int on each frame. The last frame sets exactly 0 or
                // expandedHeight.
                setViewHeight(target, (int) value);
            }
        });
        animator.start();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse(){
        // The flag changes before the animation starts, so isExpanded reports the target state
        // throughout the animation.
        expanded = false;
        animateHeight(animationDuration);
    }

    public void expand() {
        expanded = true;
        animateHeight(animationDuration);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }
}
