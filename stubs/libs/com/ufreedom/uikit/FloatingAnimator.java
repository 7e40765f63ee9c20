// Stand-in for the FloatingText library (com.ufreedom.uikit), written from the app's callers:
// only the members the app calls.
package com.ufreedom.uikit;

/** Moves a floating text from where it appears to where it vanishes. */
public interface FloatingAnimator {
    void applyFloatingAnimation(FloatingTextView view);
}
