/*
 * Wires HomeBanerFragment's ten view fields to the inflated layout and sends clicks on the three
 * tab containers to its onViewClicked. The constructor looks up each id in source and throws if a
 * view is absent or of the wrong type. The tab containers are kept only in private fields, which
 * unbind uses to remove their listeners after clearing the fragment's fields. unbind can run once,
 * because a second call finds the target null and throws.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

/**
 * </p>
 * <b>描述:</b>首页banner-View绑定
 */
public class HomeBanerFragment_ViewBinding implements Unbinder {
  private HomeBanerFragment target;

  /**
   * The tab containers have no field on the fragment, so these are the only references unbind can
   * use to detach their listeners.
   */
  private View viewLlFocus;

  private View viewLlMore;

  private View viewLlNearby;

  /**
   * Must run on the main thread. target is final because each listener below captures it and hands
   * the clicked view to the fragment.
   */
  @UiThread
  public HomeBanerFragment_ViewBinding(final HomeBanerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils
        .findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    target.mTvHaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_have_msg, "field 'mTvHaveMsg'", TextView.class);
    // The underline views are bound as plain View, so no cast check is made for them.
    target.mLineFocus = Utils.findRequiredView(source, R.id.line_focus, "field 'mLineFocus'");
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mLineMore = Utils.findRequiredView(source, R.id.line_more, "field 'mLineMore'");
    target.mTvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearby'", TextView.class);
    target.mLineNearby = Utils.findRequiredView(source, R.id.line_nearby, "field 'mLineNearby'");
    target.mLlContainer = Utils
        .findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlBannerEmpty = Utils
        .findRequiredViewAsType(source, R.id.ll_banner_empty, "field 'mLlBannerEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClicked'");
    viewLlFocus = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "method 'onViewClicked'");
    viewLlNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes any later call throw.
    HomeBanerFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvFocus = null;
    target.mTvHaveMsg = null;
    target.mLineFocus = null;
    target.mTvMore = null;
    target.mLineMore = null;
    target.mTvNearby = null;
    target.mLineNearby = null;
    target.mLlContainer = null;
    target.mLlBannerEmpty = null;

    // Listeners are removed so the views no longer hold the fragment through the captured target.
    viewLlFocus.setOnClickListener(null);
    viewLlFocus = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewLlNearby.setOnClickListener(null);
    viewLlNearby = null;
  }
}
