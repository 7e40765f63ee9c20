/*
 * Binds CommonShieldingDialog's views in the ButterKnife style. The constructor looks up required
 * views in the inflated layout and fills the dialog's two bound fields. It attaches a debounced
 * click listener to each of the four buttons, each forwarding the clicked view to onViewClicked,
 * which dispatches on its id. References to the clicked views are kept so unbind can detach their
 * listeners. The BaseDialog bind call in onCreateView creates this object, and onDestroyView calls
 * unbind.
 */
package com.example.tangs.ftkj.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class CommonShieldingDialog_ViewBinding implements Unbinder {
    /**
     * This field is non-null from construction until unbind. Null marks the bindings as already
     * cleared.
     */
    private CommonShieldingDialog target;

    /**
     * These four view references are held only so unbind can remove their click listeners.
     */
    private View viewShieldedWork;
    private View viewShieldedUser;
    private View viewReport;
    private View viewCancel;

    @UiThread
    public CommonShieldingDialog_ViewBinding(final CommonShieldingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string only
        // serves that error message.
        view = Utils.findRequiredView(source, R.id.pop_shielded_work, "field 'mPopShieldedWork' and method 'onViewClicked'");
        // The same view is both the mPopShieldedWork field and a click target. castView throws if
        // it is not a TextView.
        target.mPopShieldedWork = Utils.castView(view, R.id.pop_shielded_work, "field 'mPopShieldedWork'", TextView.class);
        viewShieldedWork = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled. This stops a double tap from posting two shield requests or dismissing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The divider is only assigned to a field. It has no listener, so it is not kept for
        // unbind.
        target.mLine = Utils.findRequiredView(source, R.id.pop_shielded_wrok_line, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.pop_shielded_user, "method 'onViewClicked'");
        viewShieldedUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_report, "method 'onViewClicked'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_shielding_cancel, "method 'onViewClicked'");
        viewCancel = view;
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
        CommonShieldingDialog target = this.target;
        // A second unbind throws rather than running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from holding views from a destroyed layout.
        target.mPopShieldedWork = null;
        target.mLine = null;

        // Removing each listener drops the view's reference, through the anonymous listener, to
        // the dialog.
        viewShieldedWork.setOnClickListener(null);
        viewShieldedWork = null;
        viewShieldedUser.setOnClickListener(null);
        viewShieldedUser = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
