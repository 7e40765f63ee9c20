/*
 * Shows the course author's avatar, name and description, plus a two-column grid of that author's
 * other courses. initViews reads the course ids from the arguments, sets up the grid and calls
 * loadDetail. loadDetail posts one request keyed by zid when it is present and by id otherwise.
 * detailCallback fills the header views, then either shows the course section with the returned
 * list or hides it when that list is null or empty.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.FindCourseAdapter;
import com.example.tangs.ftkj.bean.CourseBean;
import com.example.tangs.ftkj.bean.CourseDetailsBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CourseIntroFragment extends BaseFragment {

	@BindView(R.id.iv_user_header)
	ImageView mIvUserHeader;
	@BindView(R.id.tv_user_name)
	TextView mTvUserName;
	@BindView(R.id.tv_intro)
	TextView mTvIntro;
	@BindView(R.id.rv_course)
	RecyclerView mRvCourse;
	@BindView(R.id.ll_course)
	LinearLayout mLlCourse;

	private FindCourseAdapter courseAdapter;

	private List<CourseBean> courseList = new ArrayList<>();
	/**
	 * Only one of these is sent: courseZid when it is non-empty, otherwise courseId.
	 */
	private String courseId, courseZid;

	public static CourseIntroFragment newInstance(String id, String zId) {
		CourseIntroFragment fragment = new CourseIntroFragment();
		Bundle args = new Bundle();
		args.putString("id", id);
		args.putString("zid", zId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
	                                 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.course_intro_fragment, null);
	}

	@Override
	protected void initViews() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			courseId = arguments.getString("id");
			courseZid = arguments.getString("zid");
		}

		// Two items per row. canScrollVertically returns false, so the grid never scrolls on its
		// own.
		mRvCourse.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		courseAdapter = new FindCourseAdapter(courseList, "1");
		mRvCourse.setAdapter(courseAdapter);

		loadDetail();

	}

	private void loadDetail() {
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(courseZid)) {
			params.put("zid", courseZid);
		} else {
			params.put("id", courseId);

		}
		ApiClient.getInstance().post(detailCallback, params, "Course/Coursedetail");

	}

	/**
	 * Handles the single detail response. When the data object is absent, the header and course
	 * section stay as they were.
	 */
	ResultCallback detailCallback = new ResultCallback() {
		@Override
		public void onSuccess(String result) {
			CourseDetailsBean detailsBean = JsonUtils.fromJson(result, CourseDetailsBean.class);
			CourseDetailsBean.DataBean data = detailsBean.getData();
			if (data != null && getActivity() != null) {
				// Nothing is shown if the fragment is no longer attached to an
				// activity when the response arrives.
				Glide.with(Objects.requireNonNull(getActivity())).load(data.getUserdata().getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvUserHeader);
				mTvUserName.setText(data.getUserdata().getName());
				// A null or empty description is replaced with placeholder text.
				mTvIntro.setText(TextUtils.isEmpty(data.getUserdata().getDes()) ? "暂无简介" : data.getUserdata()
						.getDes());

				// The list is cleared before refilling so that repeated loads do not stack
				// duplicates. With no other courses the whole section is hidden instead of showing
				// an empty grid.
				courseList.clear();
				if (data.getOtherdata() != null && data.getOtherdata().size() > 0) {
					mLlCourse.setVisibility(View.VISIBLE);
					courseList.addAll(data.getOtherdata());
					courseAdapter.setNewData(courseList);
				} else {
					mLlCourse.setVisibility(View.GONE);
				}

			}
		}

		// Failures are ignored, so the views keep their layout defaults.
		@Override
		public void onFailure(String msg) {

		}
	};

}
