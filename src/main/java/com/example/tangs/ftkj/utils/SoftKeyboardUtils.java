/*
 * Watches an activity's window for the soft keyboard by comparing the height of its visible
 * display frame across layouts. A global layout listener on the decor view records the first
 * height as the baseline. After that, a drop or rise of more than 200 px counts as the keyboard
 * opening or closing and becomes the new baseline. The listener stays registered on the decor
 * view, and each call to setListener adds another one with its own baseline.
 */
package com.example.tangs.ftkj.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the height of the visible window area.
 */
public class SoftKeyboardUtils {

    /** Height changes smaller than this are not a keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    /**
     * Both calls receive the change in visible height in pixels, which is about the keyboard's
     * height.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The baseline height; 0 means no layout has been measured yet.
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The visible frame shrinks when the keyboard covers part of the window.
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only stores the height and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // A baseline of 1800 falling to 1000 reports keyBoardShow(800) and makes 1000 the
                // baseline; returning to 1800 then reports keyBoardHide(800). A change of 200 or
                // less leaves the baseline as it was, so small shifts add up until they pass the
                // limit.
                if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }
}
