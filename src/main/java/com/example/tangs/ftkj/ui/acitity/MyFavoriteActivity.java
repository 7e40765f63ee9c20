/*
 * Runs the favorites screen, which has two tabs, image-text and short video, each backed by a
 * fragment stacked in one container and switched with show and hide. initView adds both fragments,
 * asks the image-text one to refreshData and shows it. A tab click recolors the two labels and
 * moves the underline between v1 and v2. It also calls refreshData on the chosen fragment only
 * while that tab's boolean is true, clearing it afterwards. An EventBus subscriber writes the
 * favorite counts into the tab labels.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.eventbean.MyCollectionNum;
import com.example.tangs.ftkj.ui.frg.MyFavoriteImageTextFragment;
import com.example.tangs.ftkj.ui.frg.MyFavoriteShortVideoFragment;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */

public class MyFavoriteActivity extends BaseActivity {
    /**
     * refreshData runs on an image-text tab click only while this is true. It starts false, and
     * initView has already refreshed that fragment.
     */
    boolean imageTextLoaded = false;
    /**
     * Starts true, so the first short-video tab click refreshes that fragment once and later
     * clicks only switch tabs.
     */
    boolean videoLoaded=true;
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
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.fragment_favorite)
    FrameLayout fragmentContainer;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    /**
     * Keyed by the tab's view id, so onViewClicked can look a fragment up by the clicked view's
     * id.
     */
    private SparseArray<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    public void initView() {
        toolbarTvLeft.setText("我的收藏");

        fragments = new SparseArray<>();
        fragments.append(R.id.tv_left, new MyFavoriteImageTextFragment());
        fragments.append(R.id.tv_left2, new MyFavoriteShortVideoFragment());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both fragments stay added for the life of the screen, and tab switches only toggle
        // visibility, so neither is recreated on a switch.
        ft.add(R.id.fragment_favorite, fragments.get(R.id.tv_left));
        ft.add(R.id.fragment_favorite, fragments.get(R.id.tv_left2));
        ((MyFavoriteImageTextFragment) fragments.get(R.id.tv_left)).refreshData();
        ft.show(fragments.get(R.id.tv_left));
        ft.hide(fragments.get(R.id.tv_left2));
        ft.commit();
    }


    @OnClick({R.id.toolbar_iv_left, R.id.tv_left, R.id.tv_left2})
    public void onViewClicked(View view) {
        // One transaction per click, committed after the switch below.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.toolbar_iv_left://点击左上角
                finish();
                break;
            case R.id.tv_left://点击图文
                if (imageTextLoaded) {//未加载时，执行第一次加载
                    ((MyFavoriteImageTextFragment)fragments.get(R.id.tv_left)).refreshData();
                    imageTextLoaded = false;
                }
                tvLeft.setTextColor(ColorUtils.getColor(R.color.textblack));
                tvLeft2.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                ft.show(fragments.get(R.id.tv_left));
                ft.hide(fragments.get(R.id.tv_left2));
                break;
            case R.id.tv_left2://点击短视频
                if (videoLoaded) {//未加载时，执行第一次加载
                    ((MyFavoriteShortVideoFragment)fragments.get(R.id.tv_left2)).refreshData();
                    videoLoaded = false;
                }
                tvLeft.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                tvLeft2.setTextColor(ColorUtils.getColor(R.color.textblack));
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                ft.hide(fragments.get(R.id.tv_left));
                ft.show(fragments.get(R.id.tv_left2));
                break;
        }
        ft.commit();
    }

    //EVentBus接受各个收藏模块的收藏数目信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMyCollectionTabNum(MyCollectionNum myCollectionNum) {
        // Counts arrive as strings and must parse as integers. "150" shows as "图文 99+", while "99"
        // shows as "图文 99".
        if (99 < Integer.parseInt(myCollectionNum.getPicNum())) {//大于99时显示为99+
            tvLeft.setText(JsonUtils.concat("图文 ", "99+"));
        } else {
            tvLeft.setText(JsonUtils.concat("图文 ", myCollectionNum.getPicNum()));
        }
        // The video count follows the same cap, independently of the image-text count.
        if (99 < Integer.parseInt(myCollectionNum.getVideoNum())) {//大于99时显示为99+
            tvLeft2.setText(JsonUtils.concat("短视频 ", "99+"));
        } else {
            tvLeft2.setText(JsonUtils.concat("短视频 ", myCollectionNum.getVideoNum()));
        }
    }
}
