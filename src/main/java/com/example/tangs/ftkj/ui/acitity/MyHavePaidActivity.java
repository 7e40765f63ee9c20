/*
 * Runs the paid-items screen, which has two tabs, paid courses and paid content, each a fragment
 * stacked in one container and switched with show and hide. initView adds both fragments, loads
 * the first page of the courses fragment and shows it. A tab click recolors the labels and moves
 * the underline between v1 and v2. loadFirstPage runs on each fragment at most once: for courses
 * from initView, and for content on its first tab click.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.ui.frg.MyHavePaidContextFragment;
import com.example.tangs.ftkj.ui.frg.MyHavePaidCouresFragment;

/**
 * 我的已支付界面
 */

public class MyHavePaidActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fragment_have_paid)
    FrameLayout fragmentContainer;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    /**
     * Each flag stays true until its fragment's first page is requested. initView clears
     * coursesLoaded right after loading, so course tab clicks never reload.
     */
    private boolean coursesLoaded = true;
    /**
     * Still true on the first content tab click, which loads that fragment's first page once.
     */
    private boolean contextLoaded = true;
    private SparseArray<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_have_paid;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        toolbarTvLeft.setText("已支付");

        // Keyed by tab view id so onViewClicked can fetch the fragment by the clicked view's id.
        fragments = new SparseArray<>();
        fragments.append(R.id.tv_left, new MyHavePaidCouresFragment());
        fragments.append(R.id.tv_right, new MyHavePaidContextFragment());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both fragments are added up front and only shown or hidden later, so switching never
        // recreates them.
        ft.add(R.id.fragment_have_paid, fragments.get(R.id.tv_left));
        ft.add(R.id.fragment_have_paid, fragments.get(R.id.tv_right));
        ((MyHavePaidCouresFragment) fragments.get(R.id.tv_left)).loadFirstPage();
        coursesLoaded = false;
        ft.show(fragments.get(R.id.tv_left));
        ft.hide(fragments.get(R.id.tv_right));
        ft.commit();
    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.toolbar_iv_left})
    public void onViewClicked(View view) {
        // One transaction per click, committed once after the switch.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.tv_left://点击已购课程
                if (coursesLoaded) {//未加载时，执行第一次加载
                    ((MyHavePaidCouresFragment) fragments.get(R.id.tv_left)).loadFirstPage();
                    coursesLoaded = false;
                }
                tvLeft.setTextColor(Color.parseColor("#333333"));
                tvRight.setTextColor(Color.parseColor("#999999"));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                ft.show(fragments.get(R.id.tv_left));
                ft.hide(fragments.get(R.id.tv_right));
                break;
            case R.id.tv_right:
                if (contextLoaded) {
                    ((MyHavePaidContextFragment) fragments.get(R.id.tv_right)).loadFirstPage();
                    contextLoaded = false;
                }
                // The selected label gets the same color that the courses branch gives its own
                // label.
                tvRight.setTextColor(Color.parseColor("#333333"));
                tvLeft.setTextColor(Color.parseColor("#999999"));
                v2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.INVISIBLE);
                ft.hide(fragments.get(R.id.tv_left));
                ft.show(fragments.get(R.id.tv_right));
                break;
        }
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类实现，不保存状态
    }
}
