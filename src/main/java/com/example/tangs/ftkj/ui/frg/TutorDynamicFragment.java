/*
 * Shows one tutor's posts in a paged vertical list, whose rows can hold a MyJzvdStd video player
 * and share and shield buttons. initViews reads the tutor id from the "id" argument and sends it
 * with a zero-based "pagenum" to Member/Teacenterpro. loadFirstPage and loadNextPage post to the
 * same dynamicCallback, which tells them apart only by reading the shared pageNum field when the
 * reply arrives. The refresh gesture is turned off, so only load more moves to later pages. Row
 * clicks open a share dialog or a shield dialog, and a detach listener releases the playing video
 * when its row leaves the window.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.TutorDynamicAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.TutorDynamicBean;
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

/**
 * Registers itself as mRefreshLayout's OnLoadMoreListener in initViews, so pulling up at the end
 * of the list runs onLoadMore and then loadNextPage.
 */
public class TutorDynamicFragment extends BaseLazyFragment implements OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    private CommonShareDialog shareDialog;
    private TutorDynamicAdapter dynamicAdapter;
    /**
     * Handed to TutorDynamicAdapter in initViews and refilled from each first page; later pages go
     * straight to the adapter through addData.
     */
    private List<TutorDynamicBean.DataBean> dynamicList = new ArrayList<>();
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    /**
     * The tutor id goes into the arguments bundle under "id", and initViews reads it back from
     * there; Android keeps fragment arguments when it recreates the fragment.
     */
    public static TutorDynamicFragment newInstance(String tutorUserId) {
        TutorDynamicFragment homePageFragment = new TutorDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tutorUserId);
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    /**
     * Zero-based index of the most recent page request; dynamicCallback reads it to choose between
     * replacing the list and appending to it.
     */
    private int pageNum = 0;
    private String tutorId;
    private CommonShieldingDialog shieldDialog;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the content view is returned unattached and no
        // container-based layout params are applied to its root.
        return inflater.inflate(R.layout.tutor_dynamic_fragment, null);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tutorId = bundle.getString("id");
        }
        // Created here for the row share button; showShareDialog builds one only if this field is
        // still null.
        shareDialog = new CommonShareDialog();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDynamic.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new TutorDynamicAdapter(dynamicList);
        mRvDynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_share:
                        // The post id is read from the adapter's current data at the clicked
                        // position. The same position index is reused in onResult, so the count
                        // that changes is the one on whichever item sits at that index when
                        // sharing finishes.
                        shareDialog.setShareParams(getActivity(), dynamicAdapter.getData().get(position).getId(),
                                "1", "主页", new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        LogUtils.log("分享开始");
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        LogUtils.log("分享成功");
                                        // The share count is stored as a string, so it is parsed,
                                        // raised by one and written back; "12" becomes "13". The
                                        // whole list is then redrawn.
                                        dynamicAdapter.getData().get(position).setSharenum(
                                                (Integer.parseInt(dynamicAdapter.getData().get(position).getSharenum()) + 1) + "");
                                        dynamicAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        LogUtils.log("分享失败: " + throwable.getCause());
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                });
                        // getActivity() returns null once the fragment is detached, and in that
                        // case the dialog is not shown.
                        if (getActivity() != null) {
                            shareDialog.show(getActivity().getFragmentManager(), "ShareDialog");
                        }
                        break;
                    case R.id.ll_shield:
                        // Kept in a field so that showShieldDialog can hand the clicked post's id
                        // to the dialog together with tutorId.
                        shieldId = dynamicAdapter.getData().get(position).getId();
                        showShieldDialog();
                        break;
                }
            }
        });
        // Only detachment matters here, so the attach callback below is left empty.
        mRvDynamic.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Runs as a row leaves the window. Rows without a MyJzvdStd, or whose jzDataSource
                // is null, are skipped. Jzvd.releaseAllVideos() is called only when jzDataSource
                // holds the playing url and Jzvd.CURRENT_JZVD is not fullscreen.
                MyJzvdStd jzvdStd = (MyJzvdStd) view.findViewById(R.id.videoplayer);
                if (jzvdStd == null) {
                    return;
                }
                if (jzvdStd.jzDataSource == null) {
                    return;
                }
                if (Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
                    if (currentJzvd != null && currentJzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Sent only after the adapter and empty layout are set up, because dynamicCallback writes
        // into both.
        loadFirstPage();
    }

    private String shieldId;

    /**
     * The dialog is built once and then reused. Its targets are set again on every call, so it
     * always points at the latest clicked post. The isAdded check keeps a second show from running
     * while the dialog is still attached.
     */
    private void showShieldDialog() {
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }
        shieldDialog.setShieldTargets(getActivity(), tutorId, shieldId, "1");
        if (!shieldDialog.isAdded() && getActivity() != null) {
            shieldDialog.show(getActivity().getFragmentManager(), "ShieldDialog");
        }
    }


    /**
     * Posts the post id to Topic/Sharetopic; the reply is handled by shareCallback.
     */
    private void shareTopic(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        ApiClient.getInstance().post(shareCallback, hashMap, "Topic/Sharetopic");
    }

    /**
     * Uses only the first entry of the reply's data list. A reply that does not parse, or that
     * carries a null or empty list, shows nothing, and failures do nothing.
     */
    ResultCallback shareCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            CommonShareBean shareBean = JsonUtils.fromJson(response, CommonShareBean.class);
            if (shareBean == null) {
                return;
            }
            if (shareBean.getData() == null || shareBean.getData().isEmpty()) {
                return;
            }
            showShareDialog(shareBean.getData().get(0).getTitle(),
                    shareBean.getData().get(0).getContent(),
                    shareBean.getData().get(0).getUrl(),
                    shareBean.getData().get(0).getImg());
        }

        @Override
        public void onFailure(String response) {

        }
    };

    /**
     * Fills the dialog with a title, content, url and image that are already known. The row share
     * button differs: it passes a post id through setShareParams.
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
     * pageNum is reset before the post so that dynamicCallback handles the reply as a first page.
     */
    private void loadFirstPage() {
        pageNum = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tutorId);
        params.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(dynamicCallback, params, "Member/Teacenterpro");
    }

    /**
     * Parses each reply into TutorDynamicBean and then replaces or appends rows depending on
     * pageNum at the moment the reply arrives.
     */
    ResultCallback dynamicCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            TutorDynamicBean dynamicBean = JsonUtils.fromJson(response, TutorDynamicBean.class);
            // unbind() nulls the bound views, so a reply arriving after the view is gone is dropped.
            if (dynamicBean == null || mRefreshLayout == null) {
                return;
            }
            List<TutorDynamicBean.DataBean> tempList = dynamicBean.getData();
            // A null list and an empty list are handled the same way: the empty layout replaces
            // the list and mRefreshLayout.setEnableLoadMore(false) is called.
            if (pageNum == 0) {
                // initViews and lazyLoad both load the first page: it replaces the list.
                dynamicList.clear();
                if (tempList == null) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRvDynamic.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else if (tempList.size() == 0) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRvDynamic.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRlEmptyLayout.setVisibility(View.GONE);
                    mRvDynamic.setVisibility(View.VISIBLE);
                    dynamicList.addAll(tempList);
                    dynamicAdapter.setNewData(dynamicList);
                    dynamicAdapter.notifyDataSetChanged();
                    // Load more is turned on only when the first page returned rows.
                    mRefreshLayout.setEnableLoadMore(true);
                }
                // The first page always ends with finishRefresh(). Later pages end with finishLoadMore().
                mRefreshLayout.finishRefresh();
            } else {
                // On later pages, load more stays on until a page comes back empty. For example,
                // pages 0, 1 and 2 returning 10, 10 and 0 rows leave 20 rows on screen with load
                // more turned off.
                if (tempList != null && tempList.size() > 0) {
                    dynamicAdapter.addData((Collection) tempList);
                    dynamicAdapter.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String response) {
            // A failed later page is requested again on the next load more.
            if (pageNum > 0) {
                pageNum--;
            }
            // The bound views may already be cleared by unbind, so finishing load more and showing
            // the toast happen only while mRefreshLayout is still set; the toast shows the failure
            // text.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                JsonUtils.showToast(getContext(), response);
            }
        }
    };

    private void loadNextPage() {
        // pageNum is advanced before the request and is rolled back on failure. After a
        // failure the next request asks for the same page again.
        pageNum++;
        // Same endpoint and parameters as loadFirstPage; only the pagenum value differs.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tutorId);
        params.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(dynamicCallback, params, "Member/Teacenterpro");
    }

    @Override
    protected void lazyLoad() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

}
