/*
 * Shows one course: a video player, price and description header, and three tabs (intro, catalog,
 * comments) in a pull-to-refresh layout. initView picks the chapter to open from the launch
 * intent, replaced by the last chapter stored for this course in SpUtils, then builds the tabs and
 * calls loadCourseDetail. detailCallback fills the header and player from the server reply and
 * rebuilds the tab titles with the comment count. Comments and replies share one dialog:
 * commentType, replyId and replyUserId are set before it opens and read when the text is sent.
 * EventBus handlers switch chapters, start replies and trigger reloads, and the chosen chapter is
 * written back to SpUtils when leaving or switching.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CataloReportBean;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.CourseCataloBean;
import com.example.tangs.ftkj.bean.CourseDetailsBean;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.eventbean.PaySuccess;
import com.example.tangs.ftkj.eventbean.RefreshCourseDetails;
import com.example.tangs.ftkj.eventbean.RefreshCourseDiscussNum;
import com.example.tangs.ftkj.eventbean.ReplyCourseComment;
import com.example.tangs.ftkj.eventbean.SelectCourseCatalo;
import com.example.tangs.ftkj.popup.CommonCommentDialog;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.ui.frg.CourseCataloFragment;
import com.example.tangs.ftkj.ui.frg.CourseCommentFragment;
import com.example.tangs.ftkj.ui.frg.CourseIntroFragment;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.ViewPagerAdapter;
import com.example.tangs.ftkj.utils.ColorFlipPagerTitleView;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.model.LinkType;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the comment dialog's send and mention actions, and for pull-to-refresh
 * on mRefreshLayout.
 */
