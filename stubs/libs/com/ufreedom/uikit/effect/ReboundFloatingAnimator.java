// Stand-in for the FloatingText library (com.ufreedom.uikit), written from the app's callers:
// only the members the app calls.
package com.ufreedom.uikit.effect;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.ufreedom.uikit.FloatingAnimator;

/** Base for floating animations driven by rebound springs. */
public abstract class ReboundFloatingAnimator implements FloatingAnimator {

    protected final SpringSystem springSystem = SpringSystem.create();

    public Spring createSpringByBouncinessAndSpeed(double bounciness, double speed) {
        return springSystem.createSpring()
                .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(bounciness, speed));
    }

    /** Maps a spring progress (0 to 1) onto the range startValue to endValue. */
    public float transition(float progress, float startValue, float endValue) {
        return (float) SpringUtil.mapValueFromRangeToRange(progress, 0, 1, startValue, endValue);
    }
}
