/*
 * Binds MyReleaseActivity's fields to its layout views and sends taps on the back arrow and both
 * tab labels to the single onViewClicked method. The constructor finds each required view by id
 * under a root view and casts it where the field has a narrower type. It keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls every field and listener and may run
 * only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View viewToolbarIvLeft;

  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // Without a root, lookups start from the window's decor view, which must already hold the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_release, "field \'fragmentContainer\'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field \'toolbarIvLeft\' and method \'onViewClicked\'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field \'toolbarIvLeft\'", ImageView.class);
    viewToolbarIvLeft = view;
    // Each listener passes on the tapped view, so onViewClicked tells the three sources apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field \'toolbarTvLeft\'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field \'toolbarIvRight\'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field \'toolbarTvRight\'", TextView.class);
    // tv_left is both a bound field and a click source, so it is fetched as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field \'tvLeft\' and method \'onViewClicked\'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field \'tvLeft\'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field \'tvRight\' and method \'onViewClicked\'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field \'tvRight\'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v1 and v2 are declared as View, so no cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field \'v1\'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field \'v2\'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    // Guards against a second unbind; the check and the nulling of target come before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.v1 = null;
    target.v2 = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    viewToolbarIvLeft.setOnClickListener(null);
    viewToolbarIvLeft = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
