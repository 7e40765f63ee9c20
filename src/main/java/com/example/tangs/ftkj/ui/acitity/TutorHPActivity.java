/*
 * Shows a tutor's home page: a collapsing profile header, four tabbed fragments under a
 * MagicIndicator tab strip, and actions to follow, message, chat and share. The tutor id arrives
 * as the "id" intent extra. initView wires the views and calls loadTeacherInfo, whose callback
 * fills the header and rebuilds the tab titles with counts. Pull-to-refresh, the RefreshPersonalHP
 * event and a successful question post all reload the same profile request. Follow state is kept
 * in focusedFlag, which the profile callback and the two follow callbacks each overwrite, and the
 * click handler reads it to choose which callback receives the response.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.TeacherAboutBean;
import com.example.tangs.ftkj.eventbean.ClosePopShield;
import com.example.tangs.ftkj.eventbean.RefreshPersonalHP;
import com.example.tangs.ftkj.eventbean.RefreshTeacherAnswenNum;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.PopupShield;
import com.example.tangs.ftkj.ui.frg.TutorAboutFragment;
import com.example.tangs.ftkj.ui.frg.TutorDynamicFragment;
import com.example.tangs.ftkj.ui.frg.TutorMsgFragment;
import com.example.tangs.ftkj.ui.frg.TutorWorkFragment;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.DensityUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.ScreenUtil;
import com.example.tangs.ftkj.utils.SimpleMultiListener;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.ViewPagerAdapter;
import com.example.tangs.ftkj.utils.ColorFlipPagerTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * 辅导老师  主页（个人中心）
 */
