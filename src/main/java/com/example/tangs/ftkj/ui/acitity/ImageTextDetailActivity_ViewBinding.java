/*
 * Looks up six required views under a source view and stores each one in the matching field of the
 * activity. unbind reverses this by clearing the target and setting each of those fields to null.
 * The activity itself makes no view lookups, so these fields are usable only after one of the
 * constructors has run.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the activity until unbind() clears its bound fields. unbind() can succeed only once.
 */
public class ImageTextDetailActivity_ViewBinding implements Unbinder {
  private ImageTextDetailActivity target;

  @UiThread
  public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched for
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", Banner.class);
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.handB = Utils.findRequiredViewAsType(source, R.id.hand_b, "field 'handB'", ImageView.class);
    target.nameB = Utils.findRequiredViewAsType(source, R.id.name_b, "field 'nameB'", TextView.class);
    target.atime = Utils.findRequiredViewAsType(source, R.id.atime, "field 'atime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextDetailActivity target = this.target;
    // The target is read into a local before the check, so the fields can still be cleared after
    // this.target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no references to the bound views after
    // unbinding.
    target.bg = null;
    target.RecyclerView = null;
    target.srl = null;
    target.handB = null;
    target.nameB = null;
    target.atime = null;
  }
}
