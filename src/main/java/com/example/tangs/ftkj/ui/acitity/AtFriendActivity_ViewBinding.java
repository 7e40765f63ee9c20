/*
 * Binds the friend-picker screen's views into AtFriendActivity's fields and sends clicks on the
 * title-right text, the select-all text and the back icon to the activity's single
 * onViewClicked(View) handler. The constructor finds each view by id under a source view and casts
 * it to the field's declared type. It also keeps the three clickable views so that unbind can
 * detach their listeners later. unbind must run exactly once after construction: it clears the
 * fields and listeners, and a second call throws.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AtFriendActivity_ViewBinding implements Unbinder {
  private AtFriendActivity target;

  private View tvTitleRightView;
  private View tvSelectAllView;
  private View ivBackView;

  @UiThread
  public AtFriendActivity_ViewBinding(AtFriendActivity target) {
    // The window's decor view becomes the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtFriendActivity_ViewBinding(final AtFriendActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with this description, which names both the
    // field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // The view is kept so that unbind can remove the listener from this exact view.
    tvTitleRightView = view;
    // The debouncing listener drops a click that arrives too soon after another, so one tap calls
    // onViewClicked once; the handler tells the three sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvRecent = Utils.findRequiredViewAsType(source, R.id.rv_recently, "field 'mRvRecent'", RecyclerView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // The back icon has no field in the activity; only its listener is bound, so it is reachable
    // only through ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    AtFriendActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleRight = null;
    target.mEtSearch = null;
    target.mRvUser = null;
    target.mRvSearch = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;
    target.mTvSelectAll = null;
    target.mRvRecent = null;
    target.mLlHead = null;
    target.mRefreshlayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
