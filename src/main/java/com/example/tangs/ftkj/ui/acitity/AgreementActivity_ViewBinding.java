/*
 * Assigns AgreementActivity's five @BindView fields from views under a source view and routes
 * clicks on the left toolbar icon to onViewClicked. unbind undoes this once: it nulls the target
 * and its fields and removes the listener, and a second call throws.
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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View toolbarIvLeftView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Searches the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with an exception built from this description.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    // Kept separately so unbind() can detach the click listener after the field is nulled.
    toolbarIvLeftView = view;
    // The debouncing listener drops quick repeat clicks, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the check above.
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.wv = null;

    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
  }
}
