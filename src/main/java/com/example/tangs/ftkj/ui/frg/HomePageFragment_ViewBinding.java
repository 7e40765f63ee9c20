/*
 * Connects HomePageFragment to its inflated layout. The constructor looks up fourteen views by id,
 * stores them in the fragment's fields, and gives five views one shared click handler that
 * forwards to the fragment's onViewClicked. unbind undoes both: it nulls the fragment's fields and
 * detaches the listeners. unbind may run only once per binding, because it clears target and
 * throws on a second call. Every lookup is required, so the constructor must run on the UI thread
 * after the layout exists.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null and treats that null as the sign that
   * bindings are already cleared.
   */
  private HomePageFragment target;

  /**
   * The click-bound views are kept here only so that unbind can remove their listeners. The
   * fragment itself has no field for ll_start, ll_end, ll_mid or ll_home_search.
   */
  private View changeUiView;

  private View startView;

  private View endView;

  private View midView;

  private View homeSearchView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the quoted field if the id is absent from
    // source. A layout missing any of these views therefore fails binding at once instead of
    // leaving a null field.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_have_msg = Utils.findRequiredViewAsType(source, R.id.tv_have_msg, "field 'tv_have_msg'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // iv_change_ui is both a field and a click target. It is found once, cast for the field, and
    // the same View then gets the listener.
    View view = Utils.findRequiredView(source, R.id.iv_change_ui, "field 'mIvChangeUI' and method 'onViewClicked'");
    target.mIvChangeUI = Utils.castView(view, R.id.iv_change_ui, "field 'mIvChangeUI'", ImageView.class);
    changeUiView = view;
    // The debouncing listener drops further clicks that arrive before the first has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners pass the clicked view, so onViewClicked must tell the controls apart
        // by view id.
        target.onViewClicked(v);
      }
    });
    target.mVPBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVPBanner'", ViewPager.class);
    target.ll_banner_empty = Utils.findRequiredViewAsType(source, R.id.ll_banner_empty, "field 'll_banner_empty'", LinearLayout.class);
    target.mTvHotKey = Utils.findRequiredViewAsType(source, R.id.tv_hot_key, "field 'mTvHotKey'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // These four views have no fragment field. They are looked up only to receive the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mid, "method 'onViewClicked'");
    midView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    homeSearchView = view;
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
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call hits the check above.
    this.target = null;

    target.tv1 = null;
    target.v1 = null;
    target.tv3 = null;
    target.v3 = null;
    target.tv2 = null;
    target.tv_have_msg = null;
    target.v2 = null;
    target.framelayout = null;
    target.mIvBack = null;
    target.mIvChangeUI = null;
    target.mVPBanner = null;
    target.ll_banner_empty = null;
    target.mTvHotKey = null;
    target.tvLocation = null;

    // Each anonymous listener captures target. Without removing them, a view that outlives the
    // fragment would keep it reachable and still forward clicks to it.
    changeUiView.setOnClickListener(null);
    changeUiView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    midView.setOnClickListener(null);
    midView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
  }
}