public class TutorHPActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String tutorId;
    private String teacherUserId;
    private HashMap<String, String> requestParams = new HashMap<>();
    private CommonShareDialog shareDialog;

    @BindView(R.id.activity_personal_home_page)
    FrameLayout mActivityPersonalHomePage;
    @BindView(R.id.tv_user_auth)
    TextView mTvUserAuth;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_focus_num)
    TextView mTvFocusNum;
    private PopupShield shieldPopup;
    @BindView(R.id.tv_is_focused)
    TextView mTvIsFocused;
    private String focusedFlag;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.ll_fans)
    LinearLayout mLlFans;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.ll_focus)
    LinearLayout mLlFocus;
    @BindView(R.id.toolbar_username)
    TextView mToolbarUsername;
    @BindView(R.id.toolbar_avatar)
    ImageView mToolbarAvatar;
    @BindView(R.id.iv_tutor_avator)
    ImageView mIvTutorAvator;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout mButtonBarLayout;
    @BindView(R.id.iv_constellation)
    ImageView mIvConstellation;
    @BindView(R.id.toolbar1)
    Toolbar mToolbar1;
    @BindView(R.id.tv_toolbar_focused)
    TextView mTvToolbarFocused;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private String askNum;
    private String nickname;
    private CommonNavigator commonNavigator;

    private int headerWidth = 0;


    /**
     * Static launcher that puts the given id under the "id" extra, the key that both initView and
     * loadTeacherInfo read back.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, TutorHPActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutor_homepage;
    }

    @Override
    public void initView() {
        // The id must be read before initFragments, because every tab fragment is built with it.
        tutorId = getIntent().getStringExtra("id");
        StatusBarUtils.setTranslucent(this, 0, null);
        this.shareDialog = new CommonShareDialog();
        this.mRefreshLayout.setEnableLoadMore(false);
        this.mRefreshLayout.setOnRefreshListener(this);
        this.mAppbarLayout.addOnOffsetChangedListener(this);
        StatusBarUtils.addStatusBarPadding(this, mToolbar);
        StatusBarUtils.addStatusBarPadding(this, mToolbar1);
        // The screen width is the base width that the pull-to-stretch effect in initRefresh widens
        // the header image from.
        this.headerWidth = ScreenUtil.getScreenWidth(this);
        // Fragments and titles must exist before the adapter is built, since the adapter takes
        // both lists. The profile request is sent last, once every view it fills has been wired.
        initFragments();
        initIndicator();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(adapter);
        loadTeacherInfo();

    }

    /**
     * 刷新
     */
    private void initRefresh() {
        mRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Integer division halves the pull offset, so a pull of 41 px moves the header
                // image down 20 px.
                mIvHeader.setTranslationY(offset / 2);
                // Width and margins only change for pulls up to 50 px. Beyond that the image only
                // translates.
                if (offset <= 50) {
                    ViewGroup.LayoutParams layoutParams = mIvHeader.getLayoutParams();
                    // Example: with offset 40 the width becomes headerWidth + 40 and the left
                    // margin is -(40)/2 = -20. The wider image therefore stays centred, with 20 px
                    // spilling past each screen edge. The top margin is fixed at -100 dp.
                    layoutParams.width = headerWidth + offset;
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(-(layoutParams.width - headerWidth) / 2, -DensityUtils.dp2px(TutorHPActivity.this, 100.0F), 0, 0);
                    mIvHeader.requestLayout();
                }
            }
        });
    }


    /**
     * The tab order here must match the fragment order in initFragments. Index 2 (the message tab)
     * is also hard-coded in onPageSelected and in the counted titles built by teacherInfoCallback.
     */
    private String[] titleArray = {"动态", "作品", "留言", "关于TA"};
    private List<String> titleList = Arrays.asList(titleArray);
    private List<Fragment> fragments;

    /**
     * Each fragment receives the same tutor id. The four are added in the same order as
     * titleArray.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(TutorDynamicFragment.newInstance(tutorId));
        fragments.add(TutorWorkFragment.newInstance(tutorId));
        fragments.add(TutorMsgFragment.newInstance(tutorId));
        fragments.add(TutorAboutFragment.newInstance(tutorId));
    }

    /**
     * Builds the first tab strip with plain titles. teacherInfoCallback replaces its adapter later
     * to add counts. Titles are evenly spaced because adjust mode is on.
     */
    private void initIndicator() {
        mMagicIndicator.setBackgroundColor(this.getResources().getColor(R.color.white));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textblack));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textgrey999));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives a fixed 32 dp underline instead of one as wide as the title
                // text.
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
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The question input bar shows only on the message tab, and only when the
                // logged-in user (the "userid" preference) is not this tutor. Until the profile
                // has loaded, teacherUserId is null, so equals returns false and the bar is shown
                // on that tab.
                if (position == 2 && !SpUtils.getString("userid").equals(teacherUserId)) {
                    mLlComment.setVisibility(View.VISIBLE);
                } else {
                    mLlComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadTeacherInfo();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        this.mIvHeader.setTranslationY(verticalOffset);
        // Past 10 px of collapse, the overlay toolbar turns opaque white with a black back icon
        // and swaps the share menu for the toolbar follow button. Otherwise it is transparent with
        // a white back icon.
        if (verticalOffset < -10) {
            mToolbar1.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mIvBack.setImageResource(R.drawable.ic_back_black);
            mIvMenu.setVisibility(View.GONE);
            mTvToolbarFocused.setVisibility(View.VISIBLE);
        } else {
            mToolbar1.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mIvBack.setImageResource(R.drawable.ic_back_white);
            mIvMenu.setVisibility(View.VISIBLE);
            mTvToolbarFocused.setVisibility(View.GONE);
        }
        LogUtils.log(totalScrollRange + "  :  " + verticalOffset);
        // Scales the collapse linearly to 0..255. Example: range 400 and offset -200 give |255/400
        // × -200| = 127.5, cast to 127, and offset -400 gives 255. With a range of 0 the product
        // is NaN or infinite, and the int cast yields 0 or Integer.MAX_VALUE.
        int alpha = (int) Math.abs((255.0f / totalScrollRange) * verticalOffset);

        mToolbarUsername.setTextColor(Color.argb(alpha, 0, 0, 0)); // 根据偏移量设置标题的透明度，透明色->黑色
        mToolbarAvatar.setAlpha(alpha); // 根据偏移量设置头像的透明度，透明->不透明
    }

    /**
     * Parses a share response and opens the share dialog with the first entry's title, content,
     * url and image. It returns quietly on an unparsable body or an empty data list.
     */
    ResultCallback shareInfoCallback = new ResultCallback() {
        @Override
        public void onSuccess(String bean) {
            CommonShareBean temp_shareBean = JsonUtils.fromJson(bean, CommonShareBean.class);
            if (temp_shareBean == null) {
                return;
            }
            if (temp_shareBean.getData() == null || temp_shareBean.getData().isEmpty()) {
                return;
            }
            showShareDialog(temp_shareBean.getData().get(0).getTitle(), temp_shareBean.getData().get(0).getContent(),
                    temp_shareBean.getData().get(0).getUrl(), temp_shareBean.getData().get(0).getImg());
        }

        @Override
        public void onFailure(String error) {

        }
    };
    /**
     * Handles the profile response. It stores the ids, counts and follow flag that other handlers
     * read, fills the header and toolbar, and rebuilds the tab strip. The loading indicator and
     * pull-to-refresh are closed on every path, whether or not data is present.
     */
    ResultCallback teacherInfoCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            TeacherAboutBean bean = JsonUtils.fromJson(data, TeacherAboutBean.class);
            teacherData = bean.getData();
            if (teacherData != null) {
                // teacherUserId is what the self-view checks compare with the logged-in "userid"
                // preference. nickname is later passed to the private chat screen.
                teacherUserId = teacherData.getUserid();
                askNum = teacherData.getAsknum();
                focusedFlag = teacherData.getIsfocused();
                nickname = teacherData.getNickname();
                String constellation = teacherData.getConstellation();
                Glide.with(TutorHPActivity.this).load(teacherData.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvTutorAvator);
                Glide.with(TutorHPActivity.this).load(teacherData.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mToolbarAvatar);
                mTvUserName.setText(teacherData.getNickname());
                mToolbarUsername.setText(teacherData.getNickname());
                // Sex "1" selects the male icon. Any other value, including null, selects the
                // female icon.
                mIvSex.setImageResource("1".equals(teacherData.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
                mTvUserAddress.setText(TextUtils.isEmpty(teacherData.getCity()) ? "未知地区" : teacherData.getCity());
                mTvUserLevel.setText(teacherData.getLevel());
                // Only "2" from getIsattest shows the certified label. Every other value shows the
                // uncertified one.
                mTvUserAuth.setText("2".equals(teacherData.getIsattest()) ? "官方认证" : "未认证");
                mTvIntro.setText(TextUtils.isEmpty(teacherData.getSignature()) ? "哇哦，一个字都没有，真懒！" : teacherData.getSignature());
                mTvFocusNum.setText(teacherData.getFocusnum());
                mTvFansNum.setText(teacherData.getFansnum());
                // Replaces the navigator adapter so the first three titles carry the dynamic,
                // works and question counts through JsonUtils.formatCount. The fourth keeps its
                // plain title. The navigator is set and bound again below so the strip redraws
                // with the new titles.
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titleList == null ? 0 : titleList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                        if (index == 0) {
                            simplePagerTitleView.setText(JsonUtils.formatCount(titleList.get(index), teacherData.getDynum()));
                        } else if (index == 1) {
                            simplePagerTitleView.setText(JsonUtils.formatCount(titleList.get(index), teacherData.getWorksnum()));
                        } else if (index == 2) {
                            simplePagerTitleView.setText(JsonUtils.formatCount(titleList.get(index), teacherData.getAsknum()));
                        } else {
                            simplePagerTitleView.setText(titleList.get(index));
                        }
                        simplePagerTitleView.setTextSize(16);
                        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.textblack));
                        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textgrey999));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewPager.setCurrentItem(index);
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
                // The checks are independent ifs, and a value can match at most one of them. A
                // constellation that matches none leaves the image as it was.
                if ("白羊座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_baiyang);
                }
                if ("水瓶座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_shuipin);
                }
                if ("双鱼座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_shuangyu);
                }
                if ("金牛座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_jinniu);
                }
                if ("双子座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_shuangzi);
                }
                if ("巨蟹座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_juxie);
                }
                if ("狮子座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_shizi);
                }
                if ("处女座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_chunv);
                }
                if ("天秤座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_tianpin);
                }
                if ("天蝎座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_tianxie);
                }
                if ("射手座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_sheshou);
                }
                if ("摩羯座".equals(constellation)) {
                    mIvConstellation.setImageResource(R.mipmap.s_mojie);
                }

                // "0" from the server shows the followed state. Any other value shows the follow
                // prompt. The same convention is kept by the two follow callbacks below, which set
                // focusedFlag to "0" after showing followed and "1" after showing the prompt.
                if ("0".equals(teacherData.getIsfocused())) {
                    mTvIsFocused.setText("已关注");
                    mTvToolbarFocused.setText("已关注");
                    mTvIsFocused.setBackgroundResource(R.drawable.common_bg_focus);
                    mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_focus);
                } else {
                    mTvIsFocused.setText("关注");
                    mTvToolbarFocused.setText("关注");
                    mTvIsFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
                    mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
                }
                // When viewing one's own page, both follow buttons and the chat button are
                // disabled and given the focus background. This overrides the background chosen
                // just above.
                if (SpUtils.getString("userid").equals(teacherUserId)) {
                    mTvIsFocused.setEnabled(false);
                    mTvToolbarFocused.setEnabled(false);
                    mTvChat.setEnabled(false);
                    mTvIsFocused.setBackgroundResource(R.drawable.common_bg_focus);
                    mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_focus);
                    mTvChat.setBackgroundResource(R.drawable.common_bg_focus);
                }
            }
            hideLoading();
            mRefreshLayout.finishRefresh();
        }

        @Override
        public void onFailure(String error) {
            hideLoading();
            mRefreshLayout.finishRefresh();
            // Error code "230" opens the shield popup over the page. Other failures only end the
            // loading and refresh states.
            if (error.equals("230")) {
                showShieldPopup(mActivityPersonalHomePage);
            }
        }
    };
    /**
     * Latest profile data. The tab title adapter built in the success callback reads it each time
     * a title view is created.
     */
    private TeacherAboutBean.DataBean teacherData;

    /**
     * The loading indicator shown here is hidden by teacherInfoCallback in both its success and
     * failure paths. The id comes from the same "id" extra that initView stores in tutorId.
     */
    private void loadTeacherInfo() {
        showLoading();
        String id = getIntent().getStringExtra("id");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().post(teacherInfoCallback, params, "Member/Teacenter");
    }

    private void showShieldPopup(View view) {
        // The popup is created and sized to the screen only once, then reused on later "230"
        // failures.
        if (this.shieldPopup == null) {
            this.shieldPopup = new PopupShield(this);
            this.shieldPopup.fitToScreen();
        }
        this.shieldPopup.showShieldWithMessage(view, "该用户已被屏蔽，可去个人中心-屏蔽名单中移除可重新查阅");
    }

    //===============================================分享========================================================================

    private void loadShareInfo() {
        // Requests share content for this tutor. shareInfoCallback turns the response into a
        // dialog.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tutorId);
        ApiClient.getInstance().post(shareInfoCallback, params, "Topic/Sharecenter");
    }

    /**
     * 分享对话框
     */
    private void showShareDialog(String title, String content, String url, String img) {
        // setShareData runs only when this method creates the dialog itself. An existing dialog,
        // such as the one made in initView, is shown without it.
        if (this.shareDialog == null) {
            this.shareDialog = new CommonShareDialog();
            this.shareDialog.setShareData(TutorHPActivity.this, title, content, url, img, "主页");
        }
        this.shareDialog.show(getFragmentManager(), "ShieldDialog");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playing in the tab fragments when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press. In that case the
        // activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePopShieldEvent(ClosePopShield cps) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTutorEvent(RefreshPersonalHP orp) {
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_is_focused, R.id.tv_send, R.id.ll_fans, R.id.ll_focus, R.id.tv_toolbar_focused, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // Configures the share dialog for this tutor with category "4" and label "主页". The
                // listener only logs start, success and failure.
                shareDialog.setShareParams(this, tutorId, "4", "主页", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.log("分享开始");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.log("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.log("分享失败: " + throwable.getCause());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                shareDialog.show(getFragmentManager(), "ShareDialog");
                break;
            case R.id.tv_is_focused:
            case R.id.tv_toolbar_focused:
                // requestParams is a reused field, so each follow request resends the current
                // tutor id under "id".
                requestParams.put("id", tutorId);
                // Both branches post the same params to the same endpoint. Only the callback
                // differs, and it sets the buttons and focusedFlag to the opposite of the state
                // read here.
                if ("1".equals(focusedFlag)) {
                    // 关注
                    ApiClient.getInstance().post(unfocusCallback, requestParams, "Focus/FocusOn");
                } else {
                    // 取消关注
                    ApiClient.getInstance().post(focusCallback, requestParams, "Focus/FocusOn");
                }
                break;
            case R.id.tv_send:
                String message = mEtMsg.getText().toString();
                // An empty input is rejected locally with a toast. A non-empty one is posted as
                // "ask" along with the tutor id.
                if (message.length() > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", tutorId);
                    params.put("ask", message);
                    ApiClient.getInstance().post(askCallback, params, "Member/Ask");
                } else {
                    JsonUtils.showToast(this, "请输入需要留言的问题");
                }
                break;
            case R.id.ll_fans:
                // The fans and focus lists both receive the tutor id with flag 2.
                Intent fansIntent = new Intent(this, MyFansActivity.class);
                fansIntent.putExtra("id", tutorId);
                fansIntent.putExtra("flag", 2);
                startActivity(fansIntent);
                break;
            case R.id.ll_focus:
                Intent focusIntent = new Intent(this, MyInterestActivity.class);
                focusIntent.putExtra("id", tutorId);
                focusIntent.putExtra("flag", 2);
                startActivity(focusIntent);
                break;
            case R.id.tv_chat:
                // nickname is set by the profile callback, so it is null if chat is tapped before
                // the profile has loaded.
                AnalysysTracker.trackPrivateChat(TutorHPActivity.this, "a");
                Intent privateLetterDetailIntent = new Intent(this, PrivateLetterDetailActivity.class);
                privateLetterDetailIntent.putExtra("id", tutorId);
                privateLetterDetailIntent.putExtra("name", nickname);
                startActivity(privateLetterDetailIntent);
                break;
        }
    }

    /**
     * Used when focusedFlag is not "1". On success it shows the follow prompt on both buttons and
     * sets the flag to "1", so the next tap uses unfocusCallback.
     */
    private ResultCallback focusCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            mTvToolbarFocused.setText("关注");
            mTvIsFocused.setText("关注");
            mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
            mTvIsFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
            focusedFlag = "1";
        }

        @Override
        public void onFailure(String error) {
            JsonUtils.showToast(TutorHPActivity.this, error);

        }
    };
    /**
     * Used when focusedFlag is "1". On success it shows the followed state on both buttons and
     * sets the flag to "0", so the next tap uses focusCallback.
     */
    private ResultCallback unfocusCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            mTvToolbarFocused.setText("已关注");
            mTvIsFocused.setText("已关注");
            mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_focus);
            mTvIsFocused.setBackgroundResource(R.drawable.common_bg_focus);
            focusedFlag = "0";
        }

        @Override
        public void onFailure(String error) {
            JsonUtils.showToast(TutorHPActivity.this, error);
        }
    };
    /**
     * On success it clears and hides the input, and posts RefreshTeacherAnswenNum for other
     * subscribers. It then reloads the profile so the question count in the message tab title
     * updates.
     */
    private ResultCallback askCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            mEtMsg.setText("");
            hideKeyboard();
            JsonUtils.showToast(TutorHPActivity.this, "留言成功");
            EventBus.getDefault().post(new RefreshTeacherAnswenNum());
            mRefreshLayout.autoRefresh();
        }

        @Override
        public void onFailure(String error) {
            // Every failure shows the same interval message, whatever error text the server
            // returned.
            JsonUtils.showToast(TutorHPActivity.this, "重复留言需要间隔3分钟哦~");
        }
    };
}
