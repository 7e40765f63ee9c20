/*
 * Assigns AnswerActivity's ten @BindView fields from views under a source view and connects five
 * clickable views to the one onViewClicked(View): the submit label, avatar, back, next and
 * iv_back. Required lookups fail when an id is missing, and debouncing listeners drop quick repeat
 * clicks. unbind clears the target reference and every field, then detaches each listener through
 * the views kept in this class's own fields. It throws if called after the bindings are cleared.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a second call.
   */
  private AnswerActivity target;

  /**
   * Holds tv_title_right; this and the four view fields below keep each clickable view so unbind
   * can detach its listener.
   */
  private View submitView;

  private View handView;

  private View ivBackView;

  private View backView;

  private View nextView;

  /**
   * Searches the activity's decor view, so its layout must be set first.
   */
  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception quoting this description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    // Kept so unbind() can remove the listener after the field is cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked tells the five sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'mTvAsk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hand, "field 'hand' and method 'onViewClicked'");
    target.hand = Utils.castView(view, R.id.hand, "field 'hand'", ImageView.class);
    handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound only for its click; AnswerActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten target fields are cleared here; the stored views below stay reachable for
    // listener removal.
    target.tv_title_right = null;
    target.mTvAsk = null;
    target.hand = null;
    target.name = null;
    target.time = null;
    target.edit1 = null;
    target.number = null;
    target.back = null;
    target.number2 = null;
    target.next = null;

    submitView.setOnClickListener(null);
    submitView = null;
    handView.setOnClickListener(null);
    handView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
