/*
 * Shows the signed-in user's published short videos in a two-column staggered grid, with
 * pull-to-refresh, paged load-more and a delete action on each item. Refresh and load-more both
 * post to "Topic/ListData" with type "2" and a zero-based pagenum. Both share one callback,
 * loadListener, which reads the shared page field to decide whether a response replaces the list
 * (page 0) or is appended to it. Every resume calls autoRefresh, which fires the refresh listener
 * and so reloads page 0. A confirmed delete posts "Topic/DelData" and, on success, auto-refreshes
 * again. A non-empty first page also posts the picture and video counts on the EventBus as a
 * MyPublishNum.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的发布-短视频
 */

public class MyReleaseShortVideoFragment extends BaseFragment {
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
     * Built over publishList, and loadListener hands it that same list again on each first page,
     * so publishList is what the grid shows.
     */
    private MyPublishAdapter adapter;
    /**
     * Items of the current listing; cleared at each first-page response before the new items are
     * added.
     */
    private ArrayList<MyPublishBean.DataBean> publishList = new ArrayList<>();
    /**
     * Zero-based page of the latest list request; loadListener reads it to tell a first page from
     * a later one, and a failed load-more rolls it back by one.
     */
    private int page = 0;
    /**
     * A single instance, reused for every EventBus post of the counts.
     */
    private MyPublishNum publishNum;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_my_publish_collection, container, false);
    }

    @Override
    protected void initViews() {
        publishNum=new MyPublishNum();
        mTvEmptyText.setText("咳~您现在还没有发布！");
        mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        // Two vertical columns whose cells may differ in height.
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyPublishAdapter(publishList);
        mRecyclerview.setAdapter(adapter);
        // Only taps on the child with id ll_delete are handled; other child clicks do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    deleteItem(position);
                }
            }
        });
    }

    /**
     * Asks for confirmation and, on "确认", passes the id of the item at position to deleteTopic;
     * the item is looked up in the adapter data only when the user confirms, not when the dialog
     * opens.
     */
    private void deleteItem(final int position) {
        AlertDialog dialog =
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认删除？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTopic(((MyPublishBean.DataBean) adapter.getData().get(position)).getId());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.show();
        // AlertDialog.getButton returns the buttons only after show() has built the dialog, so the
        // colour changes must come after dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh invokes the OnRefreshListener, so each return to this screen refetches page
        // 0 and replaces the list.
        mRefreshlayout.autoRefresh();
    }

    /**
     * Refetches the first page by calling loadFirstPage directly instead of going through the
     * refresh layout's own trigger.
     */
    public void reload() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting page before the request is what makes loadListener treat the response as a
        // replacement rather than an append.
        page = 0;
        HashMap<String, String> date = new HashMap<>();
        date.put("type", "2");
        date.put("pagenum", page + "");
        ApiClient.getInstance().post(loadListener, date, "Topic/ListData");
    }

    private void loadNextPage() {
        // Incremented before sending, so a failed request must undo it, which
        // loadListener.onFailure does. Example: after two successful load-mores page is 2; a third
        // sends pagenum 3 and, if it fails, page returns to 2.
        page++;
        HashMap<String, String> date = new HashMap<>();
        date.put("type", "2");
        date.put("pagenum", page + "");
        ApiClient.getInstance().post(loadListener, date, "Topic/ListData");
    }

    /**
     * Handles both first-page and later-page responses, telling them apart only by the current
     * value of page.
     */
    private ResultCallback loadListener = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            MyPublishBean myPublishBean = JsonUtils.fromJson(result, MyPublishBean.class);
            List<MyPublishBean.DataBean> data = myPublishBean.getData();
            Map<String, Object> properties = new HashMap<>();
            // Records this response's item count (0 when data is null) as the profile property
            // "vblog_published"; it runs for every page, so after a load-more it holds that page's
            // count, not the total.
            properties.put("vblog_published", data == null ? 0 : data.size());    //设置动态属性
            AnalysysTracker.setProfile(getContext(),properties);

            if (page == 0) {
                publishList.clear();
                // Null and empty data both show the empty layout, hide the grid and disable
                // load-more, so an empty first page triggers no next-page request.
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
                        publishList.addAll(data);
                        adapter.setNewData(publishList);
                        adapter.notifyDataSetChanged();
                        mRefreshlayout.setEnableLoadMore(true);
                        //设置图文或视频的数量
                        publishNum.setPicNum(myPublishBean.getTunum());
                        publishNum.setVideoNum(myPublishBean.getShinum());
                        // Counts come from the response root rather than from data and are posted
                        // only for a non-empty first page; an empty listing posts nothing.
                        EventBus.getDefault().post(publishNum);
                    }
                }
                // Runs for every first-page outcome and ends the header animation that autoRefresh
                // or a pull started.
                mRefreshlayout.finishRefresh();
            } else {
                // A null or empty later page disables load-more; only a non-empty first page turns
                // it back on.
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
        public void onFailure(String msg) {
            // getActivity() is null once the fragment is detached, so the toast is skipped then.
            if (getActivity() != null)
                JsonUtils.showToast(getActivity(), msg);
            // mRefreshlayout is null once the view bindings are cleared, so nothing else is
            // touched in that case.
            if (mRefreshlayout == null) {
                return;
            }
            if (page == 0) {
                mRefreshlayout.finishRefresh();
            } else {
                // Undoes the increment from loadNextPage so the next load-more asks for the same
                // page again.
                page--;
                mRefreshlayout.finishLoadMore();
            }
        }
    };

    /**
     * Deletes one published item by its id; deleteListener handles the result.
     */
    private void deleteTopic(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().post(deleteListener, params, "Topic/DelData");
    }

    private ResultCallback deleteListener = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            JsonUtils.showToast(getActivity(), "删除成功");
            // Reloads page 0 through the refresh listener so the deleted item leaves the grid.
            mRefreshlayout.autoRefresh();
        }

        @Override
        public void onFailure(String msg) {
            // The server message is ignored and a fixed failure text is shown instead.
            JsonUtils.showToast(getActivity(), "删除失败");
        }
    };
}
