/*
 * Full-width comment input dialog anchored to the bottom of the screen. If the host activity
 * implements OnCommentListener, it becomes the listener once the activity is created, and it
 * receives both the @ button tap and the sent text. insertMention is public, so callers can add an
 * @name; it also moves the cursor to the end and shows the keyboard. Send ignores empty text.
 * Otherwise it hands the text to the listener, clears the field and closes the dialog.
 */
package com.example.tangs.ftkj.popup;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.ContentEditText;

import java.util.Objects;

/**
 * 评论弹出框
 */
public class CommonCommentDialog extends BaseDialog {
    @BindView(R.id.et_content)
    ContentEditText mEtContent;
    /**
     * Null when the host activity does not implement OnCommentListener; both callback sites check
     * for null, so taps still work without a listener.
     */
    private OnCommentListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_comment;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.inputDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof OnCommentListener) {
            listener = (OnCommentListener) getActivity();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initViews() {
        mEtContent.requestFocus();
    }

    //@某人
    public void insertMention(String name) {
        mEtContent.insertMention("@", name);
        // Selecting at the full text length puts the cursor after the inserted mention;
        // requireNonNull throws if the field has no text object.
        mEtContent.setSelection(Objects.requireNonNull(mEtContent.getText()).length());
        mEtContent.requestFocus();
        //弹出软键盘
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    public interface OnCommentListener {
        void onCommentSent(String comment);

        void onAtClicked();
    }

    public String getContent() {
        return Objects.requireNonNull(mEtContent.getText()).toString();
    }

    @OnClick({R.id.tv_at, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_at:
                if (listener != null) {
                    listener.onAtClicked();
                }
                break;
            case R.id.tv_send:
                // Empty input returns before the clear and dismiss steps, so the dialog stays open
                // and nothing is sent.
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    return;
                }
                if (listener != null) {
                    listener.onCommentSent(mEtContent.getText().toString());
                }
                // Clears the field so text that was already sent does not stay in this dialog.
                mEtContent.setText("");
                dismiss();
                break;
        }
    }
}
