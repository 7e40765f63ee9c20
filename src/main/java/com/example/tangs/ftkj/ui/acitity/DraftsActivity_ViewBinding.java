/*
 * Connects the drafts screen's views to DraftsActivity fields. It sends clicks on the back icon,
 * the select-all text and the delete text to onViewClicked, which tells them apart by view id. The
 * constructor fills nine fields and sets three listeners, keeping those three views in private
 * fields. unbind reverses both steps and may run only once.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class DraftsActivity_ViewBinding implements Unbinder {
    private DraftsActivity target;

    @UiThread
    public DraftsActivity_ViewBinding(DraftsActivity target) {
        // Searches the window's whole view tree, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DraftsActivity_ViewBinding(final DraftsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes this lookup throw, with the field and method
        // named in the message.
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        viewIv = view;
        // Debouncing drops extra taps that come before the listener re-enables itself, so a quick
        // double tap on delete runs deleteSelectedDrafts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectall, "field 'selectall' and method 'onViewClicked'");
        target.selectall = Utils.castView(view, R.id.selectall, "field 'selectall'", TextView.class);
        viewSelectall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are looked up and cast in one call and get no listener.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
        target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        viewTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDraftsNum = Utils.findRequiredViewAsType(source, R.id.tv_drafts_num, "field 'mTvDraftsNum'", TextView.class);
        target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
        target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
        target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View viewIv;
    private View viewSelectall;
    private View viewTv;

    @Override
    @CallSuper
    public void unbind() {
        DraftsActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.selectall = null;
        target.lv = null;
        target.tv = null;
        target.mTvDraftsNum = null;
        target.mIvEmptyImg = null;
        target.mTvEmptyText = null;
        target.mRlEmptyLayout = null;
        target.mLlContent = null;

        // Removing the listeners breaks the link from the views back to the activity that the
        // anonymous listener classes hold.
        viewIv.setOnClickListener(null);
        viewIv = null;
        viewSelectall.setOnClickListener(null);
        viewSelectall = null;
        viewTv.setOnClickListener(null);
        viewTv = null;
    }
}
