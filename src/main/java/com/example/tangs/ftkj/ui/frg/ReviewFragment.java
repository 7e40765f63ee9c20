/*
 * Shows one unpaged list from "Special/Classiclist" through a FamousColumnAdapter in a vertical
 * list, with pull-to-refresh and load-more both off. initViews builds the adapter over dataList
 * and requests the list once. The callback either fills dataList or shows the empty layout.
 * Failures change nothing on screen.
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
import com.example.tangs.ftkj.adapter.FamousColumnAdapter;
import com.example.tangs.ftkj.bean.FamousResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReviewFragment extends BaseFragment {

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

    private List<FamousResp.DataBean> dataList = new ArrayList<>();
    private FamousColumnAdapter adapter;
    private int page = 0;
    private String type;

    /**
     * Passes type through the arguments Bundle, which Android keeps when it re-creates the
     * fragment; initViews reads it back.
     */
    public static ReviewFragment newInstance(String type) {
        ReviewFragment f = new ReviewFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_home_lable, container, false);
    }

    @Override
    protected void initViews() {
        Bundle arg = getArguments();
        if (arg != null) {
            type = arg.getString("type");
        }
        mTvEmptyText.setText("咳~您现在还没有收藏！");
        mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);
        // With both gestures disabled, the single request from initViews is the only load.
        mRefreshlayout.setEnableRefresh(false);
        mRefreshlayout.setEnableLoadMore(false);
        // The adapter must exist before loadData, because the callback writes into it.
        adapter = new FamousColumnAdapter(dataList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        HashMap<String, String> date = new HashMap<>();
        // The request carries no parameters, so there is no paging.
        ApiClient.getInstance().post(listener, date, "Special/Classiclist");
    }

    private ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            FamousResp firstPageResp = JsonUtils.fromJson(result, FamousResp.class);
            List<FamousResp.DataBean> data = firstPageResp.getData();
            // Cleared before the checks, so a null or empty response also empties the backing
            // list.
            dataList.clear();
            // Null and empty data both show the empty layout and hide the list.
            if (firstPageResp.getData() == null) {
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
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String msg) {

        }
    };
}
