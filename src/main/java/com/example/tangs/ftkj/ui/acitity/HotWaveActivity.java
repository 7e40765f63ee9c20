/*
 * Shows one hot-wave topic: a cover image and title from the first entry of the response, and a
 * two-column paged grid of that entry's child items, loaded from the "Special/Hotlistwo" endpoint
 * with the id passed to start. Pull-to-refresh resets pageNum to 0 and load-more advances it. Both
 * send requests through one shared callback, which reads pageNum when the reply arrives to decide
 * whether to replace or append the list. An empty first page swaps the grid for an empty-state
 * layout and turns off load-more.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.HotWaveAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HotWaveResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotWaveActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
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
    private HotWaveAdapter adapter;
    /**
     * The backing list handed to the adapter; each page-0 reply clears and refills it.
     */
    private List<HotWaveResp.DataBean.ChilddataBean> dataList = new ArrayList<>();
    /**
     * The zero-based page sent as "pagenum". The refresh listener, the load-more listener and the
     * failure handler all change it.
     */
    private int pageNum = 0;
    private String hotWaveId;

    /**
     * Callers must open the screen through this method, because initView reads the topic id from
     * the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HotWaveActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_wave;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this, 0, null);
        hotWaveId = getIntent().getStringExtra("id");
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HotWaveAdapter(dataList);
        mRecyclerview.setAdapter(adapter);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                requestData();
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the callback sees the page that was just
                // requested; onFailure undoes the increment.
                pageNum++;
                requestData();
            }
        });
        // Starts the first page-0 load as soon as the screen is set up.
        mRefreshlayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", hotWaveId);
        map.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(responseCallback, map, "Special/Hotlistwo");
    }

    private ResultCallback responseCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            HotWaveResp resp = JsonUtils.fromJson(result, HotWaveResp.class);
            // A response without data entries counts as an empty page.
            List<HotWaveResp.DataBean.ChilddataBean> data = null;
            // The title and cover come from the first data entry only, and they are set again on
            // every successful page, not just page 0.
            if (resp.getData() != null && resp.getData().size() > 0) {
                mTvTitle.setText(resp.getData().get(0).getAct_name());
                Glide.with(HotWaveActivity.this).load(resp.getData().get(0).getAct_img())
                        .into(mIvCover);
                data = resp.getData().get(0).getChilddata();
            }
            // Page 0 means a refresh, so the old rows are dropped before the new ones go in.
            if (pageNum == 0) {
                dataList.clear();
                if (data == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    // With nothing on the first page, there is nothing further to page through.
                    mRefreshlayout.setEnableLoadMore(false);
                } else if (data.size() == 0) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    mRlEmptyLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    dataList.addAll(data);
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                    // Turned back on here because an earlier empty page may have turned load-more
                    // off.
                    mRefreshlayout.setEnableLoadMore(true);
                }
                mRefreshlayout.finishRefresh();
            } else {
                // An empty or missing later page marks the end of the list: load-more turns off
                // and the rows already shown stay.
                if (data == null || data.size() <= 0) {
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                }
                mRefreshlayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String reason) {
            if (pageNum == 0) {
                // Passing false reports the refresh as failed; the rows already shown are kept.
                mRefreshlayout.finishRefresh(false);
            } else {
                // Rolling back means the next load-more asks for the same page again. With pages 0
                // and 1 shown, a failed request for page 2 leaves pageNum at 1, and the retry asks
                // for page 2.
                pageNum--;
                mRefreshlayout.finishLoadMore(false);
            }
        }
    };
}
