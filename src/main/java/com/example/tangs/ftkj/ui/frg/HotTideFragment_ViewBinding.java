/*
 * Binds and releases the single ViewPager of a HotTideFragment. The constructor stores the view
 * found under view_pager in the fragment's field, and unbind clears it, throwing if called a
 * second time.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class HotTideFragment_ViewBinding implements Unbinder {
  private HotTideFragment target;

  @UiThread
  public HotTideFragment_ViewBinding(HotTideFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTideFragment target = this.target;
    // Because target is cleared just below, any later unbind call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
