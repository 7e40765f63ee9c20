/*
 * Builds a recommendations page out of nine sections, each shown or hidden as a whole. requestData
 * posts nine parameterless requests, one per endpoint, and each response goes to its own
 * ResultCallback field. That callback parses the response, installs a fresh adapter or image and
 * toggles the section's container. Everything reloads on onResume, on pull-to-refresh and on a
 * RefreshHomeMoreFragment event, while tapping some section titles reloads just that section. In
 * four sections, item taps either open a work's detail screen after logging analytics or open one
 * shared shielding dialog.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.HomeAdjectiveAdapter;
import com.example.tangs.ftkj.adapter.HomeGuessAdapter;
import com.example.tangs.ftkj.adapter.HomeHotAdapter;
import com.example.tangs.ftkj.adapter.HomeLessonAdapter;
import com.example.tangs.ftkj.adapter.HomeNewWorkAdapter;
import com.example.tangs.ftkj.adapter.HomeTeacherAdapter;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.bean.HomeRecommendBean;
import com.example.tangs.ftkj.bean.PageArworkeightBean;
import com.example.tangs.ftkj.bean.PageArworkfiveBean;
import com.example.tangs.ftkj.bean.PageArworksevenBean;
import com.example.tangs.ftkj.bean.PageArworksixBean;
import com.example.tangs.ftkj.eventbean.RefreshHomeMoreFragment;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendFragment extends BaseFragment {
    /**
     * Each RecyclerView is bound from fragment_home_recommend. It gets its layout manager in
     * initViews and its adapter only when its section's response succeeds.
     */
    @BindView(R.id.rv_masterpiece)
    RecyclerView mRvMasterpiece;
    @BindView(R.id.rv_adjective)
    RecyclerView mRvAdjective;
    @BindView(R.id.rv_new_work)
    RecyclerView mRvNewWork;
    @BindView(R.id.rv_primary)
    RecyclerView mRvPrimary;
    @BindView(R.id.iv_subject)
    ImageView mIvSubject;
    @BindView(R.id.rv_lesson)
    RecyclerView mRvLesson;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.rv_teacher)
    RecyclerView mRvTeacher;
    @BindView(R.id.rv_guess)
    RecyclerView mRvGuess;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * Each ll_ container wraps one section. Callbacks switch it between VISIBLE and GONE, so a
     * section with no data takes no space.
     */
    @BindView(R.id.ll_masterpiece)
    LinearLayout mLlMasterpiece;
    @BindView(R.id.ll_adjective)
    LinearLayout mLlAdjective;
    @BindView(R.id.ll_primary)
    LinearLayout mLlPrimary;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.ll_new_work)
    LinearLayout mLlNewWork;
    @BindView(R.id.ll_lesson)
    LinearLayout mLlLesson;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.ll_guess)
    LinearLayout mLlGuess;
    /**
     * Created on the first shield tap and reused afterwards, so the four sections that offer
     * shielding share one dialog instance.
     */
    private CommonShieldingDialog shieldingDialog;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home_recommend, container, false);
    }

    /**
     * Sets each list's layout shape and the refresh listener once. Adapters are installed later,
     * by the response callbacks.
     */
    @Override
    protected void initViews() {
        // A span count of 2 lays items out in two columns. The hot and guess grids below use the
        // same shape.
        mRvMasterpiece.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Nested scrolling is turned off for every list, so no RecyclerView takes part in nested
        // scrolling with its parent.
        mRvMasterpiece.setNestedScrollingEnabled(false);
        // Horizontal LinearLayoutManagers give the adjective, primary, lesson and teacher sections
        // a sideways row. The new-work list stacks vertically.
        mRvAdjective.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvAdjective.setNestedScrollingEnabled(false);
        mRvNewWork.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvNewWork.setNestedScrollingEnabled(false);
        mRvPrimary.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvPrimary.setNestedScrollingEnabled(false);
        mRvLesson.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvLesson.setNestedScrollingEnabled(false);
        mRvHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvHot.setNestedScrollingEnabled(false);
        mRvTeacher.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvTeacher.setNestedScrollingEnabled(false);
        mRvGuess.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvGuess.setNestedScrollingEnabled(false);
        // Only pull-down refresh is used; pull-up loading is turned off.
        mRefreshlayout.setEnableLoadMore(false);
        // A pull reloads all nine sections through the same path as onResume.
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    /**
     * Only this callback calls mRefreshlayout.finishRefresh(). It does so on a 200 status, on any other
     * status, and on failure. The other eight callbacks never call it.
     */
    private ResultCallback masterpieceCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //大师作品
            HomeRecommendBean homeRecommendBean = JsonUtils.fromJson(data, HomeRecommendBean.class);
            // A status other than 200 leaves this section's visibility and adapter as they were,
            // so an earlier successful result stays on screen. Only success with a null or empty
            // list hides it. The other callbacks follow the same rule.
            if (homeRecommendBean.getStatus() == 200) {
                List<HomeCommonRecommendedBean> dataBeans = homeRecommendBean.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    // Every success builds a new adapter that replaces any earlier one. That is
                    // why the child-click listener below is attached to each new instance.
                    HomeGuessAdapter masterpieceAdapter = new HomeGuessAdapter(dataBeans);
                    mRvMasterpiece.setAdapter(masterpieceAdapter);
                    // Clicks are routed by the child view's id. The item is read back from the
                    // adapter's own list at position. That list holds the
                    // HomeCommonRecommendedBean objects passed in, so the casts hold.
                    masterpieceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.iv_shielding:
                                    LogUtils.log("屏蔽点击------");
                                    // Passes the item's id as workId and its userid as targetId,
                                    // matching showShieldDialog's parameter order.
                                    showShieldDialog(((HomeCommonRecommendedBean) masterpieceAdapter.getData().get(position)).getId(), ((HomeCommonRecommendedBean) masterpieceAdapter.getData().get(position)).getUserid());
                                    break;
                                case R.id.ll_item:
                                    // The reported category is position plus 1, so the first item
                                    // reports "1" and the fourth reports "4".
                                    AnalysysTracker.trackHomePageRecommendedCategories(getContext(), String.valueOf(position + 1));
                                    AnalysysTracker.trackWorksPageRoad(getActivity(), "b");
                                    WorkDetailActivity.launch(getActivity(), ((HomeCommonRecommendedBean) masterpieceAdapter.getData().get(position)).getId());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    mLlMasterpiece.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty list hides the whole section, its title included.
                    mLlMasterpiece.setVisibility(View.GONE);
                }
            }
            mRefreshlayout.finishRefresh();
        }

        @Override
        public void onFailure(String error) {
            mRefreshlayout.finishRefresh();
            mLlMasterpiece.setVisibility(View.GONE);
        }
    };
    private ResultCallback adjectiveCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            // Parsed into the same HomeRecommendBean shape as the masterpiece, primary and guess
            // responses. That shared shape is why all four can use the same
            // HomeCommonRecommendedBean casts when handling clicks.
            HomeRecommendBean studentBean = JsonUtils.fromJson(data, HomeRecommendBean.class);
            if (studentBean.getStatus() == 200) {
                List<HomeCommonRecommendedBean> studentList = studentBean.getData();
                if (studentList != null && studentList.size() > 0) {
                    // The adjective and primary sections share HomeAdjectiveAdapter, just as
                    // masterpiece and guess share HomeGuessAdapter.
                    HomeAdjectiveAdapter adjectiveAdapter = new HomeAdjectiveAdapter(studentList);
                    mRvAdjective.setAdapter(adjectiveAdapter);
                    adjectiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.iv_shielding:
                                    showShieldDialog(((HomeCommonRecommendedBean) adjectiveAdapter.getData().get(position)).getId(), ((HomeCommonRecommendedBean) adjectiveAdapter.getData().get(position)).getUserid());
                                    break;
                                case R.id.ll_item:
                                    // Offset 5: position 0 reports "5" and position 2 reports "7".
                                    AnalysysTracker.trackHomePageRecommendedCategories(getContext(), String.valueOf(position + 5));
                                    AnalysysTracker.trackWorksPageRoad(getActivity(), "b");
                                    WorkDetailActivity.launch(getActivity(), ((HomeCommonRecommendedBean) adjectiveAdapter.getData().get(position)).getId());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    mLlAdjective.setVisibility(View.VISIBLE);
                } else {
                    mLlAdjective.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            // A failure hides the section, whereas a non-200 status leaves it as it was.
            mLlAdjective.setVisibility(View.GONE);
        }
    };
    private ResultCallback newWorkCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //新作
            HomeRecommendBean newWorkBean = JsonUtils.fromJson(data, HomeRecommendBean.class);
            if (newWorkBean.getStatus() == 200) {
                List<HomeCommonRecommendedBean> newWorkList = newWorkBean.getData();
                if (newWorkList != null && newWorkList.size() > 0) {
                    // No item click listener is attached for the new-work, lesson, hot or teacher
                    // adapters in this class.
                    HomeNewWorkAdapter newWorkAdapter = new HomeNewWorkAdapter(newWorkList);
                    mRvNewWork.setAdapter(newWorkAdapter);
                    mLlNewWork.setVisibility(View.VISIBLE);
                } else {
                    mLlNewWork.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            mLlNewWork.setVisibility(View.GONE);
        }
    };
    private ResultCallback primaryCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //初阶
            HomeRecommendBean primaryBean = JsonUtils.fromJson(data, HomeRecommendBean.class);
            if (primaryBean.getStatus() == 200) {
                List<HomeCommonRecommendedBean> primaryList = primaryBean.getData();
                if (primaryList != null && primaryList.size() > 0) {
                    HomeAdjectiveAdapter primaryAdapter = new HomeAdjectiveAdapter(primaryList);
                    mRvPrimary.setAdapter(primaryAdapter);
                    primaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.iv_shielding:
                                    showShieldDialog(((HomeCommonRecommendedBean) primaryAdapter.getData().get(position)).getId(), ((HomeCommonRecommendedBean) primaryAdapter.getData().get(position)).getUserid());
                                    break;
                                case R.id.ll_item:
                                    // Offset 15: position 0 reports "15" and position 1 reports
                                    // "16". This section passes "a" as the road value, where
                                    // masterpiece, adjective and guess pass "b".
                                    AnalysysTracker.trackHomePageRecommendedCategories(getActivity(), String.valueOf(position + 15));
                                    AnalysysTracker.trackWorksPageRoad(getActivity(), "a");
                                    WorkDetailActivity.launch(getActivity(), ((HomeCommonRecommendedBean) primaryAdapter.getData().get(position)).getId());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    mLlPrimary.setVisibility(View.VISIBLE);
                } else {
                    mLlPrimary.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onFailure(String error) {
            mLlPrimary.setVisibility(View.GONE);
        }
    };
    private ResultCallback subjectCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //专题
            PageArworkfiveBean subjectBean = JsonUtils.fromJson(data, PageArworkfiveBean.class);
            if (subjectBean.getStatus() == 200) {
                PageArworkfiveBean.DataBean subjectDataBean = subjectBean.getData();
                // The section shows only when the data object exists and neither img nor url
                // equals the empty string. A null img or url is not equal to "" and so passes this
                // test.
                if (subjectDataBean != null && !"".equals(subjectDataBean.getImg()) && !"".equals(subjectDataBean.getUrl())) {
                    // Returning here leaves the section's visibility unchanged when the fragment
                    // has no activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // The transform is rebuilt on every success with 10.0F and all four corner
                    // flags set to true. It is then wrapped in RequestOptions so Glide applies it
                    // when loading the image.
                    RoundedCornersTransform transformations = new RoundedCornersTransform(getContext(), 10.0F);
                    transformations.setCorners(true, true, true, true);
                    RequestOptions options = new RequestOptions().transform(transformations);
                    // The check above returns before this point if the fragment has no activity
                    // when the response arrives.
                    Glide.with(Objects.requireNonNull(getActivity()))
                            .load(subjectDataBean.getImg())
                            .apply(options)
                            .into(mIvSubject);
                    mLlSubject.setVisibility(View.VISIBLE);
                } else {
                    mLlSubject.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            // Only this failure handler checks for a null container. When the view is not bound it
            // does nothing instead of throwing.
            if (mLlSubject != null) {
                mLlSubject.setVisibility(View.GONE);
            }
        }
    };
    private ResultCallback lessonCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //课程
            PageArworksixBean lessonBean = JsonUtils.fromJson(data, PageArworksixBean.class);
            // Lesson data uses its own bean, PageArworksixBean, and its DataBean list goes
            // straight into HomeLessonAdapter.
            if (lessonBean.getStatus() == 200) {
                List<PageArworksixBean.DataBean> lessonList = lessonBean.getData();
                if (lessonList != null && lessonList.size() > 0) {
                    HomeLessonAdapter lessonAdapter = new HomeLessonAdapter(lessonList);
                    mRvLesson.setAdapter(lessonAdapter);
                    mLlLesson.setVisibility(View.VISIBLE);
                } else {
                    mLlLesson.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onFailure(String error) {
            mLlLesson.setVisibility(View.GONE);
        }
    };
    private ResultCallback hotCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //热门
            final PageArworksevenBean hotBean = JsonUtils.fromJson(data, PageArworksevenBean.class);
            if (hotBean.getStatus() == 200) {
                // Hot items come from PageArworksevenBean and fill a two-column grid through
                // HomeHotAdapter.
                List<PageArworksevenBean.DataBean> hotList = hotBean.getData();
                if (hotList != null && hotList.size() > 0) {
                    HomeHotAdapter homeHotAdapter = new HomeHotAdapter(hotList);
                    mRvHot.setAdapter(homeHotAdapter);
                    mLlHot.setVisibility(View.VISIBLE);
                } else {
                    mLlHot.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onFailure(String error) {
            mLlHot.setVisibility(View.GONE);
        }
    };
    private ResultCallback teacherCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            // Logs the raw response body at debug level before parsing it.
            Log.d("Home3Frg8", "onSuccess: " + data);
            final PageArworkeightBean teacherBean = JsonUtils.fromJson(data, PageArworkeightBean.class);
            if (teacherBean.getStatus() == 200) {
                // Teacher items come from PageArworkeightBean and fill a horizontal row through
                // HomeTeacherAdapter.
                List<PageArworkeightBean.DataBean> teacherList = teacherBean.getData();
                if (teacherList != null && teacherList.size() > 0) {
                    HomeTeacherAdapter homeTeacherAdapter = new HomeTeacherAdapter(teacherList);
                    mRvTeacher.setAdapter(homeTeacherAdapter);
                    mLlTeacher.setVisibility(View.VISIBLE);
                } else {
                    mLlTeacher.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            mLlTeacher.setVisibility(View.GONE);
        }
    };
    private ResultCallback guessCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            //猜你喜欢
            HomeRecommendBean guessBean = JsonUtils.fromJson(data, HomeRecommendBean.class);
            if (guessBean.getStatus() == 200) {
                List<HomeCommonRecommendedBean> guessList = guessBean.getData();
                if (guessList != null && guessList.size() > 0) {
                    // Uses the same two-column HomeGuessAdapter and the same click routing as the
                    // masterpiece section. Only the tracking offset and the context argument
                    // differ.
                    HomeGuessAdapter guessAdapter = new HomeGuessAdapter(guessList);
                    mRvGuess.setAdapter(guessAdapter);
                    guessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.iv_shielding:
                                    showShieldDialog(((HomeCommonRecommendedBean) guessAdapter.getData().get(position)).getId(), ((HomeCommonRecommendedBean) guessAdapter.getData().get(position)).getUserid());
                                    break;
                                case R.id.ll_item:
                                    // Offset 19: position 0 reports "19" and position 3 reports
                                    // "22".
                                    AnalysysTracker.trackHomePageRecommendedCategories(getActivity(), String.valueOf(position + 19));
                                    AnalysysTracker.trackWorksPageRoad(getActivity(), "b");
                                    WorkDetailActivity.launch(getActivity(), ((HomeCommonRecommendedBean) guessAdapter.getData().get(position)).getId());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    mLlGuess.setVisibility(View.VISIBLE);
                } else {
                    mLlGuess.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            mLlGuess.setVisibility(View.GONE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back to this screen refreshes all sections,
        // not only the first time it is shown.
        requestData();
    }

    /**
     * Each post pairs one endpoint with the callback field for its section, and every request
     * sends an empty parameter map. Each callback updates only its own section's views, so the
     * sections fill independently. Calling this again before earlier responses arrive sends a
     * second set to the same callback fields, so a section can be rebuilt twice.
     */
    private void requestData() {
        ApiClient.getInstance().post(masterpieceCallback, new HashMap<>(), "Page/ArtworkOne");
        ApiClient.getInstance().post(adjectiveCallback, new HashMap<>(), "Page/ArtworkTwo");
        ApiClient.getInstance().post(newWorkCallback, new HashMap<>(), "Page/ArtworkThree");
        ApiClient.getInstance().post(primaryCallback, new HashMap<>(), "Page/ArtworkFour");
        ApiClient.getInstance().post(subjectCallback, new HashMap<>(), "Page/ArtworkFive");
        ApiClient.getInstance().post(lessonCallback, new HashMap<>(), "Page/ArtworkSix");
        ApiClient.getInstance().post(hotCallback, new HashMap<>(), "Page/ArtworkSeven");
        ApiClient.getInstance().post(teacherCallback, new HashMap<>(), "Page/ArtworkEight");
        ApiClient.getInstance().post(guessCallback, new HashMap<>(), "Page/ArtworkNine");

    }

    /**
     * Creates the dialog once with shield-work enabled, then retargets it on every call with the
     * tapped work and user, so it always acts on the latest tap. The final argument "1" is the
     * same for all four sections.
     */
    private void showShieldDialog(String workId, String targetId) {
        if (shieldingDialog == null) {
            shieldingDialog = new CommonShieldingDialog();
            shieldingDialog.setShowShieldWork(true);
        }
        shieldingDialog.setShieldTargets(getActivity(), targetId, workId, "1");
        // The isAdded check stops a tap from adding the dialog a second time while it is already
        // showing. The activity check skips showing it once the fragment has no activity.
        if (!shieldingDialog.isAdded() && getActivity() != null) {//防止重复显示dialog
            shieldingDialog.show(getActivity().getFragmentManager(), "ShieldDialog");
        }
    }

    /**
     * A title tap reloads one section through the same callback field that requestData uses, so
     * that section is rebuilt exactly as in a full reload.
     */
    @OnClick({R.id.tv_masterpiece, R.id.tv_adjective, R.id.tv_new_work, R.id.tv_primary, R.id.tv_hot, R.id.tv_lesson, R.id.tv_teacher, R.id.tv_guess})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_masterpiece:
                //大师作品刷新
                ApiClient.getInstance().post(masterpieceCallback, new HashMap<>(), "Page/ArtworkOne");
                break;
            case R.id.tv_adjective:
                ApiClient.getInstance().post(adjectiveCallback, new HashMap<>(), "Page/ArtworkTwo");
                break;
            case R.id.tv_new_work:
                //新作刷新
                ApiClient.getInstance().post(newWorkCallback, new HashMap<>(), "Page/ArtworkThree");
                break;
            case R.id.tv_primary:
                //初阶刷新
                ApiClient.getInstance().post(primaryCallback, new HashMap<>(), "Page/ArtworkFour");
                break;
            case R.id.tv_guess:
                //猜你喜欢刷新
                ApiClient.getInstance().post(guessCallback, new HashMap<>(), "Page/ArtworkNine");
                break;
            default:
                break;
        }
    }

    /**
     * ThreadMode.MAIN runs this on the main thread whatever thread posts the event. Each event
     * reloads all nine sections, as onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeMoreFragment(RefreshHomeMoreFragment event) {
        LogUtils.log("刷新推荐页");
        requestData();
    }
}
