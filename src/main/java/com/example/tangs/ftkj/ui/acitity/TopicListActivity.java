/*
 * Shows a paged list of topics with pull-to-refresh and load-more. The refresh and load-more
 * gestures set pageNum and then call loadTopics, which posts that page number to the topic-list
 * endpoint. The shared requestCallback uses pageNum to decide whether to replace or extend
 * dataList. pageNum is the state these pieces share, so it must be set before loadTopics runs.
 * Because onResume calls autoRefresh, every return to the screen reloads from page 0. An empty
 * first page swaps the list for the empty-state layout and turns load-more off.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.InspirationTopicAdapter;
import com.example.tangs.ftkj.bean.TopicListResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicListActivity extends BaseActivity {
    @BindView(R.id.toolbar_tv_left)
    TextView mToolbarTvLeft;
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
    /**
     * Backing list given to the adapter in initView; it is cleared and refilled on every page-0
     * response.
     */
    private List<TopicListResp.DataBean> dataList = new ArrayList<>();
    private InspirationTopicAdapter adapter;
    /**
     * Zero-based page index sent as "pagenum". A value of 0 selects the replace branch in the
     * callback, and anything higher selects the append branch.
     */
    private int pageNum = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        mToolbarTvLeft.setText("灵感话题");
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        // The adapter is attached here, before any request can be sent, because the callback calls
        // it directly whenever a response arrives.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InspirationTopicAdapter(dataList);
        mRecyclerview.setAdapter(adapter);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so that the response takes the page-0 branch, which
                // clears the old list.
                pageNum = 0;
                loadTopics();
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. If the fetch fails, onFailure rolls it back.
                pageNum++;
                loadTopics();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the refresh header and fires onRefresh, so each resume restarts at page 0 and
        // discards any pages already appended.
        mRefreshlayout.autoRefresh();
    }

    private void loadTopics() {
        HashMap<String, String> params = new HashMap<>();
        // The number is sent as its decimal string, so page 2 becomes "2".
        params.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(requestCallback, params, "Newtopic/Topiclist");
    }

    // Page 0 replaces the list; later pages are appended
    private ResultCallback requestCallback = new ResultCallback() {
        // The branch uses pageNum as it stands when the response arrives. On page 0, a null data
        // list and an empty one are handled the same way: the empty layout is shown and load-more
        // is disabled, so no further pages are requested.
        @Override
        public void onSuccess(String result) {
            TopicListResp resp = JsonUtils.fromJson(result, TopicListResp.class);
            List<TopicListResp.DataBean> data = resp.getData();
            if (pageNum == 0) {
                dataList.clear();
                if (resp.getData() == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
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
                    mRefreshlayout.setEnableLoadMore(true);
                }
                // Every page-0 path, whether it loaded data or found none, must end the refresh
                // animation here.
                mRefreshlayout.finishRefresh();
            } else {
                // An empty later page marks the end of the list. Load-more is switched off, and
                // pageNum keeps the index of that empty page.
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
        public void onFailure(String errMsg) {
            if (pageNum == 0) {
                mRefreshlayout.finishRefresh();
            } else {
                // Undoes the increment from onLoadMore. For example, a failure on page 2 sets
                // pageNum back to 1, so the next load-more asks for page 2 again.
                pageNum--;
                mRefreshlayout.finishLoadMore();
            }
            JsonUtils.showToast(TopicListActivity.this, errMsg);
        }
    };

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
