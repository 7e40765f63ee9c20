/*
 * Looks up the age and maxim text views in an inflated layout and stores them in a
 * StudentAboutFragment's fields. On unbind it clears those fields so the fragment no longer holds
 * the views.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class StudentAboutFragment_ViewBinding implements Unbinder {
  private StudentAboutFragment target;

  @UiThread
  public StudentAboutFragment_ViewBinding(StudentAboutFragment target, View source) {
    this.target = target;

    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvMaxim = Utils.findRequiredViewAsType(source, R.id.tv_maxim, "field 'mTvMaxim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAboutFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAge = null;
    target.mTvMaxim = null;
  }
}
