/*
 * Provides a full-width bottom comment box with mention, picture and video buttons and a send
 * button. onCreate replaces the base style with an input style. The host activity becomes the
 * listener if it implements TopicCommentListener; otherwise the three option buttons do nothing.
 * Send ignores empty text. Otherwise it passes the text to onSubmit when a listener is set, then
 * clears the field and dismisses. insertMention and getContent use the bound edit text, so they
 * work only while the view exists.
 */
package com.example.tangs.ftkj.popup;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.ContentEditText;

import java.util.Objects;

public class TopicCommentDialog extends BaseDialog {
    @BindView(R.id.et_content)
    ContentEditText mEtContent;

    private TopicCommentListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the inputDialog style replaces AlertDialogStyle
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.inputDialog);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is taken here, after onCreateView. It stays null when the host activity
        // does not implement the interface.
        if (getActivity() instanceof TopicCommentListener) {
            listener = (TopicCommentListener) getActivity();

        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initViews() {

        mEtContent.requestFocus();

    }

    /**
     * 插入@
     *
     * @param nickName
     */
    public void insertMention(String nickName) {
        // This needs the view to exist, because unbind sets mEtContent to null in onDestroyView.
        mEtContent.insertMention("@", nickName);
        //光标移动到文字末尾
        mEtContent.setSelection(Objects.requireNonNull(mEtContent.getText()).length());
        mEtContent.requestFocus();
        View v = getActivity().getWindow().peekDecorView();
        // peekDecorView does not create the decor view. If it does not exist yet, the keyboard is
        // not requested.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        }
    }

    public String getContent() {
        // Throws NullPointerException if the edit text's text is null.
        return Objects.requireNonNull(mEtContent.getText()).toString();
    }

    @OnClick({R.id.ll_topic_bottom_at, R.id.ll_topic_bottom_pic, R.id.ll_topic_bottom_video, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topic_bottom_at:
                if (listener != null) {
                    listener.onAtClicked();
                }
                break;
            case R.id.ll_topic_bottom_pic:
                if (listener != null) {
                    listener.onPicClicked();
                }
                break;
            case R.id.ll_topic_bottom_video:
                if (listener != null) {
                    listener.onVideoClicked();
                }
                break;
            case R.id.tv_send:
                // The text is not trimmed. "" returns here without dismissing, but "  " counts as
                // content and is submitted.
                if (TextUtils.isEmpty(mEtContent.getText().toString())) return;
                if (listener != null) {
                    listener.onSubmit(mEtContent.getText().toString());
                }
                // The text is passed to onSubmit before the field is cleared.
                mEtContent.setText("");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_topic_comment;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Implemented by the host activity, which onActivityCreated picks up.
     */
    public interface TopicCommentListener {
        void onSubmit(String content);

        void onVideoClicked();

        void onAtClicked();

        void onPicClicked();
    }
}
