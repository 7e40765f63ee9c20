// Stand-in for the FloatingText library (com.ufreedom.uikit), written from the app's callers:
// only the members the app calls.
package com.ufreedom.uikit.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.ufreedom.uikit.FloatingAnimator;
import com.ufreedom.uikit.FloatingTextView;

/** The default floating: the text rises 200 px while it fades out, over 1.5 s. */
public class TranslateFloatingAnimator implements FloatingAnimator {

    private static final float DISTANCE = -200f;
    private static final long DURATION = 1500;

    @Override
    public void applyFloatingAnimation(final FloatingTextView view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0f, DISTANCE),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0f);
                view.setVisibility(FloatingTextView.INVISIBLE);
            }
        });
        set.start();
    }
}
