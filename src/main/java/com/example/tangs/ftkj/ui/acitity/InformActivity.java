/*
 * Shows a paged list of system messages from the "Message/SysMess" endpoint, with pull-to-refresh,
 * load-more, an empty-state panel, and a title button that marks all messages read. initView wires
 * the refresh layout's listeners and starts an automatic refresh. Each listener adjusts pageNum
 * and calls loadInformList. When the response arrives, listCallback reads pageNum again to decide
 * whether to replace the list or append to it. Marking messages read re-runs the same refresh path
 * when it succeeds.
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
import com.example.tangs.ftkj.adapter.InformAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.InformBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformActivity extends BaseActivity {

    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private InformAdapter adapter;
    /**
     * Zero-based page index sent as "pagenum". Refresh sets it to 0 and load-more increments it; a
     * failed load-more rolls it back so the next attempt asks for the same page.
     */
    private int pageNum = 0;
    /**
     * Handed to the adapter when the adapter is built, and cleared on each first-page response, so
     * it holds the first page's items.
     */
    private List<InformBean.DataBean> dataList = new ArrayList<>();

    /**
     * Launches the screen with no extras; everything it shows comes from the network.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, InformActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform;
    }

    @Override
    public void initView() {
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        //设置布局管理器
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        adapter = new InformAdapter(dataList);
        mRecyclerview.setAdapter(adapter);

        //刷新
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            // A pull-down or autoRefresh restarts from page 0, so the response handler clears the
            // list instead of appending.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 0;
                loadInformList();
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // The page number is advanced before the request is sent; for example, after page 0 is
            // shown, pageNum becomes 1.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                loadInformList();
            }
        });
        //自动刷新
        mRefreshlayout.autoRefresh();
    }

    /**
     * Posts the current pageNum as a string. listCallback relies on pageNum still holding the
     * value that was sent.
     */
    private void loadInformList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(listCallback, params, "Message/SysMess");
    }

    /**
     * 标为已读
     */
    private void markAllRead() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map. On success, autoRefresh resets to page 0 and reloads the
        // list.
        ApiClient.getInstance().post(markReadCallback, params, "Message/Setsysread");
    }

    /**
     * 标为已读回调
     */
    private ResultCallback markReadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            //刷新
            ToastUtils.show(InformActivity.this, "标为已读成功");
            mRefreshlayout.autoRefresh();
        }

        @Override
        public void onFailure(String result) {
            ToastUtils.show(InformActivity.this, "标为已读失败");
        }
    };

    /**
     * 消息列表回调
     */
    private ResultCallback listCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // Parses the body into InformBean. A null getData() is handled the same way as an
            // empty list below.
            InformBean informBean = JsonUtils.fromJson(result, InformBean.class);
            List<InformBean.DataBean> list = informBean.getData();

            // pageNum 0 means a refresh response, so the list is rebuilt and the empty panel is
            // shown or hidden. Any other value is a load-more response, which is appended to the
            // adapter.
            if (pageNum == 0) {
                dataList.clear();
                if (list == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    // With no first-page items, load-more is turned off so no request for page 1
                    // is made.
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    if (list.size() == 0) {
                        mRlEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                        mRefreshlayout.setEnableLoadMore(false);
                    } else {
                        mRlEmptyLayout.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        dataList.addAll(list);
                        adapter.setNewData(dataList);
                        adapter.notifyDataSetChanged();
                        mRefreshlayout.setEnableLoadMore(true);
                    }
                }
                // Ends the refresh animation on every first-page path.
                mRefreshlayout.finishRefresh();
            } else {
                // An empty or null later page ends paging by disabling load-more. pageNum keeps
                // the empty page's value until the next refresh resets it.
                if (list == null || list.size() <= 0) {//已经加载完了
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                }
                mRefreshlayout.finishLoadMore();//结束加载
            }
        }

        @Override
        public void onFailure(String result) {
            // Shows the failure message built from the server result.
            JsonUtils.showToast(InformActivity.this, result);
            if (pageNum == 0) {
                mRefreshlayout.finishRefresh();
            } else {
                // Undoes the increment from onLoadMore. For example, a failed request for page 2
                // leaves pageNum at 1, so the next load-more asks for page 2 again.
                pageNum--;
                mRefreshlayout.finishLoadMore();
            }
        }
    };

    /**
     * Handles the back icon and the title's right-hand button, which marks all messages read.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                markAllRead();
                break;
        }
    }

}
