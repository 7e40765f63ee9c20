/*
 * Wires the comment dialog's views. The constructor fills mEtContent from the inflated layout and
 * sends taps on the @ and send views to onViewClicked, which tells them apart by id. It keeps both
 * views so that unbind can later remove their listeners and drop its references.
 */
package com.example.tangs.ftkj.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.ContentEditText;

public class CommonCommentDialog_ViewBinding implements Unbinder {
  private CommonCommentDialog target;

  private View atView;

  private View sendView;

  @UiThread
  public CommonCommentDialog_ViewBinding(final CommonCommentDialog target, View source) {
    this.target = target;

    View view;
    target.mEtContent =  Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ContentEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_at, "method 'onViewClicked'");
    atView = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, so a quick double tap on send
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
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
    CommonCommentDialog target = this.target;
    // Target is cleared first, so any second unbind call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    atView.setOnClickListener(null);
    atView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
