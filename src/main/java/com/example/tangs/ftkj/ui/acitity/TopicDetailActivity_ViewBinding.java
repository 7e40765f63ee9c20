/*
 * Butter Knife binding for TopicDetailActivity: the constructor fills eighteen view fields of the
 * activity from the given root, by default the window's decor view, and routes clicks on six views
 * to the activity's onViewClicked through debounced listeners. Four of those views are both fields
 * and click targets, while iv_back and iv_shielding are bound for clicks only. unbind nulls every
 * field, removes the listeners and then drops its own view references, throwing if the binding was
 * already cleared.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.VoteView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TopicDetailActivity target;

  /**
   * Click-target views are held here so unbind can detach their listeners.
   */
  private View viewBottomContent;

  private View viewBottomAt;

  private View viewBottomPic;

  private View viewBottomVideo;

  private View viewBack;

  private View viewShielding;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view is
    // not of the given class; e.g. rv_comment must be a RecyclerView to fill mRecyclerview.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mJzVideoplay = Utils.findRequiredViewAsType(source, R.id.jz_videoplay, "field 'mJzVideoplay'", MyJzvdStd.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mTvTopicTitleName = Utils.findRequiredViewAsType(source, R.id.tv_topic_title_name, "field 'mTvTopicTitleName'", TextView.class);
    // The field is typed to the project's ExpandableTextView, so the layout must use that class
    // for tv_topic_content.
    target.mTvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'mTvTopicContent'", ExpandableTextView.class);
    target.mTvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'mTvHotNum'", TextView.class);
    target.mTvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'mTvJoinNum'", TextView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mTvWatchNum'", TextView.class);
    target.mVoteView = Utils.findRequiredViewAsType(source, R.id.vote_view, "field 'mVoteView'", VoteView.class);
    target.mTvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'mTvTotalComment'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlEmptyComment = Utils.findRequiredViewAsType(source, R.id.ll_empty_comment, "field 'mLlEmptyComment'", LinearLayout.class);
    // The untyped lookup is used here because the same view also gets a click listener below;
    // castView then checks its class.
    view = Utils.findRequiredView(source, R.id.tv_bottom_content, "field 'mTvBottomContent' and method 'onViewClicked'");
    target.mTvBottomContent = Utils.castView(view, R.id.tv_bottom_content, "field 'mTvBottomContent'", TextView.class);
    viewBottomContent = view;
    // Debounced: repeat clicks that arrive too soon are dropped before reaching onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic_bottom_at, "field 'mLlTopicBottomAt' and method 'onViewClicked'");
    target.mLlTopicBottomAt = Utils.castView(view, R.id.ll_topic_bottom_at, "field 'mLlTopicBottomAt'", LinearLayout.class);
    viewBottomAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic_bottom_pic, "field 'mLlTopicBottomPic' and method 'onViewClicked'");
    target.mLlTopicBottomPic = Utils.castView(view, R.id.ll_topic_bottom_pic, "field 'mLlTopicBottomPic'", LinearLayout.class);
    viewBottomPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic_bottom_video, "field 'mLlTopicBottomVideo' and method 'onViewClicked'");
    target.mLlTopicBottomVideo = Utils.castView(view, R.id.ll_topic_bottom_video, "field 'mLlTopicBottomVideo'", LinearLayout.class);
    viewBottomVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no click handling.
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    // No field exists for iv_back; only the view is stored, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shielding, "method 'onViewClicked'");
    viewShielding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept locally because this.target is nulled before the fields are cleared.
    TopicDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mJzVideoplay = null;
    target.mLlIndicator = null;
    target.mTvTopicTitleName = null;
    target.mTvTopicContent = null;
    target.mTvHotNum = null;
    target.mTvJoinNum = null;
    target.mTvWatchNum = null;
    target.mVoteView = null;
    target.mTvTotalComment = null;
    target.mRecyclerview = null;
    target.mLlEmptyComment = null;
    target.mTvBottomContent = null;
    target.mLlTopicBottomAt = null;
    target.mLlTopicBottomPic = null;
    target.mLlTopicBottomVideo = null;
    target.mLlBottomContainer = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewBottomContent.setOnClickListener(null);
    viewBottomContent = null;
    viewBottomAt.setOnClickListener(null);
    viewBottomAt = null;
    viewBottomPic.setOnClickListener(null);
    viewBottomPic = null;
    viewBottomVideo.setOnClickListener(null);
    viewBottomVideo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShielding.setOnClickListener(null);
    viewShielding = null;
  }
}
