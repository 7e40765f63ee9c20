/*
 * Wires TutorMsgFragment to its layout. Four view fields are filled by id, and tv_show_all gets a
 * DebouncingOnClickListener that calls onViewClicked. The clicked view is also kept in
 * showAllView, so unbind can remove the listener after it has nulled the fields.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TutorMsgFragment_ViewBinding implements Unbinder {
    private TutorMsgFragment target;

    /**
     * Kept only so unbind can remove the click listener, because unbind sets mTvShowAll to null
     * before it does so.
     */
    private View showAllView;

    @UiThread
    public TutorMsgFragment_ViewBinding(final TutorMsgFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", RecyclerView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        View view;
        // Looked up once as a plain View and then cast for the field, so the same view serves both
        // the field and the click binding.
        view = Utils.findRequiredView(source, R.id.tv_show_all, "field 'mTvShowAll' and method 'onViewClicked'");
        target.mTvShowAll = Utils.castView(view, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
        showAllView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap toggles the filter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorMsgFragment target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvMsg = null;
        target.mLlEmpty = null;
        target.mTvShowAll = null;

        // The listener is removed through showAllView, which still refers to the view after the
        // fragment's field has been cleared.
        showAllView.setOnClickListener(null);
        showAllView = null;
    }
}
