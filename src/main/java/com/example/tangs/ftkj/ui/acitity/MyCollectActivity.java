/*
 * Shows a paged list of collected items from the Topic/Colllist endpoint in a RecyclerView with
 * load-more paging. initView binds the views, builds the request in loadData and fires page 0,
 * then attaches a load-more listener that reuses the same request map with a higher page number.
 * The first response fills dataList and a parallel checkStates list and sets a new adapter, or
 * shows the blank page when it is empty. Later pages append to both lists and refresh the existing
 * adapter. pageNum, dataList, checkStates and requestParams are shared by the two callbacks.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.RecMyFansAdapter;
import com.example.tangs.ftkj.bean.MyFansBean;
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

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Last page number requested; loadData sends page 0, and each load-more increments this first.
     */
    private int pageNum = 0;
    /**
     * Holds one "1" or "0" per item in dataList and is passed to the adapter with it; the two
     * lists must grow together so that positions match.
     */
    private List<String> checkStates = new ArrayList<>();
    private List<MyFansBean.DataBean> dataList = new ArrayList<>();
    /**
     * Created by loadData and reused by the load-more listener, which overwrites only the pagenum
     * entry, so the id filter goes out with every page.
     */
    private HashMap<String, String> requestParams;
    private String topicId;
    /***
     * 数据获取
     */
    private ResultCallback initCallback = new ResultCallback() {
        // Handles the page-0 response. A status other than 200 only shows a toast; a missing or
        // empty data list hides the list and shows blankPage and tv.
        @Override
        public void onSuccess(String result) {
            Log.d("MyFansActivity", "onSuccess: " + result);
            MyFansBean myFansBean = JsonUtils.fromJson(result, MyFansBean.class);
            if (myFansBean.getStatus() == 200) {
                List<MyFansBean.DataBean> data = myFansBean.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // Only the first item of the first page is marked "1": a page of three
                        // items gives checkStates ["1","0","0"].
                        if (i == 0) {
                            checkStates.add("1");
                        } else {
                            checkStates.add("0");
                        }
                    }
                    dataList.addAll(data);
                    // A new adapter and layout manager are set here, so later pages find this
                    // adapter through recyclerView.getAdapter().
                    RecMyFansAdapter adapter = new RecMyFansAdapter(MyCollectActivity.this, dataList, checkStates);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MyCollectActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            } else {
                JsonUtils.showToast(MyCollectActivity.this, "数据异常");
            }
        }

        @Override
        public void onFailure(String result) {
            // Ends the refresh state at once and shows the server's message as a toast; the list
            // keeps what it had.
            srl.finishRefresh(0);
            JsonUtils.showToast(MyCollectActivity.this, result);
        }
    };
    /***
     * 数据获取
     */
    private ResultCallback moreCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // Load-more is finished before parsing, so the footer stops even when the status is
            // not 200 or the page is empty.
            srl.finishLoadMore(0);
            MyFansBean myFansBean = JsonUtils.fromJson(result, MyFansBean.class);
            if (myFansBean.getStatus() == 200) {
                if (myFansBean.getStatus() == 200) {
                    List<MyFansBean.DataBean> data = myFansBean.getData();
                    // A null page appends nothing; an empty page appends nothing but still
                    // notifies the adapter when earlier items exist.
                    if (data != null) {
                        dataList.addAll(data);
                    }
                    if (data != null) {
                        if (dataList.size() > 0) {
                            // One "0" per new item keeps checkStates the same length as dataList:
                            // 3 items and then a page of 2 gives 5 entries in each.
                            for (int i = 0; i < data.size(); i++) {
                                checkStates.add("0");
                            }
                            // An adapter exists only if page 0 returned items; otherwise nothing
                            // is notified.
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(String result) {
            // Rolling pageNum back makes the next load-more ask for the same page: a failed
            // request for page 2 leaves pageNum at 1, and the retry sends 2 again.
            pageNum--;
            srl.finishLoadMore(0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        toolbarTvLeft.setText("收藏列表");
        // The optional id extra filters the request; when it is absent, no id parameter is sent.
        topicId = getIntent().getStringExtra("id");
        // loadData runs before the load-more listener is attached and creates the requestParams
        // map that the listener later reuses.
        loadData();
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        // Pull-to-refresh is off, so only the footer's load-more starts further requests.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pre-increment: the first load-more sends pagenum 1, following page 0 from
                // loadData.
                requestParams.put("pagenum", "" + (++pageNum));
                ApiClient.getInstance().post(moreCallback, requestParams, "Topic/Colllist");
            }
        });
    }

    private void loadData() {
        requestParams = new HashMap<>();
        if (topicId != null) {
            requestParams.put("id", topicId);
        }
        requestParams.put("pagenum", 0 + "");
        ApiClient.getInstance().post(initCallback, requestParams, "Topic/Colllist");
    }

    @OnClick({R.id.toolbar_iv_left})
    public void onViewClicked() {
        this.finish();
    }
}
