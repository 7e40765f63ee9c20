/*
 * Shows the home follow tab as one of two lists chosen by the server: a feed of posts from
 * followed users in a RecyclerView, or a list of users in a ListView with a header. Each time the
 * fragment is shown again, onHiddenChanged asks Page/Isfocus for the follow status.
 * isFocusCallback stores that status in focusStatus, swaps which list is visible, then requests
 * page 0 of Page/IndexFocus. focusListCallback reads focusStatus and loadMode to decide whether to
 * fill, replace or append, and it closes the loading indicator and the load-more footer. Feed rows
 * open share and shield dialogs, and a feed video is released when its row scrolls away.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.HomeHasFocusAdapter;
import com.example.tangs.ftkj.adapter.HomeNoFocusAdapter;
import com.example.tangs.ftkj.bean.CommonDataBean;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.HomeHaveFocusBean;
import com.example.tangs.ftkj.bean.HomeIsFocusBean;
import com.example.tangs.ftkj.bean.HomeNoFocusBean;
import com.example.tangs.ftkj.eventbean.ShowFocusMsg;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFocusFragment extends BaseFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.lv_user)
    ListView mLvUser;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    /**
     * Zero-based page index sent as pagenum. requestIsFocus resets it to 0 and requestNextPage
     * raises it. An empty load-more reply in user-list mode lowers it again, so if page 1 comes
     * back empty it returns to 0 and the next load-more asks for page 1 again.
     */
    private int pageNum = 0;
    private View headerView;
    private HomeNoFocusAdapter noFocusAdapter;
    private HomeHasFocusAdapter hasFocusAdapter;
    /**
     * focusStatus holds the Isfocus reply: "0" selects the followed-posts feed and "1" the user
     * list, and focusListCallback acts only on these two values. shieldId and shieldUserId are
     * copied from the tapped feed row just before showShieldDialog reads them.
     */
    private String focusStatus, shieldId, shieldUserId;
    private int loadMode = 0;  //请求数据的类型  0初始，第一个请求数据 1刷新 2加载更多
    private List<HomeNoFocusBean.DataBean> noFocusList = new ArrayList<>();
    private List<HomeHaveFocusBean.DataBean> hasFocusList = new ArrayList<>();
    /**
     * Holds one state per entry of noFocusList, each starting at 0, and is handed to
     * HomeNoFocusAdapter together with that list when the adapter is first made.
     */
    private List<Integer> itemStates = new ArrayList<>();
    private CommonShieldingDialog shieldingDialog;
    private CommonShareDialog shareDialog;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_focus, null);
    }

    @Override
    protected void initViews() {
        // The header is added once here, before the ListView gets its adapter in
        // focusListCallback. It is shown or hidden later depending on whether the user list has
        // entries.
        headerView = View.inflate(getContext(), R.layout.home1frg_top, null);
        mLvUser.addHeaderView(headerView);
        shareDialog = new CommonShareDialog();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDynamic.setLayoutManager(manager);

        // The adapter is built over hasFocusList itself, so clearing or filling that list and then
        // notifying is what changes the feed.
        hasFocusAdapter = new HomeHasFocusAdapter(hasFocusList);
        mRvDynamic.setAdapter(hasFocusAdapter);      //  默认先设置上数据
        hasFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_share:
                        // Copied to a final local so the share listener, which runs later, can
                        // find the same row again.
                        final int clickPosition = position;
                        shareDialog.setShareParams(getActivity(), hasFocusAdapter.getData().get(position).getId(), "1",
                                "主页", new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        LogUtils.log("分享开始");
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        LogUtils.log("分享成功");
                                        // The share count is kept as a decimal string; it is
                                        // parsed, raised by one and written back, so "7" becomes
                                        // "8", and then the whole feed is redrawn.
                                        String sharenum = hasFocusAdapter.getData().get(clickPosition).getSharenum();
                                        hasFocusAdapter.getData().get(clickPosition).setSharenum((Integer.parseInt(sharenum) + 1) + "");
                                        hasFocusAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        LogUtils.log("分享失败: " + throwable.getCause());
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                });
                        if (getActivity() != null) {
                            shareDialog.show(getActivity().getFragmentManager(), "ShareDialog");
                        }
                        break;
                    case R.id.ll_shield:
                        // Both ids of the tapped row are stored in fields because showShieldDialog
                        // takes no arguments.
                        shieldId = hasFocusAdapter.getData().get(position).getId();
                        shieldUserId = hasFocusAdapter.getData().get(position).getUserid();
                        showShieldDialog();
                        break;
                }
            }
        });
        // Pull-down refresh is turned off: fresh data comes only from onHiddenChanged, and the
        // footer drives load-more.
        srl.setEnableRefresh(false);
        //加载更多
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // loadMode 2 tells focusListCallback to append in user-list mode and to step
                // pageNum back if the page is empty.
                loadMode = 2;
                requestNextPage();
            }
        });
        mRvDynamic.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows holding a videoplayer view with a non-null jzDataSource are considered. Other
                // rows leaving the screen are ignored.
                MyJzvdStd myJzvdStd = view.findViewById(R.id.videoplayer);
                if (myJzvdStd == null) return;
                if (myJzvdStd.jzDataSource == null) return;
                // Playback stops only when the detached row's player holds the URL that the global
                // current player is playing, so other rows scrolling away leave the video running,
                // and a fullscreen player is left alone.
                if (Jzvd.CURRENT_JZVD != null && myJzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd jzvd = Jzvd.CURRENT_JZVD;
                    if (jzvd != null && jzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the tab becomes visible again: the status is fetched afresh and the
        // follow list is reloaded from page 0 in refresh mode.
        if (!hidden) {
            loadMode = 1;
            requestIsFocus();
        }
    }

    //请求红点和消息提示
    private void requestRedPoint() {
        HashMap<String, String> params = new HashMap<>();
        // The current time in milliseconds is sent as random, so each request carries a different
        // value.
        params.put("random", System.currentTimeMillis() + "");
        ApiClient.getInstance().post(focusMsgCallback, params, "Page/Focusisred");
    }

    //查询是否有关注
    private void requestIsFocus() {
        showLoading();
        pageNum = 0;  //本地的页码默认为0
        // The status reply triggers requestFocusList, so this call starts the whole reload.
        // Loading stays on screen until focusListCallback or a failure callback hides it.
        ApiClient.getInstance().post(isFocusCallback, new HashMap<>(), "Page/Isfocus");
    }

    //请求关注列表
    private void requestFocusList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(focusListCallback, params, "Page/IndexFocus");
    }

    //加载下一页
    private void requestNextPage() {
        // The page index is raised before the request is sent; in user-list mode an empty reply
        // lowers it again.
        pageNum++;
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(focusListCallback, params, "Page/IndexFocus");
    }

    //屏蔽 用户或动态
    private void showShieldDialog() {   //此屏蔽弹窗 带屏蔽作品
        // The dialog is made once and kept. The shield-work option is set only when it is created,
        // while the targets are set again on every call.
        if (shieldingDialog == null) {
            shieldingDialog = new CommonShieldingDialog();
            shieldingDialog.setShowShieldWork(true);  //是否屏蔽作品
        }
        shieldingDialog.setShieldTargets(getActivity(), shieldUserId, shieldId, "1");
        // Skipping a dialog that is already added keeps a second tap from showing it twice.
        if (!shieldingDialog.isAdded()) {
            if (getActivity() != null) {
                shieldingDialog.show(getActivity().getFragmentManager(), "ShieldDialog");
            }
        }
    }

    //请求话题的分享数据
    private void requestShareTopic(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().post(shareTopicCallback, params, "Topic/Sharetopic");
    }

    ResultCallback shareTopicCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            CommonShareBean commonShareBean = JsonUtils.fromJson(result, CommonShareBean.class);
            if (commonShareBean == null) return;
            // Only the first entry of data is used; a missing or empty data list shows nothing.
            if (commonShareBean.getData() == null || commonShareBean.getData().isEmpty()) return;
            showShareDialog(commonShareBean.getData().get(0).getTitle(), commonShareBean.getData().get(0).getContent(),
                    commonShareBean.getData().get(0).getUrl(), commonShareBean.getData().get(0).getImg());
        }

        @Override
        public void onFailure(String msg) {
        }
    };

    private void showShareDialog(String title, String content, String url, String img) {
        // Creates a share dialog if none exists yet, then fills it with a title, content, url and
        // image, unlike the feed's share button, which passes a post id.
        if (shareDialog == null) shareDialog = new CommonShareDialog();
        shareDialog.setShareData(getActivity(), title, content, url, img, "主页");
        if (getActivity() != null) {
            shareDialog.show(getActivity().getFragmentManager(), "ShareDialog");
        }
    }

    private ResultCallback focusMsgCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            CommonDataBean msgRedBean = JsonUtils.fromJson(result, CommonDataBean.class);
            ShowFocusMsg showFocusMsg = new ShowFocusMsg();
            // The data value is wrapped in a ShowFocusMsg and posted on the default EventBus, so
            // any subscriber to that event receives the red-dot data.
            showFocusMsg.setData(msgRedBean.getData());
            EventBus.getDefault().post(showFocusMsg);
        }

        @Override
        public void onFailure(String msg) {
        }
    };

    private ResultCallback isFocusCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            HomeIsFocusBean homeIsFocusBean = JsonUtils.fromJson(result, HomeIsFocusBean.class);
            focusStatus = homeIsFocusBean.getData();
            // With status "0" the feed is shown and the empty-state views are hidden. Any other
            // value shows the user list, whose empty state is settled in focusListCallback.
            if ("0".equals(focusStatus)) {
                mLvUser.setVisibility(View.GONE);
                mRvDynamic.setVisibility(View.VISIBLE);
                mIvEmpty.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.GONE);
            } else {
                mLvUser.setVisibility(View.VISIBLE);
                mRvDynamic.setVisibility(View.GONE);
            }
            // The list request is sent only after the status is stored, because focusListCallback
            // branches on focusStatus.
            requestFocusList();
        }

        @Override
        public void onFailure(String msg) {
            // A failed status request ends here without asking for the list.
            hideLoading();
        }
    };

    private ResultCallback focusListCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            if ("1".equals(focusStatus)) {
                List<HomeNoFocusBean.DataBean> newList = JsonUtils.fromJson(result, HomeNoFocusBean.class).getData();
                if (newList != null && newList.size() > 0) {
                    mIvEmpty.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.GONE);
                    if (headerView != null)
                        headerView.setVisibility(View.VISIBLE);
                    // The first non-empty reply builds the adapter over noFocusList and
                    // itemStates. Later replies go through updateData, which receives the load
                    // mode.
                    if (noFocusAdapter == null) {
                        noFocusList.addAll(newList);
                        //每条数据对应一个初始状态 0
                        for (int i = 0; i < newList.size(); i++) {
                            itemStates.add(0);
                        }
                        noFocusAdapter = new HomeNoFocusAdapter(getContext(), noFocusList, itemStates);
                        mLvUser.setAdapter(noFocusAdapter);
                    } else {
                        // A refresh throws away the old entries, puts the new page in their place
                        // and resets pageNum to 0.
                        if (loadMode == 1) {   //下拉刷新
                            pageNum = 0;
                            noFocusList.clear();
                            noFocusList.addAll(0, newList);
                            noFocusAdapter.updateData(noFocusList, 1);
                        } else if (loadMode == 2) {   //上拉加载
                            noFocusList.addAll(newList);
                            noFocusAdapter.updateData(noFocusList, 2);
                        }
                    }
                } else {
                    // An empty page on load-more undoes the page increment: asking for page 2 and
                    // getting nothing leaves pageNum at 1. An empty page in any other mode shows
                    // the empty state and hides the list and its header.
                    if (loadMode == 2) {
                        pageNum--;
                    } else {
                        mIvEmpty.setVisibility(View.VISIBLE);
                        mTvEmpty.setVisibility(View.VISIBLE);
                        if (headerView != null)
                            headerView.setVisibility(View.GONE);
                        mLvUser.setVisibility(View.GONE);
                    }
                }
                if (srl != null) {
                    if (srl.isRefreshing()) {
                        srl.finishRefresh();
                    }
                    if (srl.isLoading()) {
                        srl.finishLoadMore();
                    }
                }
            }
            if ("0".equals(focusStatus)) {
                List<HomeHaveFocusBean.DataBean> newList = JsonUtils.fromJson(result, HomeHaveFocusBean.class).getData();
                // Page 0 always replaces the feed. The list is cleared and redrawn first, so an
                // empty reply leaves the feed empty, and load-more is turned on only when the page
                // had posts.
                if (pageNum == 0) {  //第一页
                    hasFocusList.clear();
                    hasFocusAdapter.notifyDataSetChanged();
                    if (newList != null && newList.size() > 0) {
                        hasFocusList.addAll(newList);
                        hasFocusAdapter.setNewData(hasFocusList);
                        hasFocusAdapter.notifyDataSetChanged();
                        if (srl != null) srl.setEnableLoadMore(true);
                    }
                    if (srl != null) srl.finishRefresh();
                } else {
                    //加载更多页 追加到已有数据后
                    if (newList != null && newList.size() > 0) {
                        // Later pages are appended through the adapter. An empty page turns
                        // load-more off so the footer stops asking for more, while pageNum keeps
                        // its raised value.
                        hasFocusAdapter.addData((Collection) newList);
                        hasFocusAdapter.notifyDataSetChanged();
                        if (srl != null) srl.setEnableLoadMore(true);
                    } else {
                        if (srl != null) srl.setEnableLoadMore(false);
                    }
                    if (srl != null) srl.finishLoadMore();
                }
            }
            // Loading is hidden here in both modes, and also when focusStatus matches neither.
            hideLoading();
        }

        @Override
        public void onFailure(String msg) {
            // Only the loading view and any running refresh or load-more animation are closed; the
            // lists and pageNum are left as they were.
            hideLoading();
            if (srl != null) {
                if (srl.isRefreshing()) {
                    srl.finishRefresh();
                }
                if (srl.isLoading()) {
                    srl.finishLoadMore();
                }
            }
        }
    };

}
