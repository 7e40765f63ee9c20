/*
 * Connects a MineFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks each id up under the given root view, casts it to the field's declared type
 * and stores it on the fragment. For the sixteen clickable ids it also installs a debounced
 * listener that forwards every click to the fragment's single onViewClicked(View), so that method
 * must tell the sources apart by the view it receives. The clickable views are also kept in this
 * object's own fields, because unbind needs them to detach those listeners after it has cleared
 * the fragment's fields. The constructor must run before any bound field is read, and unbind may
 * succeed only once.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is non-null from construction until unbind sets it to null,
   * after which the null serves as the marker that the bindings are gone.
   */
  private MineFragment target;

  /**
   * Each of the sixteen *View fields holds a view that got a click listener. They are kept only so
   * unbind can remove that listener; the fragment's own fields are cleared separately.
   */
  private View hand2View;

  private View attentionView;

  private View fansView;

  private View integralView;

  private View inviteFriendsView;

  private View myReleaseView;

  private View myFavoriteView;

  private View myTakePartInView;

  private View havePaidView;

  private View userFeedbackView;

  private View helpView;

  private View systemSettingView;

  private View authenticationView;

  private View tvView;

  private View msgView;

  /**
   * Holds the ll_my_buy view, which has a listener but no matching field on the fragment, so this
   * field is the only reference unbind can use to detach it.
   */
  private View llMyBuyView;

  /**
   * Must be called on the main thread with the root of the fragment's inflated layout. A missing
   * id or a view of the wrong type makes the Utils lookups throw, with the quoted description in
   * the message, so the layout ids and the fragment's field types must stay in step.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch slot reused for every clickable id: it carries the raw view from the lookup to the
    // cast, to the stored field and to setOnClickListener.
    View view;
    // Lookup and cast in one call, used for views that need no listener.
    target.baseFigure = Utils.findRequiredViewAsType(source, R.id.base_figure, "field 'baseFigure'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    // Clickable views are first looked up as a plain View, so the same reference can be cast into
    // the fragment's typed field and also kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.hand2, "field 'hand2' and method 'onViewClicked'");
    target.hand2 = Utils.castView(view, R.id.hand2, "field 'hand2'", ImageView.class);
    hand2View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling an earlier one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so each listener keeps the fragment reachable
        // from its view until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // vMsg is stored as a plain View with no cast, so any view type under that id is accepted.
    target.vMsg = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.site2 = Utils.findRequiredViewAsType(source, R.id.site2, "field 'site2'", TextView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", RelativeLayout.class);
    target.grade2 = Utils.findRequiredViewAsType(source, R.id.grade2, "field 'grade2'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", RelativeLayout.class);
    target.constellation3 = Utils.findRequiredViewAsType(source, R.id.constellation3, "field 'constellation3'", ImageView.class);
    target.constellation2 = Utils.findRequiredViewAsType(source, R.id.constellation2, "field 'constellation2'", RelativeLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onViewClicked'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", LinearLayout.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans, "field 'fans' and method 'onViewClicked'");
    target.fans = Utils.castView(view, R.id.fans, "field 'fans'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'number3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral, "field 'integral' and method 'onViewClicked'");
    target.integral = Utils.castView(view, R.id.integral, "field 'integral'", LinearLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_friends, "field 'inviteFriends' and method 'onViewClicked'");
    target.inviteFriends = Utils.castView(view, R.id.invite_friends, "field 'inviteFriends'", ImageView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.figure = Utils.findRequiredViewAsType(source, R.id.figure, "field 'figure'", TextView.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_release, "field 'myRelease' and method 'onViewClicked'");
    target.myRelease = Utils.castView(view, R.id.my_release, "field 'myRelease'", LinearLayout.class);
    myReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.figure2 = Utils.findRequiredViewAsType(source, R.id.figure2, "field 'figure2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_favorite, "field 'myFavorite' and method 'onViewClicked'");
    target.myFavorite = Utils.castView(view, R.id.my_favorite, "field 'myFavorite'", LinearLayout.class);
    myFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.figure3 = Utils.findRequiredViewAsType(source, R.id.figure3, "field 'figure3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_take_part_in, "field 'myTakePartIn' and method 'onViewClicked'");
    target.myTakePartIn = Utils.castView(view, R.id.my_take_part_in, "field 'myTakePartIn'", LinearLayout.class);
    myTakePartInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.figure4 = Utils.findRequiredViewAsType(source, R.id.figure4, "field 'figure4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.have_paid, "field 'havePaid' and method 'onViewClicked'");
    target.havePaid = Utils.castView(view, R.id.have_paid, "field 'havePaid'", LinearLayout.class);
    havePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedback' and method 'onViewClicked'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback, "field 'userFeedback'", LinearLayout.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting, "field 'systemSetting' and method 'onViewClicked'");
    target.systemSetting = Utils.castView(view, R.id.system_setting, "field 'systemSetting'", LinearLayout.class);
    systemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authentication2 = Utils.findRequiredViewAsType(source, R.id.authentication2, "field 'authentication2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onViewClicked'");
    target.authentication = Utils.castView(view, R.id.authentication, "field 'authentication'", RelativeLayout.class);
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_have_msg = Utils.findRequiredViewAsType(source, R.id.tv_have_msg, "field 'tv_have_msg'", TextView.class);
    target.number4 = Utils.findRequiredViewAsType(source, R.id.number4, "field 'number4'", TextView.class);
    // The tv id is bound as a TextView but is clickable like the container layouts, so
    // onViewClicked receives the text view itself for this one.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", LinearLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_my_buy is bound for its click only. The description names just the method and no fragment
    // field is assigned, so unbind has nothing to null on the fragment for it.
    view = Utils.findRequiredView(source, R.id.ll_my_buy, "method 'onViewClicked'");
    llMyBuyView = view;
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
    MineFragment target = this.target;
    // A second call finds target already null and throws, instead of touching views that may be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that even if a later step throws, a repeated call still fails
    // fast at the null check.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping those
    // views in memory. After this point, reads of these fields get null.
    target.baseFigure = null;
    target.age = null;
    target.constellation = null;
    target.hand2 = null;
    target.vMsg = null;
    target.name = null;
    target.sex = null;
    target.site2 = null;
    target.site = null;
    target.grade2 = null;
    target.grade = null;
    target.constellation3 = null;
    target.constellation2 = null;
    target.number = null;
    target.attention = null;
    target.number2 = null;
    target.fans = null;
    target.number3 = null;
    target.integral = null;
    target.lv = null;
    target.inviteFriends = null;
    target.figure = null;
    target.tv_buy_num = null;
    target.myRelease = null;
    target.figure2 = null;
    target.myFavorite = null;
    target.figure3 = null;
    target.myTakePartIn = null;
    target.figure4 = null;
    target.havePaid = null;
    target.userFeedback = null;
    target.help = null;
    target.systemSetting = null;
    target.authentication2 = null;
    target.authentication = null;
    target.tv_have_msg = null;
    target.number4 = null;
    target.tv = null;
    target.msg = null;

    // Each listener captures the fragment, so removing it drops the view's reference to the
    // fragment. The private field is then cleared as well, so this binding object holds no views.
    hand2View.setOnClickListener(null);
    hand2View = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    myReleaseView.setOnClickListener(null);
    myReleaseView = null;
    myFavoriteView.setOnClickListener(null);
    myFavoriteView = null;
    myTakePartInView.setOnClickListener(null);
    myTakePartInView = null;
    havePaidView.setOnClickListener(null);
    havePaidView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    systemSettingView.setOnClickListener(null);
    systemSettingView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    tvView.setOnClickListener(null);
    tvView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    llMyBuyView.setOnClickListener(null);
    llMyBuyView = null;
  }
}
