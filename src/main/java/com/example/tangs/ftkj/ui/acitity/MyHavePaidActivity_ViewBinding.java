/*
 * Binds MyHavePaidActivity's view fields by id under a source view. Clicks on both tab labels and
 * the back icon are routed to onViewClicked(View), which receives the clicked view so the activity
 * can switch on its id. unbind clears every field, removes those three listeners and drops target,
 * so calling it twice throws IllegalStateException.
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

public class MyHavePaidActivity_ViewBinding implements Unbinder {
  private MyHavePaidActivity target;

  /**
   * The three clickable views are held so unbind can detach their listeners.
   */
  private View tvLeftView;

  private View tvRightView;

  private View toolbarIvLeftView;

  @UiThread
  public MyHavePaidActivity_ViewBinding(MyHavePaidActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHavePaidActivity_ViewBinding(final MyHavePaidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if tv_left is missing, and castView then
    // requires a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debounced listener drops a click that follows the previous one too quickly, then
    // forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fragment container has no click handler, so findRequiredViewAsType alone is enough.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_have_paid, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    toolbarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    // v1 and v2 stay plain View with no cast, matching their field type.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHavePaidActivity target = this.target;
    // target is nulled next, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.fragmentContainer = null;
    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.v1 = null;
    target.v2 = null;

    // Detaching the listeners drops their references to the activity, which they hold through the
    // captured target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
  }
}
