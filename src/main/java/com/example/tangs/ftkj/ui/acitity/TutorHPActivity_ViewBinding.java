/*
 * Wires TutorHPActivity to a layout: 31 views are looked up by id and assigned to the activity's
 * fields. Eight of those views also get a debounced click listener. All eight listeners call the
 * same onViewClicked(View) with the tapped view, so the activity must tell the sources apart from
 * that argument. unbind nulls every field, detaches every listener and throws if it is called a
 * second time.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TutorHPActivity_ViewBinding implements Unbinder {
  private TutorHPActivity target;

  /**
   * One field per clickable view, held only so that unbind can remove its listener. The activity's
   * own fields are cleared separately in unbind.
   */
  private View viewTvIsFocused;

  private View viewTvChat;

  private View viewLlFocus;

  private View viewLlFans;

  private View viewTvSend;

  private View viewIvBack;

  private View viewTvToolbarFocused;

  private View viewIvMenu;

  @UiThread
  public TutorHPActivity_ViewBinding(TutorHPActivity target) {
    // Searches from the window's decor view, so any id in the activity's content, including
    // toolbar views, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorHPActivity_ViewBinding(final TutorHPActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups: each view must exist under this id and be of the stated class, otherwise
    // construction throws and none of the later bindings happen.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'mToolbarAvatar'", ImageView.class);
    target.mIvTutorAvator = Utils.findRequiredViewAsType(source, R.id.iv_tutor_avator, "field 'mIvTutorAvator'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mIvConstellation = Utils.findRequiredViewAsType(source, R.id.iv_constellation, "field 'mIvConstellation'", ImageView.class);
    target.mTvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'mTvUserAuth'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    // Clickable views are found once as a plain View for the listener, then cast for the field.
    // The message names both uses, so a missing id reports the field and the handler that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_is_focused, "field 'mTvIsFocused' and method 'onViewClicked'");
    target.mTvIsFocused = Utils.castView(view, R.id.tv_is_focused, "field 'mTvIsFocused'", TextView.class);
    viewTvIsFocused = view;
    // Debounced, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through. The activity tells this view apart from the other seven
        // senders by that argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count text views get no listener. Only the ll_focus and ll_fans containers bound below
    // respond to taps.
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'mLlFocus' and method 'onViewClicked'");
    target.mLlFocus = Utils.castView(view, R.id.ll_focus, "field 'mLlFocus'", LinearLayout.class);
    viewLlFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'mLlFans' and method 'onViewClicked'");
    target.mLlFans = Utils.castView(view, R.id.ll_fans, "field 'mLlFans'", LinearLayout.class);
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two Toolbar fields are bound, from the ids toolbar and toolbar1, and they are separate
    // views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back view goes through the same shared onViewClicked(View) as the others, so its
    // handling depends on the activity recognising it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'mToolbarUsername'", TextView.class);
    target.mButtonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'mButtonBarLayout'", ButtonBarLayout.class);
    // This view and tv_is_focused above are separate views with separate fields and listeners,
    // although both call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_focused, "field 'mTvToolbarFocused' and method 'onViewClicked'");
    target.mTvToolbarFocused = Utils.castView(view, R.id.tv_toolbar_focused, "field 'mTvToolbarFocused'", TextView.class);
    viewTvToolbarFocused = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'mToolbar1'", Toolbar.class);
    target.mActivityPersonalHomePage = Utils.findRequiredViewAsType(source, R.id.activity_personal_home_page, "field 'mActivityPersonalHomePage'", FrameLayout.class);
    // mEtMsg and mLlComment are bound without listeners. Among these last views, only tv_send is
    // clickable here.
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorHPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes makes a repeated unbind throw instead of touching
    // the activity again.
    this.target = null;

    // Every bound field is nulled, including those without listeners, so the activity keeps no
    // references into the released layout.
    target.mIvHeader = null;
    target.mToolbarAvatar = null;
    target.mIvTutorAvator = null;
    target.mTvUserName = null;
    target.mIvSex = null;
    target.mTvUserAddress = null;
    target.mTvUserLevel = null;
    target.mIvConstellation = null;
    target.mTvUserAuth = null;
    target.mTvIntro = null;
    target.mTvIsFocused = null;
    target.mTvChat = null;
    target.mTvFocusNum = null;
    target.mLlFocus = null;
    target.mTvFansNum = null;
    target.mLlFans = null;
    target.mToolbar = null;
    target.mMagicIndicator = null;
    target.mAppbarLayout = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;
    target.mIvBack = null;
    target.mToolbarUsername = null;
    target.mButtonBarLayout = null;
    target.mTvToolbarFocused = null;
    target.mIvMenu = null;
    target.mToolbar1 = null;
    target.mActivityPersonalHomePage = null;
    target.mEtMsg = null;
    target.mTvSend = null;
    target.mLlComment = null;

    // Each clickable view drops its listener, which held the activity through target, and then the
    // stored reference is released. The order differs from the constructor but has no effect,
    // because each view is handled independently.
    viewTvIsFocused.setOnClickListener(null);
    viewTvIsFocused = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewLlFocus.setOnClickListener(null);
    viewLlFocus = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToolbarFocused.setOnClickListener(null);
    viewTvToolbarFocused = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
  }
}
