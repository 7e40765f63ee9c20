/*
 * Shows paid items of type "1" from the "Pay/Payed" endpoint as a vertical list, paged by a
 * load-more footer. Outside code must call loadFirstPage, which puts "type" and page "0" into the
 * shared params map. The load-more listener then overwrites only "pagenum". Both callbacks append
 * into dataList. The later-page callback checks each bound view on its own, so it still records a
 * page that arrives after the view is destroyed.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.RecMyHavePaidAdapter2;
import com.example.tangs.ftkj.bean.HavePaidCouresBean;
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

public class MyHavePaidCouresFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private RecMyHavePaidAdapter2 adapter;

    ArrayList<HavePaidCouresBean.DataBean> dataList = new ArrayList<>();
    private Unbinder unbinder6;
    /**
     * Last page number requested by load-more. It is incremented before each request and
     * decremented when that request fails.
     */
    private int pageNum = 0;
    /**
     * Shared by both request kinds. The "type" put in by loadFirstPage stays in the map for every
     * later page.
     */
    private HashMap<String, String> params = new HashMap<>();


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_context_fragment, container, false);
        // Fills recyclerView and srl, which initViews and the callbacks rely on until
        // onDestroyView releases them.
        unbinder6 = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initViews() {
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(getActivity()));
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(getActivity()));
        // With refresh disabled, only load-more gestures send requests after the first page.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends "1" on the first load-more and one more on each next one. onFailure rolls
                // the number back so a retry resends it.
                params.put("pagenum", "" + ++pageNum);
                ApiClient.getInstance().post(nextPageCallback, params, "Pay/Payed");
            }
        });
    }

    public void loadFirstPage() {
        params.put("type", "1");
        params.put("pagenum", "0");
        ApiClient.getInstance().post(firstPageCallback, params, "Pay/Payed");
    }

    private ResultCallback firstPageCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("tag", "onSuccess: " + result);
            // Returns when the view is already destroyed, so the first page is then dropped and
            // not even appended to dataList.
            if (recyclerView == null) {
                return;
            }
            HavePaidCouresBean bean = JsonUtils.fromJson(result, HavePaidCouresBean.class);

            // A status other than 200 is ignored without a message.
            if (bean.getStatus() == 200) {
                List<HavePaidCouresBean.DataBean> data = bean.getData();
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    // The adapter wraps dataList directly, so later pages appended to it are shown
                    // through setData.
                    adapter = new RecMyHavePaidAdapter2(getActivity(), dataList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                } else {
                    JsonUtils.showToast(getActivity(), "暂无数据");
                }

            }
        }

        @Override
        public void onFailure(String message) {
            JsonUtils.showToast(getActivity(), message);

        }
    };

    //下一面数据
    private ResultCallback nextPageCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // Only the footer call is skipped when the view is gone. Parsing and appending to
            // dataList still continue.
            if (srl != null) {
                srl.finishLoadMore(0);
            }
            HavePaidCouresBean bean = JsonUtils.fromJson(result, HavePaidCouresBean.class);

            if (bean.getStatus() == 200) {
                List<HavePaidCouresBean.DataBean> data = bean.getData();
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    // Updates an existing adapter first. With no adapter but a live view, it
                    // builds one. With neither, the page is kept only in dataList.
                    if (adapter != null) {
                        adapter.setData(dataList);
                    } else if (recyclerView != null) {
                        adapter = new RecMyHavePaidAdapter2(getActivity(), dataList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    JsonUtils.showToast(getActivity(), "暂无数据");
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // Reverts the pre-increment even when the view is gone, so the next load-more retries
            // the same page.
            pageNum--;
            if (srl == null) {
                return;
            }
            srl.finishLoadMore(0);

            JsonUtils.showToast(getActivity(), "暂无数据");

        }


    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the callbacks check for.
        unbinder6.unbind();
    }


}
