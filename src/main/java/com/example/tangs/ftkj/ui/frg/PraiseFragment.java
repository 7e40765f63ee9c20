/*
 * Lists praise messages fetched from "Message/DingMess" in a vertical list, with load-more but no
 * pull-to-refresh. loadData, called directly or on a RefreshPraiseMsg event, fetches page 0;
 * loadListener then replaces praiseList and builds a fresh adapter. Load-more increments page, and
 * refreshListener appends the result. Both requests share the params map, so each sends the
 * pagenum written just before it. The fragment binds its own views in createContentView and
 * releases them in onDestroyView.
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
import com.example.tangs.ftkj.adapter.RecPraiseAdapter;
import com.example.tangs.ftkj.bean.PraiseBean;
import com.example.tangs.ftkj.eventbean.RefreshPraiseMsg;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PraiseFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Holds the binding made in createContentView so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder7;
    /**
     * Null until a non-empty response arrives; refreshListener creates it if load-more delivers
     * data first.
     */
    private RecPraiseAdapter adapter;
    private List<PraiseBean.DataBean> praiseList = new ArrayList<>();
    /**
     * Shared by both requests; only the "pagenum" key is ever written.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int page = 0;

    @Override
    public void initViews() {
        // Pull-to-refresh is off, so the only gesture-driven request is load-more.
        srl.setEnableRefresh(false);
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(getActivity()));
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(getActivity()));
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pre-increment: with page at 0, page becomes 1 and "1" is sent. refreshListener
                // undoes this when the page comes back empty or fails.
                params.put("pagenum", "" + (++page));
                ApiClient.getInstance().post(refreshListener, params, "Message/DingMess");
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.praise_fragment, container, false);
        unbinder7=ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Public entry that fetches page 0. Its results replace praiseList.
     */
    public void loadData() {
        // Leaves page unchanged; onRefreshPraiseEvent resets it first, while a direct call keeps
        // the old page value for the next load-more.
        params.put("pagenum", "0");
        ApiClient.getInstance().post(loadListener, params, "Message/DingMess");
    }

    private ResultCallback loadListener = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("PraiseFragment", "onSuccess: " + result);
            // The view has been destroyed, so the response is dropped before any view is touched.
            if (recyclerView == null) {
                return;
            }
            PraiseBean praiseBean = JsonUtils.fromJson(result, PraiseBean.class);
            // Only status 200 is handled; any other status leaves the screen unchanged.
            if (praiseBean.getStatus() == 200) {
                List<PraiseBean.DataBean> data = praiseBean.getData();
                if (data != null && data.size() > 0) {
                    praiseList.clear();
                    praiseList.addAll(data);
                    // Each successful first page replaces the adapter and layout manager instead
                    // of reusing the existing ones.
                    adapter = new RecPraiseAdapter(getActivity(), praiseList);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);

                } else {
                    // A null or empty first page hides the list and shows the blank image and
                    // text.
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

    /**
     * Appends load-more results to praiseList and ends the footer animation.
     */
    private ResultCallback refreshListener = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            if (srl == null) {
                return;
            }
            // The 0 passes no delay, so the footer closes at once, before the response is parsed.
            srl.finishLoadMore(0);
            PraiseBean praiseBean = JsonUtils.fromJson(result, PraiseBean.class);
            if (praiseBean.getStatus() == 200) {
                List<PraiseBean.DataBean> data = praiseBean.getData();
                if (data != null && data.size() > 0) {
                    praiseList.addAll(data);
                    // No first page has filled the list yet, so the adapter is created here and
                    // the list replaces the blank page.
                    if (adapter == null) {
                        adapter = new RecPraiseAdapter(getActivity(), praiseList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankPage.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                    }
                    adapter.setDataList(praiseList);

                } else {
                    // An empty page is undone so the next load-more asks for the same page number
                    // again.
                    page--;
                }

            }
        }

        @Override
        public void onFailure(String msg) {
            // Decremented before the null check, so the counter is restored even after the view is
            // gone.
            page--;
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
        unbinder7.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPraiseEvent(RefreshPraiseMsg msg) {
        // Resets page so load-more continues from page 1 after the fresh first page.
        page = 0;
        loadData();
    }
}
