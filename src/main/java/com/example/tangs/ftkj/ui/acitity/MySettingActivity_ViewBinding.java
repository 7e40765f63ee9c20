/*
 * Binds MySettingActivity's view fields and click handling to the inflated layout. The constructor
 * finds each required view under the source root, casts it into the activity's field and, for the
 * ten clickable ids, installs a debouncing listener that forwards the tapped view to
 * onViewClicked, which then switches on its id. References to the clickable views are kept so
 * unbind can detach their listeners. unbind then nulls every bound field and may run only once per
 * instance.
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

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MySettingActivity target;

  /**
   * Each kept view is used only to remove its click listener in unbind.
   */
  private View toolbarLeftView;

  private View dataView;

  private View interestedView;

  private View wifiView;

  private View pushView;

  private View versionsView;

  private View cleanView;

  private View regardView;

  private View shieldView;

  private View exitView;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity activity) {
    // The window's decor view is used as the search root, so any id in the activity's content is
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description in its message if the id is missing, so
    // a layout without a bound id fails here instead of later.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    // castView checks the view's type against the field's type before assigning it.
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap can't run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data, "field 'data' and method 'onViewClicked'");
    target.data = Utils.castView(view, R.id.data, "field 'data'", LinearLayout.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interested, "field 'interested' and method 'onViewClicked'");
    target.interested = Utils.castView(view, R.id.interested, "field 'interested'", LinearLayout.class);
    interestedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interested2 = Utils.findRequiredViewAsType(source, R.id.interested2, "field 'interested2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wifiset, "field 'wifiset' and method 'onViewClicked'");
    target.wifiset = Utils.castView(view, R.id.wifiset, "field 'wifiset'", ImageView.class);
    wifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pushset, "field 'pushset' and method 'onViewClicked'");
    target.pushset = Utils.castView(view, R.id.pushset, "field 'pushset'", ImageView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versions, "field 'versions' and method 'onViewClicked'");
    target.versions = Utils.castView(view, R.id.versions, "field 'versions'", LinearLayout.class);
    versionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionsc = Utils.findRequiredViewAsType(source, R.id.versionsc, "field 'versionsc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", LinearLayout.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cleanf = Utils.findRequiredViewAsType(source, R.id.cleanf, "field 'cleanf'", TextView.class);
    target.tv_shield_num = Utils.findRequiredViewAsType(source, R.id.tv_shield_num, "field 'tv_shield_num'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regard, "field 'regard' and method 'onViewClicked'");
    target.regard = Utils.castView(view, R.id.regard, "field 'regard'", LinearLayout.class);
    regardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLinearLayout'", LinearLayout.class);
    // The shield and exit views have no field in the activity; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.shield, "method 'onViewClicked'");
    shieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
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
    MySettingActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.data = null;
    target.interested = null;
    target.interested2 = null;
    target.wifiset = null;
    target.iv = null;
    target.pushset = null;
    target.versions = null;
    target.versionsc = null;
    target.clean = null;
    target.cleanf = null;
    target.tv_shield_num = null;
    target.tv = null;
    target.regard = null;
    target.mLinearLayout = null;

    // Removing the listeners drops their references to the activity held through target.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    interestedView.setOnClickListener(null);
    interestedView = null;
    wifiView.setOnClickListener(null);
    wifiView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    versionsView.setOnClickListener(null);
    versionsView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    regardView.setOnClickListener(null);
    regardView = null;
    shieldView.setOnClickListener(null);
    shieldView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
