/*
 * Lists the user's own posts of type "1" from "Topic/ListData" in a two-column grid, with
 * pull-to-refresh, load-more and delete-after-confirm. Each onResume calls autoRefresh, which
 * reaches loadFirstPage through the refresh listener. First and later pages share listCallback,
 * which tells them apart by the current pageNum: page 0 replaces the list or shows the empty view,
 * and a later page appends or turns load-more off. A successful delete triggers another refresh
 * from page 0. Each list response reports its item count to AnalysysTracker, and a non-empty page
 * 0 also posts picture and video counts through EventBus.
 */
package com.example.tangs.ftkj.ui.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.MyPublishAdapter;
import com.example.tangs.ftkj.bean.MyPublishBean;
import com.example.tangs.ftkj.eventbean.MyPublishNum;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyReleaseImageTextFragment extends BaseFragment {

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
    //适配器
    private MyPublishAdapter adapter;
    /**
     * A single instance is created in initViews and reused. It is posted on EventBus with each
     * non-empty page 0.
     */
    private MyPublishNum publishNum;


    /**
     * Backs the adapter from initViews onward. A page-0 response clears and refills it.
     */
    private ArrayList<MyPublishBean.DataBean> dataList = new ArrayList<>();


    /**
     * Page of the request in flight. listCallback reads it to choose between replace and append,
     * so it is set before each request is sent.
     */
    private int pageNum = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_publish_collection, container, false);
    }

    @Override
    protected void initViews() {
        publishNum = new MyPublishNum();
        mTvEmptyText.setText("咳~您现在还没有发布！");
        mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);

        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });

        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        // Two columns that scroll vertically. Items of different heights stack independently in
        // each column.
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is created once here. Later responses change its data but never replace it.
        adapter = new MyPublishAdapter(dataList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only a click on the delete view inside an item is handled.
                if (view.getId() == R.id.ll_delete) {
                    deleteItemAt(position);

                }
            }
        });
    }


    private void deleteItemAt(final int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("确认删除？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is looked up by the position captured at click time, at the
                        // moment "confirm" is pressed.
                        MyPublishBean.DataBean dataBean = adapter.getData().get(position);
                        // Deletion goes through the server. The list is updated only when the
                        // refresh after a successful delete comes back.
                        deleteTopic(dataBean.getId());

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
        // AlertDialog creates its buttons during show, so the colours can only be set after show.
        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.BLUE);
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh animation and fires the OnRefreshListener. So every return
        // to this fragment reloads page 0.
        mRefreshlayout.autoRefresh();
    }

    /**
     * Reloads page 0 without the refresh-header animation.
     */
    public void reload() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting to 0 makes listCallback treat the response as a fresh first page.
        pageNum = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(listCallback, map, "Topic/ListData");
    }

    private void loadNextPage() {
        pageNum++;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(listCallback, map, "Topic/ListData");
    }

    private ResultCallback listCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            final MyPublishBean bean = JsonUtils.fromJson(result, MyPublishBean.class);
            // A null data field is treated as an empty page, so the size checks below hold.
            List<MyPublishBean.DataBean> datas = bean.getData() != null ? bean.getData() : new ArrayList<MyPublishBean.DataBean>();
            Map<String,Object> publishMap=new HashMap<>();
            // The value reported is the size of this one page, and it is sent for later pages too.
            publishMap.put("work_published",datas.size());
            AnalysysTracker.setProfile(getContext(),publishMap);

            if (pageNum == 0) {
                dataList.clear();
                if (datas.size() == 0) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    // When the first page is empty, pagination is turned off.
                    mRefreshlayout.setEnableLoadMore(false);

                } else {
                    mRlEmptyLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    dataList.addAll(datas);
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                    // Reads the counts from the response's getTunum and getShinum values and hands
                    // them to whoever subscribes to MyPublishNum.
                    publishNum.setPicNum(bean.getTunum());
                    publishNum.setVideoNum(bean.getShinum());
                    EventBus.getDefault().post(publishNum);
                }

                // Ends the header animation on both page-0 outcomes.
                mRefreshlayout.finishRefresh();
            } else {
                if (datas.size() > 0) {
                    // Appends to the adapter's data. Since setNewData was given dataList, this
                    // grows that same list.
                    adapter.addData((Collection) datas);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    // An empty later page stops pagination until a page-0 load turns it back on.
                    mRefreshlayout.setEnableLoadMore(false);
                }

                mRefreshlayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String message) {
            JsonUtils.showToast(getActivity(), message);
            // Only a later page is rolled back, so the next load-more retries it. Page 0 stays at
            // 0.
            if (pageNum > 0) {
                pageNum--;
            }
            // One callback serves both refresh and load-more, so both indicators are finished.
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
        }
    };

    private void deleteTopic(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().post(deleteCallback, map, "Topic/DelData");

    }

    private ResultCallback deleteCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            JsonUtils.showToast(getActivity(), "删除成功");
            // Requests page 0 again, which removes the deleted item and re-posts the counts.
            mRefreshlayout.autoRefresh();
        }

        @Override
        public void onFailure(String message) {
            JsonUtils.showToast(getActivity(), "删除失败");
        }
    };

}
