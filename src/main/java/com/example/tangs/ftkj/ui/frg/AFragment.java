/*
 * Shows a paged list of messages fetched from the Message/AtMess endpoint. loadAtMessages fetches
 * page 0 and rebuilds the list and adapter through listCallback. Pulling up to load more raises
 * pageNum and appends the next page through refreshCallback. Both requests share one params map
 * and one dataList, so the first page and appended pages end up in the same adapter. A RefreshRecA
 * event from EventBus resets paging and reloads from page 0, and the callbacks check bound views
 * for null because a response may arrive after the view is unbound.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.RecAAdapter;
import com.example.tangs.ftkj.bean.ABean;
import com.example.tangs.ftkj.eventbean.RefreshRecA;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Separate from BaseFragment's unbinder. Both are released in onDestroyView.
     */
    Unbinder unbinder2;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    @BindView(R.id.tv)
    TextView tv;


    private List<ABean.DataBean> dataList = new ArrayList<>();
    private RecAAdapter adapter;
    /**
     * Index of the last page requested. It is incremented before each load-more request and
     * decremented when that page fails or comes back empty, so the next pull retries the same
     * page.
     */
    private int pageNum = 0;
    /**
     * Shared by every request. Only the pagenum entry is written, so each call overwrites the
     * previous page number.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_fragment, container, false);
        // BaseFragment also binds this fragment after createContentView returns. This separate
        // Unbinder is released in onDestroyView.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        srl.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl.setRefreshFooter(new ClassicsFooter(getActivity()));
        srl.setEnableRefresh(false); //禁用下拉刷新控件下拉刷新
        // Only load more is active. Example: after page 0 is shown pageNum is 0, the first pull
        // sends pagenum 1 and the second sends 2.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                params.put("pagenum", pageNum+"");
                ApiClient.getInstance().post(refreshCallback,params,"Message/AtMess");
            }
        });

    }

    /**
     * Always requests page 0. The results replace dataList.
     */
    public void loadAtMessages(){
        // Does not touch pageNum. onRefreshCommenteEvent resets it before calling here, so later
        // load-more pages count from 1 again.
        params.put("pagenum", "0");
        ApiClient.getInstance().post(listCallback,params,"Message/AtMess");
    }

    private ResultCallback listCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            // recyclerView is null once the view has been unbound, so a late response is dropped.
            if (recyclerView == null) {
                return;
            }
            ABean aBean = JsonUtils.fromJson(response, ABean.class);
            // Responses with any status other than 200 are ignored without a message.
            if (aBean.getStatus() == 200){
                List<ABean.DataBean> data = aBean.getData();
                if (data != null && data.size() > 0){
                    // A non-empty page 0 replaces the list and installs a fresh adapter and
                    // vertical layout manager, discarding pages appended earlier.
                    dataList.clear();
                    dataList.addAll(data);
                    adapter = new RecAAdapter(getActivity(), dataList);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);
                }else {
                    // Null or empty data shows the blank image and text instead of the list.
                    recyclerView.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            JsonUtils.showToast(getActivity(), msg);
        }
    };


    private ResultCallback refreshCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            if (srl == null) {
                return;
            }
            // Ends the footer's loading state right away, whatever the response holds.
            srl.finishLoadMore(0);
            ABean aBean = JsonUtils.fromJson(response, ABean.class);
            if (aBean.getStatus() == 200){
                List<ABean.DataBean> data = aBean.getData();
                if (data != null && data.size() > 0){
                    dataList.addAll(data);
                    // If page 0 never produced an adapter, the first appended page creates it and
                    // swaps the blank page back to the list.
                    if (adapter == null) {
                        adapter = new RecAAdapter(getActivity(), dataList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankPage.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                    }
                    adapter.setDataList(dataList);
                }else {
                    // Nothing came back for this page, so pageNum steps back. With pageNum at 3,
                    // the next pull asks for 3 again.
                    pageNum--;
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            // The decrement comes before the null check, so the page count is restored even when
            // the view is already gone.
            pageNum--;
            if (srl == null) {
                return;
            }
            srl.finishLoadMore(0);
            JsonUtils.showToast(getActivity(), msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView unregisters from EventBus and releases BaseFragment's binding, and
        // this line releases the second binding. Each is a separate object that is unbound once.
        unbinder2.unbind();
    }

    //刷新评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommenteEvent(RefreshRecA event) {
        // Runs on the main thread while the fragment is registered, between onCreateView and
        // onDestroyView. Resetting pageNum makes later load-more requests count up from page 0.
        pageNum = 0;
        loadAtMessages();
    }

}
