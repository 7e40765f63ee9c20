/*
 * Shows a four-page swipeable introduction that leads to the login screen. initView inflates the
 * pages into pageViews, hands them to MyPagerAdapter and sets a depth page transition. The page
 * change listener recolours the dots in the indicator layout. On the last page it hides the
 * indicator and makes a tap on that page open LoginActivity and close this screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.MyPagerAdapter;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.stx.xhb.xbanner.transformers.DepthPageTransformer;

import java.util.ArrayList;

/**
 * 引导页
 */
public class IntroductionActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;

    /**
     * The four inflated pages; a page's index here equals the ViewPager position the listener
     * receives.
     */
    private ArrayList<View> pageViews;
    private MyPagerAdapter pagerAdapter;

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this);
        //引导页面
        pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        pageViews.add(inflater.inflate(R.layout.view_one, null, false));
        pageViews.add(inflater.inflate(R.layout.view_two, null, false));
        pageViews.add(inflater.inflate(R.layout.view_three, null, false));
        pageViews.add(inflater.inflate(R.layout.view_four, null, false));

        //适配器
        pagerAdapter = new MyPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // Passing true requests reverse drawing order for the transformed pages.
        viewPager.setPageTransformer(true, new DepthPageTransformer());

        //监听事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置指示器状态
                for (int i = 0; i < mLlIndicator.getChildCount(); i++) {
                    // Every child of the indicator is cast to ImageView, one per page in order.
                    ImageView iv = (ImageView) mLlIndicator.getChildAt(i);
                    // Position 2 uses a white-and-grey dot set and every other position a blue
                    // set; in both, only the dot at the current position is highlighted.
                    if (position == 2) {
                        if (i == 2) {
                            iv.setImageResource(R.mipmap.ic_indicator_white);
                        } else {
                            iv.setImageResource(R.mipmap.ic_indicator_grey);
                        }
                    } else {
                        if (i == position) {
                            iv.setImageResource(R.mipmap.ic_indicator_blue);
                        } else {
                            iv.setImageResource(R.mipmap.ic_indicator_blue_normal);
                        }
                    }
                }

                //最后一页点击进入登录页
                if (pageViews.size() - 1 == position) {//判断是否是最后一页，若是则隐藏指示器
                    mLlIndicator.setVisibility(View.GONE);
                    View mView = pageViews.get(position);

                    //设置点击事件
                    mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JsonUtils.startActivity(IntroductionActivity.this, LoginActivity.class);
                            // Finishing after starting login removes this screen, so Back does not
                            // return to the introduction.
                            finish();
                        }
                    });

                } else {//若不是最后一页则显示指示器
                    mLlIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.introduction_activity;
    }
}
