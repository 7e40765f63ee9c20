/*
 * Builds a full-screen, focusable popup from popup_common through a Builder that only carries the
 * context; the listener is set afterwards on the built popup, and until it is set the confirm view
 * does nothing.
 */
package com.example.tangs.ftkj.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.tangs.ftkj.R;

/**
 * 居中的确认弹窗（退出登录）：“取消”关闭弹窗，“确定”回调PopupActionListener，
 * 弹窗由调用方在操作成功后关闭。
 */
public class CommonPopup extends PopupWindow {

    private PopupActionListener actionListener;

    private CommonPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The window is MATCH_PARENT both ways, so the transparent background lets the layout's
        // own look show across the whole screen.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = getContentView();
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reads actionListener at click time, so a listener set after build still takes effect.
        contentView.findViewById(R.id.tv_popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            }
        });
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void setActionListener(PopupActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface PopupActionListener {
        void onAction();
    }

    /**
     * Holds no options; build makes a new popup on each call.
     */
    public static class Builder {
        private Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public CommonPopup build() {
            return new CommonPopup(context);
        }
    }
}
