/*
 * Connects PersonInfoSelectActivity2's view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view. unbind
 * nulls its target reference first, so a second call throws.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

import recycler.coverflow.RecyclerCoverFlow;

public class PersonInfoSelectActivity2_ViewBinding implements Unbinder {
  private PersonInfoSelectActivity2 target;

  @UiThread
  public PersonInfoSelectActivity2_ViewBinding(PersonInfoSelectActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoSelectActivity2_ViewBinding(PersonInfoSelectActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in that message. vp1 binds to viewPager and vp2 to viewPager1.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'viewPager'", RecyclerCoverFlow.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'viewPager1'", RecyclerCoverFlow.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.iv_constellation_bg = Utils.findRequiredViewAsType(source, R.id.iv_constellation_bg, "field 'iv_constellation_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoSelectActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above rather than
    // run again.
    this.target = null;

    // Dropping these references stops the activity object from holding on to its views after
    // unbinding.
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.viewPager = null;
    target.tv = null;
    target.viewPager1 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.btn = null;
    target.iv_constellation_bg = null;
  }
}
