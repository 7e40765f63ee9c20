/*
 * Binds LeaveMsgActivity's view fields and click handler to its layout, and undoes both in
 * unbind(). The constructor looks up each id under source, checks the type where a class is given,
 * and stores the view in the activity's field. It then sends clicks on four views to onViewClicked
 * through DebouncingOnClickListener, keeping those views so unbind() can detach them. unbind()
 * clears target first, so it can succeed only once. Afterwards every bound field in the activity
 * is null.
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

public class LeaveMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null once unbind() has run, which is how a second unbind() is
   * detected.
   */
  private LeaveMsgActivity target;

  /**
   * The four clickable views are kept only so that unbind() can remove their listeners.
   */
  private View backView;

  private View waitReplyView;

  private View titleRightView;

  private View hasReplyView;

  @UiThread
  public LeaveMsgActivity_ViewBinding(LeaveMsgActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // and must contain every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMsgActivity_ViewBinding(final LeaveMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given class.
    target.mTvWaitReply = Utils.findRequiredViewAsType(source, R.id.tv_wait_reply, "field 'mTvWaitReply'", TextView.class);
    target.mTvWaitReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_reply_num, "field 'mTvWaitReplyNum'", TextView.class);
    // The underline views are used only through View methods, so they are looked up without a
    // type.
    target.mLineWaitReply = Utils.findRequiredView(source, R.id.line_wait_reply, "field 'mLineWaitReply'");
    target.mTvHasReply = Utils.findRequiredViewAsType(source, R.id.tv_has_reply, "field 'mTvHasReply'", TextView.class);
    target.mTvHasReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_has_reply_num, "field 'mTvHasReplyNum'", TextView.class);
    target.mLineHasReply = Utils.findRequiredView(source, R.id.line_has_reply, "field 'mLineHasReply'");
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    target.mRecyclerHasReply = Utils.findRequiredViewAsType(source, R.id.recycler_has_reply, "field 'mRecyclerHasReply'", RecyclerView.class);
    target.mRefreshHasReply = Utils.findRequiredViewAsType(source, R.id.refresh_has_reply, "field 'mRefreshHasReply'", SmartRefreshLayout.class);
    target.mRecyclerWaitReply = Utils.findRequiredViewAsType(source, R.id.recycler_wait_reply, "field 'mRecyclerWaitReply'", RecyclerView.class);
    target.mRefreshWaitReply = Utils.findRequiredViewAsType(source, R.id.refresh_wait_reply, "field 'mRefreshWaitReply'", SmartRefreshLayout.class);
    // Each of the four views gets its own listener, and all call the same onViewClicked, which
    // tells them apart by id. The debouncing listener filters out rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_reply, "method 'onViewClicked'");
    waitReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_has_reply, "method 'onViewClicked'");
    hasReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind() fails at the check above.
    this.target = null;

    // After this the activity's view fields are null; LeaveMsgActivity's finish*Refresh methods
    // check for that before touching the refresh layouts.
    target.mTvWaitReply = null;
    target.mTvWaitReplyNum = null;
    target.mLineWaitReply = null;
    target.mTvHasReply = null;
    target.mTvHasReplyNum = null;
    target.mLineHasReply = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;
    target.mRecyclerHasReply = null;
    target.mRefreshHasReply = null;
    target.mRecyclerWaitReply = null;
    target.mRefreshWaitReply = null;

    // Detaching the listeners stops these views from calling back into the activity, and the
    // stored references are then dropped.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    waitReplyView.setOnClickListener(null);
    waitReplyView = null;
    hasReplyView.setOnClickListener(null);
    hasReplyView = null;
  }
}
