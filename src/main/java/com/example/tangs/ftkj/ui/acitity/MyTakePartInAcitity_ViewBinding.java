/*
 * Binds MyTakePartInAcitity's toolbar, list and refresh layout fields to the inflated layout and
 * sends left-icon taps to its no-argument onViewClicked. Each view is looked up as required and
 * cast to its field's type, and unbind nulls these fields and detaches the one click listener.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTakePartInAcitity_ViewBinding implements Unbinder {
  private MyTakePartInAcitity target;

  private View toolbarLeftView;

  @UiThread
  public MyTakePartInAcitity_ViewBinding(MyTakePartInAcitity acitity) {
    // The decor view is the search root for every id.
    this(acitity, acitity.getWindow().getDecorView());
  }

  @UiThread
  public MyTakePartInAcitity_ViewBinding(final MyTakePartInAcitity target, View source) {
    this.target = target;

    View view;
    // This lookup throws with the quoted description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'toolbarIvRight'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'toolbarTvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTakePartInAcitity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.recyclerView = null;
    target.srl = null;

    // Only the left icon had a listener, so it is the only one detached.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
