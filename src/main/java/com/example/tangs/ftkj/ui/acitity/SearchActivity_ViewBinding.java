/*
 * Connects the SearchActivity view fields to the views in its layout by id, and clears them again.
 * The first constructor searches the window's decor view; the second searches any given view and
 * casts each match to the type of its field. unbind must be called at most once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.HeightListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The target is kept so that unbind can null the same fields.
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.hotContainer = Utils.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HeightListView.class);
    target.divider = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.clearAllButton = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.resou = Utils.findRequiredViewAsType(source, R.id.resou, "field 'resou'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer refers to the released views.
    target.searchButton = null;
    target.searchEdit = null;
    target.backButton = null;
    target.hotContainer = null;
    target.historyTitle = null;
    target.resultList = null;
    target.divider = null;
    target.clearAllButton = null;
    target.resou = null;
    target.tagLayout = null;
  }
}
