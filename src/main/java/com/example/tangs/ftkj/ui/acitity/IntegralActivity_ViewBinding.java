/*
 * Binds all of IntegralActivity's view fields and the back-icon click, and nulls them again in
 * unbind. The constructor that takes only the activity uses its decor view as the search root.
 * Each field is found by id with a required lookup that throws if the id is missing or the view
 * has the wrong type, so the layout must contain every id bound here. Only the left toolbar icon
 * gets a listener, and it is kept in viewToolbarLeft so unbind can detach it.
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

public class IntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private IntegralActivity target;

    /**
     * The same view object as toolbarIvLeft, held separately so its listener can still be removed
     * after the activity's field is nulled.
     */
    private View viewToolbarLeft;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // Found once because it is both a field and a click target; castView then checks that it
        // is an ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
        target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
        viewToolbarLeft = view;
        // Debounced so rapid taps on the icon reach onViewClicked, and so finish, only once per
        // handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
        target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
        target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
        // Each lookup writes a separate field, so their order does not matter. unbind must clear
        // the same set of fields.
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", TextView.class);
        target.lv6 = Utils.findRequiredViewAsType(source, R.id.lv6, "field 'lv6'", TextView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", TextView.class);
        target.lv7 = Utils.findRequiredViewAsType(source, R.id.lv7, "field 'lv7'", TextView.class);
        target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", TextView.class);
        target.lv8 = Utils.findRequiredViewAsType(source, R.id.lv8, "field 'lv8'", TextView.class);
        target.lv4 = Utils.findRequiredViewAsType(source, R.id.lv4, "field 'lv4'", TextView.class);
        target.lv9 = Utils.findRequiredViewAsType(source, R.id.lv9, "field 'lv9'", TextView.class);
        target.lv5 = Utils.findRequiredViewAsType(source, R.id.lv5, "field 'lv5'", TextView.class);
        target.lv10 = Utils.findRequiredViewAsType(source, R.id.lv10, "field 'lv10'", TextView.class);
        // ttvv and tttvvv only get a fake-bold paint in initView, but the layout must still
        // contain them or binding fails.
        target.ttvv = Utils.findRequiredViewAsType(source, R.id.ttvv, "field 'ttvv'", TextView.class);
        target.tttvvv = Utils.findRequiredViewAsType(source, R.id.tttvvv, "field 'tttvvv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the method clear this.target first and still reach the
        // activity's fields.
        IntegralActivity target = this.target;
        // Calling unbind again after a successful call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvLeft = null;
        target.toolbarTvLeft = null;
        target.toolbarIvRight = null;
        target.toolbarTvRight = null;
        target.number = null;
        target.number2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.lv1 = null;
        target.lv6 = null;
        target.lv2 = null;
        target.lv7 = null;
        target.lv3 = null;
        target.lv8 = null;
        target.lv4 = null;
        target.lv9 = null;
        target.lv5 = null;
        target.lv10 = null;
        target.ttvv = null;
        target.tttvvv = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
