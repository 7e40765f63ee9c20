/*
 * Shows the rows returned by Collection/ListData with type 4 as a vertical RecyclerView that grows
 * page by page. loadData posts the first request with pagenum 0; its callback either builds the
 * adapter over the shared dataList or, on an empty page, swaps the list for the blank-page image
 * and text. Pull-down refresh is turned off, and each load-more gesture raises pageNum and posts
 * the same params map. Both callbacks append to the same dataList, and pageNum is rolled back
 * whenever a page brings nothing, so the next pull asks for that page again.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.example.tangs.ftkj.adapter.RecMyContextAdapter;
import com.example.tangs.ftkj.bean.MyContextBean;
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

public class MyContextFragment extends BaseFragment{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Null until a page with rows arrives. refreshCallback checks it to choose between building
     * the list and updating it.
     */
    private RecMyContextAdapter adapter;
    /**
     * Number of the last page requested through load-more. The first page from loadData is 0 and
     * is not counted here.
     */
    private int pageNum = 0;
    /**
     * Accumulates rows from every page and is the list handed to the adapter.
     */
    private ArrayList<MyContextBean.DataBean> dataList = new ArrayList<>();
    /**
     * Shared request parameters: loadData sets type and pagenum, while load-more only overwrites
     * pagenum and keeps type. If loadData has not run, load-more requests carry no type.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Released in onDestroyView. Unbinding nulls the bound views, which is why refreshCallback
     * checks srl before using it.
     */
    private Unbinder unbinder4;

    /**
     * Reads srl, so it depends on createContentView having bound the views already.
     */
    @Override
    protected void initViews() {
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(getActivity()));
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(getActivity()));
        // There is no pull-down reload, only load-more at the bottom.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment: from pageNum 0 the first pull sends pagenum 1. If that page comes
                // back empty, the callback returns pageNum to 0, so the next pull sends 1 again.
                params.put("pagenum",""+ ++pageNum);
                ApiClient.getInstance().post(refreshCallback,params,"Collection/ListData");
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_context_fragment, container, false);
        unbinder4 = ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Requests page 0 through loadCallback, which leaves pageNum and the refresh layout alone.
     */
    public void loadData() {
        params.put("type", "4");
        params.put("pagenum", "0");
        ApiClient.getInstance().post(loadCallback, params, "Collection/ListData");
    }

    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String json) {

            Log.d("MyContextFragment", "onSuccess: "+json);

            MyContextBean myContextBean = JsonUtils.fromJson(json, MyContextBean.class);

            // Any other status is dropped without a message; only onFailure shows a toast.
            if (myContextBean.getStatus() == 200){
                List<MyContextBean.DataBean> data = myContextBean.getData();
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    // The adapter is created here when the first page has rows, otherwise by the
                    // refresh callback; after that it is updated through setData.
                    adapter = new RecMyContextAdapter(getActivity(), dataList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }else {
                    tv.setVisibility(View.VISIBLE);
                    blankPage.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onFailure(String json) {
            Log.d("MyContextFragment", json);
            JsonUtils.showToast(getActivity(),json);

        }
    };

    private ResultCallback refreshCallback = new ResultCallback() {
        @Override
        public void onSuccess(String json) {
            // The response can arrive after onDestroyView has unbound the views, leaving srl null,
            // so returning here avoids touching them.
            if (srl == null) {
                return;
            }
            // Ends the load-more animation at once, whatever the outcome, before the response is
            // parsed.
            srl.finishLoadMore(0);

            MyContextBean myContextBean = JsonUtils.fromJson(json, MyContextBean.class);

            if (myContextBean.getStatus() == 200) {
                List<MyContextBean.DataBean> data = myContextBean.getData();

                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    if (adapter == null) {
                        adapter = new RecMyContextAdapter(getActivity(), dataList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        tv.setVisibility(View.GONE);
                        blankPage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setData(dataList);
                    }
                } else {
                    // nothing more to load, stay on the previous page
                    pageNum--;
                }
            } else {
                // A non-200 status also rolls the counter back, so the same page is requested on
                // the next pull.
                pageNum--;
            }
        }

        @Override
        public void onFailure(String json) {
            pageNum--;
            srl.finishLoadMore(0);
            JsonUtils.showToast(getActivity(), json);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in createContentView; the Unbinder throws if unbind runs
        // twice.
        unbinder4.unbind();
    }
}
