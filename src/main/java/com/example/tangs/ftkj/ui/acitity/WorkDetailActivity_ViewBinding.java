/*
 * Connects a WorkDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each view by id under the source root, casts it to the declared field type
 * and stores it on the activity. Nine of the views also get click listeners that all forward to
 * the activity's onViewClicked, so the activity tells them apart by the clicked view. Those nine
 * are also kept in this binding's own fields so unbind can detach their listeners. The bind runs
 * on the UI thread before the activity reads its fields, and unbind may run only once afterwards.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.bang.SmallBangView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.youth.banner.Banner;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private WorkDetailActivity target;

  /**
   * Views with click listeners are held here and not only on the activity. Several of them (back,
   * shielding, user home, content, share, comment) have no activity field, and unbind still has to
   * clear their listeners.
   */
  private View viewContent;

  private View viewCollection;

  private View viewIsFocused;

  private View viewBottomShare;

  private View viewTotalComment;

  private View viewToUserHome;

  private View viewShielding;

  private View viewBack;

  private View viewBottomComment;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window. The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent under source or the view is
    // not of the given class. The quoted text only names the field in that error message.
    target.mActivityWorkDetail = Utils
        .findRequiredViewAsType(source, R.id.activity_work_detail, "field 'mActivityWorkDetail'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mJzVideoplay = Utils.findRequiredViewAsType(source, R.id.jz_videoplay, "field 'mJzVideoplay'", MyJzvdStd.class);
    target.mLlIndicator = Utils
        .findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvUserGender = Utils.findRequiredViewAsType(source, R.id.iv_user_gender, "field 'mIvUserGender'", ImageView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mTvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'mTvUserAuth'", TextView.class);
    // A view that is both a field and a click target is found once and then cast separately, so
    // one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_is_focused, "field 'mTvIsFocused' and method 'onViewClicked'");
    target.mTvIsFocused = Utils.castView(view, R.id.tv_is_focused, "field 'mTvIsFocused'", TextView.class);
    viewIsFocused = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
    // posted to the main thread runs. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvWorkBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_work_browse_num, "field 'mTvWorkBrowseNum'", TextView.class);
    target.mTvWorkShareNum = Utils.findRequiredViewAsType(source, R.id.tv_work_share_num, "field 'mTvWorkShareNum'", TextView.class);
    target.mTvWorkLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_work_like_num, "field 'mTvWorkLikeNum'", TextView.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
    target.mIvCollectionHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_collection_header1, "field 'mIvCollectionHeader1'", ImageView.class);
    target.mIvCollectionHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_collection_header2, "field 'mIvCollectionHeader2'", ImageView.class);
    target.mIvCollectionHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_collection_header3, "field 'mIvCollectionHeader3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'mRlCollection' and method 'onViewClicked'");
    target.mRlCollection = Utils.castView(view, R.id.rl_collection, "field 'mRlCollection'", RelativeLayout.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvWorkTitleName = Utils.findRequiredViewAsType(source, R.id.tv_work_title_name, "field 'mTvWorkTitleName'", TextView.class);
    target.mTvWorkTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_work_type_time, "field 'mTvWorkTypeTime'", TextView.class);
    target.mTvWorkLocation = Utils.findRequiredViewAsType(source, R.id.tv_work_location, "field 'mTvWorkLocation'", TextView.class);
    target.mTvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'mTvWorkContent'", ExpandableTextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.tv_total_comment, "field 'mTvTotalComment' and method 'onViewClicked'");
    target.mTvTotalComment = Utils.castView(view, R.id.tv_total_comment, "field 'mTvTotalComment'", TextView.class);
    viewTotalComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLLEmptyComment = Utils
        .findRequiredViewAsType(source, R.id.ll_empty_comment, "field 'mLLEmptyComment'", LinearLayout.class);
    target.mTvOtherWorks = Utils.findRequiredViewAsType(source, R.id.tv_other_works, "field 'mTvOtherWorks'", TextView.class);
    target.mRvOtherWorks = Utils.findRequiredViewAsType(source, R.id.rv_other_works, "field 'mRvOtherWorks'", RecyclerView.class);
    target.mLLOtherWorks = Utils
        .findRequiredViewAsType(source, R.id.ll_other_works, "field 'mLLOtherWorks'", LinearLayout.class);
    target.mLLBottomContainer = Utils
        .findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLLBottomContainer'", LinearLayout.class);
    // The field name does not match the id here: the like view is looked up under smallbang and
    // must be a SmallBangView.
    target.mIvWorkBottomLike = Utils
        .findRequiredViewAsType(source, R.id.smallbang, "field 'mIvWorkBottomLike'", SmallBangView.class);
    target.mLLWorkBottomLike = Utils
        .findRequiredViewAsType(source, R.id.ll_work_bottom_like, "field 'mLLWorkBottomLike'", LinearLayout.class);
    // From here on the views are click targets only. The activity gets no field for them, so the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shielding, "method 'onViewClicked'");
    viewShielding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_userhome, "method 'onViewClicked'");
    viewToUserHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_bottom_share, "method 'onViewClicked'");
    viewBottomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_bottom_comment, "method 'onViewClicked'");
    viewBottomComment = view;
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
    // Copying target to a local and nulling the field first means a repeated unbind throws instead
    // of clearing twice.
    WorkDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops referencing the
    // layout's views. Any later read of these fields from the activity sees null.
    target.mActivityWorkDetail = null;
    target.mBanner = null;
    target.mJzVideoplay = null;
    target.mLlIndicator = null;
    target.mIvHeader = null;
    target.mTvUserName = null;
    target.mIvUserGender = null;
    target.mTvUserAddress = null;
    target.mTvUserLevel = null;
    target.mTvUserAuth = null;
    target.mTvIsFocused = null;
    target.mTvWorkBrowseNum = null;
    target.mTvWorkShareNum = null;
    target.mTvWorkLikeNum = null;
    target.mIvAll = null;
    target.mIvCollectionHeader1 = null;
    target.mIvCollectionHeader2 = null;
    target.mIvCollectionHeader3 = null;
    target.mRlCollection = null;
    target.mTvWorkTitleName = null;
    target.mTvWorkTypeTime = null;
    target.mTvWorkLocation = null;
    target.mTvWorkContent = null;
    target.mRvComment = null;
    target.mLine = null;
    target.mTvTotalComment = null;
    target.mLLEmptyComment = null;
    target.mTvOtherWorks = null;
    target.mRvOtherWorks = null;
    target.mLLOtherWorks = null;
    target.mLLBottomContainer = null;
    target.mIvWorkBottomLike = null;
    target.mLLWorkBottomLike = null;

    // Listeners are removed because each anonymous listener holds the activity. A view that
    // outlives this binding would otherwise still call onViewClicked.
    viewIsFocused.setOnClickListener(null);
    viewIsFocused = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewTotalComment.setOnClickListener(null);
    viewTotalComment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShielding.setOnClickListener(null);
    viewShielding = null;
    viewToUserHome.setOnClickListener(null);
    viewToUserHome = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewBottomShare.setOnClickListener(null);
    viewBottomShare = null;
    viewBottomComment.setOnClickListener(null);
    viewBottomComment = null;
  }
}
