/*
 * Connects CourseListActivity to its layout. It fills the activity's seven view fields by id from
 * source and gives the toolbar's left icon a debounced listener that calls onViewClicked. The
 * one-argument constructor uses the window's decor view as source. unbind clears the fields and
 * detaches the listener, and a second call throws.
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

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private CourseListActivity target;

  private View viewToolbarIvLeft;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClicked'");
    viewToolbarIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A repeated unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvLeft = null;
    target.mRvType = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    // The listener captures target, so it is removed before the saved view is dropped.
    viewToolbarIvLeft.setOnClickListener(null);
    viewToolbarIvLeft = null;
  }
}
