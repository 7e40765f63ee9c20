/*
 * Wires SettlementActivity to its layout: the constructor looks up each required view by id,
 * assigns it to the activity's fields, and attaches click listeners that forward to onViewClicked.
 * The views that receive listeners are also kept here so unbind can detach them later. unbind
 * clears the activity's fields and the listeners, and may run only once per binding.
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

public class SettlementActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private SettlementActivity target;
    private View settlementView;
    private View backView;
    private View wechatLayout;
    private View alipayLayout;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is absent or the view has another type; the
        // description string names the field in that error.
        target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
        target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
        // The settle button is both a bound field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onViewClicked'");
        target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
        settlementView = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, which keeps a
        // double tap on settle from sending two order requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvWepay = Utils.findRequiredViewAsType(source, R.id.iv_wepay, "field 'mIvWepay'", ImageView.class);
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
        // The back arrow and the two channel rows get listeners only, with no fields, so only the
        // View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wepay, "method 'onViewClicked'");
        wechatLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
        alipayLayout = view;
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
        // target is cleared before the fields so a second call throws instead of repeating the
        // work.
        SettlementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarTvLeft = null;
        target.mIvCover = null;
        target.mTvCourseName = null;
        target.mTvCoursePrice = null;
        target.mTvSumPrice = null;
        target.mTvSettlement = null;
        target.mIvWepay = null;
        target.mIvAlipay = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener objects.
        settlementView.setOnClickListener(null);
        settlementView = null;
        backView.setOnClickListener(null);
        backView = null;
        wechatLayout.setOnClickListener(null);
        wechatLayout = null;
        alipayLayout.setOnClickListener(null);
        alipayLayout = null;
    }
}
