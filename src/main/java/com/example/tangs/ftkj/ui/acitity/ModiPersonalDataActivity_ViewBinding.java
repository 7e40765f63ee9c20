/*
 * Binds views of the personal-data layout to fields of ModiPersonalDataActivity and sends clicks
 * on eight of those views to its single onViewClicked handler. The constructor looks up each view
 * by id and casts it to the field's type. For every clickable view it also keeps a reference of
 * its own, so unbind can detach the listener later. unbind clears the fields and listeners and
 * works once only, because it nulls target and a second call then throws.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class ModiPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private ModiPersonalDataActivity target;

  /**
   * The view* fields exist only so unbind can remove click listeners; for iv_back, tv_title_right
   * and the ll_* rows they are the only references kept, since the activity has no field for them.
   */
  private View viewIvUserHeader;

  private View viewLlRealName;

  private View viewIvBack;

  private View viewTvTitleRight;

  private View viewLlSex;

  private View viewLlAge;

  private View viewLlConstellation;

  private View viewLlLocation;

  @UiThread
  public ModiPersonalDataActivity_ViewBinding(ModiPersonalDataActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window rather than a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModiPersonalDataActivity_ViewBinding(final ModiPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; this view gets both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'mIvUserHeader' and method 'onViewClicked'");
    target.mIvUserHeader = Utils.castView(view, R.id.iv_user_header, "field 'mIvUserHeader'", ImageView.class);
    viewIvUserHeader = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; views bound this way get a field
    // but no listener.
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mIvShowRealName = Utils.findRequiredViewAsType(source, R.id.iv_show_real_name, "field 'mIvShowRealName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'mLlRealName' and method 'onViewClicked'");
    target.mLlRealName = Utils.castView(view, R.id.ll_real_name, "field 'mLlRealName'", LinearLayout.class);
    viewLlRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAgeName = Utils.findRequiredViewAsType(source, R.id.tv_age_name, "field 'mTvAgeName'", TextView.class);
    target.mTvAgeNum = Utils.findRequiredViewAsType(source, R.id.tv_age_num, "field 'mTvAgeNum'", TextView.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    target.mEditConstellation = Utils.findRequiredViewAsType(source, R.id.edit_constellation, "field 'mEditConstellation'", ImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mEtMotto = Utils.findRequiredViewAsType(source, R.id.et_motto, "field 'mEtMotto'", EditText.class);
    target.mTvMottoNum = Utils.findRequiredViewAsType(source, R.id.tv_motto_num, "field 'mTvMottoNum'", TextView.class);
    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'mEtIntro'", EditText.class);
    target.mTvIntroNum = Utils.findRequiredViewAsType(source, R.id.tv_intro_num, "field 'mTvIntroNum'", TextView.class);
    target.mLlIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'mLlIntro'", LinearLayout.class);
    // From here the ids are click-only with no activity field, so onViewClicked must tell them
    // apart by v.getId().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_constellation, "method 'onViewClicked'");
    viewLlConstellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    viewLlLocation = view;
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
    ModiPersonalDataActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on its views, and any later access to them
    // fails with a NullPointerException.
    target.mIvUserHeader = null;
    target.mTvRealName = null;
    target.mIvShowRealName = null;
    target.mLlRealName = null;
    target.mEtUserName = null;
    target.mTvUserLevel = null;
    target.mTvSex = null;
    target.mTvAgeName = null;
    target.mTvAgeNum = null;
    target.mTvConstellation = null;
    target.mEditConstellation = null;
    target.mTvLocation = null;
    target.mEtSignature = null;
    target.mEtMotto = null;
    target.mTvMottoNum = null;
    target.mEtIntro = null;
    target.mTvIntroNum = null;
    target.mLlIntro = null;

    // Each anonymous listener captures the final target, so removing the listeners cuts the views'
    // link back to the activity.
    viewIvUserHeader.setOnClickListener(null);
    viewIvUserHeader = null;
    viewLlRealName.setOnClickListener(null);
    viewLlRealName = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlConstellation.setOnClickListener(null);
    viewLlConstellation = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
  }
}
