/*
 * Binds the views of the about screen's layout to fields of a RegardActivity and routes clicks on
 * the left toolbar icon and the user row to its onViewClicked method. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it to the activity. For the
 * two clickable views it also keeps its own reference, so unbind can later clear both the
 * activity's fields and the click listeners.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class RegardActivity_ViewBinding implements Unbinder {
  private RegardActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View toolbarIvLeftView;
  private View userView;
  @UiThread
  public RegardActivity_ViewBinding(RegardActivity activity) {
    // Passing the window's decor view makes every lookup search the whole activity window, so the
    // layout must already be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RegardActivity_ViewBinding(final RegardActivity target, View source) {
    this.target = target;

    View view;
    // The library throws an IllegalStateException naming this description if the id is absent, so
    // a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    toolbarIvLeftView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onViewClicked'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", LinearLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegardActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.bg = null;
    target.versions = null;
    target.user = null;

    // Listeners are removed after the fields are cleared; the anonymous listeners capture the
    // activity, so leaving them would keep it reachable from the views.
    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
