/*
 * Binds BannerActivity's title text, web view, title bar and three icons into its fields, and
 * sends clicks on the back, share and alternate back icons to onViewClicked(View). The constructor
 * searches under a source view by id and casts each view to its field's type. It keeps the three
 * clickable views so that unbind can clear the fields and detach the listeners; unbind throws if
 * it is run twice.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View viewIvBack;

  private View viewIvRight;

  private View viewIvBackWx;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // The decor view is the search root, so the layout must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // If the view is missing, the error uses this description, which names both the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing keeps a quick double tap from stepping back twice or opening the share dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The web view and the title bar are bound as fields only, with no listeners attached.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_wx, "field 'mIvBackWx' and method 'onViewClicked'");
    target.mIvBackWx = Utils.castView(view, R.id.iv_back_wx, "field 'mIvBackWx'", ImageView.class);
    viewIvBackWx = view;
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
    BannerActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mIvRight = null;
    target.mWeb = null;
    target.mLlTitle = null;
    target.mIvBackWx = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvBackWx.setOnClickListener(null);
    viewIvBackWx = null;
  }
}
