/*
 * Shows the user's joined activities as a paged list. initView binds the views, requests page 0
 * from Activity/MyList and sets the refresh layout to load more only. Each load-more step raises
 * pageNum, writes it into the shared requestParams map and posts the same endpoint. listCallback
 * and loadMoreCallback both append to activityList, which the one adapter displays.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.RecMyTakePartInAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.MyTakePartInBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *Description:我参与的
 */

public class MyTakePartInAcitity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    //下拉刷新
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The index of the last page requested; load-more raises it before each request.
     */
    private int pageNum = 0;
    private RecMyTakePartInAdapter adapter;
    /**
     * The list grows with each page and is never cleared; the adapter shows this same list.
     */
    private List<MyTakePartInBean.DataBean> activityList = new ArrayList<>();
    /**
     * Shared by the first and later requests; only "pagenum" is ever put into it, so each post
     * overwrites the last value.
     */
    private HashMap<String, String> requestParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.acitity_my_take_part_in;
    }

    @Override
    public void initView() {
        // This screen binds its own views before it uses toolbarTvLeft.
        ButterKnife.bind(this);
        toolbarTvLeft.setText("我的参加");
        requestParams.put("pagenum", "0");
        ApiClient.getInstance().post(listCallback, requestParams, "Activity/MyList");
        //设置经典样式的 Header
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        //设置经典样式的 Footer
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        // Pull-down refresh is off, so the footer's load-more is the only way to fetch more pages.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 请求下一页
                pageNum++;
                // For example, after page 0 the first load-more sets pageNum to 1 and sends "1".
                requestParams.put("pagenum", pageNum + "");
                ApiClient.getInstance().post(loadMoreCallback, requestParams, "Activity/MyList");

            }
        });
    }

    private ResultCallback loadMoreCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // The footer stops right away, before parsing, whatever the response holds.
            srl.finishLoadMore(0);
            MyTakePartInBean myTakePartInBean = JsonUtils.fromJson(result, MyTakePartInBean.class);
            // A response whose status isn't 200 is dropped without a message.
            if (myTakePartInBean.getStatus() == 200) {
                List<MyTakePartInBean.DataBean> moreList = myTakePartInBean.getData();
                // An empty or missing page shows a toast and leaves the list unchanged.
                if (moreList != null && moreList.size() > 0) {
                    activityList.addAll(moreList);
                    // If no first load created an adapter, this page sets up the layout manager
                    // and adapter itself.
                    if (adapter == null) {
                        adapter = new RecMyTakePartInAdapter(MyTakePartInAcitity.this, activityList);
                        LinearLayoutManager manager = new LinearLayoutManager(MyTakePartInAcitity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // The adapter gets the same accumulated list, now holding the new items.
                        adapter.setDataList(activityList);
                    }
                } else {
                    JsonUtils.showToast(MyTakePartInAcitity.this, "暂无数据");
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // The footer is stopped here too, so it never stays spinning after an error.
            srl.finishLoadMore(0);
            JsonUtils.showToast(MyTakePartInAcitity.this, message);
        }
    };
    private ResultCallback listCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("MyTakePartInAcitity", "onSuccess: " + result);
            MyTakePartInBean myTakePartInBean = JsonUtils.fromJson(result, MyTakePartInBean.class);
            if (myTakePartInBean.getStatus() == 200) {
                List<MyTakePartInBean.DataBean> dataList = myTakePartInBean.getData();
                // A missing data list still builds the adapter, which then shows whatever the list
                // already holds.
                if (dataList != null) {
                    activityList.addAll(dataList);
                }
                // The adapter and layout manager are created here, on the first successful
                // load, or by load-more if none exists yet. Load-more then updates this adapter.
                adapter = new RecMyTakePartInAdapter(MyTakePartInAcitity.this, activityList);
                LinearLayoutManager manager = new LinearLayoutManager(MyTakePartInAcitity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(String message) {
            JsonUtils.showToast(MyTakePartInAcitity.this, message);
        }
    };

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
