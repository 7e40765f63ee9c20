/*
 * Connects CourseDetailsActivity to its inflated layout. The two-argument constructor looks up
 * thirteen views by id in source and stores each one in a field of the activity. It then finds
 * four clickable views and gives each a debounced listener, and every listener forwards to
 * target.onViewClicked with the clicked view. The one-argument constructor uses the activity
 * window's decor view as source. unbind undoes this work: it clears the activity fields and
 * detaches the four listeners, and calling it a second time throws.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private CourseDetailsActivity target;

  /**
   * This and the three fields below keep the clickable views so that unbind can remove their
   * listeners without looking them up again.
   */
  private View viewIvBack;

  private View viewIvShielding;

  private View viewTvAt;

  private View viewTvContent;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // The decor view is the root of the window, so the lookups below only succeed once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mJzVideoplay = Utils.findRequiredViewAsType(source, R.id.jz_videoplay, "field 'mJzVideoplay'", MyJzvdStd.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_course_hour, "field 'mTvCourseHour'", TextView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mTvWatchNum'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'mTvCourseContent'", ExpandableTextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mLlSendMsg = Utils.findRequiredViewAsType(source, R.id.ll_send_msg, "field 'mLlSendMsg'", LinearLayout.class);
    target.mActivityCourseDetails = Utils.findRequiredViewAsType(source, R.id.activity_course_details, "field 'mActivityCourseDetails'", LinearLayout.class);
    // The lookup fails if the view is missing, and the description names the handler method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, which receives the clicked view and can tell the
        // sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shielding, "method 'onViewClicked'");
    viewIvShielding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at, "method 'onViewClicked'");
    viewTvAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
    viewTvContent = view;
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
    CourseDetailsActivity target = this.target;
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is set to null. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views of the destroyed layout.
    target.mJzVideoplay = null;
    target.mTvCoursePrice = null;
    target.mTvCourseHour = null;
    target.mTvWatchNum = null;
    target.mTvCourseName = null;
    target.mTvCourseContent = null;
    target.mMagicIndicator = null;
    target.mAppbarLayout = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;
    target.mLlBottomContainer = null;
    target.mLlSendMsg = null;
    target.mActivityCourseDetails = null;

    // The anonymous listeners capture target, so each one is detached before its saved view is
    // dropped, and the views no longer hold on to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShielding.setOnClickListener(null);
    viewIvShielding = null;
    viewTvAt.setOnClickListener(null);
    viewTvAt = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
  }
}
