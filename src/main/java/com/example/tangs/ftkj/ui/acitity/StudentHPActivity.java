/*
 * Shows another user's profile page: initView reads the user id from the launch Intent, builds
 * three child fragments and a tab strip bound to the ViewPager, and then posts to Member/Center.
 * memberCenterCallback fills the header and both toolbars from the first record of the reply and
 * rebuilds the tab titles with counts. Pull-to-refresh and the RefreshPersonalHP event both rerun
 * that load. Collapsing the AppBarLayout switches the toolbar between a clear and a white style
 * and fades in the small name and avatar. The two follow buttons share focusState, which the
 * server reply and the follow callbacks update.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.OtherAboutBean;
import com.example.tangs.ftkj.eventbean.ClosePopShield;
import com.example.tangs.ftkj.eventbean.RefreshPersonalHP;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.PopupShield;
import com.example.tangs.ftkj.ui.frg.StudentAboutFragment;
import com.example.tangs.ftkj.ui.frg.StudentPicsFragment;
import com.example.tangs.ftkj.ui.frg.StudentVideoFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 学生主页*/
public class StudentHPActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener {

	@BindView(R.id.iv_header)
	ImageView           mIvHeader;
	@BindView(R.id.toolbar)
	Toolbar             mToolbar;
	@BindView(R.id.iv_back)
	ImageView           mIvBack;
	@BindView(R.id.iv_menu)
	ImageView           mIvMenu;
	@BindView(R.id.tv_user_name)
	TextView            mTvUserName;
	@BindView(R.id.iv_sex)
	ImageView           mIvSex;
	@BindView(R.id.iv_tutor_avator)
	ImageView           mIvTutorAvator;
	@BindView(R.id.tv_user_address)
	TextView            mTvUserAddress;
	@BindView(R.id.tv_intro)
	TextView            mTvIntro;
	/**
	 * This button and mTvToolbarFocused further down are always given the same text and
	 * background, so a follow change shows in the header and in the collapsed toolbar alike.
	 */
	@BindView(R.id.tv_is_focused)
	TextView            mTvIsFocused;
	@BindView(R.id.tv_chat)
	TextView            mTvChat;
	@BindView(R.id.tv_focus_num)
	TextView            mTvFocusNum;
	@BindView(R.id.tv_fans_num)
	TextView            mTvFansNum;
	@BindView(R.id.appbar_layout)
	AppBarLayout        mAppbarLayout;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout  mRefreshLayout;
	@BindView(R.id.magic_indicator)
	MagicIndicator      mMagicIndicator;
	@BindView(R.id.viewPager)
	ViewPager           mViewPager;
	@BindView(R.id.buttonBarLayout)
	ButtonBarLayout     mButtonBarLayout;
	@BindView(R.id.activity_personal_home_page)
	FrameLayout mActivityPersonalHomePage;
	@BindView(R.id.tv_user_level)
	TextView    mTvUserLevel;
	@BindView(R.id.iv_constellation)
	ImageView   mIvConstellation;
	@BindView(R.id.tv_user_auth)
	TextView    mTvUserAuth;
	@BindView(R.id.tv_toolbar_focused)
	TextView    mTvToolbarFocused;
	/**
	 * The toolbar name and avatar start invisible and fade in as the app bar collapses;
	 * onOffsetChanged sets their alpha.
	 */
	@BindView(R.id.toolbar_username)
	TextView    mToolbarUsername;
	@BindView(R.id.toolbar_avatar)
	ImageView   mToolbarAvatar;
	/**
	 * This is the toolbar whose background switches between transparent and opaque white in
	 * onOffsetChanged.
	 */
	@BindView(R.id.toolbar1)
	Toolbar     mToolbar1;
	@BindView(R.id.ll_focus)
	LinearLayout mLlFocus;
	@BindView(R.id.ll_fans)
	LinearLayout mLlFans;
	private ViewPagerAdapter     pagerAdapter;
	private CommonNavigator      navigator;
	private List<Fragment>       fragments;
	/**
	 * The profile id from the launch Intent's "id" extra; it is sent as "id" in every request and
	 * given to all three fragments.
	 */
	private String userId;
	/**
	 * The id of the first returned record; it is compared with the stored "userid" to find out
	 * whether the page shows the current user.
	 */
	private String tutorId;
	/**
	 * Reused on every follow tap; only its "id" key is written, so the map never holds more than
	 * that one entry.
	 */
	private HashMap<String, String> focusParams = new HashMap<>();
	private int    screenWidth = 0;
	/**
	 * The order must match initFragments, and the rebuilt adapter adds counts only at index 0 and
	 * 1.
	 */
	private String[] titleArray = new String[] {"图文", "短视频", "关于TA"};
	/**
	 * Arrays.asList gives a fixed-size view over titleArray, so titles cannot be added or removed
	 * through this list.
	 */
	private List<String> titleList = Arrays.asList(titleArray);
	private List<OtherAboutBean.DataBean> aboutData;
	/**
	 * Set from the server's isfocused value and then by the two follow callbacks; the click
	 * handler compares it with "1" to choose which callback handles the reply.
	 */
	private String focusState;
	private String nickname;
	/**
	 * Created once in initView and reused on every menu tap, with new share params set each time.
	 */
	private CommonShareDialog shareDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_student_homepage;
	}

	/**
	 * The extra key "id" must match what initView reads back into userId.
	 */
	public static void launch(Context mContext, String id) {
		Intent intent = new Intent(mContext, StudentHPActivity.class);
		intent.putExtra("id", id);
		mContext.startActivity(intent);
	}

	@Override
	public void initView() {
		// If the Intent has no "id" extra this is null, and that null goes into every request map
		// and to the fragments.
		userId = getIntent().getStringExtra("id");

		// With the status bar translucent over the header image, both toolbars get status-bar
		// padding so their content sits below it.
		StatusBarUtils.setTranslucentForImageView(this, 0, null);
		mTvUserAuth.setVisibility(View.GONE);

		shareDialog = new CommonShareDialog();

		// Only pull-down is used: onRefresh reloads the profile, and there is nothing to load by
		// paging.
		mRefreshLayout.setEnableLoadMore(false);
		mRefreshLayout.setOnRefreshListener(this);
		mAppbarLayout.addOnOffsetChangedListener(this);

		StatusBarUtils.addStatusBarPadding((Context) this, (View) mToolbar);
		StatusBarUtils.addStatusBarPadding((Context) this, (View) mToolbar1);

		screenWidth = ScreenUtil.getScreenWidth((Context) this);

		// Fragments and the indicator must exist before the adapter is set; the data request goes
		// last so that every view it fills is already set up.
		initFragments();
		initMagicIndicator();

		pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
		mViewPager.setAdapter(pagerAdapter);

		loadMemberCenter();
	}

	/**
	 * The reply goes to memberCenterCallback, which hides the loading view and stops the refresh
	 * animation both on failure and on success.
	 */
	private void loadMemberCenter() {
		showLoading();
		HashMap<String, String> map = new HashMap<>();
		map.put("id", userId);
		ApiClient.getInstance().post(memberCenterCallback, map, "Member/Center");
	}

	private void initHeaderScroll() {
		mRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
			@Override
			public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int
					extendHeight) {
				mIvHeader.setTranslationY((float) (offset / 2));
				if (offset <= 50) {
					ViewGroup.LayoutParams layoutParams = mIvHeader.getLayoutParams();
					layoutParams.width = screenWidth + offset;

					ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
					margin.setMargins(-(layoutParams.width - screenWidth) / 2, -DensityUtils.dp2px(StudentHPActivity.this,
							100.0F), 0, 0);
					mIvHeader.requestLayout();
				}
			}
		});
	}

	/**
	 * Order is pictures, videos, about, matching titleList; each fragment gets the same userId.
	 */
	private void initFragments() {
		fragments = new ArrayList<>();
		fragments.add(StudentPicsFragment.newInstance(userId));
		fragments.add(StudentVideoFragment.newInstance(userId));
		fragments.add(StudentAboutFragment.newInstance(userId));
	}

	/**
	 * First tab strip with plain titles, shown until the profile reply arrives and
	 * memberCenterCallback puts in a copy whose titles carry counts.
	 */
	private void initMagicIndicator() {
		mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
		navigator = new CommonNavigator(this);
		// In adjust mode the titles share the indicator's width instead of scrolling.
		navigator.setAdjustMode(true);
		navigator.setAdapter(new CommonNavigatorAdapter() {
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
				// Each title keeps its own index, so tapping it jumps the ViewPager to that page;
				// ViewPagerHelper.bind keeps the indicator in step when the user swipes.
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
				// MODE_EXACTLY draws the underline at the fixed 32dp width set below, not at the
				// width of the title text.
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
		mMagicIndicator.setNavigator(navigator);
		ViewPagerHelper.bind(mMagicIndicator, mViewPager);
	}

	/**
	 * Refresh only reloads the header data; the fragments are not told to reload here.
	 */
	@Override
	public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		loadMemberCenter();
	}

	/**
	 * Parses the reply into OtherAboutBean and uses only the first entry of its data list for
	 * every header field.
	 */
	ResultCallback memberCenterCallback = new ResultCallback() {
		@Override
		public void onSuccess(String response) {
			hideLoading();
			final OtherAboutBean about = JsonUtils.fromJson(response, OtherAboutBean.class);
			aboutData = about.getData();
			// An empty or missing list just stops the refresh animation, so the header keeps
			// whatever it showed before.
			if (aboutData == null || aboutData.size() <= 0) {
				mRefreshLayout.finishRefresh();
				return;
			}
			tutorId = aboutData.get(0).getId();
			focusState = aboutData.get(0).getIsfocused();
			nickname = aboutData.get(0).getNickname();

			String constellation = aboutData.get(0).getConstellation();
			Glide.with(StudentHPActivity.this)
					 .load(aboutData.get(0).getAvatarimg())
					 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
					 .into(mIvTutorAvator);
			Glide.with(StudentHPActivity.this)
					 .load(aboutData.get(0).getAvatarimg())
					 .apply(RequestOptions.bitmapTransform(new CircleCrop()))
					 .into(mToolbarAvatar);
			mTvUserName.setText(aboutData.get(0).getNickname());
			mToolbarUsername.setText(aboutData.get(0).getNickname());
			// Only the string "1" selects the male icon; any other value, null included, shows the
			// female icon.
			mIvSex.setImageResource("1".equals(aboutData.get(0).getSex()) ?
					R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);

			// A null or empty city shows the fallback text, and an empty signature likewise falls
			// back to the text below.
			mTvUserAddress.setText(TextUtils.isEmpty(aboutData.get(0).getCity()) ? "未知地区" :
					aboutData.get(0).getCity());
			mTvUserLevel.setText(aboutData.get(0).getLevel());
			mTvIntro.setText(TextUtils.isEmpty(aboutData.get(0).getSignature()) ? "哇哦，一个字都没有，真懒！" : aboutData
					.get(0).getSignature());

			mTvFocusNum.setText(aboutData.get(0).getFocusnum());
			mTvFansNum.setText(aboutData.get(0).getFansnum());

			// Installs a new adapter on the same navigator so that tabs 0 and 1 show their titles
			// joined with the picture and video counts by JsonUtils.formatCount, while tab 2 keeps
			// its plain title.
			navigator.setAdapter(new CommonNavigatorAdapter() {
				@Override
				public int getCount() {
					return titleList == null ? 0 : titleList.size();
				}

				@Override
				public IPagerTitleView getTitleView(Context context, final int index) {
					SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
					if (index == 0) {
						simplePagerTitleView.setText(JsonUtils.formatCount(titleList.get(index), about.getTunum()));
					} else if (index == 1) {
						simplePagerTitleView.setText(JsonUtils.formatCount(titleList.get(index), about.getShinum()));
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
			// The navigator is set and bound again after its adapter changes, and this happens on
			// every successful load.
			mMagicIndicator.setNavigator(navigator);
			ViewPagerHelper.bind(mMagicIndicator, mViewPager);

			// Twelve separate checks, one for each sign name, each setting its icon; a null or
			// unmatched value leaves the icon as it was.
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

			// A server value of "0" shows the followed text and background; any other value, null
			// included, shows the follow text.
			if ("0".equals(aboutData.get(0).getIsfocused())) {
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

			//如果是自己
			if (SpUtils.getString("userid").equals(tutorId)) {
				// This overrides the styling just set and makes all three buttons inactive;
				// nothing in this class enables them again.
				mTvIsFocused.setEnabled(false);
				mTvToolbarFocused.setEnabled(false);
				mTvChat.setEnabled(false);

				mTvIsFocused.setBackgroundResource(R.drawable.common_bg_focus);
				mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_focus);
				mTvChat.setBackgroundResource(R.drawable.common_bg_focus);
			}

			hideLoading();
			mRefreshLayout.finishRefresh();
		}

		@Override
		public void onFailure(String msg) {
			hideLoading();
			mRefreshLayout.finishRefresh();
			// The code "230" means this profile is shielded: the popup is shown over the root
			// layout and the header stays unfilled.
			if (msg.equals("230")) {
				showShieldPopup(mActivityPersonalHomePage);
			}
		}
	};



	/**
	 * offset runs from 0 when fully expanded down to -totalScrollRange when fully collapsed, and
	 * the header image follows it one to one.
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
		int totalScrollRange = appBarLayout.getTotalScrollRange();

		// offset为负值
		mIvHeader.setTranslationY(offset);

		// Past 10px of scroll the toolbar turns opaque white with a dark back icon, hides the menu
		// and shows its own follow button; nearer the top it is clear again.
		if (offset < -10) {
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

		// The alpha grows with the collapse, from 0 expanded to 255 collapsed; for example range
		// 510 and offset -255 give |0.5 × -255| = 127.5, which becomes 127.
		int i = (int) Math.abs((255f / totalScrollRange) * offset);
		mToolbarUsername.setTextColor(Color.argb(i, 0, 0, 0));
		mToolbarAvatar.setAlpha(i);
	}

	/**
	 * Built and fitted to the screen only on first use, then reused on later "230" failures.
	 */
	private PopupShield shieldPopup;
	private void showShieldPopup(View view) {
		if (shieldPopup == null) {
			shieldPopup = new PopupShield(this);
			shieldPopup.fitToScreen();
		}
		shieldPopup.showShieldWithMessage(view, "该用户已被屏蔽，可去个人中心-屏蔽名单中移除可重新查阅");
	}


	/**
	 * On success this shows the follow text and background and sets focusState to "1", so the next
	 * tap goes through unfocusCallback.
	 */
	private ResultCallback focusOnCallback = new ResultCallback() {
		@Override
		public void onSuccess(String response) {
			mTvToolbarFocused.setText("关注");
			mTvIsFocused.setText("关注");
			mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
			mTvIsFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
			focusState = "1";
		}

		@Override
		public void onFailure(String msg) {
			// A failed request only shows the message; text, background and focusState stay as
			// they were.
			JsonUtils.showToast(StudentHPActivity.this, msg);
		}
	};
	/**
	 * On success this shows the followed text and background and sets focusState to "0", so the
	 * next tap goes through focusOnCallback.
	 */
	private ResultCallback unfocusCallback = new ResultCallback() {
		@Override
		public void onSuccess(String response) {
			mTvToolbarFocused.setText("已关注");
			mTvIsFocused.setText("已关注");
			mTvToolbarFocused.setBackgroundResource(R.drawable.common_bg_focus);
			mTvIsFocused.setBackgroundResource(R.drawable.common_bg_focus);
			focusState = "0";
		}

		@Override
		public void onFailure(String msg) {
			JsonUtils.showToast(StudentHPActivity.this, msg);
		}
	};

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
					shareBean.getData().get(0).getContent(), shareBean.getData().get(0).getUrl(), shareBean.getData()
							.get(0).getImg());
		}

		@Override
		public void onFailure(String msg) {
		}
	};

	/**
	 * ButterKnife routes taps on all seven listed ids to this method, which picks an action by
	 * view id.
	 */
	@OnClick({R.id.iv_back, R.id.iv_menu, R.id.ll_focus, R.id.ll_fans, R.id.tv_chat, R.id.tv_is_focused, R.id
			.tv_toolbar_focused})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_menu:
				// This only checks that a reply has been parsed; an empty data list is not null,
				// so sharing still opens after an empty reply.
				if (aboutData == null) {
					return;
				}
				// The dialog shares this profile by userId with share type "4"; the listener only
				// logs start, success and error, and ignores cancel.
				shareDialog.setShareParams(this, userId, "4", "主页", new UMShareListener() {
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
				shareDialog.show(getFragmentManager(),"ShareDialog");
				break;
			case R.id.ll_focus:
				// The following list and the fans list both get the viewed user's id and the same
				// flag value 2.
				Intent interestIntent = new Intent(this, MyInterestActivity.class);
				interestIntent.putExtra("id", userId);
				interestIntent.putExtra("flag", 2);
				startActivity(interestIntent);
				break;
			case R.id.ll_fans:
				Intent fansIntent = new Intent(this, MyFansActivity.class);
				fansIntent.putExtra("id", userId);
				fansIntent.putExtra("flag", 2);
				startActivity(fansIntent);
				break;
			case R.id.tv_chat:
				// nickname is still null if chat is tapped before the profile loads, and the chat
				// screen then gets a null name.
				AnalysysTracker.trackPrivateChat(this, "a");
				Intent intent = new Intent(this, PrivateLetterDetailActivity.class);
				intent.putExtra("id", userId);
				intent.putExtra("name", nickname);
				startActivity(intent);
				break;
			// Both follow buttons take this branch, so either one toggles the state.
			case R.id.tv_is_focused:
			case R.id.tv_toolbar_focused:
				focusParams.put("id", userId);
				// Both branches post the same parameters to the same endpoint; only the callback
				// that handles the reply differs, and it follows focusState.
				if ("1".equals(focusState)) {
					ApiClient.getInstance().post(unfocusCallback, focusParams, "Focus/FocusOn");
				} else {
					ApiClient.getInstance().post(focusOnCallback, focusParams, "Focus/FocusOn");
				}
				break;
		}
	}

	private void loadShareCenter() {
		HashMap<String, String> map = new HashMap<>();
		map.put("id", userId);
		ApiClient.getInstance().post(shareCallback, map, "Topic/Sharecenter");
	}

	private void showShareDialog(String title, String content, String url, String imgUrl) {
		if (shareDialog == null) {
			shareDialog = new CommonShareDialog();
			shareDialog.setShareData(this, title, content, url, imgUrl, "主页");
		}
		shareDialog.show(getFragmentManager(), "ShieldDialog");
	}

	/**
	 * Delivered on the main thread; closes this page when the shield popup sends its close event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void closePopShieldEvent(ClosePopShield event) {
		finish();
	}

	/**
	 * autoRefresh starts the pull-down animation, which calls onRefresh and so loadMemberCenter.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshTutorEvent(RefreshPersonalHP event) {
		mRefreshLayout.autoRefresh();
	}

}
