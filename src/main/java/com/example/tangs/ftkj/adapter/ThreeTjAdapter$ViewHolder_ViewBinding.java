/*
 * Connects the seven view fields of a ThreeTjAdapter.ViewHolder to views in an inflated row and
 * later disconnects them. The constructor finds each id in the source view and casts it to the
 * field's type; it fails if a view is missing or of the wrong class. unbind nulls every field and
 * the stored target.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class ThreeTjAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeTjAdapter.ViewHolder target;

  @UiThread
  public ThreeTjAdapter$ViewHolder_ViewBinding(ThreeTjAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.isa = Utils.findRequiredViewAsType(source, R.id.isa, "field 'isa'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's fields can
    // still be nulled afterwards.
    ThreeTjAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.isa = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
