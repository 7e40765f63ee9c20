/*
 * Binds ShieldActivity's annotated view fields to views in its layout and sends clicks on the
 * title-right text, the back icon and both tab headers to onViewClicked. Each click goes through
 * Butter Knife's debouncing listener, which ignores rapid repeat clicks. The four click views are
 * kept in fields so unbind can detach their listeners. unbind also sets the activity's view fields
 * to null, and the null checks in ShieldActivity's finish methods depend on that.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShieldActivity_ViewBinding implements Unbinder {
  private ShieldActivity target;

  private View tvTitleRightView;
  private View ivBackView;
  private View llUserView;
  private View llWorkView;

  @UiThread
  public ShieldActivity_ViewBinding(ShieldActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShieldActivity_ViewBinding(final ShieldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // for that error. This view is both a field and a click target, so it is cast for the field
    // and also kept for unbind.
    target.mTvTitleRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'"), R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mLineUser = Utils.findRequiredView(source, R.id.line_user, "field 'mLineUser'");
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    target.mTvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'mTvWorkNum'", TextView.class);
    target.mLineWork = Utils.findRequiredView(source, R.id.line_work, "field 'mLineWork'");
    target.mRecyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'mRecyclerWork'", RecyclerView.class);
    target.mRefreshWork = Utils.findRequiredViewAsType(source, R.id.refresh_work, "field 'mRefreshWork'", SmartRefreshLayout.class);
    target.mRecyclerUser = Utils.findRequiredViewAsType(source, R.id.recycler_user, "field 'mRecyclerUser'", RecyclerView.class);
    target.mRefreshUser = Utils.findRequiredViewAsType(source, R.id.refresh_user, "field 'mRefreshUser'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "method 'onViewClicked'");
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShieldActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleRight = null;
    target.mTvUser = null;
    target.mTvUserNum = null;
    target.mLineUser = null;
    target.mTvWork = null;
    target.mTvWorkNum = null;
    target.mLineWork = null;
    target.mRecyclerWork = null;
    target.mRefreshWork = null;
    target.mRecyclerUser = null;
    target.mRefreshUser = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    // Removing the listeners drops the references they hold to the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
  }
}
