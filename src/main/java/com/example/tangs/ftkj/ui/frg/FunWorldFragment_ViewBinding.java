/*
 * Fills FunWorldFragment's five view fields from the inflated layout and clears them again on
 * unbind. The constructor throws when any id is missing or holds a view of another type. unbind
 * may run only once, because it nulls the stored target first and throws if it finds it already
 * null.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * </p>
 * <b>描述:</b>趣味天地-View绑定
 */
public class FunWorldFragment_ViewBinding implements Unbinder {
  private FunWorldFragment target;

  /**
   * Must be called on the main thread. No click listeners are installed, so unbind has only fields
   * to clear.
   */
  @UiThread
  public FunWorldFragment_ViewBinding(FunWorldFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils
        .findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils
        .findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils
        .findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils
        .findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunWorldFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshlayout = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;
  }
}
