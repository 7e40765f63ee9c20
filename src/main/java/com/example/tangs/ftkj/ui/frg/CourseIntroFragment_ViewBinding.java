/*
 * Binds the five views of CourseIntroFragment's layout into its fields and clears them again. The
 * constructor finds each id in source and casts the view to the field's type, and the lookup fails
 * if a view is missing. unbind nulls every field and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.example.tangs.ftkj.ui.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tangs.ftkj.R;

public class CourseIntroFragment_ViewBinding implements Unbinder {
	private CourseIntroFragment target;

	@UiThread
	public CourseIntroFragment_ViewBinding(CourseIntroFragment target, View source) {
		this.target = target;

		target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvUserHeader'", ImageView.class);
		target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
		target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
		target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
		target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CourseIntroFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first is what makes a repeated unbind fail the check above.
		this.target = null;

		target.mIvUserHeader = null;
		target.mTvUserName = null;
		target.mTvIntro = null;
		target.mRvCourse = null;
		target.mLlCourse = null;
	}
}
