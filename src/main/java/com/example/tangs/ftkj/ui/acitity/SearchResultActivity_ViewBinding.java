/*
 * Binds SearchResultActivity's view fields to layout views by id and routes clicks on six views to
 * its onViewClicked. The constructor does all lookups and listener setup; unbind reverses both and
 * may be called only once. Each clickable view is kept in its own field so unbind can detach its
 * listener.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.HeightListView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private SearchResultActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tabUserView;

  private View tabWorkView;

  private View tabHotView;

  private View allWorkView;

  private View allUserView;

  private View cancelView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Without an explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent or the view has the wrong
    // type, so a layout missing one of these ids fails at bind time.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    target.mHlvSearch = Utils.findRequiredViewAsType(source, R.id.hlv_search, "field 'mHlvSearch'", HeightListView.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mRvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'mRvWork'", RecyclerView.class);
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    target.mRvHotWork = Utils.findRequiredViewAsType(source, R.id.rv_hot_work, "field 'mRvHotWork'", RecyclerView.class);
    // Looked up once and then cast, so the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_all_work, "field 'mTvAllWork' and method 'onViewClicked'");
    target.mTvAllWork = Utils.castView(view, R.id.tv_all_work, "field 'mTvAllWork'", TextView.class);
    allWorkView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVWork = Utils.findRequiredView(source, R.id.v_work, "field 'mVWork'");
    target.mLlHotWork = Utils.findRequiredViewAsType(source, R.id.ll_hot_work, "field 'mLlHotWork'", LinearLayout.class);
    target.mRvHotUser = Utils.findRequiredViewAsType(source, R.id.rv_hot_user, "field 'mRvHotUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_user, "field 'mTvAllUser' and method 'onViewClicked'");
    target.mTvAllUser = Utils.castView(view, R.id.tv_all_user, "field 'mTvAllUser'", TextView.class);
    allUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVUser = Utils.findRequiredView(source, R.id.v_user, "field 'mVUser'");
    target.mLlHotUser = Utils.findRequiredViewAsType(source, R.id.ll_hot_user, "field 'mLlHotUser'", LinearLayout.class);
    target.mSvHot = Utils.findRequiredViewAsType(source, R.id.sv_hot, "field 'mSvHot'", ScrollView.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    // The cancel view is bound only for its click and gets no activity field.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_hot, "method 'onViewClicked'");
    tabHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_work, "method 'onViewClicked'");
    tabWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_user, "method 'onViewClicked'");
    tabUserView = view;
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
    SearchResultActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from holding views after unbinding.
    target.mEtSearch = null;
    target.mTvHot = null;
    target.mTvWork = null;
    target.mTvUser = null;
    target.mLlSearchResult = null;
    target.mHlvSearch = null;
    target.mLlTab = null;
    target.mRvWork = null;
    target.mRvUser = null;
    target.mRvHotWork = null;
    target.mTvAllWork = null;
    target.mVWork = null;
    target.mLlHotWork = null;
    target.mRvHotUser = null;
    target.mTvAllUser = null;
    target.mVUser = null;
    target.mLlHotUser = null;
    target.mSvHot = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous click
    // classes.
    allWorkView.setOnClickListener(null);
    allWorkView = null;
    allUserView.setOnClickListener(null);
    allUserView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    tabHotView.setOnClickListener(null);
    tabHotView = null;
    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabUserView.setOnClickListener(null);
    tabUserView = null;
  }
}
