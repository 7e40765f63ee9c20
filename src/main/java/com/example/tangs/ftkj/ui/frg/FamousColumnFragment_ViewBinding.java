/*
 * Binds the five views of FamousColumnFragment's layout into its fields and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type, and the lookup
 * fails if a required view is missing. unbind nulls every field and throws IllegalStateException
 * when the bindings were already cleared.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FamousColumnFragment_ViewBinding implements Unbinder {
	private FamousColumnFragment target;

	@UiThread
	public FamousColumnFragment_ViewBinding(FamousColumnFragment target, View source) {
		this.target = target;

		target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
		target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
		target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
		target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
		target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FamousColumnFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is dropped before the fields are cleared, so a second unbind call is rejected
		// by the check above.
		this.target = null;

		target.mRecyclerview = null;
		target.mRefreshlayout = null;
		target.mIvEmptyImg = null;
		target.mTvEmptyText = null;
		target.mRlEmptyLayout = null;
	}
}
