/*
 * Binds HomeMoreFragment's indicator and pager fields to views found by id in its layout, failing
 * if either is missing or of another type; unbind clears both fields and throws if called again.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeMoreFragment_ViewBinding implements Unbinder {
  private HomeMoreFragment target;

  @UiThread
  public HomeMoreFragment_ViewBinding(HomeMoreFragment target, View view) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
