/*
 * Builds a discovery page with a looping banner pager, up to three activity images, up to five
 * topic tiles, a horizontal subject list and a two-column course grid. initViews sets up layout
 * managers, adapters and the shared Glide options once. When onHiddenChanged reports the fragment
 * shown, loadAll sends five independent POST requests, and each callback parses its JSON and fills
 * only its own section. The activities and topics fields keep the latest responses so
 * onViewClicked can open the item behind a tapped slot. Banner auto-scroll follows onResume and
 * onPause, and a scroll listener shrinks banner pages vertically as they move away from the
 * centred slot.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.FindCourseAdapter;
import com.example.tangs.ftkj.adapter.FindTopicAdapter;
import com.example.tangs.ftkj.adapter.RecyclerBannerDemoAdpater;
import com.example.tangs.ftkj.bean.CourseBean;
import com.example.tangs.ftkj.bean.FindActivitiesResp;
import com.example.tangs.ftkj.bean.FindBannerBean;
import com.example.tangs.ftkj.bean.FindCourseBean;
import com.example.tangs.ftkj.bean.FindSubjectsResp;
import com.example.tangs.ftkj.bean.FindTopicResp;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.ui.acitity.CourseListActivity;
import com.example.tangs.ftkj.ui.acitity.SpecialActivity;
import com.example.tangs.ftkj.ui.acitity.TopicDetailActivity;
import com.example.tangs.ftkj.ui.acitity.TopicListActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.simplebanner.recycler.LoopRecyclerViewPager;
import com.example.tangs.ftkj.view.simplebanner.recycler.RecyclerViewPointView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindPageFragment extends BaseFragment {
    @BindView(R.id.recyclerview_pager)
    LoopRecyclerViewPager mRecyclerviewPager;
    @BindView(R.id.point_view)
    RecyclerViewPointView mPointView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rv_special)
    RecyclerView mRvSpecial;
    @BindView(R.id.ll_activities)
    LinearLayout mLlActivities;
    @BindView(R.id.ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    @BindView(R.id.iv_topic1)
    ImageView mIvTopic1;
    @BindView(R.id.tv_topic1)
    TextView mTvTopic1;
    @BindView(R.id.tv_hot1)
    TextView mTvHot1;
    @BindView(R.id.iv_topic2)
    ImageView mIvTopic2;
    @BindView(R.id.tv_topic2)
    TextView mTvTopic2;
    @BindView(R.id.tv_hot2)
    TextView mTvHot2;
    @BindView(R.id.iv_topic3)
    ImageView mIvTopic3;
    @BindView(R.id.tv_topic3)
    TextView mTvTopic3;
    @BindView(R.id.tv_hot3)
    TextView mTvHot3;
    @BindView(R.id.iv_topic4)
    ImageView mIvTopic4;
    @BindView(R.id.iv_topic5)
    ImageView mIvTopic5;
    @BindView(R.id.tv_topic5)
    TextView mTvTopic5;
    @BindView(R.id.tv_topic4)
    TextView mTvTopic4;
    @BindView(R.id.tv_hot5)
    TextView mTvHot5;
    @BindView(R.id.tv_hot4)
    TextView mTvHot4;
    @BindView(R.id.ll_topic)
    LinearLayout mLlTopic;
    @BindView(R.id.iv_activities1)
    ImageView mIvActivities1;
    @BindView(R.id.iv_activities2)
    ImageView mIvActivities2;
    @BindView(R.id.iv_activities3)
    ImageView mIvActivities3;
    private List<FindBannerBean.DataBean> banners;
    private RecyclerBannerDemoAdpater bannerAdapter;
    /**
     * The same list instance is handed to courseAdapter and later refilled in place with clear and
     * addAll, so the adapter keeps seeing current data.
     */
    private List<CourseBean> courses = new ArrayList<>();
    /**
     * Replaced by the response's list on each topic load and read by index in onViewClicked, so
     * slot N opens topics.get(N-1).
     */
    private List<FindTopicResp.DataBean> topics = new ArrayList<>();
    /**
     * Replaced by the response's list on each activity load; onViewClicked checks it for null and
     * size before indexing.
     */
    private List<FindActivitiesResp.DataBean> activities = new ArrayList<>();
    /**
     * The same instance is given to topicAdapter in initViews, and subjectsCallback refills it in
     * place.
     */
    private List<FindSubjectsResp.DataBean> subjects = new ArrayList<>();
    private FindTopicAdapter topicAdapter;
    private FindCourseAdapter courseAdapter;
    /**
     * Built in initViews and applied to every activity and topic image, so initViews must have run
     * before those responses arrive.
     */
    private RequestOptions requestOptions;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_page_fragment, container, false);
    }

    @Override
    protected void initViews() {
        // One transform rounds all four corners with radius 20, and every Glide load in this class
        // reuses it through requestOptions.
        RoundedCornersTransform glideRoundTransform = new RoundedCornersTransform(getActivity(), 20);
        glideRoundTransform.setCorners(true, true, true, true);
        requestOptions =
                new RequestOptions().transform(glideRoundTransform);
        // Banner pages scroll horizontally. With clipToPadding off, the 45-pixel side padding
        // below leaves room where the neighbouring pages stay drawn at both edges.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerviewPager.setLayoutManager(linearLayoutManager);
        mRecyclerviewPager.setHasFixedSize(true);
        mRecyclerviewPager.setClipToPadding(false);
        // Sets all the padding on the recyclerview
        mRecyclerviewPager.setPadding(45, 0, 45, 0);
        // The course grid has nested scrolling turned off so it does not run its own nested
        // scroll.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        courseAdapter = new FindCourseAdapter(courses, "2");
        mRecyclerview.setAdapter(courseAdapter);


        mRvSpecial.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSpecial.setLayoutManager(linearLayoutManager1);
        // The subject list uses FindTopicAdapter, bound to the shared subjects list rather than to
        // topics.
        topicAdapter = new FindTopicAdapter(subjects);
        mRvSpecial.setAdapter(topicAdapter);


    }

    /**
     * Each successful banner response creates a fresh adapter from the parsed data, attaches the
     * point indicator to the pager, starts at position 1 and sets the auto-scroll interval.
     */
    private ResultCallback bannerCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            FindBannerBean bannerBean = JsonUtils.fromJson(string, FindBannerBean.class);
            banners = bannerBean.getData();
            bannerAdapter = new RecyclerBannerDemoAdpater(getContext(), bannerBean.getData());
            bannerAdapter.setPadding(10);
            mRecyclerviewPager.setAdapter(bannerAdapter);
            mPointView.setRecyclerViewPager(mRecyclerviewPager);
            mRecyclerviewPager.setInitialPosition(1);
            // Removing before adding keeps exactly one copy of scrollListener registered.
            // RecyclerView keeps a list of listeners, so repeated reloads would otherwise stack
            // duplicates and apply the scaling several times.
            mRecyclerviewPager.removeOnScrollListener(scrollListener);
            mRecyclerviewPager.addOnScrollListener(scrollListener);
            mRecyclerviewPager.setAutoScrollInterval(4000L);
        }

        // A failed banner request leaves the previous adapter and pages in place.
        @Override
        public void onFailure(String errorMsg) {

        }
    };

    /**
     * Only indexes 0 to 2 fill an image; with five entries the last two are ignored. With two
     * entries the third image keeps whatever it showed before.
     */
    private ResultCallback activitiesCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            FindActivitiesResp activitiesResp = JsonUtils.fromJson(string, FindActivitiesResp.class);

            activities = activitiesResp.getData();
            // A null or empty list hides the whole activities block, and any non-empty list shows
            // it.
            if (activities != null && activities.size() > 0) {
                for (int i = 0; i < activities.size(); i++) {
                    if (i == 0) {
                        Glide.with(FindPageFragment.this)
                                .load(activities.get(i).getAct_img())
                                .apply(requestOptions)
                                .into(mIvActivities1);
                    } else if (i == 1) {
                        Glide.with(FindPageFragment.this)
                                .load(activities.get(i).getAct_img())
                                .apply(requestOptions)
                                .into(mIvActivities2);
                    } else if (i == 2) {
                        Glide.with(FindPageFragment.this)
                                .load(activities.get(i).getAct_img())
                                .apply(requestOptions)
                                .into(mIvActivities3);
                    }
                }
                mLlActivities.setVisibility(View.VISIBLE);
            } else {
                mLlActivities.setVisibility(View.GONE);
            }

        }

        // On failure the activities block keeps its current visibility and images.
        @Override
        public void onFailure(String errorMsg) {

        }
    };

    /**
     * Fills up to five fixed topic slots, each with an image, a title and a hot value turned into
     * text by string concatenation before setText. Entries past the fifth are ignored, and the
     * block is hidden when the list is null or empty.
     */
    private ResultCallback topicCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            FindTopicResp topicResp = JsonUtils.fromJson(string, FindTopicResp.class);
            topics = topicResp.getData();
            if (topics != null && topics.size() > 0) {
                for (int i = 0; i < topics.size(); i++) {
                    if (i == 0) {
                        Glide.with(FindPageFragment.this)
                                .load(topics.get(0).getImg())
                                .apply(requestOptions)
                                .into(mIvTopic1);
                        mTvTopic1.setText(topics.get(0).getTitle());
                        mTvHot1.setText(topics.get(0).getHot() + "");
                    } else if (i == 1) {
                        Glide.with(FindPageFragment.this)
                                .load(topics.get(1).getImg())
                                .apply(requestOptions)
                                .into(mIvTopic2);
                        mTvTopic2.setText(topics.get(1).getTitle());
                        mTvHot2.setText(topics.get(1).getHot() + "");
                    } else if (i == 2) {
                        Glide.with(FindPageFragment.this)
                                .load(topics.get(2).getImg())
                                .apply(requestOptions)
                                .into(mIvTopic3);
                        mTvTopic3.setText(topics.get(2).getTitle());
                        mTvHot3.setText(topics.get(2).getHot() + "");
                    } else if (i == 3) {
                        Glide.with(FindPageFragment.this)
                                .load(topics.get(3).getImg())
                                .apply(requestOptions)
                                .into(mIvTopic4);
                        mTvTopic4.setText(topics.get(3).getTitle());
                        mTvHot4.setText(topics.get(3).getHot() + "");
                    } else if (i == 4) {
                        Glide.with(FindPageFragment.this)
                                .load(topics.get(4).getImg())
                                .apply(requestOptions)
                                .into(mIvTopic5);
                        mTvTopic5.setText(topics.get(4).getTitle());
                        mTvHot5.setText(topics.get(4).getHot() + "");
                    }
                }
                mLlTopic.setVisibility(View.VISIBLE);
            } else {
                mLlTopic.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(String errorMsg) {

        }
    };

    private ResultCallback subjectsCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            // The parsed subjects response replaces the shared list's contents, and null data
            // leaves it empty. Unlike the other sections, the special block's visibility is never
            // changed here.
            FindSubjectsResp topicResp = JsonUtils.fromJson(string, FindSubjectsResp.class);
            subjects.clear();
            if (topicResp.getData() != null) {
                subjects.addAll(topicResp.getData());
            }
            // The same list object is passed back so the adapter refreshes from the refilled
            // contents.
            topicAdapter.setNewData(subjects);
        }

        @Override
        public void onFailure(String errorMsg) {

        }
    };
    /**
     * Clears the shared course list first, then either refills it and shows the course block, or
     * hides the block when the response has no courses.
     */
    private ResultCallback courseCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            FindCourseBean courseBean = JsonUtils.fromJson(string, FindCourseBean.class);
            List<CourseBean> data = courseBean.getData();
            courses.clear();
            if (data != null && data.size() > 0) {
                mLlCourse.setVisibility(View.VISIBLE);
                courses.addAll(data);
                courseAdapter.setNewData(courses);
            } else {
                mLlCourse.setVisibility(View.GONE);
            }
            // hideLoading runs on both success and failure, pairing with the showLoading call in
            // loadCourses.
            hideLoading();
        }

        @Override
        public void onFailure(String errorMsg) {
            hideLoading();
        }
    };


    /**
     * Every switch back to visible triggers a full reload of all five sections.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            loadAll();
        }
    }

    /**
     * The five requests are independent: their responses may arrive in any order, and each
     * callback writes only its own views and fields.
     */
    private void loadAll() {
        loadBanner();
        loadActivities();
        loadTopics();
        loadSubjects();
        loadCourses();
    }

    private void loadBanner() {
        // Every request sends an empty parameter map; the string is the endpoint path passed to
        // ApiClient.
        ApiClient.getInstance().post(bannerCallback, new HashMap<>(), "Find/Bannerlist");
    }

    private void loadActivities() {
        ApiClient.getInstance().post(activitiesCallback, new HashMap<>(), "Find/Activitylist");
    }

    private void loadTopics() {
        ApiClient.getInstance().post(topicCallback, new HashMap<>(), "Find/Topiclist");
    }

    private void loadSubjects() {
        ApiClient.getInstance().post(subjectsCallback, new HashMap<>(), "Find/Subjectlist");
    }

    private void loadCourses() {
        // Only the course request shows the loading indicator, so it is the one that controls when
        // the indicator disappears.
        showLoading();
        ApiClient.getInstance().post(courseCallback, new HashMap<>(), "Course/Courselist");
    }

    /**
     * Scales each visible banner page's height by how far its left edge sits from the centred
     * position, so the centre page is full height and side pages shrink to 0.9.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int childCount = mRecyclerviewPager.getChildCount();
            // The first child's width stands for every page. padding is the left offset of a
            // centred page: a 1080-wide pager with 990-wide pages gives (1080-990)/2 = 45.
            int width = mRecyclerviewPager.getChildAt(0).getWidth();
            int padding = (mRecyclerviewPager.getWidth() - width) / 2;
            for (int j = 0; j < childCount; j++) {
                View v = recyclerView.getChildAt(j);
                //往左 从 padding 到 -(v.getWidth()-padding) 的过程中，由大到小
                float rate = 0;
                // For a page at or left of centre, rate grows from 0 to 1 as it slides one page
                // width left, and is fixed at 1 beyond that. With padding 45 and width 990: left
                // 45 gives scale 1, left -450 gives 0.95, and left below -945 gives 0.9.
                if (v.getLeft() <= padding) {
                    if (v.getLeft() >= padding - v.getWidth()) {
                        rate = (padding - v.getLeft()) * 1f / v.getWidth();
                    } else {
                        rate = 1;
                    }
                    v.setScaleY(1 - rate * 0.1f);
                } else {
                    //往右 从 padding 到 recyclerView.getWidth()-padding 的过程中，由大到小
                    if (v.getLeft() <= recyclerView.getWidth() - padding) {
                        rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                    }
                    v.setScaleY(0.9f + rate * 0.1f);
                }
            }
        }
    };


    /**
     * Activity and topic slots always log their tracking event with the slot number, then navigate
     * only if the matching list holds that index. The page-road event is logged only when a topic
     * screen is really opened. The three "more" links open list screens without tracking.
     */
    @OnClick({R.id.iv_activities1, R.id.iv_activities2, R.id.iv_activities3,
            R.id.tv_more_topic, R.id.iv_topic1, R.id.iv_topic2, R.id.iv_topic3,
            R.id.iv_topic4, R.id.iv_topic5, R.id.tv_more_course, R.id.tv_more_special
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activities1:
                AnalysysTracker.trackActivityZone(getActivity(),"1");
                // A tap on a slot whose data has not loaded yet, or whose list is too short, still
                // records the zone event but opens nothing.
                if (activities != null && activities.size() > 0) {
                    BannerActivity.start(getActivity(), activities.get(0).getId(), activities.get(0).getUrl(), true);
                }
                break;
            case R.id.iv_activities2:
                AnalysysTracker.trackActivityZone(getActivity(),"2");
                if (activities != null && activities.size() > 1) {
                    BannerActivity.start(getActivity(), activities.get(1).getId(), activities.get(1).getUrl(), true);
                }
                break;
            case R.id.iv_activities3:
                AnalysysTracker.trackActivityZone(getActivity(),"3");
                if (activities != null && activities.size() > 2) {
                    BannerActivity.start(getActivity(), activities.get(2).getId(), activities.get(2).getUrl(), true);
                }
                break;
            case R.id.tv_more_topic:
                TopicListActivity.start(getActivity());
                break;
            case R.id.iv_topic1:
                AnalysysTracker.trackDiscoverTopicRecommend(getContext(),"1");
                // topics.size() must exceed the slot's zero-based index. For example, with three
                // topics, tapping the fourth or fifth tile does nothing beyond the recommend
                // event.
                if(topics.size()>0) {
                    AnalysysTracker.trackTopicPageRoad(getContext(),"a");
                    TopicDetailActivity.start(getActivity(), topics.get(0).getId());
                }
                break;
            case R.id.iv_topic2:
                AnalysysTracker.trackDiscoverTopicRecommend(getContext(),"2");
                if(topics.size()>1) {
                    AnalysysTracker.trackTopicPageRoad(getContext(),"a");
                    TopicDetailActivity.start(getActivity(), topics.get(1).getId());
                }
                break;
            case R.id.iv_topic3:
                AnalysysTracker.trackDiscoverTopicRecommend(getContext(),"3");
                if(topics.size()>2) {
                    AnalysysTracker.trackTopicPageRoad(getContext(),"a");
                    TopicDetailActivity.start(getActivity(), topics.get(2).getId());
                }
                break;
            case R.id.iv_topic4:
                AnalysysTracker.trackDiscoverTopicRecommend(getContext(),"4");
                if(topics.size()>3){
                    AnalysysTracker.trackTopicPageRoad(getContext(),"a");
                    TopicDetailActivity.start(getActivity(), topics.get(3).getId());
                }
                break;
            case R.id.iv_topic5:
                AnalysysTracker.trackDiscoverTopicRecommend(getContext(),"5");
                if(topics.size()>4) {
                    AnalysysTracker.trackTopicPageRoad(getContext(),"a");
                    TopicDetailActivity.start(getActivity(), topics.get(4).getId());
                }
                break;
            case R.id.tv_more_course:
                //跳转课程列表
                CourseListActivity.start(getActivity());
                break;
            case R.id.tv_more_special:
                SpecialActivity.start(getActivity());
                break;


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check skips starting auto-scroll while the pager field is not bound.
        if (mRecyclerviewPager != null) {
            mRecyclerviewPager.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        // Stopping auto-scroll here keeps the banner from advancing while the fragment is paused;
        // onResume restarts it.
        super.onPause();
        if (mRecyclerviewPager != null) {
            mRecyclerviewPager.stopAutoScroll();
        }
    }
}
