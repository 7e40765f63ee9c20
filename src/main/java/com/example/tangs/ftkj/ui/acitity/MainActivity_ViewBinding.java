/*
 * Binds MainActivity's ButterKnife fields: the constructor looks each view up by id under a root
 * view, casts it to the field's type and stores it on the activity, and routes sign_iv taps
 * through a debouncing listener to onViewClicked. unbind clears every field and detaches that
 * listener, and may run only once per binding.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View signIvView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or has the
    // wrong view type.
    target.fragmentMain = Utils.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragmentMain'", FrameLayout.class);
    target.todayTab = Utils.findRequiredViewAsType(source, R.id.today_tab, "field 'todayTab'", RadioButton.class);
    target.recordTab = Utils.findRequiredViewAsType(source, R.id.record_tab, "field 'recordTab'", RadioButton.class);
    target.contactTab = Utils.findRequiredViewAsType(source, R.id.contact_tab, "field 'contactTab'", RadioButton.class);
    target.settingsTab = Utils.findRequiredViewAsType(source, R.id.settings_tab, "field 'settingsTab'", RadioButton.class);
    target.tabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'signIv' and method 'onViewClicked'");
    target.signIv = Utils.castView(view, R.id.sign_iv, "field 'signIv'", ImageView.class);
    // Kept so unbind can detach the click listener after the field on the activity is nulled.
    signIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMain = null;
    target.todayTab = null;
    target.recordTab = null;
    target.contactTab = null;
    target.settingsTab = null;
    target.tabsRg = null;
    target.signIv = null;
    target.num1 = null;

    signIvView.setOnClickListener(null);
    signIvView = null;
  }
}
