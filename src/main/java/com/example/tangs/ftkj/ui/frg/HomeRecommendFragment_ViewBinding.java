/*
 * Connects a HomeRecommendFragment to the views of its inflated layout, and later detaches it. The
 * constructor looks up nineteen views by resource id and writes them straight into the fragment's
 * fields. It then finds eight more views whose clicks all go to the fragment's single
 * onViewClicked method, keeping those eight in this object's own fields so unbind can reach them.
 * unbind reverses both steps and may run only once, since a second call throws.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what marks the bindings as
   * already released.
   */
  private HomeRecommendFragment target;

  /**
   * Clickable views are held here rather than on the fragment so unbind can remove their
   * listeners; the seven fields below follow the same rule.
   */
  private View tvMasterpieceView;

  private View tvAdjectiveView;

  private View tvNewWorkView;

  private View tvPrimaryView;

  private View tvLessonView;

  private View tvHotView;

  private View tvTeacherView;

  private View tvGuessView;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn; each lookup is copied into its own
    // field before the next one overwrites it.
    View view;
    // Each lookup throws IllegalStateException naming the quoted field if source lacks the id or
    // the view is not of the requested class, so a layout missing any of these ids fails here
    // rather than later with a null field.
    target.mRvMasterpiece = Utils.findRequiredViewAsType(source, R.id.rv_masterpiece, "field 'mRvMasterpiece'", RecyclerView.class);
    target.mLlMasterpiece = Utils.findRequiredViewAsType(source, R.id.ll_masterpiece, "field 'mLlMasterpiece'", LinearLayout.class);
    target.mRvAdjective = Utils.findRequiredViewAsType(source, R.id.rv_adjective, "field 'mRvAdjective'", RecyclerView.class);
    target.mLlAdjective = Utils.findRequiredViewAsType(source, R.id.ll_adjective, "field 'mLlAdjective'", LinearLayout.class);
    target.mRvNewWork = Utils.findRequiredViewAsType(source, R.id.rv_new_work, "field 'mRvNewWork'", RecyclerView.class);
    target.mLlNewWork = Utils.findRequiredViewAsType(source, R.id.ll_new_work, "field 'mLlNewWork'", LinearLayout.class);
    target.mRvPrimary = Utils.findRequiredViewAsType(source, R.id.rv_primary, "field 'mRvPrimary'", RecyclerView.class);
    target.mLlPrimary = Utils.findRequiredViewAsType(source, R.id.ll_primary, "field 'mLlPrimary'", LinearLayout.class);
    target.mIvSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'mIvSubject'", ImageView.class);
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    target.mRvLesson = Utils.findRequiredViewAsType(source, R.id.rv_lesson, "field 'mRvLesson'", RecyclerView.class);
    target.mLlLesson = Utils.findRequiredViewAsType(source, R.id.ll_lesson, "field 'mLlLesson'", LinearLayout.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
    target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mRvGuess = Utils.findRequiredViewAsType(source, R.id.rv_guess, "field 'mRvGuess'", RecyclerView.class);
    target.mLlGuess = Utils.findRequiredViewAsType(source, R.id.ll_guess, "field 'mLlGuess'", LinearLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // Click-only views are looked up without a type check because only setOnClickListener is
    // needed; the description names the method, so a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_masterpiece, "method 'onViewClicked'");
    tvMasterpieceView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables on the main
    // thread, so a quick double tap reaches onViewClicked once; that method receives the tapped
    // view, which is its only way to tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjective, "method 'onViewClicked'");
    tvAdjectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_work, "method 'onViewClicked'");
    tvNewWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_primary, "method 'onViewClicked'");
    tvPrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson, "method 'onViewClicked'");
    tvLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "method 'onViewClicked'");
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "method 'onViewClicked'");
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view; every one of the eight listeners captures the final target parameter,
    // so each view keeps the fragment reachable until unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.tv_guess, "method 'onViewClicked'");
    tvGuessView = view;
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
    // Copied into a local before the field is cleared so the nulling below can still reach the
    // fragment.
    HomeRecommendFragment target = this.target;
    // A second unbind fails loudly here instead of touching references that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected once the fragment's
    // view is gone; the fragment sees null in these fields from now on.
    target.mRvMasterpiece = null;
    target.mLlMasterpiece = null;
    target.mRvAdjective = null;
    target.mLlAdjective = null;
    target.mRvNewWork = null;
    target.mLlNewWork = null;
    target.mRvPrimary = null;
    target.mLlPrimary = null;
    target.mIvSubject = null;
    target.mLlSubject = null;
    target.mRvLesson = null;
    target.mLlLesson = null;
    target.mRvHot = null;
    target.mLlHot = null;
    target.mRvTeacher = null;
    target.mLlTeacher = null;
    target.mRvGuess = null;
    target.mLlGuess = null;
    target.mRefreshlayout = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener, and only then is the stored view reference dropped.
    tvMasterpieceView.setOnClickListener(null);
    tvMasterpieceView = null;
    tvAdjectiveView.setOnClickListener(null);
    tvAdjectiveView = null;
    tvNewWorkView.setOnClickListener(null);
    tvNewWorkView = null;
    tvPrimaryView.setOnClickListener(null);
    tvPrimaryView = null;
    tvLessonView.setOnClickListener(null);
    tvLessonView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    tvGuessView.setOnClickListener(null);
    tvGuessView = null;
  }
}
