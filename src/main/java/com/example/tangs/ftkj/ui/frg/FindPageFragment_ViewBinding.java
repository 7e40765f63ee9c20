/*
 * Binds FindPageFragment's view fields to views in the inflated layout and sends clicks on eleven
 * views to the fragment's onViewClicked. The constructor looks up each view by resource id in
 * source. It fails fast when a view is absent or has the wrong type, and it keeps every clickable
 * view in a private field. unbind reverses this work by clearing the fragment's fields and
 * removing each listener. It may run only once per binding, because a second call throws.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.simplebanner.recycler.LoopRecyclerViewPager;
import com.example.tangs.ftkj.view.simplebanner.recycler.RecyclerViewPointView;

/**
 * </p>
 * <b>描述:</b>FindPageFragment-View绑定
 */
public class FindPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FindPageFragment target;

  /**
   * Clickable views are also kept here, not only on the fragment, so that unbind can remove their
   * listeners later.
   */
  private View viewIvActivities1;

  private View viewIvActivities2;

  private View viewIvActivities3;

  private View viewIvTopic1;

  private View viewIvTopic2;

  private View viewIvTopic3;

  private View viewIvTopic4;

  private View viewIvTopic5;

  /**
   * The three more-link views are bound only for clicks, so these fields are the only references
   * the binding holds to them.
   */
  private View viewTvMoreTopic;

  private View viewTvMoreSpecial;

  private View viewTvMoreCourse;

  /**
   * Must run on the main thread. Each findRequiredViewAsType call throws when the id is missing
   * from source or the view is not of the given class, and the quoted text names the field in that
   * error. target is final because every click listener below captures it.
   */
  @UiThread
  public FindPageFragment_ViewBinding(final FindPageFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils
        .findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mRecyclerviewPager = Utils
        .findRequiredViewAsType(source, R.id.recyclerview_pager, "field 'mRecyclerviewPager'", LoopRecyclerViewPager.class);
    target.mPointView = Utils
        .findRequiredViewAsType(source, R.id.point_view, "field 'mPointView'", RecyclerViewPointView.class);
    // A scratch variable reused for each view that needs a listener, whether or not it also gets a
    // fragment field.
    View view;
    // Lookup and cast are split here so the same untyped view can also get the listener and be
    // saved in viewIvActivities1. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_activities1, "field 'mIvActivities1' and method 'onViewClicked'");
    target.mIvActivities1 = Utils.castView(view, R.id.iv_activities1, "field 'mIvActivities1'", ImageView.class);
    viewIvActivities1 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, then calls doClick. doClick hands the clicked view to the fragment's
    // single shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    view = Utils.findRequiredView(source, R.id.iv_activities2, "field 'mIvActivities2' and method 'onViewClicked'");
    target.mIvActivities2 = Utils.castView(view, R.id.iv_activities2, "field 'mIvActivities2'", ImageView.class);
    viewIvActivities2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    view = Utils.findRequiredView(source, R.id.iv_activities3, "field 'mIvActivities3' and method 'onViewClicked'");
    target.mIvActivities3 = Utils.castView(view, R.id.iv_activities3, "field 'mIvActivities3'", ImageView.class);
    viewIvActivities3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    target.mLlActivities = Utils
        .findRequiredViewAsType(source, R.id.ll_activities, "field 'mLlActivities'", LinearLayout.class);
    // Topic slots 1 to 5 repeat one pattern: a clickable image, then its two text views bound as
    // fields only. The text order flips from topic-then-hot in slot 1 to hot-then-topic in later
    // slots, which changes nothing because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.iv_topic1, "field 'mIvTopic1' and method 'onViewClicked'");
    target.mIvTopic1 = Utils.castView(view, R.id.iv_topic1, "field 'mIvTopic1'", ImageView.class);
    viewIvTopic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    target.mTvTopic1 = Utils.findRequiredViewAsType(source, R.id.tv_topic1, "field 'mTvTopic1'", TextView.class);
    target.mTvHot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot1, "field 'mTvHot1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic2, "field 'mIvTopic2' and method 'onViewClicked'");
    target.mIvTopic2 = Utils.castView(view, R.id.iv_topic2, "field 'mIvTopic2'", ImageView.class);
    viewIvTopic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    target.mTvHot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot2, "field 'mTvHot2'", TextView.class);
    target.mTvTopic2 = Utils.findRequiredViewAsType(source, R.id.tv_topic2, "field 'mTvTopic2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic3, "field 'mIvTopic3' and method 'onViewClicked'");
    target.mIvTopic3 = Utils.castView(view, R.id.iv_topic3, "field 'mIvTopic3'", ImageView.class);
    viewIvTopic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    target.mTvHot3 = Utils.findRequiredViewAsType(source, R.id.tv_hot3, "field 'mTvHot3'", TextView.class);
    target.mTvTopic3 = Utils.findRequiredViewAsType(source, R.id.tv_topic3, "field 'mTvTopic3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic4, "field 'mIvTopic4' and method 'onViewClicked'");
    target.mIvTopic4 = Utils.castView(view, R.id.iv_topic4, "field 'mIvTopic4'", ImageView.class);
    viewIvTopic4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    target.mTvHot4 = Utils.findRequiredViewAsType(source, R.id.tv_hot4, "field 'mTvHot4'", TextView.class);
    target.mTvTopic4 = Utils.findRequiredViewAsType(source, R.id.tv_topic4, "field 'mTvTopic4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic5, "field 'mIvTopic5' and method 'onViewClicked'");
    target.mIvTopic5 = Utils.castView(view, R.id.iv_topic5, "field 'mIvTopic5'", ImageView.class);
    viewIvTopic5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    target.mTvHot5 = Utils.findRequiredViewAsType(source, R.id.tv_hot5, "field 'mTvHot5'", TextView.class);
    target.mTvTopic5 = Utils.findRequiredViewAsType(source, R.id.tv_topic5, "field 'mTvTopic5'", TextView.class);
    target.mLlTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
    target.mRvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'mRvSpecial'", RecyclerView.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
    // The error text for the three more links names only the method, because no fragment field
    // receives these views and the listener is all that is wired.
    view = Utils.findRequiredView(source, R.id.tv_more_topic, "method 'onViewClicked'");
    viewTvMoreTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_special, "method 'onViewClicked'");
    viewTvMoreSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'onViewClicked'");
    viewTvMoreCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(v);
                               }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPageFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree once the binding is
    // released.
    target.mRecyclerview = null;
    target.mLlCourse = null;
    target.mRecyclerviewPager = null;
    target.mPointView = null;
    target.mIvActivities1 = null;
    target.mIvActivities2 = null;
    target.mIvActivities3 = null;
    target.mLlActivities = null;
    target.mIvTopic1 = null;
    target.mTvTopic1 = null;
    target.mTvHot1 = null;
    target.mIvTopic2 = null;
    target.mTvHot2 = null;
    target.mTvTopic2 = null;
    target.mIvTopic3 = null;
    target.mTvHot3 = null;
    target.mTvTopic3 = null;
    target.mIvTopic4 = null;
    target.mTvHot4 = null;
    target.mTvTopic4 = null;
    target.mIvTopic5 = null;
    target.mTvHot5 = null;
    target.mTvTopic5 = null;
    target.mLlTopic = null;
    target.mRvSpecial = null;
    target.mLlSpecial = null;

    // Each listener is removed before its field is cleared, because the listeners capture the
    // fragment and would otherwise keep it reachable through the views. These calls expect the
    // constructor to have finished, since a field still null here would throw.
    viewIvActivities1.setOnClickListener(null);
    viewIvActivities1 = null;
    viewIvActivities2.setOnClickListener(null);
    viewIvActivities2 = null;
    viewIvActivities3.setOnClickListener(null);
    viewIvActivities3 = null;
    viewIvTopic1.setOnClickListener(null);
    viewIvTopic1 = null;
    viewIvTopic2.setOnClickListener(null);
    viewIvTopic2 = null;
    viewIvTopic3.setOnClickListener(null);
    viewIvTopic3 = null;
    viewIvTopic4.setOnClickListener(null);
    viewIvTopic4 = null;
    viewIvTopic5.setOnClickListener(null);
    viewIvTopic5 = null;
    viewTvMoreTopic.setOnClickListener(null);
    viewTvMoreTopic = null;
    viewTvMoreSpecial.setOnClickListener(null);
    viewTvMoreSpecial = null;
    viewTvMoreCourse.setOnClickListener(null);
    viewTvMoreCourse = null;
  }
}
