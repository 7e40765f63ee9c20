/*
 * Stops a view from taking taps for one second after a tap; the view turns itself back on, with no
 * further call needed.
 */
package com.example.tangs.ftkj.utils;

import android.view.View;

public class ClickUtils {

    /**
     * Milliseconds the view stays unclickable.
     */
    private static final long INTERVAL = 1000;

    /**
     * Ignores further taps on the view for a second.
     */
    public static void throttle(final View view) {
        // Setting clickable to false drops taps that arrive in the meantime, and the task posted
        // on the view's own queue restores them 1000 ms later. If two calls land inside that
        // second, they post two tasks, and the first one to run turns taps back on.
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, INTERVAL);
    }
}
