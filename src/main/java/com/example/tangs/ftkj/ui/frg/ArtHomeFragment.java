/*
 * Shows a list fetched from the Special/Inlpilist endpoint, with an empty-state layout when
 * nothing comes back. newInstance stores a type string in the arguments, and initViews reads it
 * before setting up the empty message, the adapter and the first request. Pull-to-refresh and load
 * more are both switched off, so the request started in initViews is the only one this class
 * makes. The callback checks the bound views for null because the response may arrive after the
 * view is destroyed.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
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
import com.example.tangs.ftkj.adapter.ArtHomeAdapter;
import com.example.tangs.ftkj.bean.ArtHomeResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArtHomeFragment extends BaseFragment {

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
    private List<ArtHomeResp.DataBean> dataList = new ArrayList<>();
    private ArtHomeAdapter adapter;
    private int page = 0;

    /**
     * Passing type through arguments rather than a constructor lets it survive when the system
     * recreates the fragment.
     */
    public static ArtHomeFragment newInstance(String type) {
        ArtHomeFragment fragment = new ArtHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_lable, container, false);
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        // Without arguments, type stays null.
        if (arguments != null) {
            type = arguments.getString("type");
        }
        // The empty state shows a no-collection message and image.
        mTvEmptyText.setText("咳~您现在还没有收藏！");
        mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);
        mRefreshlayout.setEnableRefresh(false);
        mRefreshlayout.setEnableLoadMore(false);

        adapter = new ArtHomeAdapter(dataList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map, so no page number is sent.
        ApiClient.getInstance().post(callback, map, "Special/Inlpilist");
    }

    private ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            if (mRlEmptyLayout == null || mRecyclerview == null) {
                return;
            }
            ArtHomeResp artHomeResp = JsonUtils.fromJson(response, ArtHomeResp.class);
            List<ArtHomeResp.DataBean> data = artHomeResp.getData();
            // dataList is cleared before data is inspected, so each response replaces the list
            // rather than appending to it.
            dataList.clear();
            // Null data and empty data lead to the same empty layout.
            if (artHomeResp.getData() == null) {
                mRlEmptyLayout.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            } else if (data.size() == 0) {
                mRlEmptyLayout.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            } else {
                mRlEmptyLayout.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);
                // Only a non-empty response fills the list and refreshes the adapter.
                dataList.addAll(data);
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String msg) {

        }
    };
}
