/*
 * Connects the iv and tv fields of an HlvMyIntereatAdapter2.ViewHolder to the views with matching
 * ids inside the row view, and nulls them again on unbind so the holder drops its view references.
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

public class HlvMyIntereatAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HlvMyIntereatAdapter2.ViewHolder target;

  @UiThread
  public HlvMyIntereatAdapter2$ViewHolder_ViewBinding(HlvMyIntereatAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HlvMyIntereatAdapter2.ViewHolder target = this.target;
    // Each binding can be unbound only once: the first call clears target, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
