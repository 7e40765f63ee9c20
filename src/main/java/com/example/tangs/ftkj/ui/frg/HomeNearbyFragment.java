package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.example.tangs.ftkj.adapter.HomeNearbyAdapter;
import com.example.tangs.ftkj.bean.HomeNearbyBean;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Lists nearby items in a two-column staggered grid, paged by pageIndex from 0. Shows the empty
 * layout when no longitude is stored or the first page comes back null or empty.
 */
public class HomeNearbyFragment extends BaseFragment {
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
    private HomeNearbyAdapter adapter;
    /**
     * Zero-based page sent as "pagenum". When a response arrives, 0 means replace the list and any
     * other value means append to it.
     */
    private int pageIndex = 0;
    /**
     * Backing list handed to the adapter, cleared and refilled on every first-page response.
     */
    private List<HomeNearbyBean.DataBean> dataList = new ArrayList<>();
    private CommonShieldingDialog shieldDialog;
    private String shieldId;
    private String shieldUserId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_nearby, null);
    }

    @Override
    protected void initViews() {
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        adapter = new HomeNearbyAdapter(dataList);
        mRecyclerview.setAdapter(adapter);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down goes back to page 0 so the response replaces the list instead of
                // appending to it.
                pageIndex = 0;
                loadNearbyData();
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request because the callback reads it to pick
                // append over replace.
                pageIndex++;
                loadNearbyData();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_shielding) {
                    // The tapped item's ids are kept in fields because showShieldDialog reads them
                    // from there.
                    shieldId = HomeNearbyFragment.this.adapter.getData().get(position).getId();
                    shieldUserId = HomeNearbyFragment.this.adapter.getData().get(position).getUserid();
                    showShieldDialog();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so pages appended earlier are dropped by the replacing
        // response.
        pageIndex = 0;
        loadNearbyData();
    }

    /**
     * One dialog instance is reused. Its data is reset before each show so it always refers to the
     * last tapped item.
     */
    private void showShieldDialog() {
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }
        shieldDialog.setShieldTargets(getActivity(), shieldUserId, shieldId, "1");
        // Showing a dialog fragment that is already added throws IllegalStateException, hence the
        // isAdded check.
        if (shieldDialog.isAdded() == false && getActivity() != null) {
            shieldDialog.show(getActivity().getFragmentManager(), "ShieldDialog");
        }
    }

    private void loadNearbyData() {
        // Only longitude is checked. Without it no request is sent and the refresh layout is
        // hidden until a load with a stored longitude shows it again.
        if (TextUtils.isEmpty(SpUtils.getString("lng_"))) {//没有定位信息时
            mRlEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshlayout.setVisibility(View.GONE);
            return;
        }
        mRefreshlayout.setVisibility(View.VISIBLE);
        HashMap<String, String> data = new HashMap<>();
        // The page number is sent as a decimal string, e.g. page 2 becomes "2".
        data.put("pagenum", "" + pageIndex);
        data.put("longitude", SpUtils.getString("lng_"));
        data.put("latitude", SpUtils.getString("lat_"));
        ApiClient.getInstance().post(dataCallback, data, "Topic/NearbyData");
    }

    private ResultCallback dataCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            if (mRefreshlayout == null) {
                return;
            }
            HomeNearbyBean nearbyBean = JsonUtils.fromJson(response, HomeNearbyBean.class);
            List<HomeNearbyBean.DataBean> data = nearbyBean.getData();
            // pageIndex is read when the response arrives, not when the request was made.
            if (pageIndex == 0) {
                dataList.clear();
                // Null and empty first pages are handled the same way: the empty layout is shown
                // and the grid hidden.
                if (data == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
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
                    mRefreshlayout.setEnableLoadMore(true);
                }
                mRefreshlayout.finishRefresh();
            } else {
                // A later page with null or empty data leaves the list and the grid unchanged.
                if (data != null && data.size() > 0) {
                    adapter.addData((Collection) data);
                    adapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                }
                mRefreshlayout.finishLoadMore();
            }
            hideLoading();
        }

        @Override
        public void onFailure(String error) {
            // Failure leaves dataList unchanged and steps a load-more's pageIndex back, so the next
            // load-more asks for the same page. The null check covers responses arriving after
            // unbind has cleared the view fields.
            if (pageIndex > 0) {
                pageIndex--;
            }
            hideLoading();
            JsonUtils.showToast(getContext(), error);
            if (mRefreshlayout != null) {
                if (mRefreshlayout.isRefreshing()) {
                    mRefreshlayout.finishRefresh();
                }
                if (mRefreshlayout.isLoading()) {
                    mRefreshlayout.finishLoadMore();
                }
            }
        }
    };

}
