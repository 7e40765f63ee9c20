/*
 * Lists a member's videos in a two-column grid that grows through pull-up paging, and swaps in an
 * empty-state panel when the first page comes back with nothing. The member id comes from the
 * arguments set by newInstance; initViews binds the list and asks Member/Centershi for page 0.
 * Each load-more raises pageNum before posting, and the shared callback uses that counter to
 * decide between resetting the list and extending it, undoing the raise on failure. The shielding
 * control on an item opens one reused dialog for that video and the member.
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
import com.example.tangs.ftkj.adapter.StudentVideoAdapter;
import com.example.tangs.ftkj.bean.StudentVideoBean;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class StudentVideoFragment extends BaseFragment implements OnLoadMoreListener {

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

    private StudentVideoAdapter adapter;
    /**
     * Backing list handed to the adapter; the first page clears and refills it.
     */
    private List<StudentVideoBean.DataBean> videos = new ArrayList<>();
    private String id;
    /**
     * Page currently being fetched or last fetched, starting at 0; it is shared between the
     * request methods and the callback, which checks it only when the reply arrives.
     */
    private int pageNum = 0;


    /**
     * Keeping the id in the arguments lets it be read back in initViews, including after the
     * platform recreates the fragment with its saved arguments.
     */
    public static StudentVideoFragment newInstance(String id) {
        StudentVideoFragment fragment = new StudentVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_video,null);

    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        // If no bundle was set, id remains null and goes into every request as it is.
        if (arguments != null) {
            id = arguments.getString("id");
        }

        // With refresh disabled, only load-more triggers further requests; finishRefresh below
        // just settles the first-page call.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new StudentVideoAdapter(videos);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_shielding) {
                    // This local id hides the field, which is why the member id is read as
                    // StudentVideoFragment.this.id; the clicked position indexes the adapter's
                    // data.
                    String id = ((StudentVideoBean.DataBean) StudentVideoFragment.this.adapter.getData().get(position)).getId();
                    showShieldDialog(id, StudentVideoFragment.this.id);
                }
            }
        });

        loadFirstPage();
    }

    private CommonShieldingDialog shieldDialog;
    private void showShieldDialog(String workId, String userId) {
        // The dialog is built once and kept; later taps only retarget it.
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }
        shieldDialog.setShieldTargets(getActivity(), userId, workId, "1");
        // Skipping show while the dialog is already added prevents a second show on repeated taps.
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
        ApiClient.getInstance().post(callback,params,"Member/Centershi");
    }

    private void loadNextPage(){
        // Raised before the request so the callback treats the reply as a later page. Example:
        // with pages 0 to 2 shown, pageNum is 2; pulling sets it to 3, and on failure it returns
        // to 2, so the next pull requests page 3 again.
        pageNum++;
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("pagenum",pageNum+"");
        ApiClient.getInstance().post(callback,params,"Member/Centershi");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }


    ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            StudentVideoBean studentVideoBean = JsonUtils.fromJson(data, StudentVideoBean.class);
            List<StudentVideoBean.DataBean> videoBeans = studentVideoBean.getData();
            // For page 0, both a null and an empty list show the empty panel and stop load more;
            // real data replaces videos and re-enables it.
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
                        videos.clear();
                        videos.addAll(videoBeans);
                        adapter.setNewData(videos);
                        adapter.notifyDataSetChanged();
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                }
                mRefreshLayout.finishRefresh();
            }else {
                // An empty later page ends paging by disabling load more; a non-empty one is added
                // after the existing items.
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
            JsonUtils.showToast(getActivity(),msg);
            // The toast comes first; then, for a load-more failure only, the counter rolls back so
            // the same page is asked for next time, and the footer stops loading.
            if (pageNum > 0) {
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        }
    };
}
