/*
 * Shows a paged list of entries from the "Message/CollectMess" endpoint. loadData asks for page 0
 * and replaces the list through loadCallback. Pulling up the footer asks for the next page and
 * appends it through refreshCallback. Both callbacks share dataList, adapter, page and params, so
 * the counter and the list must stay in step: page holds the last requested page and is rolled
 * back when a page comes back empty or the request fails. A RefreshRecCollectMsg resets paging and
 * reloads, and onDestroyView unbinds the views, after which late responses are ignored.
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
import com.example.tangs.ftkj.adapter.RecCollectAdapter;
import com.example.tangs.ftkj.bean.CollectBean;
import com.example.tangs.ftkj.eventbean.RefreshRecCollectMsg;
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

public class CollectFragment extends BaseFragment{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    Unbinder binder;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * The only list the fragment owns, handed to the adapter; loadCallback clears and refills it,
     * while refreshCallback only appends to it.
     */
    private List<CollectBean.DataBean> dataList=new ArrayList<>();
    private RecCollectAdapter adapter;
    /**
     * Number of the last page requested; loadData asks for 0, and onLoadMore increments this
     * before sending.
     */
    private int page=0;
    /**
     * Reused by every request; only the pagenum key is ever written, so each put overwrites the
     * previous page number.
     */
    private HashMap<String,String> params=new HashMap<>();
    @Override
    protected void initViews() {
        // Dereferences the bound views directly, so srl must already have been bound by
        // createContentView or this throws a NullPointerException.
        srl.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-down refresh is off, so the footer's load-more gesture is the only way the user
        // triggers a request from this screen.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment sends the next page: after loadData (page 0), the first pull-up
                // sends "1" and the next sends "2".
                params.put("pagenum",""+(++page));
                ApiClient.getInstance().post(refreshCallback,params,"Message/CollectMess");
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.collect_fragment,container,false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound fields.
        binder = ButterKnife.bind(this,view);
        return view;
    }

    public void loadData(){
        // Always page 0, whatever the counter holds; onRefreshCollectEvent resets page to 0 first
        // so that later load-mores continue from 1.
        params.put("pagenum","0");
        ApiClient.getInstance().post(loadCallback,params,"Message/CollectMess");

    }


    private ResultCallback loadCallback=new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            Log.d("CollectFragment", "onSuccess: "+data);
            // Once onDestroyView has run, unbind has nulled the views, so a response that arrives
            // after that is dropped here.
            if (recyclerView==null){
                return;
            }
            CollectBean collectBean = JsonUtils.fromJson(data, CollectBean.class);
            if (collectBean.getStatus()==200){
                List<CollectBean.DataBean> dataBeanList = collectBean.getData();
                if (dataBeanList!=null&&dataBeanList.size()>0){
                    // A first page replaces whatever was shown, and a new adapter and layout
                    // manager are installed on every call.
                    dataList.clear();
                    dataList.addAll(dataBeanList);
                    adapter=new RecCollectAdapter(getActivity(),dataList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }else {
                    // An empty first page swaps the list for the blank image and text;
                    // refreshCallback reverses this if a later page brings items.
                    recyclerView.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            JsonUtils.showToast(getActivity(),msg);
        }
    };

    private ResultCallback refreshCallback=new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            // srl is nulled by unbind, so responses that arrive after the view is gone stop here.
            if (srl==null){
                return;
            }
            // Ends the footer's loading state with no delay, before parsing, so the footer stops
            // even when the status is not 200.
            srl.finishLoadMore(0);
            CollectBean collectBean = JsonUtils.fromJson(data, CollectBean.class);
            if (collectBean.getStatus()==200){
                List<CollectBean.DataBean> dataBeanList = collectBean.getData();
                if (dataBeanList!=null&&dataBeanList.size()>0){
                    dataList.addAll(dataBeanList);
                    // The adapter is still null only if no non-empty first page was ever shown, so
                    // this is where the list is first created and the blank page is hidden.
                    if (adapter==null){
                        adapter=new RecCollectAdapter(getActivity(),dataList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankPage.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                    }
                    // Hands the same list, now longer, back to the adapter.
                    adapter.setDataList(dataList);
                }else {
                    // Empty page: roll back so the next pull-up asks for the same page again; for
                    // example, page 3 empty gives page 2, and the next request sends "3".
                    page--;
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            // Decremented before the null check so that the counter is restored even when the view
            // is already gone.
            page--;
            if (srl==null){
                return;
            }
            srl.finishLoadMore(0);
            JsonUtils.showToast(getActivity(),msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call on the same binding throws IllegalStateException.
        binder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectEvent(RefreshRecCollectMsg msg){
        page=0;
        loadData();
    }

}
