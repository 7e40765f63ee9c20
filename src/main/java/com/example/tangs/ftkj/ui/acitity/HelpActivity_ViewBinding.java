/*
 * Fills HelpActivity's toolbar and WebView fields from the layout under a root view, and wires the
 * left toolbar icon to onViewClicked, so that icon runs the activity's step-back-through-history
 * logic. unbind clears those fields and detaches the listener. The one-argument constructor
 * searches the window's decor view, so the content view must be set first.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131297095;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws immediately if the layout lacks this view, instead of leaving toolbarIvLeft null for
    // later code to trip over.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    view2131297095 = view;
    // Debounced, so a fast double tap calls onViewClicked once and steps back only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Guards against unbinding twice: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.web = null;

    // Detaching the listener releases the reference to target that the anonymous listener holds.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
