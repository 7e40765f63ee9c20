// Stand-in for the FloatingText library (com.ufreedom.uikit), written from the app's callers:
// only the members the app calls.
package com.ufreedom.uikit;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The floating text itself: it is placed just above an anchor view, then animated. */
public class FloatingTextView extends TextView {

    FloatingAnimator floatingAnimator;

    public FloatingTextView(Context context) {
        super(context);
    }

    /** Centres this text just above the anchor and runs the floating animation. */
    public void flyText(View anchor) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        int[] anchorLocation = new int[2];
        int[] parentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        parent.getLocationInWindow(parentLocation);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.leftMargin = anchorLocation[0] - parentLocation[0] + (anchor.getWidth() - getMeasuredWidth()) / 2;
        lp.topMargin = anchorLocation[1] - parentLocation[1] - getMeasuredHeight();
        setLayoutParams(lp);
        setVisibility(VISIBLE);
        bringToFront();
        if (floatingAnimator != null) {
            floatingAnimator.applyFloatingAnimation(this);
        }
    }
}
