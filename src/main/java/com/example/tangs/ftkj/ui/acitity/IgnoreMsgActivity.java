/*
 * Lists the entries from the "Member/Ignorelist" endpoint in a vertical paged list under the
 * ignored-messages title, and shows an empty-state layout when the first page has nothing.
 * Pull-to-refresh resets pageNum to 0 and load-more advances it. One shared callback reads pageNum
 * on each reply to decide whether to replace or append the list. Every onResume triggers a
 * refresh, so the list reloads from page 0 on each return, for instance from the AnswerActivity
 * that a row tap opens.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.IgnoreMsgAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.IgnoreMsgResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IgnoreMsgActivity extends BaseActivity {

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
    private IgnoreMsgAdapter adapter;
    /**
     * The zero-based page sent as "pagenum". Both listeners change it, and onFailure rolls it
     * back.
     */
    private int pageNum = 0;
    /**
     * The backing list given to the adapter; each page-0 reply clears and refills it.
     */
    private List<IgnoreMsgResp.DataBean> dataList = new ArrayList<>();
    public static void start(Context context) {
        Intent intent = new Intent(context, IgnoreMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ignore_msg;
    }

    @Override
    public void initView() {
        mToolbarTvLeft.setText("忽略留言");
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IgnoreMsgAdapter(dataList);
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
                pageNum++;
                requestData();
            }
        });
        // The rows report a tap on ll_item (the whole row) as a child click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's position across all loaded rows, the fixed value 2 and the last
                // requested page. For example, with pages 0 and 1 loaded, tapping row 3 passes 3,
                // 2 and 1.
                AnswerActivity.start(IgnoreMsgActivity.this,position,2,pageNum);
            }
        });
    }

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // Only the page number is sent with this request.
        map.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(responseCallback, map, "Member/Ignorelist");
    }

    private ResultCallback responseCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            IgnoreMsgResp resp = JsonUtils.fromJson(result, IgnoreMsgResp.class);
            List<IgnoreMsgResp.DataBean> data = resp.getData();
            // Page 0 means a refresh, so the old rows go before the new ones are added.
            if (pageNum == 0) {
                dataList.clear();
                if (data == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    // An empty first page turns off load-more, since there is nothing further to
                    // fetch.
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
                    // Turned back on because an earlier empty page may have disabled it.
                    mRefreshlayout.setEnableLoadMore(true);
                }
                mRefreshlayout.finishRefresh();
            } else {
                // A later page with rows is appended. An empty or missing page ends paging and
                // keeps the rows already shown.
                if (data != null && data.size() > 0) {
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                }
                mRefreshlayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String reason) {
            // The failure reason is shown to the user before the refresh or load-more indicator is
            // closed.
            JsonUtils.showToast(IgnoreMsgActivity.this, reason);
            if (pageNum == 0) {
                mRefreshlayout.finishRefresh();
            } else {
                // Undoes the increment from onLoadMore, so the next load-more retries the same
                // page: a failed request for page 3 leaves pageNum at 2, and the retry asks for
                // page 3 again.
                pageNum--;
                mRefreshlayout.finishLoadMore();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the activity first appears, so this call also performs the first
        // load. Returning from another screen reloads page 0 and clears the rows from any later
        // pages.
        mRefreshlayout.autoRefresh();
    }
}
