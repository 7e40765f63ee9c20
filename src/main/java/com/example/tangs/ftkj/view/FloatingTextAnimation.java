/*
 * Plays a floating-text effect on a FloatingTextView by running three animations at once. A spring
 * scales the view from 0 up to full size, a value animator moves it down by distance pixels, and
 * another fades it from opaque to transparent over duration milliseconds. When the movement
 * finishes, the view is reset to its starting position and left invisible.
 */
package com.example.tangs.ftkj.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.ufreedom.uikit.FloatingTextView;

/**
 * 漂浮文字动画
 */

public class FloatingTextAnimation extends com.ufreedom.uikit.effect.ReboundFloatingAnimator {

    /**
     * Pixels of downward travel, since a positive translationY moves the view down; 200 and 1500
     * ms apply when the no-argument constructor is used.
     */
    private float distance = 200F;
    private long duration = 1500;

    public FloatingTextAnimation() {
    }

    public FloatingTextAnimation(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public void applyFloatingAnimation(final FloatingTextView view) {

        // The view may still hold values from a previous run (alpha 0 after the end listener), so
        // position and opacity are reset before each new run.
        view.setTranslationY(0);
        view.setAlpha(1);

        // scale the view up with a spring
        view.setScaleX(0);
        view.setScaleY(0);
        // Spring with bounciness 10 and speed 15; each update maps the spring value through the
        // inherited transition into the 0..1 range and applies it to both axes so the scale stays
        // uniform.
        Spring scaleSpringSystem = createSpringByBouncinessAndSpeed(10.0, 15.0).addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float mappedValue = (float) spring.getCurrentValue();
                float scale = FloatingTextAnimation.this.transition(mappedValue, 0f, 1f);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        // Starts 50 ms after the fade, so with the default 1500 ms the fade ends at 1500 ms and
        // the movement at 1550 ms.
        ValueAnimator animator_translationY = ObjectAnimator.ofFloat(0F, distance);
        animator_translationY.setDuration(duration);
        animator_translationY.setStartDelay(50);
        animator_translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((float) animation.getAnimatedValue());
            }
        });
        // Sets alpha to 0 even though the fade has already reached 0, and moves the view back so
        // the next run starts from the same place.
        animator_translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setTranslationY(0);
                view.setAlpha(0);
            }
        });
        ValueAnimator animator_alpha = ObjectAnimator.ofFloat(1F, 0F);
        animator_alpha.setDuration(duration);
        animator_alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        // Setting the target to 1 is what starts the spring moving and so drives the scale
        // listener above.
        scaleSpringSystem.setEndValue(1.0);
        animator_alpha.start();
        animator_translationY.start();
    }
}
