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
import com.example.tangs.ftkj.view.bang.SmallBangView;

/**
 * Binds the activity's fields from a root view and wires the two click targets; unbind() reverses
 * it.
 */
public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  private View toolbarTvLeftView;

  private View rlUserInfoView;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // With no root given, lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once and reused for each.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_left, "field 'mToolbarTvLeft' and method 'onViewClicked'");
    target.mToolbarTvLeft = Utils.castView(view, R.id.toolbar_tv_left, "field 'mToolbarTvLeft'", TextView.class);
    // Kept so unbind() can detach the listener after target is cleared.
    toolbarTvLeftView = view;
    // Rapid repeat clicks are collapsed before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarIvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_left, "field 'mToolbarIvLeft'", ImageView.class);
    target.mToolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'mToolbarTvRight'", TextView.class);
    target.mToolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'mToolbarIvRight'", ImageView.class);
    target.mTvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'mTvAsk'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvUserGender = Utils.findRequiredViewAsType(source, R.id.iv_user_gender, "field 'mIvUserGender'", ImageView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mTvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'mTvUserAuth'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvTutorAvator = Utils.findRequiredViewAsType(source, R.id.iv_tutor_avator, "field 'mIvTutorAvator'", ImageView.class);
    target.mTvTutorName = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    target.mTvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'mTvReplyTime'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.smallbang, "field 'mIvPraise'", SmallBangView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    // rl_user_info has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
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
    AnswerDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind() hits the check above.
    this.target = null;

    target.mToolbarTvLeft = null;
    target.mToolbarIvLeft = null;
    target.mToolbarTvRight = null;
    target.mToolbarIvRight = null;
    target.mTvAsk = null;
    target.mIvHeader = null;
    target.mTvUserName = null;
    target.mIvUserGender = null;
    target.mTvUserAddress = null;
    target.mTvUserLevel = null;
    target.mTvUserAuth = null;
    target.mTvTime = null;
    target.mIvTutorAvator = null;
    target.mTvTutorName = null;
    target.mTvReplyTime = null;
    target.mTvPraiseNum = null;
    target.mIvPraise = null;
    target.mTvReply = null;

    // Removing the listeners drops their references to the activity.
    toolbarTvLeftView.setOnClickListener(null);
    toolbarTvLeftView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
  }
}
