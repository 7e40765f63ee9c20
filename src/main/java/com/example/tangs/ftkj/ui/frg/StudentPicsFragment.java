/*
 * Shows a member's pictures in a two-column grid that fills page by page through pull-up loading,
 * with an empty-state panel when the first page has nothing. initViews reads the member id that
 * newInstance stored in the arguments, wires up the list and requests page 0 from Member/Centertu.
 * Load-more bumps pageNum before posting, and the one shared callback reads that counter to decide
 * between replacing and appending, rolling it back on failure. Tapping an item's shielding control
 * opens a single reused dialog aimed at that picture and member.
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
import com.example.tangs.ftkj.adapter.StudentPicsAdapter;
import com.example.tangs.ftkj.bean.StudentPicBean;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class StudentPicsFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    private List<StudentPicBean.DataBean> pics = new ArrayList<>();
    private StudentPicsAdapter adapter;
    private String id;
    /**
     * Index of the page most recently requested, where 0 is the first page; the callback reads it
     * when a response arrives to decide whether to replace the list or append to it.
     */
    private int pageNum = 0;


    /**
     * The id travels in the arguments bundle rather than a field, so initViews can still read it
     * when the platform recreates the fragment from its saved arguments.
     */
    public static StudentPicsFragment newInstance(String id) {
        StudentPicsFragment fragment = new StudentPicsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_pics,null);

    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        // Without arguments, id stays null and is still put into the request params.
        if (arguments != null) {
            id = arguments.getString("id");
        }

        // Pull-down refresh is off, so only load-more drives paging; finishRefresh in the callback
        // just closes out the first-page request.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new StudentPicsAdapter(pics);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_shielding) {
                    // The local id shadows the field, so the member id has to be reached through
                    // StudentPicsFragment.this; position indexes the adapter's current data.
                    String id = ((StudentPicBean.DataBean) StudentPicsFragment.this.adapter.getData().get(position)).getId();
                    showShieldDialog(id,StudentPicsFragment.this.id);
                }
            }
        });

        loadFirstPage();
    }

    private CommonShieldingDialog shieldDialog;

    private void showShieldDialog(String workId, String userId) {
        // Created on first use and then reused; only the targets change between taps.
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }

        shieldDialog.setShieldTargets(getActivity(), userId, workId, "1");
        // isAdded keeps a quick second tap from showing the dialog again while it is still
        // attached.
        if (!shieldDialog.isAdded()) {
            if (getActivity() != null) {
                shieldDialog.show(this.getActivity().getFragmentManager(), "ShieldDialog");
            }
        }

    }

    private void loadFirstPage(){
        pageNum = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("pagenum",pageNum+"");
        ApiClient.getInstance().post(callback,params,"Member/Centertu");
    }

    private void loadNextPage(){
        // Incremented before posting so the callback sees the page the response belongs to;
        // onFailure undoes it. Example: after pages 0 and 1 load, pageNum is 1; load more makes it
        // 2, and if that request fails it drops back to 1, so the next pull asks for page 2 again.
        pageNum++;
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("pagenum",pageNum+"");
        ApiClient.getInstance().post(callback,params,"Member/Centertu");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            StudentPicBean studentPicBean = JsonUtils.fromJson(data, StudentPicBean.class);
            List<StudentPicBean.DataBean> videoBeans = studentPicBean.getData();

            // A null or empty first page shows the empty panel and disables load more, so no later
            // page is requested; a non-empty one replaces pics and turns load more back on.
            if (pageNum == 0) {
                if (videoBeans == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                }else {
                    if (videoBeans.size() == 0) {
                        mRlEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mRefreshLayout.setEnableLoadMore(false);
                    }else {
                        mRlEmptyLayout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        pics.clear();
                        pics.addAll(videoBeans);
                        adapter.setNewData(pics);
                        adapter.notifyDataSetChanged();
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                }
                mRefreshLayout.finishRefresh();
            }else {
                // An empty later page marks the end by disabling load more; otherwise its items
                // are appended after the ones already shown.
                if (videoBeans == null || videoBeans.size() <= 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                }else {
                    adapter.addData((Collection) videoBeans);
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(true);
                }
                mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String msg) {
            // Only a load-more failure rolls back the counter and ends the footer's loading state
            // as failed; a first-page failure just shows the message.
            if (pageNum > 0) {
                pageNum--;
                mRefreshLayout.finishLoadMore(false);
            }
            JsonUtils.showToast(getActivity(),msg);
        }
    };
}
