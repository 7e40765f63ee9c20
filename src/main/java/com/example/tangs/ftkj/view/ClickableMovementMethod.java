/*
 * Routes a touch on a TextView to the ClickableSpan under it. The touch point is moved into layout
 * coordinates and turned into a line and a character offset, and the span at that offset gets the
 * click on ACTION_UP. getInstance() creates one shared instance on first use. It keeps no per-view
 * state, so one object can serve any number of TextViews.
 */
package com.example.tangs.ftkj.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只处理文字里ClickableSpan的点击，单例。
 * 点在链接上时交给链接处理；点在别处时不消费，由TextView自己的点击事件处理，也不会传给父控件。
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Padding and scroll are taken off so x and y are in the Layout's own coordinates; e.g. a
        // touch at x=50 with 16 px total left padding and no scroll gives layout x 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        // A touch to the right of the line's text hits no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // The empty range (offset, offset) asks for the spans at that character; when several
        // match, only the first gets the click.
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        // ACTION_DOWN on a span is consumed too, so the view keeps the gesture until release, but
        // only ACTION_UP fires onClick.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }
}
