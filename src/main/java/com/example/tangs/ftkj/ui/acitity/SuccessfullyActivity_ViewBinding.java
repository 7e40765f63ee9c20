/*
 * Makes the button in a SuccessfullyActivity layout call the activity's onViewClicked(); unbind
 * removes that listener and may run only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class SuccessfullyActivity_ViewBinding implements Unbinder {
    private SuccessfullyActivity target;
    private View viewBtn;

    @UiThread
    public SuccessfullyActivity_ViewBinding(SuccessfullyActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessfullyActivity_ViewBinding(final SuccessfullyActivity target, View source) {
        this.target = target;

        View view;
        // The button has no field on the activity, so it is kept only here for unbind.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessfullyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listener drops the captured activity reference held by the button.
        viewBtn.setOnClickListener(null);
        viewBtn = null;
    }
}
