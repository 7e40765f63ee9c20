/*
 * Connects an InformationFragment to its layout. Twenty-two views are found by id and written into
 * the fragment's fields, and six of them also forward clicks to the fragment's onViewClicked. For
 * those six, the view is found once, cast to its field type, kept in a private field here and
 * given a listener; the rest are only found and cast. unbind clears the fragment's fields, then
 * removes the six listeners, and can run only once.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  private InformationFragment target;

  /**
   * These six hold the clickable views apart from the fragment's fields, so unbind can still reach
   * them to remove listeners after clearing the fragment.
   */
  private View privateLetterView;

  private View collectView;

  private View attentionView;

  private View commentView;

  private View findView;

  private View informView;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing private_letter id reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.private_letter, "field 'privateLetter' and method 'onViewClicked'");
    // castView reuses the view just found instead of looking it up again, and throws
    // IllegalStateException naming the field if that view is not a LinearLayout.
    target.privateLetter = Utils.castView(view, R.id.private_letter, "field 'privateLetter'", LinearLayout.class);
    privateLetterView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables on the main
    // thread, so a quick double tap reaches onViewClicked once; that method gets the tapped view
    // to tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onViewClicked'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", LinearLayout.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and type-checked in one step with no listener, so unbind only
    // has to null them.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.handline = Utils.findRequiredViewAsType(source, R.id.handline, "field 'handline'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // find and inform are bound as RelativeLayout, unlike the four LinearLayout entries above;
    // changing a container's type in the layout means changing the class passed here too.
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'onViewClicked'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", RelativeLayout.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picture2 = Utils.findRequiredViewAsType(source, R.id.picture2, "field 'picture2'", ImageView.class);
    target.handline2 = Utils.findRequiredViewAsType(source, R.id.handline2, "field 'handline2'", TextView.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inform, "field 'inform' and method 'onViewClicked'");
    target.inform = Utils.castView(view, R.id.inform, "field 'inform'", RelativeLayout.class);
    informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last eight fields have no click handling, but a missing id or wrong type among them
    // still aborts construction.
    target.tvG1 = Utils.findRequiredViewAsType(source, R.id.tv_g1, "field 'tvG1'", TextView.class);
    target.tvG2 = Utils.findRequiredViewAsType(source, R.id.tv_g2, "field 'tvG2'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'number3'", TextView.class);
    target.number4 = Utils.findRequiredViewAsType(source, R.id.number4, "field 'number4'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // Guards against a second call, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fragment fields are nulled, including the six clickable ones, whose views
    // stay reachable here through the private fields until their listeners are removed below.
    target.privateLetter = null;
    target.collect = null;
    target.attention = null;
    target.comment = null;
    target.picture = null;
    target.handline = null;
    target.hint = null;
    target.time = null;
    target.find = null;
    target.picture2 = null;
    target.handline2 = null;
    target.hint2 = null;
    target.time2 = null;
    target.inform = null;
    target.tvG1 = null;
    target.tvG2 = null;
    target.iv = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.number4 = null;
    target.bg = null;

    // Each listener holds the final target, so clearing it unlinks the view from the fragment
    // before the stored reference is dropped.
    privateLetterView.setOnClickListener(null);
    privateLetterView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    findView.setOnClickListener(null);
    findView = null;
    informView.setOnClickListener(null);
    informView = null;
  }
}
