/*
 * Lists the user's collected items of type "2" in a two-column staggered grid, with
 * pull-to-refresh, load-more, per-item delete and a shield dialog. Pulling down calls
 * loadFirstPage and pulling up calls loadNextPage; both post a page number to Collection/ListData
 * and share listCallback, which replaces the list for page 0 and appends for later pages. pageNum
 * is the shared state: it is set before each request, read by the callback to decide replace or
 * append, and decremented when a later page fails. onResume and a successful delete both call
 * autoRefresh, which restarts from page 0.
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
import com.example.tangs.ftkj.adapter.MyCollectionAdapter;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.MyCollectionBean;
import com.example.tangs.ftkj.eventbean.MyCollectionNum;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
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

import com.example.tangs.ftkj.api.ApiClient;

/**
 * 我的--收藏--短视频
 */
public class MyFavoriteShortVideoFragment extends BaseFragment {
    /**
     * The view fields in this class are filled by MyFavoriteShortVideoFragment_ViewBinding from
     * the inflated layout and set back to null on unbind, so they can only be used between those
     * two points.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * Backing list the adapter is built on; a first-page result clears and refills it before
     * handing it back through setNewData.
     */
    private ArrayList<MyCollectionBean.DataBean> dataList = new ArrayList<>();
    private MyCollectionAdapter adapter;
    /**
     * Zero-based index of the last requested page. Example: with pages 0 and 1 shown, load-more
     * makes it 2 before posting; if that fails it drops back to 1, so the next load-more retries
     * page 2.
     */
    private int pageNum = 0;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    /**
     * Built lazily on the first shield click and kept for later clicks, with fresh targets each
     * time.
     */
    private CommonShieldingDialog shieldDialog;
    /**
     * Single event object, created in initViews and reposted to EventBus each time a non-empty
     * first page fills in its counts.
     */
    private MyCollectionNum collectionNum;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_publish_collection, container, false);
        return view;
    }

    @Override
    protected void initViews() {
        collectionNum=new MyCollectionNum();
        mTvEmptyText.setText("咳~您现在还没有收藏！");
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
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyCollectionAdapter(dataList);
        mRecyclerview.setAdapter(adapter);

        // The delete control leads to a confirmation dialog, and the shield area leads to the
        // shield dialog for the clicked item's id and user id, taken from adapter.getData() at
        // that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_delete:
                        showDeleteDialog(position);
                        break;
                    case R.id.rl_shield:
                        showShieldDialog(((MyCollectionBean.DataBean) MyFavoriteShortVideoFragment.this.adapter.getData().get(position)).getId(), ((MyCollectionBean.DataBean) MyFavoriteShortVideoFragment.this.adapter.getData().get(position)).getUserid());
                        break;
                }
            }
        });
    }

    /**
     * The position is resolved to an item only on confirmation, so the id is read from the
     * adapter's contents at that moment.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确认删除？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCollection(((MyCollectionBean.DataBean) MyFavoriteShortVideoFragment.this.adapter.getData().get(position)).getId());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create();
        dialog.show();

        // The buttons exist only once the dialog is shown, which is why their colours are set
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener with the header animation, so every resume
        // reloads page 0.
        mRefreshlayout.autoRefresh();

    }

    /**
     * The isAdded check keeps a dialog that is already on screen from being added again, which the
     * fragment manager would reject.
     */
    private void showShieldDialog(String workId, String userId) {
        if (this.shieldDialog == null) {
            this.shieldDialog = new CommonShieldingDialog();
            this.shieldDialog.setShowShieldWork(true);
        }
        this.shieldDialog.setShieldTargets(getActivity(), userId, workId, "1");
        if (!this.shieldDialog.isAdded() && getActivity() != null) {
            this.shieldDialog.show(getActivity().getFragmentManager(), "ShieldDialog");
        }
    }

    public void refreshData() {

        loadFirstPage();
    }

    /**
     * Both loaders send type "2" and the page number as a string to one endpoint with one
     * callback; the callback distinguishes first and later pages only by pageNum when the response
     * arrives.
     */
    private void loadFirstPage() {
        this.pageNum = 0;
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("pagenum", "" + this.pageNum);
        ApiClient.getInstance().post(listCallback, map, "Collection/ListData");
    }

    private void loadNextPage() {
        // Incremented before the post so the callback sees the page it asked for; onFailure
        // reverts it.
        this.pageNum++;
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("pagenum", "" + this.pageNum);
        ApiClient.getInstance().post(listCallback, map, "Collection/ListData");
    }

    private ResultCallback listCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            MyCollectionBean collectionBean = JsonUtils.fromJson(result, MyCollectionBean.class);
            List<MyCollectionBean.DataBean> arrayList = collectionBean.getData();
            HashMap<String, Object> profileMap = new HashMap<>();
            // The analytics profile records this response's size alone, for example 8 after a
            // load-more that returned 8 items, not the total shown.
            profileMap.put("vlog_favorate", arrayList == null ? 0 : arrayList.size());
            AnalysysTracker.setProfile(getContext(), profileMap);
            if (MyFavoriteShortVideoFragment.this.pageNum == 0) {
                // Cleared before the response is checked, so a null or empty first page leaves no
                // old rows; those branches hide the grid instead of notifying it.
                MyFavoriteShortVideoFragment.this.dataList.clear();
                // Null and empty first pages get the same treatment: the empty layout is shown and
                // load-more is turned off.
                if (arrayList == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(false);
                } else if (arrayList.size() == 0) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    mRlEmptyLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    MyFavoriteShortVideoFragment.this.dataList.addAll(arrayList);
                    MyFavoriteShortVideoFragment.this.adapter.setNewData(MyFavoriteShortVideoFragment.this.dataList);
                    MyFavoriteShortVideoFragment.this.adapter.notifyDataSetChanged();
                    MyFavoriteShortVideoFragment.this.mRefreshlayout.setEnableLoadMore(true);
                    // tunum and shinum from the response are stored in collectionNum and posted
                    // only when the first page has items; an empty first page posts nothing.
                    collectionNum.setPicNum(collectionBean.getTunum());
                    collectionNum.setVideoNum(collectionBean.getShinum());
                    EventBus.getDefault().post(collectionNum);

                }
                MyFavoriteShortVideoFragment.this.mRefreshlayout.finishRefresh();
            } else {
                // On later pages, a null or empty response disables load-more as the end of the
                // list; otherwise the items are appended after the current rows.
                if (arrayList != null && arrayList.size() > 0) {
                    MyFavoriteShortVideoFragment.this.adapter.addData((Collection) arrayList);
                    MyFavoriteShortVideoFragment.this.adapter.notifyDataSetChanged();
                    MyFavoriteShortVideoFragment.this.mRefreshlayout.setEnableLoadMore(true);
                } else {
                    MyFavoriteShortVideoFragment.this.mRefreshlayout.setEnableLoadMore(false);
                }
                MyFavoriteShortVideoFragment.this.mRefreshlayout.finishLoadMore();
            }
        }

        // A failed first page ends the refresh as failed; a failed later page also decrements
        // pageNum so the same page is requested next time.
        @Override
        public void onFailure(String errorMessage) {
            JsonUtils.showToast(getActivity(), errorMessage);
            if (MyFavoriteShortVideoFragment.this.pageNum == 0) {
                MyFavoriteShortVideoFragment.this.mRefreshlayout.finishRefresh(false);
            } else {
                MyFavoriteShortVideoFragment.this.pageNum--;
                MyFavoriteShortVideoFragment.this.mRefreshlayout.finishLoadMore(false);
            }
        }
    };

    /**
     * 删除收藏
     */
    private void deleteCollection(String s) {
        // Sends the item id to Collection/AddData; deleteCallback handles the result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", s);
        map.put("type", "1");
        ApiClient.getInstance().post(deleteCallback, map, "Collection/AddData");
    }

    /**
     * On success autoRefresh reloads from page 0, so the deleted item drops out and paging
     * restarts; on failure only a toast appears and the list stays unchanged.
     */
    private ResultCallback deleteCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            JsonUtils.showToast(getActivity(), "删除成功");
            mRefreshlayout.autoRefresh();
        }

        @Override
        public void onFailure(String errorMessage) {
            JsonUtils.showToast(getActivity(), "删除失败");

        }
    };

}