public class CourseDetailsActivity extends BaseActivity implements CommonCommentDialog.OnCommentListener, OnRefreshListener {


    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.activity_course_details)
    LinearLayout mActivityCourseDetails;

    @BindView(R.id.jz_videoplay)
    MyJzvdStd mJzVideoplay;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_course_hour)
    TextView mTvCourseHour;
    @BindView(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_content)
    ExpandableTextView mTvCourseContent;

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_send_msg)
    LinearLayout mLlSendMsg;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;

    /**
     * Pager pages in tab order: intro at 0, catalog at 1, comments at 2; titleList uses the same
     * order.
     */
    private List<Fragment> fragments;
    private CommonNavigator commonNavigator;
    /**
     * The third title is the one detailCallback extends with the discussion count, and page 2 is
     * the one that shows the send-message bar.
     */
    private String[] titles = {"简介", "目录", "评论"};
    private List<String> titleList = Arrays.asList(titles);
    private CommonShareDialog shareDialog;
    private CommonCommentDialog commentDialog;
    /**
     * Request code that onActivityResult matches to tell friend-picker results apart.
     */
    private static final int REQUEST_CODE_AT_FRIEND = 1000;
    /**
     * Friends picked for mentions across one or more picker round trips; onAtClicked prunes it and
     * onCommentSuccess empties it.
     */
    private ArrayList<EditFriendBean> atFriends = new ArrayList<>();
    /**
     * Comma-joined ids of mentioned friends, rebuilt on each send from the names still present in
     * the text.
     */
    private String atUserIds = "";
    private String courseId = "";

    /**
     * Chapter id; when non-empty it is sent instead of courseId, so it decides which chapter's
     * detail and video load.
     */
    private String chapterZid = "";
    /**
     * Target comment and its author for a reply; set only by replyLastCommentEvent and read only
     * when commentType is 1.
     */
    private String replyId;
    private String replyUserId;
    /**
     * Id returned by the server for the loaded detail; later used for sharing, for new comments
     * and as video parameter 3.
     */
    private String detailId;
    private int commentType = 0; //0: 评论， 1: 回复
    /**
     * Tab the pager jumps to after each successful detail load: 1 (catalog) at first, switched to
     * 2 (comments) after a comment or a refresh event.
     */
    private int startPage = 1;
    private int catalogIndex = 1; //章节 index
    /**
     * Raw JSON of the per-course chapter list as read from SpUtils in initView; saveCatalogCache
     * merges into this string.
     */
    private String cachedCatalog; // 缓存目录
    private CataloReportBean catalogReport;

    /**
     * Opens the screen for course id and chapter zid; an empty zid makes loadCourseDetail fall
     * back to the course id.
     */
    public static void start(Context context, String id, String zid) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("zid", zid);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes the catalog index and suppresses the transition animation; the
     * cast requires context to be a CourseDetailsActivity.
     */
    public static void startWithIndex(Context context, String id, String zid, int index) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("zid", zid);
        intent.putExtra("index", index);
        context.startActivity(intent);
        ((CourseDetailsActivity) context).overridePendingTransition(0, 0);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, 0, null);
        // Intent values are only defaults: a stored chapter for the same course replaces zid and
        // index below.
        courseId = getIntent().getStringExtra("id");
        chapterZid = getIntent().getStringExtra("zid");
        // Index defaults to 1 when the extra is absent, as with start().
        catalogIndex = getIntent().getIntExtra("index", 1);

        shareDialog = new CommonShareDialog();

        cachedCatalog = SpUtils.getString("courseCataloList");
        // Only an entry whose id equals courseId and whose zid is non-empty overrides the intent
        // values; if several match, the last one in the list wins.
        if (!TextUtils.isEmpty(cachedCatalog)) {
            catalogReport = JsonUtils.fromJson(cachedCatalog, CataloReportBean.class);
            List<CourseCataloBean> data = catalogReport.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(courseId) && !TextUtils.isEmpty(data.get(i).getZid())) {
                    chapterZid = data.get(i).getZid();
                    catalogIndex = data.get(i).getIndex();
                    LogUtils.info("本地记录zid: " + chapterZid);
                }
            }
        }

        // Only pull-down refresh is used; it re-runs loadCourseDetail via onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        // Must run after the cache lookup above so the fragments receive the final chapterZid and
        // catalogIndex, and before the adapter, which takes the fragments list.
        initFragments();
        initIndicator();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(adapter);

        loadCourseDetail();
    }

    /**
     * Shows the loading view and posts the detail request; detailCallback or its onFailure hides
     * it and ends any refresh in progress.
     */
    private void loadCourseDetail() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // zid takes priority: with zid "7" only zid is sent and id is omitted; with an empty zid
        // only the course id is sent.
        if (!TextUtils.isEmpty(chapterZid)) {
            map.put("zid", chapterZid);
        } else {
            map.put("id", courseId);
        }
        ApiClient.getInstance().post(detailCallback, map, "Course/Coursedetail");
    }

    /**
     * Fetches share title, text, url and image for the loaded course; needs detailId, so it only
     * makes sense after a detail load succeeded.
     */
    private void requestShareInfo(){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", detailId);
        ApiClient.getInstance().post(shareCallback, map, "Course/Sharecourse");
    }

    ResultCallback shareCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            // Only the first entry of the returned list is used; a null bean or empty list shows
            // nothing.
            CommonShareBean shareBean = JsonUtils.fromJson(response, CommonShareBean.class);
            if (shareBean == null) return;
            if (shareBean.getData() == null || shareBean.getData().isEmpty()) return;
            showShareDialog(shareBean.getData().get(0).getTitle(),
                    shareBean.getData().get(0).getContent(), shareBean.getData().get(0).getUrl(),
                    shareBean.getData().get(0).getImg());
        }

        @Override
        public void onFailure(String msg) {

        }
    };

    /**
     * The three pages are built once with the ids current at start-up; later chapter switches
     * reload the header and video but do not rebuild these fragments.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(CourseIntroFragment.newInstance(courseId, chapterZid));
        fragments.add(CourseCataloFragment.newInstance(courseId, chapterZid, catalogIndex));
        fragments.add(CourseCommentFragment.newInstance(courseId, chapterZid));
    }

    /**
     * First navigator with plain titles, shown until the detail reply arrives and detailCallback
     * installs an adapter whose comment title carries the count.
     */
    private void initIndicator() {
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(position));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textblack));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textgrey999));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the
                        // indicator in step with swipes.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline is fixed at 32dp wide and 2dp high because MODE_EXACTLY uses the
                // set width instead of the title width.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.textblue));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment input bar is shown only on the comments page (index 2) and hidden on
                // the intro and catalog pages.
                if (position == 2) {
                    mLlSendMsg.setVisibility(View.VISIBLE);
                } else {
                    mLlSendMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Link taps in the expandable description are received but have no effect.
     */
    private ExpandableTextView.LinkClickListener linkClickListener = new ExpandableTextView.LinkClickListener() {
        @Override
        public void onLinkClick(LinkType type, String content, String selfContent) {
        }
    };

    /**
     * commentType is stored before the dialog opens so onCommentSent can tell a new comment (0)
     * from a reply (1).
     */
    private void showCommentDialog(int type) {
        commentType = type;
        if (commentDialog == null) {
            commentDialog = new CommonCommentDialog();
        }
        // isAdded guards against showing the same dialog instance twice when opened from several
        // paths in a row.
        if (!commentDialog.isAdded()) {
            commentDialog.show(getFragmentManager(), "CommentDialog");
            showKeyboard();
        }
    }

    /**
     * Share data is applied only when the dialog is created here; an instance that already exists
     * keeps whatever data it was given before.
     */
    private void showShareDialog(String title, String content, String url, String imgUrl) {
        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
            shareDialog.setShareData(this, title, content, url, imgUrl, "课程");
        }

        if (!shareDialog.isAdded()) {
            shareDialog.show(getFragmentManager(), "ShareDialog");
        }
    }

    // ****************************************** 网络请求回调 ******************************************

    private LinkedHashMap<Integer, Object> videoParams = new LinkedHashMap<>();
    /**
     * Fills the header, player and tab titles from the detail reply, then moves the pager to
     * startPage and ends refresh and loading.
     */
    ResultCallback detailCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            // Cleared first so a reload never mixes values from the previous chapter into the new
            // data source.
            videoParams.clear();
            CourseDetailsBean detailBean = JsonUtils.fromJson(response, CourseDetailsBean.class);
            CourseDetailsBean.DataBean dataBean = detailBean.getData();
            if (dataBean == null) {
                return;
            }
            detailId = dataBean.getId();
            String img = dataBean.getImg();
            String title = dataBean.getTitle();
            String price = dataBean.getPrice() + "";
            String desc = dataBean.getContent();
            // Keys 0 to 7 are positions the player reads: video url, free flag, free time, detail
            // id, image, title, price, bought flag; the LinkedHashMap keeps that insertion order.
            videoParams.put(0, dataBean.getVedio()); //视频地址
            videoParams.put(1, dataBean.getIs_free()); //是否免费
            videoParams.put(2, dataBean.getFree_time());
            videoParams.put(3, detailId);
            videoParams.put(4, img);
            videoParams.put(5, title);
            videoParams.put(6, price);
            videoParams.put(7, dataBean.getIsbuy());
            mJzVideoplay.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(CourseDetailsActivity.this)
                    .load(dataBean.getImg())
                    .into(mJzVideoplay.thumbImageView);
            // The player is set up with the new data source on every successful load, which
            // replaces the previous chapter's video.
            mJzVideoplay.setUp(new JZDataSource(videoParams), 0);

            // Bought status wins over free status: with isbuy "1" and is_free "1" the label still
            // reads as bought; only when neither is "1" is the price shown after a yuan sign.
            if ("1".equals(dataBean.getIsbuy())) {
                mTvCoursePrice.setText("已购");
            } else if ("1".equals(dataBean.getIs_free())) {
                mTvCoursePrice.setText("免费");
            } else {
                mTvCoursePrice.setText("¥" + dataBean.getPrice());
            }
            // Header line joins the lesson count and type name, for example 12 and a type name
            // give "12讲 | " followed by that name.
            mTvCourseHour.setText(dataBean.getCoursenum() + "讲 | " + dataBean.getTypename());
            mTvWatchNum.setText(dataBean.getTry_watch_num() + "人已观看");
            mTvCourseName.setText(dataBean.getTitle());
            mTvCourseContent.setContent(dataBean.getContent());
            mTvCourseContent.setLinkClickListener(linkClickListener);
            mTvCourseContent.setNeedSelf(true);

            // Replaces the navigator adapter so the comment tab title can include
            // dataBean.getDiscussnum(); the other two titles stay unchanged.
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titleList == null ? 0 : titleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                    if (i == 2) {
                        // JsonUtils.formatCount combines the base title with the discussion count
                        // for index 2 only.
                        simplePagerTitleView.setText(JsonUtils.formatCount(titleList.get(i), dataBean.getDiscussnum()));
                    } else {
                        simplePagerTitleView.setText(titleList.get(i));
                    }
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textblack));
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textgrey999));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setCurrentItem(i);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 32));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.textblue));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            // After a comment or RefreshCourseDetails event startPage is 2, so the reload lands on
            // the comments tab instead of the catalog.
            mViewPager.setCurrentItem(startPage);
            mRefreshLayout.finishRefresh();
            hideLoading();
        }

        @Override
        public void onFailure(String msg) {
            hideLoading();
            JsonUtils.showToast(CourseDetailsActivity.this, msg);
            // The toast and hideLoading run first; the null check only protects ending the
            // refresh.
            if (mRefreshLayout == null) return;
            mRefreshLayout.finishRefresh();
        }
    };

    /**
     * On a successful post the comment is tracked for analytics before onCommentSuccess resets
     * state and reloads.
     */
    private ResultCallback commentCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            AnalysysTracker.trackCommentCourses(getApplicationContext(), 0);
            onCommentSuccess();
        }

        @Override
        public void onFailure(String msg) {
            LogUtils.info(msg);
            JsonUtils.showToast(CourseDetailsActivity.this, "评论失败");
        }
    };

    // ****************************************** 点击事件 ******************************************

    @OnClick({R.id.iv_back, R.id.iv_shielding, R.id.tv_at, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                showCommentDialog(0);
                break;
            case R.id.iv_back:
                // The current chapter is stored before leaving so the next open of this course
                // resumes there.
                saveCatalogCache();
                finish();
                break;
            case R.id.iv_shielding:
                // Share parameters use detailId, so sharing reflects the last successfully loaded
                // detail; the listener only logs the outcome.
                shareDialog.setShareParams(this, detailId, "6", "课程", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.info("分享开始");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.info("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.info("分享失败: " + throwable.getCause());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
                shareDialog.show(getFragmentManager(), "ShareDialog");
                break;
            case R.id.tv_at:
                AtFriendActivity.launchForResult(this, atFriends, REQUEST_CODE_AT_FRIEND);
                // The dialog is opened along with the picker, so picked names have a dialog to be
                // inserted into.
                showCommentDialog(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the friend picker's OK result; a null intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AT_FRIEND) {
            if (data == null) {
                return;
            }
            ArrayList<EditFriendBean> editFriendBeans = (ArrayList<EditFriendBean>) data.getSerializableExtra("editFriendBeans");
            //保存选择结果
            for (int i = 0; i < editFriendBeans.size(); i++) {
                commentDialog.insertMention(editFriendBeans.get(i).getName());
            }
            atFriends.addAll(editFriendBeans);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback whenever the screen leaves the foreground.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When MyJzvdStd.backPress() returns true the player has used the back press, so the
        // screen stays open and nothing is saved.
        if (MyJzvdStd.backPress()) {
            return;
        }
        saveCatalogCache();
        super.onBackPressed();
    }

    // ****************************************** 接口回调 ******************************************

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadCourseDetail();
    }

    @Override
    public void onAtClicked() {
        // Drops friends whose name no longer appears in the dialog text; the index steps back
        // after a removal so the next element is not skipped, e.g. removing index 1 of three
        // checks the new index 1 next.
        if (atFriends != null && atFriends.size() > 0) {
            for (int i = 0; i < atFriends.size(); i++) {
                if (!commentDialog.getContent().contains(atFriends.get(i).getName())) {
                    atFriends.remove(i);
                    i--;
                }
            }
        }
        // The pruned list is handed to the picker as the current selection.
        AtFriendActivity.launchForResult(this, atFriends, REQUEST_CODE_AT_FRIEND);
    }

    @Override
    public void onCommentSent(String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        atUserIds = "";
        // A friend is included only if the sent text still contains their name; ids are joined
        // with commas, e.g. 12 and 34 give "12,34," before trimming.
        for (int i = 0; i < atFriends.size(); i++) {
            if (content.contains(atFriends.get(i).getName())) {
                atUserIds += atFriends.get(i).getId() + ",";
            }
        }
        // Strips the trailing comma: "12,34," becomes "12,34" and "5," becomes "5"; an empty
        // string is left as is and no userids key is sent.
        if (atUserIds.length() > 1) {
            atUserIds = atUserIds.substring(0, atUserIds.length() - 1);
        }
        if (!TextUtils.isEmpty(atUserIds)) {
            map.put("userids", atUserIds);
        }
        // A new comment targets the loaded detail through detailId; a reply targets replyId and
        // notifies replyUserId.
        if (commentType == 0) {
            map.put("id", detailId);
            ApiClient.getInstance().post(commentCallback, map, "Course/Adddata");
        } else {
            map.put("userid", replyUserId);
            map.put("id", replyId);
            ApiClient.getInstance().post(commentCallback, map, "Course/Replaydata");
        }
    }

    /**
     * Clears mention state, tells other screens to refresh the discussion count, and triggers a
     * refresh that reloads the details and opens the comments tab.
     */
    private void onCommentSuccess() {
        startPage = 2;
        atUserIds = "";
        atFriends.clear();
        JsonUtils.showToast(this, "评论成功");
        EventBus.getDefault().post(new RefreshCourseDiscussNum());
        hideKeyboard();
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyLastCommentEvent(ReplyCourseComment commentBean) {
        replyId = commentBean.getRid();
        replyUserId = commentBean.getUserid();
        showCommentDialog(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCourseDetails(RefreshCourseDetails refresh) {
        // Setting startPage before autoRefresh makes the resulting reload end on the comments tab.
        startPage = 2;
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess success) {
        // Closes this screen once a payment succeeds.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCourseCatalo(SelectCourseCatalo selectCourseCatalo) {
        // Logs the chapter being left before it is replaced by the selected one.
        LogUtils.info("zid: " + chapterZid);
        chapterZid = selectCourseCatalo.getZid();
        catalogIndex = selectCourseCatalo.getIndex();
        // The old video is released and the new chapter saved before loadCourseDetail fetches the
        // selected chapter.
        MyJzvdStd.releaseAllVideos();
        saveCatalogCache();
        loadCourseDetail();
    }

    /**
     * 保存目录
     */
    private void saveCatalogCache() {
        // Stores one entry per course id with its last chapter zid and index, so initView can
        // reopen the course at that chapter.
        List<CourseCataloBean> catalogBeans = new ArrayList<>();
        CourseCataloBean catalogBean = new CourseCataloBean();
        catalogBean.setId(courseId);
        catalogBean.setZid(chapterZid);
        catalogBean.setIndex(catalogIndex);
        // With no cached string yet, a new list holding only this course is written.
        if (TextUtils.isEmpty(cachedCatalog)) { //创建
            catalogBeans.add(catalogBean);
            CataloReportBean reportBean = new CataloReportBean();
            reportBean.setData(catalogBeans);
            SpUtils.putString("courseCataloList", new Gson().toJson(reportBean));
        } else { //记录
            // The merge starts from cachedCatalog, the string read in initView; a matching course
            // entry is updated in place, otherwise this course is appended.
            catalogReport = JsonUtils.fromJson(cachedCatalog, CataloReportBean.class);
            List<CourseCataloBean> reportBeans = catalogReport.getData();
            boolean found = false;
            for (int i = 0; i < reportBeans.size(); i++) {
                if (reportBeans.get(i).getId().equals(courseId)) {
                    reportBeans.get(i).setZid(chapterZid);
                    reportBeans.get(i).setIndex(catalogIndex);
                    found = true;
                }
            }
            if (!found) {
                reportBeans.add(catalogBean);
            }
            catalogReport.setData(reportBeans);
            SpUtils.putString("courseCataloList", new Gson().toJson(catalogReport));
        }
    }
}
