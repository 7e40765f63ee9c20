/*
 * Hosts the home page's category tabs: a ViewPager of eleven pages with a MagicIndicator title bar
 * bound to it. Page 0 is a HomeRecommendFragment and pages 1 to 10 are HomeLableFragment instances
 * whose type is their page index as a string, so tab position and category type line up. Selecting
 * a tab posts a ShowChangePic event, and clicking one tracks it and moves the pager. setLayoutMode
 * pushes the grid or linear style to every category page, and a publish event jumps to the
 * matching category page.
 */
package com.example.tangs.ftkj.ui.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.eventbean.PulishSuccessEvent;
import com.example.tangs.ftkj.eventbean.ShowChangePic;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 首页更多栏目
 */
public class HomeMoreFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Tab titles in page order; the first belongs to the recommend page and the other ten map to
     * category types 1 through 10.
     */
    private static final String[] titles = {"推荐", "纯艺术", "服装时尚", "影视戏剧", "建筑空间", "数字艺术", "音乐乐器", "视觉传达", "工业交互", "艺术史论", "其他"};
    private List<String> pageTitles = Arrays.asList(titles);
    /**
     * Child pages in tab order, filled once in initViews; index 0 is the recommend page and every
     * later index holds a HomeLableFragment. The pager's offscreen limit equals the page count, so
     * every page stays alive once created.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One event object reused for every tab selection; only its change flag is updated before each
     * post.
     */
    private ShowChangePic changePic;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_more, container, false);
    }

    @Override
    protected void initViews() {
        changePic = new ShowChangePic();
        fragments.add(new HomeRecommendFragment());//推荐栏目
        // Runs pageTitles.size() - 1 = 10 times because the recommend tab has its own fragment; i
        // = 0 creates type "1" and i = 9 creates type "10".
        for (int i = 0; i < pageTitles.size() - 1; i++) {
            fragments.add(HomeLableFragment.newInstance(i + 1 + ""));//其他栏目（排除推荐栏目）
        }
        //设置viewPager适配器
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages come from the prebuilt fragments list rather than being created on demand.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });
        //不销毁页面
        mViewPager.setOffscreenPageLimit(pageTitles.size());
        initIndicator();
    }

    /**
     * 初始化顶部indicator
     */
    private void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Left padding of 8 dp converted to pixels; requireNonNull throws if the fragment has no
        // activity at this point.
        commonNavigator.setLeftPadding(DensityUtils.dip2px(Objects.requireNonNull(getActivity()),8));
        commonNavigator.setSkimOver(true);
        // A pivot of 0.5 keeps the selected title near the middle of the bar when it scrolls.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                @SuppressLint("InflateParams") View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setText(pageTitles.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The flag is true for every tab except the recommend tab at index 0.
                        changePic.setChange(index > 0);
                        EventBus.getDefault().post(changePic);//界面改变图片切换
                        titleText.setTextColor(ColorUtils.getColor(R.color.textblack));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager and tracks the tab index as a string,
                        // so "0" is the recommend tab.
                        mViewPager.setCurrentItem(index);
                        AnalysysTracker.trackHomePageMoreCategories(getContext(),String.valueOf(index));
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied; selection shows only through the title colours set in
                // onSelected and onDeselected.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, which drives
        // onSelected and onDeselected above.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * 设置更多栏目列表宫格或者线性样式切换
     *
     * @param isLinear 是否是线性列表样式切换。true,表示线性样式
     */
    public void setLayoutMode(boolean isLinear) {
        // Starts at 1 to skip the recommend page; the cast depends on every later page being a
        // HomeLableFragment.
        for (int i = 1; i < fragments.size(); i++) {
            ((HomeLableFragment) fragments.get(i)).switchLayout(isLinear);
        }

    }


    /**
     * 发布成功后切换到对应栏目
     *
     * @param event 发布成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeMoreRefreshDataEvent(PulishSuccessEvent event) {
        // The event index is offset by one to skip the recommend page at position 0: an index of 0
        // opens page 1, whose type is "1".
        mViewPager.setCurrentItem(event.getIndex() + 1);
    }
}
