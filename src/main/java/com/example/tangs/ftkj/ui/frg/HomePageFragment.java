package com.example.tangs.ftkj.ui.frg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.HomePageVpAdapter;
import com.example.tangs.ftkj.bean.CommonDataBean;
import com.example.tangs.ftkj.bean.HomeHotKeyBean;
import com.example.tangs.ftkj.bean.HomePageBannerBean;
import com.example.tangs.ftkj.bean.HotKeyBean;
import com.example.tangs.ftkj.eventbean.PulishSuccessEvent;
import com.example.tangs.ftkj.eventbean.ShowChangePic;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.SearchActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.DensityUtils;
import com.example.tangs.ftkj.utils.Rotate3dAnimation;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.view.MyPageTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen with a banner pager above three child fragments (focus, nearby, more), switched by
 * ll_start, ll_mid and ll_end.
 */
public class HomePageFragment extends BaseFragment {
    @BindView(R.id.ll_banner_empty)
    LinearLayout ll_banner_empty;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.vp_banner)
    public ViewPager mVPBanner;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    //首页子fragment
    private HomeFocusFragment focusFragment;
    private HomeNearbyFragment nearbyFragment;
    public HomeMoreFragment moreFragment;
    private List<HomePageBannerBean.DataBean> bannerList = new ArrayList<>();
    @BindView(R.id.tv_hot_key)
    TextView mTvHotKey;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.iv_change_ui)
    ImageView mIvChangeUI;
    private List<String> searchHints;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_have_msg)
    TextView tv_have_msg;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_page_fragment, container, false);
    }

    @Override
    protected void initViews() {
        tvLocation.setText(SpUtils.getString("cityName"));
        /**
         * 获取屏幕高度
         */
        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        //显示内容所占屏幕高度=屏幕实际高度-状态栏高度
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        // A lookup result of 0 means the dimen was not found, and the status bar height stays 0.
        int resID = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resID > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resID);
        }
        //ViewPager平铺全屏时预留出来的位置高度
        mVPBanner.getLayoutParams().height = screenHeight - DensityUtils.dp2px(getActivity(), 165) - statusBarHeight;
        mVPBanner.setPageTransformer(false, new MyPageTransformer());
        // 30px gap between adjacent banner pages.
        mVPBanner.setPageMargin(30);
        // The three requests are independent, and each callback updates only its own views.
        ApiClient.getInstance().post(bannerCallback, new HashMap<String, String>(), "Page/Banner");
        ApiClient.getInstance().post(hotKeyCallback, new HashMap<String, String>(), "Search/Indexrecomm");
        ApiClient.getInstance().post(hotWordCallback, new HashMap<String, String>(), "Search/Hotkeyword");
        focusFragment = new HomeFocusFragment();
        nearbyFragment = new HomeNearbyFragment();
        moreFragment = new HomeMoreFragment();
        // All three children are added once and afterwards only shown or hidden, so each keeps its
        // own state. "More" is the tab visible first. commitAllowingStateLoss does not throw after
        // state is saved, but the transaction may then be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.framelayout, focusFragment).add(R.id.framelayout, nearbyFragment).add(R.id.framelayout, moreFragment).hide(focusFragment).hide(nearbyFragment).show(moreFragment).commitAllowingStateLoss();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBanner();
            }
        });
        loadUnreadMessage();
    }

    /**
     * The unread badge is reloaded every time this fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUnreadMessage();
        }
    }

    private void loadUnreadMessage() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The millisecond timestamp makes the parameters of every request distinct.
        hashMap.put("random", "" + System.currentTimeMillis());
        ApiClient.getInstance().post(unreadCallback, hashMap, "Page/Focusisred");
    }

    private ResultCallback focusCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
        }

        @Override
        public void onFailure(String error) {
        }
    };

    private void loadFocusData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pagenum", "0");
        ApiClient.getInstance().post(focusCallback, map, "Page/IndexFocus");
    }

    /**
     * Rotates the banner from 0 to 90 over 1000 ms. The banner becomes GONE only in
     * onAnimationEnd, so it stays drawn while turning. The listener is attached after
     * startAnimation on the same thread, before the first frame runs.
     */
    public void hideBanner() {
        Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, mVPBanner.getWidth() / 2, mVPBanner.getHeight() / 2, mVPBanner.getHeight() / 2, true);
        animation.setDuration(1000);
        mVPBanner.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mVPBanner.setVisibility(View.GONE);
                mIvBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Reverse of hideBanner. The banner is made visible in onAnimationStart so the rotation back
     * from 90 to 0 can be drawn.
     */
    public void showBanner() {
        Rotate3dAnimation animation = new Rotate3dAnimation(90, 0, mVPBanner.getWidth() / 2, mVPBanner.getHeight() / 2, mVPBanner.getHeight() / 2, false);
        animation.setDuration(1000);
        mVPBanner.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mVPBanner.setVisibility(View.VISIBLE);
                mIvBack.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Last value from ShowChangePic. It decides whether the layout toggle icon appears when the
     * "more" tab is selected again.
     */
    private boolean uiChanged;
    /**
     * Flipped after each setLayoutMode call, so setLayoutMode receives the mode that was current
     * before the tap.
     */
    public boolean listMode = true;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.ll_home_search, R.id.ll_start, R.id.ll_mid, R.id.ll_end, R.id.iv_change_ui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                // Hints are passed only when non-empty. The cast requires the list from JSON to be
                // Serializable at runtime.
                if (searchHints != null && searchHints.size() > 0) {
                    searchIntent.putExtra("sdata", (Serializable) searchHints);
                }
                Objects.requireNonNull(getActivity()).startActivity(searchIntent);
                break;
            case R.id.ll_start:
                // Every tab switch first hides the banner if it is showing.
                if (mVPBanner.getVisibility() == View.VISIBLE) {
                    hideBanner();
                }
                //一级切图，关注和附近不显示，我的显示
                mIvChangeUI.setVisibility(View.GONE);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv1.setTextColor(ColorUtils.getColor(R.color.textblack));
                tv2.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tv3.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tv1.setTextSize(20);
                tv2.setTextSize(14);
                tv3.setTextSize(14);
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                // Exactly one child is shown per tab, and the other two are hidden in the same
                // transaction.
                getChildFragmentManager().beginTransaction().show(focusFragment).hide(nearbyFragment).hide(moreFragment).commitAllowingStateLoss();
                ((MainActivity) getActivity()).showGuide("Focus");
                AnalysysTracker.trackHomePageBigCategories(getContext(), "a");
                // Only the focus tab clears the unread badge.
                tv_have_msg.setVisibility(View.GONE);
                break;
            case R.id.ll_mid:
                if (mVPBanner.getVisibility() == View.VISIBLE) {
                    hideBanner();
                }
                //二级切图，关注和附近不显示，我的显示
                mIvChangeUI.setVisibility(View.GONE);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv1.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tv2.setTextColor(ColorUtils.getColor(R.color.textblack));
                tv3.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tv1.setTextSize(14);
                tv2.setTextSize(20);
                tv3.setTextSize(14);
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.INVISIBLE);
                getChildFragmentManager().beginTransaction().show(nearbyFragment).hide(focusFragment).hide(moreFragment).commitAllowingStateLoss();
                ((MainActivity) getActivity()).showGuide("Nearby");
                AnalysysTracker.trackHomePageBigCategories(getContext(), "b");
                break;
            case R.id.ll_end:
                if (mVPBanner.getVisibility() == View.VISIBLE) {
                    hideBanner();
                }
                //三级切图，关注和附近不显示，我的显示
                mIvChangeUI.setVisibility(uiChanged ? View.VISIBLE : View.GONE);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv1.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tv2.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tv3.setTextColor(ColorUtils.getColor(R.color.textblack));
                tv1.setTextSize(14);
                tv2.setTextSize(14);
                tv3.setTextSize(20);
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction().show(moreFragment).hide(focusFragment).hide(nearbyFragment).commitAllowingStateLoss();
                ((MainActivity) getActivity()).showGuide("More");
                AnalysysTracker.trackHomePageBigCategories(getContext(), "c");
                break;
            case R.id.iv_change_ui:
                /*切换UI*/
                mIvChangeUI.setImageResource(listMode ? R.mipmap.classify_b : R.mipmap.classify);
                moreFragment.setLayoutMode(listMode);
                listMode = !listMode;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(PulishSuccessEvent event) {
        // A publish event hides the banner if it is showing.
        if (mVPBanner.getVisibility() == View.VISIBLE) {//banner是否显示了
            hideBanner();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowChangePic(ShowChangePic event) {
        uiChanged = event.isChange();
        mIvChangeUI.setVisibility(event.isChange() ? View.VISIBLE : View.GONE);
    }

    /**
     * Handed to the banner adapter. Message what 0 shows MainActivity's "More" guide (once), and
     * requireNonNull throws if the fragment is detached.
     */
    @SuppressLint("HandlerLeak")
    Handler moreHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ((MainActivity) Objects.requireNonNull(getActivity())).showGuide("More");
            }
        }
    };

    private ResultCallback bannerCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            HomePageBannerBean bannerBean = JsonUtils.fromJson(response, HomePageBannerBean.class);
            // The banner is shown only for status 200 with non-empty data. Other responses leave
            // the views as they were.
            if (bannerBean.getStatus() == 200) {
                List<HomePageBannerBean.DataBean> data = bannerBean.getData();
                if (data != null && data.size() > 0) {
                    bannerList.addAll(data);
                    HomePageVpAdapter adapter = new HomePageVpAdapter(bannerList, getContext(), mVPBanner, mIvBack, moreHandler);
                    mVPBanner.setAdapter(adapter);
                    ll_banner_empty.setVisibility(View.GONE);
                    mVPBanner.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            ll_banner_empty.setVisibility(View.VISIBLE);
            mVPBanner.setVisibility(View.GONE);
            JsonUtils.showToast(getActivity(), error);
        }
    };

    private ResultCallback hotKeyCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            HomeHotKeyBean keyBean = JsonUtils.fromJson(response, HomeHotKeyBean.class);
            // An empty hot key keeps the current hint text.
            if (!TextUtils.isEmpty(keyBean.getData())) {
                mTvHotKey.setText(keyBean.getData());
            }
        }

        @Override
        public void onFailure(String error) {
            JsonUtils.showToast(getContext(), error);
        }
    };
    private ResultCallback hotWordCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            HotKeyBean hotKeyBean = JsonUtils.fromJson(response, HotKeyBean.class);
            // May be null. onViewClicked checks it before passing the hints on.
            searchHints = hotKeyBean.getData();
        }

        @Override
        public void onFailure(String error) {
            JsonUtils.showToast(getContext(), error);
        }
    };

    private ResultCallback unreadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            CommonDataBean dataBean = JsonUtils.fromJson(response, CommonDataBean.class);
            // The badge is shown only when data equals "0". A failure leaves the badge unchanged.
            if ("0".equals(dataBean.getData())) {
                tv_have_msg.setVisibility(View.VISIBLE);
            } else {
                tv_have_msg.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(String error) {
        }
    };


}
