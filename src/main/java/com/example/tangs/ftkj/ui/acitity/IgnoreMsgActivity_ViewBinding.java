/*
 * Binds IgnoreMsgActivity's toolbar title, list, refresh layout and empty-state views from the
 * layout under a root view, and hooks the left toolbar icon to onViewClicked, which closes the
 * screen. From the toolbar, only the title text view is kept in a field. The icon is found just to
 * attach its listener and is held in view2131297095 so that unbind can detach it; unbind then
 * clears every bound field.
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

public class IgnoreMsgActivity_ViewBinding implements Unbinder {
  private IgnoreMsgActivity target;

  private View view2131297095;

  @UiThread
  public IgnoreMsgActivity_ViewBinding(IgnoreMsgActivity target) {
    // The window's decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IgnoreMsgActivity_ViewBinding(final IgnoreMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once, naming the field, if the layout lacks this view or the view has another
    // type.
    target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClicked'");
    view2131297095 = view;
    // Debounced, so a rapid double tap calls onViewClicked only once.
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
    IgnoreMsgActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvLeft = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
