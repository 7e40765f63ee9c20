/*
 * Shows a paged list of private-message conversations fetched from the "Message/PriMess" endpoint
 * through ApiClient. initView binds the views and requests page 0 with listCallback. It also sets
 * up srl so that only pull-up load-more is active; each load-more raises pageIndex and posts the
 * same shared params map with loadMoreCallback. listCallback replaces the contents of messages and
 * builds a fresh adapter, while loadMoreCallback appends to messages and hands the list back to
 * the existing adapter. The EventBus subscriber resets the page counter and runs the first-page
 * request again.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.RecPrivateLetterAdapter;
import com.example.tangs.ftkj.bean.PrivateLetterBean;
import com.example.tangs.ftkj.eventbean.RefreshPrivateLetterMsg;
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

/**
 * 私信界面
 */
public class PrivateLetterActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Index of the last page requested. Load-more raises it before the request, and the callbacks
     * step it back when a page fails or comes back empty, so the next pull asks for the same page.
     * For example, after page 0 a pull sends pagenum 1; an empty reply returns it to 0.
     */
    private int pageIndex = 0; //页码, 初始化为0

    /**
     * Request parameters shared by every call to the endpoint. "type" is set once and "pagenum" is
     * overwritten before each request, so the map must be updated before posting.
     */
    private HashMap<String, String> params = new HashMap<>(); //参数集合
    /**
     * The one backing list: listCallback clears and refills it, loadMoreCallback appends to it,
     * and the adapter is given this same list.
     */
    private List<PrivateLetterBean.DataBean> messages = new ArrayList<>();//已加载的列表数据
    /**
     * Stays null until a non-empty page arrives; loadMoreCallback checks for null to decide
     * whether it must set up the RecyclerView itself.
     */
    private RecPrivateLetterAdapter adapter;//适配器

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_letter;
    }

    @Override
    public void initView() {
        // Binding must happen before any view field below is touched, or toolbarTvLeft and srl
        // would still be null.
        ButterKnife.bind(this);
        toolbarTvLeft.setText("私信");
        //设置粗体
        toolbarTvLeft.getPaint().setFakeBoldText(true);

        //初始化数据加载
        params.put("type", "1");
        // The first request always asks for page 0, which matches pageIndex starting at 0.
        params.put("pagenum", "0");
        ApiClient.getInstance().post(listCallback, params, "Message/PriMess");

        //设置刷新头部和尾部样式
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        srl.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        // Pull-down refresh is off. The list is reloaded only by the first request or the event
        // subscriber, and pull-up fetches further pages.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(true);
        // The pre-increment makes the pages sent run 1, 2, 3 and so on after the initial 0, each
        // time on the same params map.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                //设置页码参数
                params.put("pagenum", "" + (++pageIndex));
                ApiClient.getInstance().post(loadMoreCallback, params, "Message/PriMess");
            }
        });
    }


    @OnClick({
            R.id.toolbar_iv_left,
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.toolbar_iv_left: //返回
                finish();
                break;
        }
    }

    //回调数据处理
    private ResultCallback listCallback = new ResultCallback() {
        // First-page handler. Status 200 with items replaces the list and installs a new adapter
        // with a vertical layout manager. Status 200 with no items hides the list and shows
        // blankPage and tv instead, and any other status changes nothing.
        @Override
        public void onSuccess(String data) {
            PrivateLetterBean messageBean = JsonUtils.fromJson(data, PrivateLetterBean.class);
            if (messageBean.getStatus() == 200) {
                List<PrivateLetterBean.DataBean> dataBean = messageBean.getData();
                if (dataBean != null && dataBean.size() > 0) {
                    // Clearing first keeps a repeated first-page load from the event subscriber
                    // from duplicating rows.
                    messages.clear();
                    messages.addAll(dataBean);
                    //列表数据装配
                    adapter = new RecPrivateLetterAdapter(PrivateLetterActivity.this, messages);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(PrivateLetterActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycler.setLayoutManager(layoutManager);
                    recycler.setAdapter(adapter);
                } else {
                    recycler.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(String data) {
            JsonUtils.showToast(PrivateLetterActivity.this, data);
        }
    };

    //加载更多
    private ResultCallback loadMoreCallback = new ResultCallback() {
        // The spinner is closed before parsing, so it stops on every successful reply whatever the
        // status. Non-empty data is appended; if no adapter exists yet because the first page was
        // empty, the list is set up here and the blank-page views are hidden.
        @Override
        public void onSuccess(String data) {
            //关闭刷新
            srl.finishLoadMore(0);
            PrivateLetterBean responseBean = JsonUtils.fromJson(data, PrivateLetterBean.class);
            if (responseBean.getStatus() == 200) {
                List<PrivateLetterBean.DataBean> dataBean = responseBean.getData();
                if (dataBean != null && dataBean.size() > 0) {
                    messages.addAll(dataBean);
                    if (adapter == null) {
                        adapter = new RecPrivateLetterAdapter(PrivateLetterActivity.this, messages);
                        recycler.setLayoutManager(new LinearLayoutManager(PrivateLetterActivity.this));
                        recycler.setAdapter(adapter);
                        recycler.setVisibility(View.VISIBLE);
                        blankPage.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                    }
                    //数据重设
                    adapter.setDataList(messages);
                } else {
                    // Undo the pre-increment so the next pull requests this page number again.
                    --pageIndex;
                }
            }
        }

        @Override
        public void onFailure(String data) {
            // Same rollback as for an empty page, so the failed page is retried on the next pull.
            --pageIndex;
            //关闭刷新
            srl.finishLoadMore(0);
            JsonUtils.showToast(PrivateLetterActivity.this, data);
        }
    };

    /**
     * Reloads page 0 so a read conversation loses its badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPrivateLetterEvent(RefreshPrivateLetterMsg msg) {
        // Reset both the counter and the parameter so later pulls continue from page 1; the reply
        // goes through listCallback, which clears messages before refilling.
        pageIndex = 0;
        params.put("pagenum", "0");
        ApiClient.getInstance().post(listCallback, params, "Message/PriMess");
    }
}
