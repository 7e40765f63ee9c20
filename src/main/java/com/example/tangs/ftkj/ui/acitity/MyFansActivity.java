/*
 * Shows a paged list of a user's fans, fetched by POST from the "Focus/Fans" endpoint through
 * ApiClient. initView reads a user id and a title flag from the launching Intent, and loadData
 * builds the shared params map and requests page 0 into firstPageCallback. Each load-more gesture
 * bumps pageNum, rewrites "pagenum" in that same map and posts to nextPageCallback, which appends
 * the page to dataList and itemFlags. The two lists grow in step, one flag per item, and both are
 * handed to RecMyFansAdapter. An empty first page hides the list and shows a blank image with text
 * instead.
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

public class MyFansActivity extends BaseActivity {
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
    private HashMap<String, String> params;
    /**
     * Starts at 0 to match the page loadData sends, so the first load-more asks for page 1. A
     * failed load-more decrements it so the same page is requested again.
     */
    private int pageNum = 0;//上拉加载的页码
    /**
     * Must stay index-aligned with dataList, since both are passed to the adapter together.
     */
    private List<String> itemFlags=new ArrayList<>();//列表项标记，首项为"1"，其余为"0"
    private String userId;//用户id
    private RecMyFansAdapter adapter;
    /**
     * 已加载的粉丝数据
     */
    private List<MyFansBean.DataBean> dataList = new ArrayList<>();
    /**
     * 加载第一页数据的数据结果回调
     */
    private ResultCallback firstPageCallback =new ResultCallback() {
        // Handles the page-0 response. Status 200 with a non-empty list fills both lists and
        // installs the adapter and a vertical layout manager. Status 200 with a null or empty list
        // shows the blank page. Any other status only shows a toast.
        @Override
        public void onSuccess(String s) {
            Log.d("MyFansActivity", "onSuccess: " + s);
            MyFansBean bean = JsonUtils.fromJson(s, MyFansBean.class);
            int code = bean.getStatus();
            if (code == 200) {//网络请求成功
                List<MyFansBean.DataBean> data = bean.getData();
                if (data != null && data.size() > 0) {
                    // Only index 0 of the first page gets "1"; a three-item page adds "1", "0",
                    // "0".
                    for (int i = 0; i < data.size(); i++) {
                        if (i==0){
                            itemFlags.add("1");
                        }else {
                            itemFlags.add("0");
                        }
                    }
                    dataList.addAll(data);
                    // The adapter is created only here or, while still null, in nextPageCallback;
                    // later pages reuse it through setData.
                    adapter=new RecMyFansAdapter(MyFansActivity.this,dataList,itemFlags);
                    LinearLayoutManager layoutManager=new LinearLayoutManager(MyFansActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }else{//没有数据时显示空页面图标和提示信息
                    recyclerView.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            } else {//返回状态异常
                JsonUtils.showToast(MyFansActivity.this, "数据异常");
            }
        }

        @Override
        public void onFailure(String s) {
            // finishRefresh with a delay of 0 stops any refresh animation at once, before the
            // error text is shown.
            srl.finishRefresh(0);
            JsonUtils.showToast(MyFansActivity.this,s);

        }
    };
    /**
     * 加载下一页数据的请求结果回调
     */
    private ResultCallback nextPageCallback=new ResultCallback() {
        @Override
        public void onSuccess(String s) {
            // Called before the status check, so the load-more footer stops on every successful
            // reply whatever its status.
            srl.finishLoadMore(0);
            MyFansBean bean = JsonUtils.fromJson(s, MyFansBean.class);
            int code = bean.getStatus();
            if (code == 200) {//网络请求成功
                if (code == 200) {//网络请求成功
                    List<MyFansBean.DataBean> data = bean.getData();
                    // A null page adds nothing, and an empty page adds no items and no flags.
                    if (data != null) {
                        dataList.addAll(data);
                    }
                    if (data != null && dataList.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            itemFlags.add("0");//后续页的项标记为"0"
                        }
                        // A null adapter means no earlier page installed one (the first page was
                        // empty or failed), so the list is built here and the blank page is hidden
                        // again.
                        if (adapter == null) {
                            adapter=new RecMyFansAdapter(MyFansActivity.this,dataList,itemFlags);
                            LinearLayoutManager layoutManager=new LinearLayoutManager(MyFansActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            blankPage.setVisibility(View.GONE);
                            tv.setVisibility(View.GONE);
                        } else {
                            // Passes the whole accumulated list, not only the new page.
                            adapter.setData(dataList);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(String s) {
            // Rolls back the increment from onLoadMore, so with pageNum at 2 the next gesture
            // requests page 2 again.
            pageNum--;
            srl.finishLoadMore(0);//加载失败
        }
    };

    @Override
    public void initView() {
        ButterKnife.bind(this);
        toolbarTvLeft.getPaint().setFakeBoldText(true);//加粗
        Intent intent=getIntent();
        // May be null; loadData then sends no "id" parameter.
        userId = intent.getStringExtra("id");
        // Defaults to 0 when absent, in which case neither title below is set and the title text
        // is left unchanged.
        int flag = intent.getIntExtra("flag",0);
        if (flag==1){
            toolbarTvLeft.setText("我的粉丝");
        }
        if (flag==2){
            toolbarTvLeft.setText("TA的粉丝");
        }
        // Must run before any load-more, because it creates the params map that the listener below
        // writes "pagenum" into.
        loadData();
        /* 刷新控件的初始化 */
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));//下拉刷新头
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));//上拉加载脚
        // Pull-to-refresh is turned off, so this screen only pages forward through load-more.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After page 0 the first gesture sends pagenum "1" and the next sends "2"; the id
                // entry from loadData stays in the map.
                pageNum++;
                params.put("pagenum", pageNum + "");
                ApiClient.getInstance().post(nextPageCallback, params, "Focus/Fans");
            }
        });

    }

    private void loadData() {
        // A fresh map on each call, always asking for page 0.
        params = new HashMap<>();
        if (userId != null) {
            params.put("id", userId);
        }
        params.put("pagenum", "0");
        ApiClient.getInstance().post(firstPageCallback, params, "Focus/Fans");
    }


    @Override
    public int getLayoutId(){
        return R.layout.activity_attention;
    }

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
