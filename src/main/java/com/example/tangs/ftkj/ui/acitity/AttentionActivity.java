/*
 * Shows a paged list of new follow notices with pull-to-refresh and load-more, and marks them read
 * on each refresh. onResume starts an automatic refresh; the refresh listener resets pageNum to 0,
 * then requests a page and sends a mark-read request. Load-more increments pageNum and requests
 * the next page. Both page requests share focusCallback, which reads pageNum to decide whether the
 * reply replaces the list or is appended, so pageNum must not change while a request is pending. A
 * successful mark-read posts RefreshAttention on EventBus.
 */
package com.example.tangs.ftkj.ui.acitity;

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
import com.example.tangs.ftkj.adapter.NewAttentionAdapter;
import com.example.tangs.ftkj.bean.AttenTionBean;
import com.example.tangs.ftkj.eventbean.RefreshAttention;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionActivity extends BaseActivity {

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
     * Zero-based page index, sent as "pagenum"; 0 means the first page and makes focusCallback
     * replace the list rather than append to it.
     */
    private int pageNum = 0;
    private NewAttentionAdapter adapter;

    /**
     * Backing list passed to the adapter; a page-0 reply clears it and refills it.
     */
    private List<AttenTionBean.DataBean> attentions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_attention;
    }

    @Override
    public void initView() {

        mToolbarTvLeft.setText("新增关注");

        mTvEmptyText.setText("还没有关注，赶快去关注一波吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_empty_focus);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NewAttentionAdapter(attentions);
        mRecyclerview.setAdapter(adapter);

        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageNum before the request makes focusCallback treat the reply as a
                // fresh first page.
                pageNum = 0;
                requestPage();

                markAsRead();

            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request; onFailure steps it back, so a retry asks
                // for the same page.
                pageNum++;
                requestPage();
            }
        });
    }


    private ResultCallback focusCallback = new ResultCallback() {

        @Override
        public void onSuccess(String response) {
            List<AttenTionBean.DataBean> data = JsonUtils.fromJson(response, AttenTionBean.class).getData();
            // On page 0 the list is rebuilt. Null or empty data shows the empty layout, hides the
            // list and turns off load-more. Otherwise the data replaces the list and load-more is
            // turned on.
            if (pageNum == 0) {
                attentions.clear();
                if (data == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    if (data.size() == 0) {
                        mRlEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                        mRefreshlayout.setEnableLoadMore(false);
                    } else {
                        mRlEmptyLayout.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        attentions.addAll(data);
                        adapter.setNewData(attentions);
                        adapter.notifyDataSetChanged();
                        mRefreshlayout.setEnableLoadMore(true);
                    }
                }
                // Every page-0 branch reaches this call, so the refresh indicator always stops.
                mRefreshlayout.finishRefresh();
            } else {
                // For later pages, a null or empty reply means there is nothing more to load. For
                // example, if page 2 comes back empty, pageNum stays at 2 and load-more stays off
                // until the next refresh turns it back on.
                if (data == null || data.size() <= 0) {
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    adapter.addData((Collection) data);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                }
                // This runs on both branches, so the load-more indicator always stops.
                mRefreshlayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String response) {
            JsonUtils.showToast(AttentionActivity.this, response);
            if (pageNum == 0) {
                mRefreshlayout.finishRefresh();
            } else {
                // Undoes the increment made in onLoadMore. For example, a failure on page 3
                // restores pageNum to 2, and the next load-more requests page 3 again.
                pageNum--;
                mRefreshlayout.finishLoadMore();
            }
        }
    };

    private void requestPage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pagenum", pageNum + "");
        // The reply to this request is handled by focusCallback.
        ApiClient.getInstance().post(focusCallback, map, "Message/FocusMess");
    }

    /**
     * Handles the mark-read reply. A failure is only logged; list state is not touched on either
     * path.
     */
    private ResultCallback readCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            LogUtils.log("data:" + response);

            //发送重置关注消息提醒
            EventBus.getDefault().post(new RefreshAttention());
        }

        @Override
        public void onFailure(String response) {
            LogUtils.log(response);
        }
    };

    private void markAsRead() {
        // The mark-read request carries an empty parameter map.
        ApiClient.getInstance().post(readCallback, new HashMap<String, String>(), "Message/Focussetread");
    }

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen goes through the refresh listener set in initView, so page 0
        // is reloaded and the notices are marked read again.
        mRefreshlayout.autoRefresh();
    }
}
