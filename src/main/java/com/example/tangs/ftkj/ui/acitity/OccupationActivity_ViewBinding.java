/*
 * Wires the identity screen's views. The constructor fills the activity's rg field and routes
 * login clicks to onViewClicked through a debouncing listener. unbind() clears the field and the
 * listener so the activity isn't held after teardown.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class OccupationActivity_ViewBinding implements Unbinder {
    private OccupationActivity target;

    private View loginView;

    @UiThread
    public OccupationActivity_ViewBinding(OccupationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OccupationActivity_ViewBinding(final OccupationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no rg view or it isn't a RadioGroup, so a layout mismatch fails
        // at bind time.
        target.rg=Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
view=Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
        loginView = view;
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
        // The local copy lets the field be nulled first, so a second call fails at the check
        // instead of unbinding twice.
        OccupationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling rg means any later use of it in the activity would hit a NullPointerException.
        target.rg=null;

        loginView.setOnClickListener(null);
        loginView = null;

    }
}
