/*
 * Binds TopicCommentDialog's views in the ButterKnife style. The constructor fills mEtContent with
 * a type-checked lookup. It attaches debounced click listeners to the mention, picture, video and
 * send views, each forwarding to onViewClicked, which dispatches on the view id. The four clicked
 * views are kept so unbind can detach their listeners. BaseDialog creates this object in
 * onCreateView and calls unbind from onDestroyView.
 */
package com.example.tangs.ftkj.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.ContentEditText;

public class TopicCommentDialog_ViewBinding implements Unbinder {
    /**
     * This field is non-null from construction until unbind, which sets it to null to mark the
     * bindings as cleared.
     */
    private TopicCommentDialog target;

    private View viewAt;
    private View viewPic;
    private View viewVideo;
    private View viewSend;

    @UiThread
    public TopicCommentDialog_ViewBinding(final TopicCommentDialog target, View source) {
        this.target = target;

        View view;
        // Throws if et_content is missing or is not a ContentEditText.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ContentEditText.class);
        view = Utils.findRequiredView(source, R.id.ll_topic_bottom_at, "method 'onViewClicked'");
        viewAt = view;
        // The debounced listener drops a repeat click that arrives before the first is handled.
        // This stops a double tap on send from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_topic_bottom_pic, "method 'onViewClicked'");
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_topic_bottom_video, "method 'onViewClicked'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Send has no field of its own. The view is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicCommentDialog target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, insertMention and getContent on the dialog would fail until the view is
        // created again.
        target.mEtContent = null;

        // Removing each listener drops the view's reference, through the anonymous listener, to
        // the dialog.
        viewAt.setOnClickListener(null);
        viewAt = null;
        viewPic.setOnClickListener(null);
        viewPic = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
