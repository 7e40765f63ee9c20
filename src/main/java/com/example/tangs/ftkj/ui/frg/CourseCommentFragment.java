/*
 * Shows the paged comments for one course and keeps the list in step with changes made from it.
 * initViews reads the course ids from the arguments, wires the list and its child-click actions,
 * then asks loadComments for page 0. Each pull-up calls onLoadMore, which bumps pageNum and asks
 * for the next page. Every list response goes to the shared commentCallback, which replaces
 * discussList when pageNum is 0 and appends to the adapter otherwise, switching between the list
 * and the empty layout. A successful delete or a RefreshCourseDiscussNum event resets pageNum to
 * 0, so the list is rebuilt from the first page.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.CourseDetailCommentAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CourseCommentsBean;
import com.example.tangs.ftkj.bean.Discuss;
import com.example.tangs.ftkj.eventbean.RefreshCourseDetails;
import com.example.tangs.ftkj.eventbean.RefreshCourseDiscussNum;
import com.example.tangs.ftkj.eventbean.ReplyCourseComment;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged comment list for one course. The fragment is itself the listener passed to the refresh
 * layout in initViews, and its onLoadMore(RefreshLayout) callback loads the next page.
 */
public class CourseCommentFragment extends BaseFragment implements OnLoadMoreListener {

	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.iv_empty_img)
	ImageView mIvEmptyImg;
	@BindView(R.id.tv_empty_text)
	TextView mTvEmptyText;
	@BindView(R.id.rl_empty_layout)
	RelativeLayout mRlEmptyLayout;

	/**
	 * Set once from the arguments. loadComments sends zid when courseZid is non-empty and falls
	 * back to id otherwise, so only one of the two reaches the server.
	 */
	private String courseId, courseZid;

	/**
	 * Zero-based page index, sent as the pagenum string. commentCallback reads it when a response
	 * arrives to choose between replacing and appending, so it must be set before loadComments is
	 * called.
	 */
	private int pageNum = 0;
	private CourseDetailCommentAdapter commentAdapter;
	private List<Discuss> discussList = new ArrayList<>();

	/**
	 * Stores the ids under the keys id and zid, which initViews reads back. Either may be null or
	 * empty, since loadComments prefers zid only when it is non-empty.
	 */
	public static CourseCommentFragment newInstance(String id, String zId) {
		CourseCommentFragment fragment = new CourseCommentFragment();
		Bundle args = new Bundle();
		args.putString("id", id);
		args.putString("zid", zId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.course_comment_fragment, null);
	}

	@Override
	protected void initViews() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			courseId = arguments.getString("id");
			courseZid = arguments.getString("zid");
		}
		// Pull-down refresh is off, so the layout drives only load-more paging, with this fragment
		// as its listener.
		mRefreshLayout.setEnableRefresh(false);
		mRefreshLayout.setOnLoadMoreListener(this);

		mTvEmptyText.setText("简单的点赞千篇一律，有趣的评论万里挑一");
		mIvEmptyImg.setImageResource(R.drawable.ic_work_detail_empty_conment);
		mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		commentAdapter = new CourseDetailCommentAdapter(discussList);
		mRecyclerview.setAdapter(commentAdapter);
		// Child views are told apart by id. The avatar opens the author's home page, the comment
		// area or text posts a ReplyCourseComment with the comment id and author id, and the
		// delete control asks the server to remove that comment.
		commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.iv_header:
						JsonUtils.openUserHome(getActivity(), commentAdapter.getData().get(position).getUserid(), commentAdapter.getData().get
								(position).getUsertype());
						break;
					case R.id.ll_comment:
					case R.id.tv_comment:
						EventBus.getDefault().post(new ReplyCourseComment(commentAdapter.getData().get(position).getId(), commentAdapter.getData()
								.get(position).getUserid()));
						break;
					case R.id.tv_delete_main:
						HashMap<String, String> params = new HashMap<>();

						params.put("id", commentAdapter.getData().get(position).getId());

						// On success the course details are told to refresh and the list restarts
						// from page 0, so the removed item disappears and the pages are fetched
						// again from the top.
						ApiClient.getInstance().post(new ResultCallback() {
							@Override
							public void onSuccess(String response) {

								AnalysysTracker.trackDeleteComment(getContext(), "b");
								JsonUtils.showToast(getActivity(), "删除成功");
								EventBus.getDefault().post(new RefreshCourseDetails());
								pageNum = 0;
								loadComments();
							}

							@Override
							public void onFailure(String response) {
								JsonUtils.showToast(getActivity(), "删除失败");
							}
						}, params, "Course/Deldata");
						break;
					default:
						break;
				}
			}
		});
		loadComments();
	}

	/**
	 * Requests whatever page pageNum holds at call time. For example, after two pull-ups pageNum
	 * is 2 and the request carries pagenum "2".
	 */
	private void loadComments() {
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(courseZid)) {
			params.put("zid", courseZid);
		} else {
			params.put("id", courseId);

		}
		params.put("pagenum", pageNum + "");
		ApiClient.getInstance().post(commentCallback, params, "Course/Coursediscuss");
	}

	private void toggleLike(int position) {
		HashMap<String, String> params = new HashMap<>();

		params.put("id", discussList.get(position).getId());

		ApiClient.getInstance().post(new ResultCallback() {
			@Override
			public void onSuccess(String response) {

				if ("0".equals(discussList.get(position).getIshit())) {

					AnalysysTracker.trackPointPraiseStatistics(getContext(), "c");
					discussList.get(position).setIshit("1");
					discussList.get(position).setLaudnum((Integer.parseInt(discussList.get(position).getLaudnum()) - 1)
							+ "");
					commentAdapter.notifyDataSetChanged();
				} else {
					discussList.get(position).setIshit("0");
					discussList.get(position).setLaudnum((Integer.parseInt(discussList.get(position).getLaudnum()) + 1)
							+ "");
					commentAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String response) {

			}
		}, params, "Course/Hiton");
	}

	/**
	 * Advances the page before requesting it, so the first pull-up after the initial load asks for
	 * page 1.
	 */
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		pageNum++;
		loadComments();
	}

	/**
	 * Shared by every page request. The null check on mRefreshLayout drops responses that arrive
	 * after unbind has cleared the bound views.
	 */
	ResultCallback commentCallback = new ResultCallback() {
		@Override
		public void onSuccess(String result) {
			if (mRefreshLayout == null) {
				return;
			}
			CourseCommentsBean bean = JsonUtils.fromJson(result, CourseCommentsBean.class);
			List<Discuss> discusses = bean.getData();
			// For the first page the old list is cleared whatever comes back. A null or empty
			// response, such as after the last comment is deleted, leaves the empty layout showing
			// and turns paging off.
			if (pageNum == 0) {
				discussList.clear();
				if (discusses == null) {
					mRlEmptyLayout.setVisibility(View.VISIBLE);
					mRefreshLayout.setVisibility(View.GONE);
					mRefreshLayout.setEnableLoadMore(false);
					return;
				}
				if (discusses.size() > 0) {
					mRlEmptyLayout.setVisibility(View.GONE);
					mRefreshLayout.setVisibility(View.VISIBLE);
					discussList.addAll(discusses);
					commentAdapter.setNewData(discussList);
					mRefreshLayout.setEnableLoadMore(true);
				} else {
					mRlEmptyLayout.setVisibility(View.VISIBLE);
					mRefreshLayout.setVisibility(View.GONE);
					mRefreshLayout.setEnableLoadMore(false);
				}
			} else {
				// For later pages the load-more spinner is stopped and the rows are appended. An
				// empty or null page turns load-more off because the list has reached its end.
				mRefreshLayout.finishLoadMore();
				List<Discuss> bean1 = bean.getData();
				if (bean1 != null && bean1.size() > 0) {
					commentAdapter.addData((Collection<? extends Discuss>) bean1);
				} else {
					mRefreshLayout.setEnableLoadMore(false);
				}
			}
		}

		@Override
		public void onFailure(String msg) {
			if (mRefreshLayout == null) {
				return;
			}
			mRefreshLayout.finishRefresh();
			mRefreshLayout.finishLoadMore();
		}
	};

	/**
	 * Runs on the main thread when the event is delivered and reloads from page 0, which replaces
	 * the whole list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshCourseDiscussEvent(RefreshCourseDiscussNum event) {
		pageNum = 0;
		loadComments();
	}
}
