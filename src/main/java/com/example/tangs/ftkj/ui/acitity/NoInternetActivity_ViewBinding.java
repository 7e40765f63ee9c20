/*
 * Binds the no-internet screen's back button and refresh text to the activity's single
 * onViewClicked handler, so that one method tells the two apart by view id. Constructing the
 * binding finds both views and attaches click listeners. unbind() detaches them and drops every
 * reference.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

//无网络
public class NoInternetActivity_ViewBinding implements Unbinder {
    private NoInternetActivity target;

    //返回
    private View backView;
    //刷新
    private View refreshView;

    @UiThread
    public NoInternetActivity_ViewBinding(NoInternetActivity target) {
        // With no source view given, the activity window's decor view is used as the root for the
        // id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_tv_left, "method 'onViewClicked'");
        backView = view;
        // A debouncing listener is used, so rapid repeated taps are collapsed before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView = view;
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
        // A second unbind() throws here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
