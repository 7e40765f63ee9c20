/*
 * A link movement method that handles touches on links as usual. When a finger-up is not consumed
 * by a link, it sends a click to the TextView's parent instead. The single shared instance comes
 * from getInstance.
 */
package com.example.tangs.ftkj.view;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 功能描述：点击未落在链接上时，把点击事件交给父控件处理，单例
 */

public class LinkClickMovement extends LinkMovementMethod{
    private static LinkClickMovement instance;
    /**
     * Created lazily on the first call and reused by every later call.
     */
    public static LinkClickMovement getInstance(){
        if (instance == null){
            instance = new LinkClickMovement();
        }
        return instance;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // A false result means no link handled the touch; only the finger-up triggers the parent
        // click, so one tap gives one click. A parent that is not a ViewGroup is ignored.
        if (!result && event.getAction() == MotionEvent.ACTION_UP){
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup){
                final ViewGroup viewParent = (ViewGroup) parent;
                viewParent.performClick();
            }
        }
        return result;
    }
}
