/*
 * Binds the views of one reply row's holder from an inflated layout and later releases them. The
 * constructor looks up each required child by id and stores it in the holder's matching field. A
 * missing id or a view of the wrong type makes the lookup fail, so the layout and the holder must
 * change together. unbind may run only once, because a second call finds the target already
 * cleared and throws.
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

public class RecImageTextOneDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecImageTextOneDetailAdapter.ViewHolder target;

  @UiThread
  public RecImageTextOneDetailAdapter$ViewHolder_ViewBinding(RecImageTextOneDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hand = Utils.findRequiredViewAsType(source, R.id.hand, "field 'hand'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", TextView.class);
    target.handline = Utils.findRequiredViewAsType(source, R.id.handline, "field 'handline'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    // vi and vi2 are fetched as plain View with no cast, so any widget type at those ids is
    // accepted.
    target.vi = Utils.findRequiredView(source, R.id.vi, "field 'vi'");
    target.vi2 = Utils.findRequiredView(source, R.id.vi2, "field 'vi2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecImageTextOneDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before nulling the fields is what makes any later unbind call
    // reach the exception above.
    this.target = null;

    target.hand = null;
    target.name = null;
    target.lv = null;
    target.handline = null;
    target.time = null;
    target.number = null;
    target.dianzan = null;
    target.comment = null;
    target.vi = null;
    target.vi2 = null;
  }
}
