// Stand-in for the FloatingText library (com.ufreedom.uikit), written from the app's callers:
// only the members the app calls.
package com.ufreedom.uikit;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ufreedom.uikit.effect.TranslateFloatingAnimator;

/**
 * A text (such as "+1") that floats up from a view and fades. Build it, attach it to the
 * activity's window once, then start it over an anchor view as often as wanted.
 */
public class FloatingText {

    private final FloatingTextBuilder builder;
    private FloatingTextView floatingTextView;

    private FloatingText(FloatingTextBuilder builder) {
        this.builder = builder;
    }

    /** Adds the (hidden) text view on top of the activity's content. */
    public void attach2Window() {
        if (floatingTextView != null) {
            return;
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        floatingTextView = new FloatingTextView(builder.activity);
        floatingTextView.setText(builder.textContent);
        floatingTextView.setTextColor(builder.textColor);
        floatingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
        floatingTextView.setVisibility(FloatingTextView.INVISIBLE);
        floatingTextView.floatingAnimator = builder.floatingAnimator;
        content.addView(floatingTextView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Floats the text up from the anchor view; attach2Window must have run first. */
    public void startFloating(android.view.View anchor) {
        floatingTextView.flyText(anchor);
    }

    public static class FloatingTextBuilder {

        private final Activity activity;
        private int textColor = android.graphics.Color.RED;
        private int textSize = 40;
        private String textContent = "";
        private FloatingAnimator floatingAnimator = new TranslateFloatingAnimator();

        public FloatingTextBuilder(Activity activity) {
            this.activity = activity;
        }

        public FloatingTextBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Text size in pixels. */
        public FloatingTextBuilder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public FloatingTextBuilder textContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public FloatingText build() {
            return new FloatingText(this);
        }
    }
}
