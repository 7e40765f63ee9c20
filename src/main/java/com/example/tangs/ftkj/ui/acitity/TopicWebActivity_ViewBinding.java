/*
 * Binds TopicWebActivity's back button and WebView fields from a layout and routes back-button
 * taps to onViewClicked. unbind reverses both and can run only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class TopicWebActivity_ViewBinding implements Unbinder {
  private TopicWebActivity target;

  private View viewIvBack;

  @UiThread
  public TopicWebActivity_ViewBinding(TopicWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicWebActivity_ViewBinding(final TopicWebActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves as both the mIvBack field and the click target,
    // so castView only has to check its type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicWebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mWebView = null;

    // Detaching the listener stops the back button from keeping the activity reachable through the
    // anonymous listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
