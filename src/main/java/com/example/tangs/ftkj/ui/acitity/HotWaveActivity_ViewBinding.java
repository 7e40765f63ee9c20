/*
 * Binds HotWaveActivity's cover, title, grid, refresh layout and empty-state views from the layout
 * under a root view, and wires the back icon to the activity's onViewClicked, which closes the
 * screen. No field keeps the back icon; it only gets a click listener, so view2131296595 is the
 * sole reference unbind has for detaching that listener. unbind then nulls every bound field.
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

public class HotWaveActivity_ViewBinding implements Unbinder {
  private HotWaveActivity target;

  private View view2131296595;

  @UiThread
  public HotWaveActivity_ViewBinding(HotWaveActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotWaveActivity_ViewBinding(final HotWaveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has another type, and names the field
    // in the message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    // Looked up only to attach its click listener, so it is not cast to a field type.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296595 = view;
    // Debounced, so rapid repeated taps call onViewClicked once rather than finishing the screen
    // repeatedly.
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
    HotWaveActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    // Detaches the listener so that it no longer holds target.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
