/*
 * Finds the activity's required views under a source view and casts each one into its field. It
 * also gives the seven clickable views debouncing listeners that forward to onViewClicked. unbind
 * nulls the eleven view fields of the activity, then removes the listeners and drops its own
 * references to those seven views.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

/**
 * Wires the activity's fields and click listeners. Clickable views are kept here so unbind() can detach
 * their listeners after the target is released.
 */
public class ImageTextOneDetailActivity_ViewBinding implements Unbinder {
  private ImageTextOneDetailActivity target;

  private View toolbarIvLeftView;
  private View handView;
  private View commentView;
  private View nameView;
  private View numberView;
  private View dianzanView;
  private View toolbarTvRightView;

  @UiThread
  public ImageTextOneDetailActivity_ViewBinding(ImageTextOneDetailActivity target) {
    // Using the decor view as the root lets every lookup search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextOneDetailActivity_ViewBinding(final ImageTextOneDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same view can be stored in the field, kept
    // for unbind and given a listener. The message names both the field and the method, so it can
    // report either use when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft' and method 'onViewClicked'");
    target.toolbarIvLeft = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    toolbarIvLeftView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its re-enable
    // post has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // No click listener is set here. Taps on this text reach the span in its text through the
    // movement method the activity sets.
    target.toolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_left, "field 'toolbarTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hand, "field 'hand' and method 'onViewClicked'");
    target.hand = Utils.castView(view, R.id.hand, "field 'hand'", ImageView.class);
    handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", TextView.class);
    target.handline = Utils.findRequiredViewAsType(source, R.id.handline, "field 'handline'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'onViewClicked'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianzan, "field 'dianzan' and method 'onViewClicked'");
    target.dianzan = Utils.castView(view, R.id.dianzan, "field 'dianzan'", ImageView.class);
    dianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    // Bound only for clicks, with no field in the activity. The lookup is still required, so a
    // layout without toolbar_tv_right throws here.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'onViewClicked'");
    toolbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextOneDetailActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTvLeft = null;
    target.hand = null;
    target.comment = null;
    target.name = null;
    target.lv = null;
    target.handline = null;
    target.time = null;
    target.number = null;
    target.dianzan = null;
    target.RecyclerView = null;

    // Removing the listeners matters because each anonymous listener holds the final target. A
    // view that outlived the activity would otherwise keep it reachable.
    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
    handView.setOnClickListener(null);
    handView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    numberView.setOnClickListener(null);
    numberView = null;
    dianzanView.setOnClickListener(null);
    dianzanView = null;
    toolbarTvRightView.setOnClickListener(null);
    toolbarTvRightView = null;
  }
}
