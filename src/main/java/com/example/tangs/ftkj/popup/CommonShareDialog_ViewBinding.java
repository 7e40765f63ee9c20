/*
 * Binds the share dialog's four platform views. The constructor finds each required view in the
 * inflated layout and gives it a debouncing click listener that forwards to onViewClicked. It
 * stores each view so that unbind can remove those listeners. No dialog fields are assigned,
 * because the dialog keeps no view references. unbind only clears the listeners and this binding's
 * own references.
 */
package com.example.tangs.ftkj.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
  private CommonShareDialog target;

  private View wecircleView;

  private View wechatView;

  private View qzoneView;

  private View qqView;

  @UiThread
  public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is not in the layout, so a
    // layout missing any of the four views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_wecircle, "method 'onViewClicked'");
    wecircleView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onViewClicked'");
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    qqView = view;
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
    // A second unbind throws here, since the first call nulls target before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the dialog through their click handlers
    // after unbinding.
    wecircleView.setOnClickListener(null);
    wecircleView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
