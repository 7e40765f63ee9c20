/*
 * Binds MyCourseActivity's toolbar title, list, refresh layout and empty-state views under a root
 * view, and sends clicks on the left toolbar icon to onViewClicked. The icon has no field in the
 * activity, so only its View is kept, for unbind to detach the listener. unbind clears the six
 * fields and that listener, and it throws on a second call.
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View toolbarIvLeftView;

  /**
   * The one-argument form searches the window's decor view, so the layout must be in place first.
   */
  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    // The description names only the method because no field receives this view; it is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClicked'");
    toolbarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvLeft = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
  }
}
