/*
 * Connects the views of one inflated friend row to the fields of AfriendAdapter.ViewHolder and
 * later disconnects them. The constructor finds each view by id in source and assigns it with its
 * expected type, and unbind sets the same twelve fields back to null. One instance serves one
 * holder. unbind may run only once, because it clears target and a second call then finds it null.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class AfriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfriendAdapter.ViewHolder target;

  @UiThread
  public AfriendAdapter$ViewHolder_ViewBinding(AfriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type, so a layout missing any of these ids stops binding
    // here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind hits the IllegalStateException
    // below instead of making a second pass.
    AfriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tv1 = null;
    target.iv1 = null;
    target.tv2 = null;
    target.type = null;
    target.tv3 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv4 = null;
    target.tv7 = null;
    target.pitch = null;
    target.rl = null;
  }
}
