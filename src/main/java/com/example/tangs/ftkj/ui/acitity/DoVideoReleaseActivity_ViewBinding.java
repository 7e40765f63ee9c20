/*
 * Binds the video release screen's views to fields of DoVideoReleaseActivity and routes clicks on
 * eight of them to its onClick method. The constructor looks up each view by id in the given root
 * and stores it on the activity. For each clickable view it also keeps the view in a private field
 * of this binding, so unbind can later detach the listener. unbind must follow binding exactly
 * once: it clears the activity's fields, removes the listeners it set and drops its own
 * references.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.ContentEditText;

public class DoVideoReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private DoVideoReleaseActivity target;

    @UiThread
    public DoVideoReleaseActivity_ViewBinding(DoVideoReleaseActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoVideoReleaseActivity_ViewBinding(final DoVideoReleaseActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing or the view has another type; the
        // text argument names the field in that error message.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", TextView.class);
        View view;
        // For a clickable view, the view is fetched once, cast for the activity field, kept in a
        // private field for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        viewTv2 = view;
        // DebouncingOnClickListener drops repeated clicks that come before it re-enables itself on
        // a later main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler, which receives the clicked view as
                // its argument; that argument is the only way it can tell these views apart.
                target.onClick(p0);
            }
        });
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ContentEditText.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_b, "field 'ivB' and method 'onClick'");
        target.ivB = Utils.castView(view, R.id.iv_b, "field 'ivB'", ImageView.class);
        viewIvB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
        target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
        viewTvB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_b_b, "field 'tvBB' and method 'onClick'");
        target.tvBB = Utils.castView(view, R.id.tv_b_b, "field 'tvBB'", TextView.class);
        viewTvBB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rl_iv ids are cast to ImageView, so those layout entries must be ImageViews or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.rl_iv1, "field 'iv1rl' and method 'onClick'");
        target.iv1rl = Utils.castView(view, R.id.rl_iv1, "field 'iv1rl'", ImageView.class);
        viewIv1rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv2, "field 'iv2rl' and method 'onClick'");
        target.iv2rl = Utils.castView(view, R.id.rl_iv2, "field 'iv2rl'", ImageView.class);
        viewIv2rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv3, "field 'iv3rl' and method 'onClick'");
        target.iv3rl = Utils.castView(view, R.id.rl_iv3, "field 'iv3rl'", ImageView.class);
        viewIv3rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id iv only gets a click listener; no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv, "method 'onClick'");
        viewIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * These fields exist only so unbind can remove the listeners. Each is set in the constructor
     * together with the matching target field.
     */
    private View viewTv2;
    private View viewIvB;
    private View viewTvB;
    private View viewTvBB;
    private View viewIv1rl;
    private View viewIv2rl;
    private View viewIv3rl;
    private View viewIv;

    @Override
    @CallSuper
    public void unbind() {
        DoVideoReleaseActivity target = this.target;
        // A second unbind throws here instead of failing later on the null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are cleared the activity no longer holds its views; reading them
        // afterwards gives null.
        target.container = null;
        target.iv1 = null;
        target.tv2 = null;
        target.et1 = null;
        target.tv1 = null;
        target.et = null;
        target.tv = null;
        target.ivB = null;
        target.tvB = null;
        target.tvBB = null;
        target.iv1rl = null;
        target.iv2rl = null;
        target.iv3rl = null;

        // Each anonymous listener holds the activity, so the listeners are removed to stop the
        // views from keeping it reachable.
        viewTv2.setOnClickListener(null);
        viewTv2 = null;
        viewIvB.setOnClickListener(null);
        viewIvB = null;
        viewTvB.setOnClickListener(null);
        viewTvB = null;
        viewTvBB.setOnClickListener(null);
        viewTvBB = null;
        viewIv1rl.setOnClickListener(null);
        viewIv1rl = null;
        viewIv2rl.setOnClickListener(null);
        viewIv2rl = null;
        viewIv3rl.setOnClickListener(null);
        viewIv3rl = null;
        viewIv.setOnClickListener(null);
        viewIv = null;
    }
}
