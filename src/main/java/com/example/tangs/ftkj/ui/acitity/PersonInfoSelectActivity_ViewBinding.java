/*
 * Connects PersonInfoSelectActivity's view fields to views found by id, including the vp2 carousel
 * and the ll_bac container, and clears them on unbind. The one-argument constructor searches from
 * the window's decor view, and a second unbind throws IllegalStateException.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

import recycler.coverflow.RecyclerCoverFlow;

public class PersonInfoSelectActivity_ViewBinding implements Unbinder {
  private PersonInfoSelectActivity target;

  @UiThread
  public PersonInfoSelectActivity_ViewBinding(PersonInfoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoSelectActivity_ViewBinding(PersonInfoSelectActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is absent from the source view or the view is not of the requested
    // class, and the message names the field.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", RecyclerCoverFlow.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    // ll_bac is fetched as a RelativeLayout, so the view with that id must be a RelativeLayout or
    // a subclass of it.
    target.llBac = Utils.findRequiredViewAsType(source, R.id.ll_bac, "field 'llBac'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above.
    this.target = null;

    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tv = null;
    target.vp2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.btn = null;
    target.llBac = null;
  }
}
