/*
 * Fills the seven view fields of a PrivateLetterDetailsAdapter.ViewHolder from a message row and
 * clears them again. The constructor resolves each id to its declared type and throws with the
 * field name if a view is absent or of another type. unbind nulls the target first, so a repeat
 * call throws, and then clears each field.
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

public class PrivateLetterDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterDetailsAdapter.ViewHolder target;

  @UiThread
  public PrivateLetterDetailsAdapter$ViewHolder_ViewBinding(PrivateLetterDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so the row layout must contain the time label and both the
    // received and sent avatar, text and container.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvReceive = Utils.findRequiredViewAsType(source, R.id.iv_receive, "field 'mIvReceive'", ImageView.class);
    target.mTvReceiveMsg = Utils.findRequiredViewAsType(source, R.id.tv_receive_msg, "field 'mTvReceiveMsg'", TextView.class);
    target.mRlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'mRlReceive'", RelativeLayout.class);
    target.mIvSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mIvSend'", ImageView.class);
    target.mTvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'mTvSendMsg'", TextView.class);
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateLetterDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mIvReceive = null;
    target.mTvReceiveMsg = null;
    target.mRlReceive = null;
    target.mIvSend = null;
    target.mTvSendMsg = null;
    target.mRlSend = null;
  }
}
