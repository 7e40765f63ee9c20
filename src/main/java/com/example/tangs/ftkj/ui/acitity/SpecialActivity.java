/*
 * Shows five topic pages in a swipeable pager under a scrollable tab strip. initView builds the
 * fragments and a pager adapter that serves them by position. initMagicIndicator then makes one
 * tab per title and links the strip and pager, so swipes move the indicator and taps change the
 * page. titles and fragments are read by the same index, so they must keep the same length and
 * order.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.ui.frg.ArtHomeFragment;
import com.example.tangs.ftkj.ui.frg.FamousColumnFragment;
import com.example.tangs.ftkj.ui.frg.FunWorldFragment;
import com.example.tangs.ftkj.ui.frg.HotTideFragment;
import com.example.tangs.ftkj.ui.frg.ReviewFragment;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SpecialActivity extends BaseActivity {

    @BindView(R.id.toolbar_tv_left)
    TextView mToolbarTvLeft;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    /**
     * Tab labels in page order; the label at index i belongs to the fragment at index i of
     * fragments.
     */
    private static final String[] tabTitles = new String[]{"大咖专栏", "灵感艺仓", "热点浪潮", "FUN视界", "经典回顾"};

    /**
     * Arrays.asList gives a fixed-size view over tabTitles, so adding or removing entries throws;
     * only replacing entries works.
     */
    private List<String> titles = Arrays.asList(tabTitles);

    /**
     * Filled once in initView; the adapter hands out these same instances rather than creating new
     * ones.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    /**
     * Requires the bound views to be set, since it uses mToolbarTvLeft, mViewPager and
     * mMagicIndicator directly.
     */
    @Override
    public void initView() {
        mToolbarTvLeft.setText("专题");

        // Each fragment gets a one-based argument while tab indexes are zero-based: the third tab
        // (index 2) shows HotTideFragment built with "3".
        fragments.add(FamousColumnFragment.newInstance("1"));
        fragments.add(ArtHomeFragment.newInstance("2"));
        fragments.add(HotTideFragment.newInstance("3"));
        fragments.add(FunWorldFragment.newInstance("4"));
        fragments.add(ReviewFragment.newInstance("5"));

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int p) {
                // Returns the pre-built instance at p, so p must stay below fragments.size().
                return fragments.get(p);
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
                // Reads titles by pager position, which only works while titles is at least as
                // long as fragments.
                return titles.get(position);
            }
        });
        // The strip's tab count comes from titles, not from the pager adapter.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // The color-transition title blends between the normal and selected colors as the
                // pager scrolls between tabs.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.textgrey999));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.textblack));
                colorTransitionPagerTitleView.setText(titles.get(i));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    // Tracks the zero-based tab index as text, then selects that page; tapping the
                    // last tab sends "4" and shows ReviewFragment.
                    @Override
                    public void onClick(View view) {
                        //专题按钮点击量
                        AnalysysTracker.trackMoreSpecial(getApplicationContext(), String.valueOf(i));

                        mViewPager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the tab's text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(0xFF3777CC);
                linePagerIndicator.setRoundRadius(4f);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so swiping moves the
        // indicator and highlight along with the page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * The toolbar's left icon closes the screen and returns to whatever started it.
     */
    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
