/*
 * Shows one home-page category as a paged list of works, displayed either as a two-column
 * staggered grid or as a single-column list. The category type comes from the fragment arguments.
 * requestPage posts that type with the current pageNum, and recommendCallback either replaces the
 * shared recommendList (page 0) or appends to it. Pull-to-refresh, onResume and publish events
 * restart from page 0, load-more advances pageNum, and a failed load steps it back. Both adapters
 * are built over recommendList, so switchLayout or a ChangeListContent event only swaps which
 * adapter and layout manager the RecyclerView uses, while item buttons open share or shield
 * dialogs.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.HomeLableGridAdapter;
import com.example.tangs.ftkj.adapter.HomeLableLinearAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.bean.HomeRecommendBean;
import com.example.tangs.ftkj.eventbean.ChangeListContent;
import com.example.tangs.ftkj.eventbean.PulishSuccessEvent;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 首页分类栏目列表
 */
public class HomeLableFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    /**
     * Share dialog created once in initViews and reused for every share; showShareDialog recreates
     * it only if it is null.
     */
    private CommonShareDialog shareDialog;
    private CommonShieldingDialog shieldDialog;
    /**
     * Category type sent as the "type" request parameter; it stays null if the fragment was
     * created without arguments.
     */
    private String pageType;
    /**
     * Backing list handed to both adapters, so the grid and linear styles show the same items.
     */
    private List<HomeCommonRecommendedBean> recommendList = new ArrayList<>();

    /**
     * Zero-based page index of the latest request; refresh and onResume reset it to 0, load-more
     * increments it, and a failed load-more decrements it again.
     */
    private int pageNum = 0;
    private HomeLableLinearAdapter linearAdapter;
    private HomeLableGridAdapter gridAdapter;

    /**
     * Stores the category type in the arguments under "type", where initViews reads it back; a
     * fragment built with the plain constructor leaves pageType null.
     */
    public static HomeLableFragment newInstance(String type) {
        HomeLableFragment fragment = new HomeLableFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_lable, container, false);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getString("type");//栏目类型
        }
        // The empty-state text and image are fixed here and shown whenever page 0 returns no
        // items.
        mTvEmptyText.setText("咳~您现在还没有收藏！");
        mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);
        //下拉刷新
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 0 makes recommendCallback clear the list rather than append
                // to it.
                pageNum = 0;
                requestPage();
            }
        });
        //加载更多
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so requestPage sends the next page number; the
                // failure branch of recommendCallback undoes this.
                pageNum++;
                requestPage();
            }
        });
        //宫格样式适配器
        gridAdapter = new HomeLableGridAdapter(recommendList);
        //线性样式适配器
        linearAdapter = new HomeLableLinearAdapter(recommendList);
        // Grid is the initial style: two staggered columns scrolling vertically, backed by
        // gridAdapter.
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerview.setAdapter(gridAdapter);
        //设置item子控件点击事件
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the shield button is handled; it passes the clicked work's id and its
                    // author's user id to the shield dialog.
                    case R.id.iv_shielding:
                        //屏蔽作品弹框
                        showShieldDialog(gridAdapter.getData().get(position).getId(), gridAdapter.getData().get(position).getUserid());
                    default:
                        break;
                }
            }
        });
        //分享弹窗
        shareDialog = new CommonShareDialog();
        //线性点击事件处理
        linearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.ll_share: //分享
                        // Position copied for the share listener, whose callbacks run after the
                        // click handler has returned.
                        int finalPosition2 = position;
                        shareDialog.setShareParams(getActivity(),
                            linearAdapter.getData().get(position).getId(), "1", "主页", new UMShareListener() {

                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    LogUtils.info("分享开始");
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    LogUtils.info("分享成功");
                                    // After a successful share the shown count is bumped locally:
                                    // a sharenum of "4" is parsed, incremented and stored back as
                                    // "5", then the list is redrawn. The stored string must parse
                                    // as an integer.
                                    linearAdapter.getData().get(finalPosition2).setSharenum("" + (Integer.parseInt(linearAdapter.getData().get(finalPosition2).getSharenum()) + 1));
                                    linearAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    LogUtils.info("分享失败: " + throwable.getCause());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                        // The dialog is shown through the activity's fragment manager, so nothing
                        // appears while the fragment has no activity.
                        if (getActivity() != null) {
                            shareDialog.show(getActivity().getFragmentManager(), "ShareDialog");
                        }
                        break;
                    case R.id.iv_shielding: //屏蔽
                        showShieldDialog(linearAdapter.getData().get(position).getId(), linearAdapter.getData().get(position).getUserid());
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so the list is fetched again each time the page
        // returns to the foreground.
        pageNum = 0;
        requestPage();
    }

    /**
     * Parses the share response and opens the share dialog with the first entry's title, content,
     * url and image; a null result or a null or empty data list shows nothing.
     */
    ResultCallback shareCallback = new ResultCallback() {

        @Override
        public void onSuccess(String result) {
            CommonShareBean shareBean = JsonUtils.fromJson(result, CommonShareBean.class);
            if (shareBean == null) {
                return;
            }
            if (shareBean.getData() == null || shareBean.getData().isEmpty()) {
                return;
            }
            showShareDialog(shareBean.getData().get(0).getTitle(), shareBean.getData().get(0).getContent(), shareBean.getData().get(0).getUrl(), shareBean.getData().get(0).getImg());
        }

        @Override
        public void onFailure(String msg) {

        }
    };

    /**
     * 请求分享接口
     */
    private void requestShareTopic(String id) {
        // Posts the work id to the share endpoint; the response arrives in shareCallback, which
        // opens the dialog.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().post(shareCallback, map, "Topic/Sharetopic");
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog(String title, String content, String url, String img) {
        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
        }
        shareDialog.setShareData(getActivity(), title, content, url, img, "主页");
        if (getActivity() != null) {
            shareDialog.show(getActivity().getFragmentManager(), "ShareDialog");
        }
    }

    /**
     * 显示屏蔽对话框
     */
    private void showShieldDialog(String workId, String userId) {
        // The shield dialog is created once; the show-work option is set only at creation and
        // carries over to later uses.
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }
        // Targets are replaced on every call so the reused dialog acts on the latest item.
        shieldDialog.setShieldTargets(getActivity(), userId, workId, "1");
        // isAdded stops a second show while the dialog is already added, which would add the same
        // fragment twice.
        if (!shieldDialog.isAdded() && getActivity() != null) {
            shieldDialog.show(getActivity().getFragmentManager(), "ShieldDialog");
        }
    }


    /**
     * 请求首页更多栏目数据
     * pagenum：页码
     * type:栏目类型
     */
    private void requestPage() {
        // Sends pageType and pageNum as strings; recommendCallback reads pageNum again when the
        // response arrives to decide between replacing and appending.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", pageType);
        map.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(recommendCallback, map, "Page/Moretype");
    }


    private ResultCallback recommendCallback = new ResultCallback() {

        @Override
        public void onSuccess(String result) {
            HomeRecommendBean recommendBean;
            recommendBean = JsonUtils.fromJson(result, HomeRecommendBean.class);
            List<HomeCommonRecommendedBean> data = recommendBean.getData();
            // Tracks how many items arrived for this category, counting a null list as 0.
            AnalysysTracker.trackMoreCategoriesCount(getContext(), pageType, data != null ? data.size() : 0);
            // Page 0 clears and refills the list and toggles the empty layout. Later pages only
            // append, once, to the list both adapters share.
            if (pageNum == 0) {
                recommendList.clear();
                if (recommendBean.getData() == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    // With no data the empty layout replaces the list, and load-more stays off
                    // until a later page-0 result has items.
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    // Records the page-0 item count in the analytics profile under
                    // "work_favorate".
                    Map<String,Object> map = new HashMap<>();
                    map.put("work_favorate",data.size());
                    AnalysysTracker.setProfile(getContext(),map);
                    if (data.size() == 0) {
                        mRlEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                        mRefreshlayout.setEnableLoadMore(false);
                    } else {
                        mRlEmptyLayout.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        recommendList.addAll(data);
                        // Both adapters are given recommendList and notified, so whichever one is
                        // attached shows the new items.
                        gridAdapter.setNewData(recommendList);
                        gridAdapter.notifyDataSetChanged();
                        linearAdapter.setNewData(recommendList);
                        linearAdapter.notifyDataSetChanged();
                        mRefreshlayout.setEnableLoadMore(true);
                    }
                }
                mRefreshlayout.finishRefresh();
            } else {
                if (data != null && data.size() > 0) {
                    // Only gridAdapter receives the new items; linearAdapter is just notified,
                    // relying on the same list.
                    gridAdapter.addData((Collection) data);
                    gridAdapter.notifyDataSetChanged();
                    linearAdapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    // A null or empty later page counts as the end of the data, so load-more is
                    // switched off; pageNum keeps that empty page's number.
                    mRefreshlayout.setEnableLoadMore(false);
                }
                // Load-more is finished here whether or not items arrived.
                mRefreshlayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String msg) {
            // A failed later page rolls pageNum back so the next load-more asks for the same page:
            // pageNum 3 fails, returns to 2, and the next load-more requests 3 again. A failed
            // page 0 only ends the refresh.
            if (pageNum > 0) {
                pageNum--;
                mRefreshlayout.finishLoadMore();
            } else {
                mRefreshlayout.finishRefresh();
            }
        }
    };


    /**
     * 刷新首页列表数据事件
     *
     * @param event 刷新列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLableDataEvent(PulishSuccessEvent event) {
        // autoRefresh triggers the refresh listener set in initViews, which reloads from page 0.
        mRefreshlayout.autoRefresh();
    }


    /**
     * 更改列表样式
     *
     * @param isLinear 是否是线性样式。false,表示是宫格样式
     */
    public void switchLayout(boolean isLinear) {
        // View fields are null before binding and after unbinding, so a call for a page without a
        // view does nothing; HomeMoreFragment calls this on every category page.
        if (mRecyclerview == null) {
            return;
        }
        if (isLinear) {
            // true shows one column with linearAdapter; false restores the two-column grid with
            // gridAdapter.
            mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerview.setAdapter(linearAdapter);
        } else {
            mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerview.setAdapter(gridAdapter);
        }
    }

    /**
     * 更改列表样式事件
     *
     * @param changeListContent 值改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeContent(ChangeListContent changeListContent) {
        // Same swap as switchLayout, driven by the event's isChange flag: true selects the linear
        // list, false the grid.
        if (changeListContent.isChange()) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerview.setAdapter(linearAdapter);
        } else {
            mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerview.setAdapter(gridAdapter);
        }
    }

}
