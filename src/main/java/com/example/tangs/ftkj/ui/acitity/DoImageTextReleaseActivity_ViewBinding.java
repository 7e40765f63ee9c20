/*
 * Binds the views of a DoImageTextReleaseActivity layout into the activity's fields, and sends
 * clicks on six of them to the activity's single onViewClicked handler. The constructor finds each
 * view by resource id under a root view and casts it to the field's type. For each clickable view
 * it also keeps its own reference, so the listener can be removed later. unbind reverses all of
 * this: it nulls every bound field and clears each listener, and it works only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.ContentEditText;

public class DoImageTextReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private DoImageTextReleaseActivity target;

  /**
   * These six references are kept only so unbind can detach the click listeners after it has
   * nulled the activity's own fields.
   */
  private View ivView;

  private View tv2View;

  private View chooseMediaView;

  private View ivBView;

  private View tvBView;

  private View tvBBView;

  @UiThread
  public DoImageTextReleaseActivity_ViewBinding(DoImageTextReleaseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoImageTextReleaseActivity_ViewBinding(final DoImageTextReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view has another type; the quoted text names the
    // field in that failure message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks instead
    // of delivering each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six clickable views share this handler, so onViewClicked must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The view is cast to the custom ContentEditText, so the layout must declare that class at
    // this id.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ContentEditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_media, "field 'mLlChooseMedia' and method 'onViewClicked'");
    target.mLlChooseMedia = Utils.castView(view, R.id.ll_choose_media, "field 'mLlChooseMedia'", LinearLayout.class);
    chooseMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b, "field 'ivB' and method 'onViewClicked'");
    target.ivB = Utils.castView(view, R.id.iv_b, "field 'ivB'", ImageView.class);
    ivBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onViewClicked'");
    target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b_b, "field 'tvBB' and method 'onViewClicked'");
    target.tvBB = Utils.castView(view, R.id.tv_b_b, "field 'tvBB'", TextView.class);
    tvBBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoImageTextReleaseActivity target = this.target;
    // A second call lands here and throws, because the first call set the field to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the teardown starts, so any later call fails the check above.
    this.target = null;

    target.container = null;
    target.iv = null;
    target.iv2 = null;
    target.addr = null;
    target.tv2 = null;
    target.et1 = null;
    target.tv1 = null;
    target.et = null;
    target.tv = null;
    target.recyclerView = null;
    target.mLlChooseMedia = null;
    target.ivB = null;
    target.tvB = null;
    target.tvBB = null;

    // Each anonymous listener captures target, so removing the listeners drops their hold on the
    // activity.
    ivView.setOnClickListener(null);
    ivView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    chooseMediaView.setOnClickListener(null);
    chooseMediaView = null;
    ivBView.setOnClickListener(null);
    ivBView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvBBView.setOnClickListener(null);
    tvBBView = null;
  }
}
