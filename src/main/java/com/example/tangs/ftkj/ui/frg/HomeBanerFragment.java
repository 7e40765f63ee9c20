/*
 * Drives a banner pager under a three-tab header whose focus tab can show a message badge.
 * initViews fires two independent requests. One fetches banner data and fills the ViewPager, with
 * a fallback to an empty panel on failure. The other runs only when a user id is stored and
 * decides whether the badge is visible. Clicking a tab restyles the three labels and underlines
 * locally, without any request.
 */
package com.example.tangs.ftkj.ui.frg;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.HomeBannerAdapter;
import com.example.tangs.ftkj.bean.CommonDataBean;
import com.example.tangs.ftkj.bean.HomePageBannerBean;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.view.ZoomOutPageTransformer;

import java.util.HashMap;
import java.util.List;

/**
 * </p>
 * <b>描述:</b>首页banner
 */
public class HomeBanerFragment extends BaseFragment {
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.tv_focus)
  TextView mTvFocus;
  @BindView(R.id.tv_have_msg)
  TextView mTvHaveMsg;
  @BindView(R.id.line_focus)
  View mLineFocus;
  @BindView(R.id.tv_more)
  TextView mTvMore;
  @BindView(R.id.line_more)
  View mLineMore;
  @BindView(R.id.tv_nearby)
  TextView mTvNearby;
  @BindView(R.id.line_nearby)
  View mLineNearby;
  @BindView(R.id.ll_container)
  LinearLayout mLlContainer;
  @BindView(R.id.ll_banner_empty)
  LinearLayout mLlBannerEmpty;

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home_baner, container, false);
  }

  @Override
  protected void initViews() {
    // The two loads do not depend on each other, so their callbacks may arrive in either order.
    loadBanners();
    loadFocusRedDot();
  }

  private void loadBanners() {
    HashMap<String, String> params = new HashMap<>();

    ApiClient.getInstance().post(bannerCallback, params, "Page/Banner");
  }

  private void loadFocusRedDot() {
    // The badge request is skipped when no user id is stored, leaving mTvHaveMsg with the
    // visibility set in the layout.
    if (!TextUtils.isEmpty(SpUtils
        .getString("userid"))) {
      HashMap<String, String> params = new HashMap<>();
      // The current time in milliseconds gives each request a distinct value for this parameter.
      params.put("random", System.currentTimeMillis() + "");

      ApiClient.getInstance().post(focusRedCallback, params, "Page/Focusisred");
    }
  }

  private ResultCallback bannerCallback = new ResultCallback() {
    @Override
    public void onSuccess(String repString) {
      HomePageBannerBean data = JsonUtils.fromJson(repString, HomePageBannerBean.class);
      // Only status 200 with a non-empty list changes the views. Any other status, or an empty
      // list, leaves both the pager and the empty panel as they were.
      int status = data.getStatus();
      if (status == 200) {
        List<HomePageBannerBean.DataBean> bannerList = data.getData();
        if (bannerList != null && bannerList.size() > 0) {
          // A new adapter is built for each successful response from the current activity, and it
          // replaces any earlier adapter on the pager.
          HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity(), bannerList);
          mViewPager.setAdapter(adapter);
          // The true argument makes the pager draw pages in reverse order while the zoom-out
          // transformer is applied.
          mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
          mLlBannerEmpty.setVisibility(View.GONE);
          mLlContainer.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public void onFailure(String errorString) {
      // A failure swaps the container for the empty panel and shows the error text as a toast.
      mLlBannerEmpty.setVisibility(View.VISIBLE);
      mLlContainer.setVisibility(View.GONE);
      JsonUtils.showToast(getActivity(), errorString);
    }
  };

  private ResultCallback focusRedCallback = new ResultCallback() {
    @Override
    public void onSuccess(String repString) {
      CommonDataBean data = JsonUtils.fromJson(repString, CommonDataBean.class);
      // The badge is shown only when data equals the string "0". Any other value, including null,
      // hides it.
      if ("0".equals(data.getData())) {
        mTvHaveMsg.setVisibility(View.VISIBLE);
      } else {
        mTvHaveMsg.setVisibility(View.GONE);
      }
    }

    @Override
    public void onFailure(String errorString) {

    }
  };

  /**
   * All three tabs share this handler. Each case makes the clicked tab black, bold and 20sp with a
   * visible underline. The other two become grey999, normal and 14sp, with their underlines set
   * INVISIBLE so they keep their space and the row does not shift.
   */
  @OnClick({R.id.ll_focus, R.id.ll_more, R.id.ll_nearby})
  public void onViewClicked(View view) {
    // Ids other than the three listed match no case and leave the header unchanged.
    switch (view.getId()) {
      case R.id.ll_focus:
        mTvFocus.setTextColor(ColorUtils.getColor(R.color.textblack));
        mTvFocus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvFocus.setTextSize(20);
        mLineFocus.setVisibility(View.VISIBLE);

        mTvNearby.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvNearby.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvNearby.setTextSize(14);
        mLineNearby.setVisibility(View.INVISIBLE);

        mTvMore.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvMore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvMore.setTextSize(14);
        mLineMore.setVisibility(View.INVISIBLE);
        break;
      case R.id.ll_more:
        mTvMore.setTextColor(ColorUtils.getColor(R.color.textblack));
        mTvMore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvMore.setTextSize(20);
        mLineMore.setVisibility(View.VISIBLE);

        mTvNearby.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvNearby.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvNearby.setTextSize(14);
        mLineNearby.setVisibility(View.INVISIBLE);

        mTvFocus.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvFocus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvFocus.setTextSize(14);
        mLineFocus.setVisibility(View.INVISIBLE);
        break;
      case R.id.ll_nearby:
        mTvNearby.setTextColor(ColorUtils.getColor(R.color.textblack));
        mTvNearby.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvNearby.setTextSize(20);
        mLineNearby.setVisibility(View.VISIBLE);

        mTvMore.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvMore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvMore.setTextSize(14);
        mLineMore.setVisibility(View.INVISIBLE);

        mTvFocus.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvFocus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvFocus.setTextSize(14);
        mLineFocus.setVisibility(View.INVISIBLE);
        break;
    }
  }
}
