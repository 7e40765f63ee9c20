/*
 * Wires CommentsActivity's three @BindView fields and its @OnClick handler to the layout, and
 * tears them down in unbind. The back, at and bottom-container views have no fields of their own,
 * so they are kept here only to clear their listeners later. Each listener debounces repeat taps
 * and forwards to onViewClicked. A missing id makes the constructor fail through
 * Utils.findRequiredView.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View backView;

  private View atView;

  private View bottomContainerView;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // The description names only the method, since this view is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at, "method 'onViewClicked'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_container, "method 'onViewClicked'");
    bottomContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // Guards against a second unbind; target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;

    // Detaching the listeners stops taps from reaching onViewClicked after the activity's fields
    // have been nulled.
    backView.setOnClickListener(null);
    backView = null;
    atView.setOnClickListener(null);
    atView = null;
    bottomContainerView.setOnClickListener(null);
    bottomContainerView = null;
  }
}
