/*
 * Pages a tutor's entries from Member/Teacenterask into a vertical list, using the same zero-based
 * pageNum scheme as the dynamic tab. loadFirstPage resets to page 0, load more increments the
 * page, and msgCallback replaces or appends rows depending on pageNum. Every request also sends
 * showAll as "isall"; clicking tv_show_all flips it between "1" and "0" and reloads page 0. A
 * RefreshTeacherAnswenNum event delivered on the main thread also reloads page 0. The refresh
 * gesture is off, and an empty first page shows mLlEmpty in place of the list.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.TutorMsgAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.TutorMsgBean;
import com.example.tangs.ftkj.eventbean.RefreshTeacherAnswenNum;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LoadingManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TutorMsgFragment extends BaseLazyFragment implements OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_msg)
    RecyclerView mRvMsg;
    private String tutorId;
    private TutorMsgAdapter msgAdapter;
    private List<TutorMsgBean.DataBean> msgList = new ArrayList<>();
    /**
     * Index of the last page requested; msgCallback reads it when the reply comes in.
     */
    private int pageNum = 0;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_show_all)
    TextView mTvShowAll;

    /**
     * The tutor id is stored under the same "id" key that initViews reads back.
     */
    public static TutorMsgFragment newInstance(String tutorUserId) {
        TutorMsgFragment homePageFragment = new TutorMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tutorUserId);
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tutor_msg_fragment, null);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tutorId = bundle.getString("id");
        }
        LoadingManager.getInstance().init(getActivity());
        // Because refresh is disabled, new pages come only through onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMsg.setLayoutManager(linearLayoutManager);
        msgAdapter = new TutorMsgAdapter(msgList);
        mRvMsg.setAdapter(msgAdapter);
        loadFirstPage();
    }

    /**
     * Starts as "1" and is changed only by onViewClicked. Every request, first page or later,
     * sends the value it holds at that moment.
     */
    private String showAll = "1";

    private void loadFirstPage() {
        pageNum = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tutorId);
        params.put("pagenum", pageNum + "");
        params.put("isall", showAll);
        ApiClient.getInstance().post(msgCallback, params, "Member/Teacenterask");
    }

    ResultCallback msgCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            TutorMsgBean msgBean = JsonUtils.fromJson(response, TutorMsgBean.class);
            List<TutorMsgBean.DataBean> tempList = msgBean.getData();
            // Page 0 clears msgList and shows either the empty layout with load more off, or the
            // rows with load more on. Later pages append with addData and turn load more off when
            // a page comes back empty.
            if (pageNum == 0) {
                msgList.clear();
                if (tempList == null) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mRvMsg.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else if (tempList.size() == 0) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mRvMsg.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mLlEmpty.setVisibility(View.GONE);
                    mRvMsg.setVisibility(View.VISIBLE);
                    msgList.addAll(tempList);
                    msgAdapter.setNewData(msgList);
                    msgAdapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(true);
                }
                mRefreshLayout.finishRefresh();
            } else {
                if (tempList != null && tempList.size() > 0) {
                    msgAdapter.addData((Collection) tempList);
                    msgAdapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String response) {
            // A failed later page moves pageNum back so the next load more asks for it again. For
            // example, a failed request for page 2 leaves pageNum at 1.
            if (pageNum > 0) {
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        }
    };

    private void loadNextPage() {
        // pageNum is advanced before the request and is rolled back on failure.
        pageNum++;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tutorId);
        params.put("pagenum", pageNum + "");
        params.put("isall", showAll);
        ApiClient.getInstance().post(msgCallback, params, "Member/Teacenterask");
    }

    @Override
    protected void lazyLoad() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // loadNextPage reuses the current showAll value, so appended pages use the same filter as
        // the first page.
        loadNextPage();
    }

    /**
     * Reloads from page 0 with the current isall filter whenever this event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshTeacherAnswenNum refreshTeacherAnswenNum) {
        loadFirstPage();
    }

    // toggles the "isall" filter and reloads from the first page
    @OnClick(R.id.tv_show_all)
    public void onViewClicked() {
        // Starting from "1", the first click sends isall=0, the second sends isall=1, and so on.
        // The label text swaps with each click.
        if ("1".equals(showAll)) {
            showAll = "0";
            mTvShowAll.setText("查看全部");
        } else {
            showAll = "1";
            mTvShowAll.setText("仅看自己");
        }
        loadFirstPage();
    }
}
