/*
 * Loads the whole list of columns in one request and shows it, or shows an empty-state message
 * when nothing comes back. initViews sets the empty text and image, turns off both pull-down
 * refresh and load-more, and attaches the adapter to dataList. It then calls loadColumns, which
 * posts to Special/Biglist with no parameters. dataCallback replaces the contents of dataList with
 * the result and toggles between the list and the empty layout.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.FamousColumnAdapter;
import com.example.tangs.ftkj.bean.FamousResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FamousColumnFragment extends BaseFragment {
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	@BindView(R.id.refreshlayout)
	SmartRefreshLayout mRefreshlayout;
	@BindView(R.id.iv_empty_img)
	ImageView mIvEmptyImg;
	@BindView(R.id.tv_empty_text)
	TextView mTvEmptyText;
	@BindView(R.id.rl_empty_layout)
	RelativeLayout mRlEmptyLayout;

	private String type;

	private FamousColumnAdapter columnAdapter;
	private List<FamousResp.DataBean> dataList = new ArrayList<>();
	private int pageNum = 0;

	public static FamousColumnFragment newInstance(String type) {
		FamousColumnFragment fragment = new FamousColumnFragment();
		Bundle args = new Bundle();
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
	                                 @Nullable Bundle savedInstanceState) {
		// attachToRoot is false, so the root's layout params are resolved against container
		// without adding the view to it.
		return inflater.inflate(R.layout.fragment_home_lable, container, false);
	}

	@Override
	protected void initViews() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			type = arguments.getString("type");
		}

		mTvEmptyText.setText("咳~您现在还没有收藏！");
		mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);
		// With both gestures off, the list comes from a single fetch with no paging.
		mRefreshlayout.setEnableRefresh(false);
		mRefreshlayout.setEnableLoadMore(false);

		columnAdapter = new FamousColumnAdapter(dataList);
		mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerview.setAdapter(columnAdapter);

		loadColumns();

	}

	private void loadColumns() {
		HashMap<String, String> params = new HashMap<>();

		ApiClient.getInstance().post(dataCallback, params, "Special/Biglist");
	}

	/**
	 * A null data list and an empty one both lead to the empty layout with the list hidden.
	 * dataList is cleared first in every case, so a successful load never keeps rows from an
	 * earlier one.
	 */
	private ResultCallback dataCallback = new ResultCallback() {
		@Override
		public void onSuccess(String result) {
			FamousResp columnBean = JsonUtils.fromJson(result, FamousResp.class);
			List<FamousResp.DataBean> data = columnBean.getData();
			dataList.clear();
			if (columnBean.getData() == null) {
				mRlEmptyLayout.setVisibility(View.VISIBLE);
				mRecyclerview.setVisibility(View.GONE);

			} else {
				if (data.size() == 0) {
					mRlEmptyLayout.setVisibility(View.VISIBLE);
					mRecyclerview.setVisibility(View.GONE);

				} else {
					mRlEmptyLayout.setVisibility(View.GONE);
					mRecyclerview.setVisibility(View.VISIBLE);
					dataList.addAll(data);
					// The adapter is given the same dataList instance and then told to redraw all
					// rows.
					columnAdapter.setNewData(dataList);
					columnAdapter.notifyDataSetChanged();
				}
			}
		}

		// Failures are ignored, so the views keep whatever they showed before.
		@Override
		public void onFailure(String msg) {

		}
	};
}
