/*
 * Binds AttentionActivity's toolbar title, list, refresh layout and empty-state views into its
 * fields, and wires the toolbar back icon to the activity's no-argument onViewClicked. The
 * constructor finds each view by id under a source view and casts it to the field's type. unbind
 * clears those fields and the back icon's listener; it may run only once.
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

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  private View viewToolbarIvLeft;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    // The back icon has no field; its view is kept only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClicked'");
    viewToolbarIvLeft = view;
    // Debouncing ignores rapid repeat taps, so one quick burst of taps calls onViewClicked, and
    // therefore finish, only once.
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
    AttentionActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvLeft = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    // Dropping the listener releases the anonymous class that captures the activity.
    viewToolbarIvLeft.setOnClickListener(null);
    viewToolbarIvLeft = null;
  }
}
