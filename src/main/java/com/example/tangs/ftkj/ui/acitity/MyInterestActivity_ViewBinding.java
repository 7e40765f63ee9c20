/*
 * Connects MyInterestActivity's annotated fields to the views of its layout and sends taps on the
 * back arrow to onViewClicked. The constructor looks up each view by id under a root view and
 * casts it to the field's type. unbind later nulls the fields and detaches the listener, and it
 * may run only once per binding.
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

public class MyInterestActivity_ViewBinding implements Unbinder {
  private MyInterestActivity target;

  private View viewToolbarIvLeft;

  @UiThread
  public MyInterestActivity_ViewBinding(MyInterestActivity target) {
    // With no root given, the search starts from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInterestActivity_ViewBinding(final MyInterestActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing, naming the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field \'toolbarIvLeft\' and method \'onViewClicked\'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field \'toolbarIvLeft\'", ImageView.class);
    // Kept so unbind can remove the listener after the target's fields are nulled.
    viewToolbarIvLeft = view;
    // The debouncing listener ignores repeated taps in quick succession, so onViewClicked is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field \'toolbarTvLeft\'", TextView.class);
    target.toolbarIvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field \'toolbarIvRight\'", ImageView.class);
    target.toolbarTvRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field \'toolbarTvRight\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field \'srl\'", SmartRefreshLayout.class);
    target.blankPage = Utils.findRequiredViewAsType(source, R.id.blank_page, "field \'blankPage\'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field \'tv\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterestActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.toolbarIvRight = null;
    target.toolbarTvRight = null;
    target.recyclerView = null;
    target.srl = null;
    target.blankPage = null;
    target.tv = null;

    viewToolbarIvLeft.setOnClickListener(null);
    viewToolbarIvLeft = null;
  }
}
