/*
 * Binds the five profile text views of a TutorAboutFragment by ID into its fields and nulls all of
 * them on unbind, which is what the fragment's mTvName null check relies on.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class TutorAboutFragment_ViewBinding implements Unbinder {
  private TutorAboutFragment target;

  @UiThread
  public TutorAboutFragment_ViewBinding(TutorAboutFragment target, View source) {
    this.target = target;

    // The order of these lookups does not matter; any missing or mistyped view fails the whole
    // binding here.
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'mTvField'", TextView.class);
    target.mTvMaxim = Utils.findRequiredViewAsType(source, R.id.tv_maxim, "field 'mTvMaxim'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorAboutFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAge = null;
    target.mTvField = null;
    target.mTvMaxim = null;
    target.mTvName = null;
    target.mTvIntro = null;
  }
}
