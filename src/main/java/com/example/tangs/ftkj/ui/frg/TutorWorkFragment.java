/*
 * Shows one member's works in a two-column grid, loaded page by page from the
 * "Member/Teacenterworks" endpoint using the member id passed in the fragment arguments. initViews
 * reads the id, prepares the empty-state views and the adapter, and requests page 0; lazyLoad
 * requests page 0 again, and each load-more pull requests the next page. Both request methods
 * share one callback, which reads the pageNum field to decide whether to replace the list or
 * append to it. Tapping a child view of an item records that work's id and opens a shield dialog
 * for it.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.tangs.ftkj.adapter.WorksAdapter;
import com.example.tangs.ftkj.bean.TutorWorkBean;
import com.example.tangs.ftkj.bean.WorksBean;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class TutorWorkFragment extends BaseLazyFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;

    /**
     * Created in initViews around the works list; the item-click listener reads rows back from
     * this adapter's data by position.
     */
    private WorksAdapter adapter;
    private CommonShieldingDialog shieldDialog;

    /**
     * Holds the first page's rows; it is handed to the adapter at construction and again through
     * setNewData after being cleared and refilled.
     */
    private List<WorksBean> works = new ArrayList<>();
    private String memberId;
    /**
     * Zero-based page index sent as "pagenum"; the callback treats 0 as a fresh load and any
     * higher value as an append.
     */
    private int pageNum = 0;
    private String selectedWorkId = "";  //屏蔽的作品
    /**
     * Overwritten on every successful response, so the dialog gets the user id from the most
     * recently loaded page.
     */
    private String workUserId = "";      //作品的用户id

    /**
     * The id is stored under "id" for initViews; if the arguments are missing, memberId stays null
     * and is sent as such.
     */
    public static TutorWorkFragment newInstance(String id) {
        TutorWorkFragment tutorWorkFragment = new TutorWorkFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        tutorWorkFragment.setArguments(args);
        return tutorWorkFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.tutor_work_fragment, null);
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            memberId = arguments.getString("id");
        }

        // Pull-to-refresh is off, so after the first page the only further requests come from
        // load-more through onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        mRvDynamic.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new WorksAdapter(works);
        mRvDynamic.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the fragment's
                // adapter is named explicitly to fetch the tapped work's id.
                selectedWorkId = ((WorksBean) TutorWorkFragment.this.adapter.getData().get(position)).getId();
                showShieldDialog();
            }
        });

        // Requests page 0 as soon as the views exist; lazyLoad can request it again, which resets
        // the list.
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting to 0 makes the callback clear works and show either the grid or the empty
        // layout.
        pageNum = 0;
        HashMap map = new HashMap<>();
        map.put("id", memberId);
        map.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(dataCallback, map, "Member/Teacenterworks");
    }

    private void loadNextPage() {
        // Incremented before the request so the callback appends. Example: with pages 0 and 1
        // loaded, pageNum goes from 1 to 2 and "2" is sent.
        pageNum++;
        HashMap map = new HashMap<>();
        map.put("id", memberId);
        map.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(dataCallback, map, "Member/Teacenterworks");
    }

    ResultCallback dataCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            TutorWorkBean bean = JsonUtils.fromJson(data, TutorWorkBean.class);
            workUserId = bean.getUserid();   //作品用户id

            List<WorksBean> list = bean.getData();
            // A null or empty first page shows the empty layout and disables load-more; a
            // non-empty one refills works and re-enables it.
            if (pageNum == 0) {
                works.clear();
                if (list == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRvDynamic.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else if (list.size() == 0) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRvDynamic.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRlEmptyLayout.setVisibility(View.GONE);
                    mRvDynamic.setVisibility(View.VISIBLE);
                    works.addAll(list);
                    adapter.setNewData(works);
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(true);
                }
                mRefreshLayout.finishRefresh();
            } else {
                // A non-empty later page is appended; a null or empty page turns load-more off but
                // leaves pageNum at the page just requested.
                if (list != null && list.size() > 0) {
                    adapter.addData((Collection) list);
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String data) {
            // A toast is shown; a failed later page is rolled back so it is requested again.
            JsonUtils.showToast(getActivity(), data);
            // When page 0 fails, pageNum stays 0 and neither finishRefresh nor finishLoadMore is
            // called.
            if (pageNum > 0) {
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        }
    };

    private void showShieldDialog() {
        // Created once and then reused; only the targets change between taps.
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }
        shieldDialog.setShieldTargets(getActivity(), workUserId, selectedWorkId, "1");
        // Skips show when the dialog is already added, so a second tap updates its targets without
        // adding it twice; requireNonNull throws if the fragment has no activity.
        if (!shieldDialog.isAdded()) {
            shieldDialog.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "ShieldDialog");
        }
    }

    @Override
    protected void lazyLoad() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }
}
