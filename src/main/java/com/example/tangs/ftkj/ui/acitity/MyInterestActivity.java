/*
 * Shows a paged list of the accounts a user follows, either the current user's or another user's,
 * fetched from the "Focus/Focuser" endpoint. initView reads the target id and a title flag from
 * the launching Intent, starts the first-page request through loadInterests, and sets up the
 * pull-up loader, whose listener asks for each next page. Both requests share one parameter map
 * and append into the same dataList and itemStates. The adapter is built on those lists once, by
 * whichever response first brings items. When the first page is empty, a blank placeholder
 * replaces the list until a later page brings items.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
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
import com.example.tangs.ftkj.adapter.RecMyInterestAdapter;
import com.example.tangs.ftkj.bean.MyInterestBean;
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

/**
 * 我的关注
 */
public class MyInterestActivity extends BaseActivity {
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
    private RecMyInterestAdapter adapter;
    /**
     * Grows across pages; the adapter holds this same list, so later pages are appended here and
     * handed back through setDataList.
     */
    private List<MyInterestBean.DataBean> dataList = new ArrayList<>();
    /**
     * Filled from the first page that has items: "1" for its first item, "0" for each other item.
     */
    private List<String> itemStates = new ArrayList<>();
    /**
     * Index of the last page requested; the first request sends 0 and each pull-up pre-increments
     * it, so the first load-more asks for page 1.
     */
    private int pageNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    private String targetId;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Draws the title bold through its paint, with no bold typeface needed.
        toolbarTvLeft.getPaint().setFakeBoldText(true);
        //用户id
        Intent intent = getIntent();
        // May be null, in which case loadInterests sends no id parameter.
        targetId = intent.getStringExtra("id");
        int flag = intent.getIntExtra("flag", 0);  //flag==1,表示我的关注，flag==2,表示他人关注
        // Any other flag, including the default 0 when the extra is absent, leaves the layout's
        // own title text.
        if (flag==1) {
            toolbarTvLeft.setText("我的关注");
        }
        if (flag==2) {
            toolbarTvLeft.setText("TA的关注");
        }
        //获取我的关注列表
        loadInterests();
        //初始化下拉刷新，上拉加载控件
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        // Only pull-up loading is used; pull-down refresh stays off, so the callbacks only ever
        // need finishLoadMore.
        srl.setEnableRefresh(false);

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //请求参数
                requestParams.put("pagenum", ++pageNum+"");
                // Reuses requestParams, so the id put there by loadInterests is still sent and
                // only pagenum changes, e.g. from "0" to "1" on the first pull-up.
                ApiClient.getInstance().post(loadMoreCallback, requestParams, "Focus/Focuser");
            }
        });
    }

    //获取我的关注列表
    private HashMap<String, String> requestParams = new HashMap<>();   //请求参数map
    /**
     * Runs once from initView and puts the id into the shared map that every later load-more
     * reuses.
     */
    private void loadInterests() {
        //请求参数
        if (targetId != null) {
            requestParams.put("id", targetId);
        }
        // Page 0 matches the starting pageNum, so the first pull-up asks for page 1.
        requestParams.put("pagenum", "0");
        ApiClient.getInstance().post(loadCallback, requestParams, "Focus/Focuser");
    }

    //数据加载回调
    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("MyInterestActivity", "onSuccess: " + result);
            //解析json
            MyInterestBean myInterestBean = JsonUtils.fromJson(result, MyInterestBean.class);
            // Any other status leaves the screen as it is, with no list, blank page or message
            // shown.
            if (myInterestBean.getStatus() == 200) {
                List<MyInterestBean.DataBean> dataBeans = myInterestBean.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    //给每一项填充初始状态
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (i==0) {
                            itemStates.add("1");
                        } else {
                            itemStates.add("0");
                        }
                    }
                    // States are added before the items, so itemStates and dataList have the same
                    // size when the adapter is made.
                    dataList.addAll(dataBeans);
                    //初始化adapter
                    adapter = new RecMyInterestAdapter(MyInterestActivity.this, dataList, itemStates);
                    // 创建一个线性布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MyInterestActivity.this);
                    // 设置布局管理器
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter and layout manager are set here when the first page has items,
                    // otherwise by the first load-more page that has items.
                    recyclerView.setAdapter(adapter);
                } else {
                    // Empty first page: the list is hidden and the blank image and text are shown;
                    // loadMoreCallback reverses this if a later page has items.
                    recyclerView.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }


            }
        }

        @Override
        public void onFailure(String errorMessage) {
            JsonUtils.showToast(MyInterestActivity.this, errorMessage);
        }
    };


    //加载更多回调
    private ResultCallback loadMoreCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // Stops the footer's loading animation at once, before parsing, so it ends whatever
            // the response holds.
            srl.finishLoadMore(0);
            //解析json
            MyInterestBean myInterestBean = JsonUtils.fromJson(result, MyInterestBean.class);
            if (myInterestBean.getStatus() == 200) {
                List<MyInterestBean.DataBean> dataBeans = myInterestBean.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    dataList.addAll(dataBeans);
                    // A null adapter means the first page brought no items, so this page is the
                    // first one with items.
                    if (adapter == null) {
                        // States are made for the whole dataList, which here holds only this page;
                        // e.g. 2 items give "1","0".
                        for (int i = 0; i < dataList.size(); i++) {
                            itemStates.add(i == 0 ? "1" : "0");
                        }
                        adapter = new RecMyInterestAdapter(MyInterestActivity.this, dataList, itemStates);
                        // The default LinearLayoutManager orientation is vertical, matching the
                        // one set in loadCallback.
                        recyclerView.setLayoutManager(new LinearLayoutManager(MyInterestActivity.this));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankPage.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                    } else {
                        // The adapter already exists, so it is handed the grown list.
                        adapter.setDataList(dataList);
                    }
                } else {
                    // An empty page only shows a toast; items already loaded stay on screen.
                    JsonUtils.showToast(MyInterestActivity.this, "暂无数据");
                }
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            // Undoes the pre-increment so the next pull-up asks for the same page again.
            pageNum--;
            srl.finishLoadMore(0);
            JsonUtils.showToast(MyInterestActivity.this, errorMessage);
        }
    };

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        // The back arrow closes this screen.
        finish();
    }
}
