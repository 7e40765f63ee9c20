/*
 * Binds InformDetailActivity's six view fields and its back-icon handler, and clears them in
 * unbind. Views are found under the activity's decor view unless a root is passed. Every lookup is
 * required, so a layout missing any id fails at bind time with the field name in the message.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class InformDetailActivity_ViewBinding implements Unbinder {
    private InformDetailActivity target;

    private View viewToolbarLeft;

    @UiThread
    public InformDetailActivity_ViewBinding(InformDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformDetailActivity_ViewBinding(final InformDetailActivity target, View source) {
        this.target = target;

        View view;
        // The left toolbar icon is both a field and a click target. It is found once, then cast to
        // ImageView and given the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
        target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
        viewToolbarLeft = view;
        // Debounced so a double tap cannot call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining toolbar views are bound only as fields; the activity writes only to the
        // left text.
        target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
        target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
        target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvLeft = null;
        target.toolbarTvLeft = null;
        target.toolbarIvRight = null;
        target.toolbarTvRight = null;
        target.mTvTitle = null;
        target.mTvContent = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
