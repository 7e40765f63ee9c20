/*
 * Connects a SignActivity to its layout: it fills the draft-count text field and sends clicks on
 * four views to the activity's onViewClicked(View). The constructor must run on the UI thread
 * after the layout is set. unbind reverses every assignment, and calling it a second time throws.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SignActivity target;
    private View viewImaText;
    private View viewVideo;
    private View viewDraft;
    private View viewBack;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.mTvDraftsNum = Utils.findRequiredViewAsType(source, R.id.tv_drafts_num, "field 'mTvDraftsNum'", TextView.class);
        // Throws with this description if the layout has no such id; the found View is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ima_text, "method 'onViewClicked'");
        viewImaText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so one handler on the activity can serve all four
                // targets.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.draft, "method 'onViewClicked'");
        viewDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvDraftsNum = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity after unbind.
        viewImaText.setOnClickListener(null);
        viewImaText = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewDraft.setOnClickListener(null);
        viewDraft = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
