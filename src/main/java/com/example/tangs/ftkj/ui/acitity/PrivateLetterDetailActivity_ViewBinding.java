/*
 * Connects PrivateLetterDetailActivity's annotated fields to its layout. Clicks on
 * toolbar_iv_left, toolbar_iv_right and activity_friend_chat_send go to onViewClicked through
 * debouncing listeners. Each of the three clickable views is kept in its own field so unbind can
 * detach exactly those listeners; the other fields are only looked up and cast. The decor-view
 * constructor delegates to the explicit-root one, and unbind clears every field and may be called
 * only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class PrivateLetterDetailActivity_ViewBinding implements Unbinder {
  private PrivateLetterDetailActivity target;

  /**
   * This field, toolbarIvRightView and sendView hold the views that were given listeners, one per
   * clickable id.
   */
  private View toolbarIvLeftView;

  private View toolbarIvRightView;

  private View sendView;

  @UiThread
  public PrivateLetterDetailActivity_ViewBinding(PrivateLetterDetailActivity target) {
    // The whole window is the lookup root, so each id may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLetterDetailActivity_ViewBinding(final PrivateLetterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes a click is found once, cast to the field type,
    // stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    toolbarIvLeftView = view;
    // All three listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "field 'toolbarIvRight' and method 'onViewClicked'");
    target.toolbarIvRight = Utils.castView(view, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    toolbarIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.activityFriendChatRv = Utils.findRequiredViewAsType(source, R.id.activity_friend_chat_rv, "field 'activityFriendChatRv'", RecyclerView.class);
    target.activityFriendChatEt = Utils.findRequiredViewAsType(source, R.id.activity_friend_chat_et, "field 'activityFriendChatEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_friend_chat_send, "field 'activityFriendChatSend' and method 'onViewClicked'");
    target.activityFriendChatSend = Utils.castView(view, R.id.activity_friend_chat_send, "field 'activityFriendChatSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nestedsv = Utils.findRequiredViewAsType(source, R.id.nestedsv, "field 'nestedsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateLetterDetailActivity target = this.target;
    // target is nulled right after this check, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.mTvTime = null;
    target.activityFriendChatRv = null;
    target.activityFriendChatEt = null;
    target.activityFriendChatSend = null;
    target.nestedsv = null;

    // Each stored click view loses its listener, which drops the captured target reference.
    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
    toolbarIvRightView.setOnClickListener(null);
    toolbarIvRightView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
