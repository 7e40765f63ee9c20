/*
 * Shows the user's own posts in two tabs, image-text and short video, each held by a fragment in
 * one shared container. initView adds both fragments at once and shows the image-text one. Tab
 * taps then switch the visible fragment in a new transaction and restyle the tab labels and
 * underline views. Each fragment's reload runs only the first time its tab is shown, tracked by
 * two pending flags. Item counts arrive as MyPublishNum events on the main thread and are written
 * into the tab labels.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.graphics.Color;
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
import com.example.tangs.ftkj.eventbean.MyPublishNum;
import com.example.tangs.ftkj.ui.frg.MyReleaseImageTextFragment;
import com.example.tangs.ftkj.ui.frg.MyReleaseShortVideoFragment;
import com.example.tangs.ftkj.utils.JsonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReleaseActivity extends BaseActivity {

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
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.fragment_release)
    FrameLayout fragmentContainer;

    /**
     * Keyed by the tab label view ids, so onViewClicked can find a tab's fragment from the clicked
     * view's id.
     */
    private SparseArray<Fragment> fragments;
    private boolean imageTextPending = true;//图文tab是否是准备加载状态
    private boolean shortVideoPending = true;//视频tab是否是准备加载状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }


    @Override
    public void initView() {
        toolbarTvLeft.setText("我的发布");
        fragments = new SparseArray<>();
        fragments.append(R.id.tv_left, new MyReleaseImageTextFragment());
        fragments.append(R.id.tv_right, new MyReleaseShortVideoFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are added now and later only toggled with show and hide, so a tab switch
        // recreates neither of them.
        transaction.add(R.id.fragment_release, fragments.get(R.id.tv_left));
        transaction.add(R.id.fragment_release, fragments.get(R.id.tv_right));
        ((MyReleaseImageTextFragment)fragments.get(R.id.tv_left)).reload();
        // The image-text tab is loaded at start, so the first tap on it does not reload it again.
        imageTextPending = false;
        transaction.show(fragments.get(R.id.tv_left));
        transaction.hide(fragments.get(R.id.tv_right));
        transaction.commit();

    }

    /**
     * 接收我的发布列表中各tab加载的条目数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMyPublishTabNum(MyPublishNum content) {
        // Counts arrive as strings, and parseInt throws on anything non-numeric. Above 99 the
        // label is capped, e.g. "150" shows "图文 99+" while "99" shows "图文 99".
        if (99 < Integer.parseInt(content.getPicNum())) {
            tvLeft.setText(JsonUtils.concat("图文 ", "99+"));
        } else {
            tvLeft.setText(JsonUtils.concat("图文 ", content.getPicNum()));
        }
        if (99 < Integer.parseInt(content.getVideoNum())) {
            tvRight.setText(JsonUtils.concat("短视频 ", "99+"));
        } else {
            tvRight.setText(JsonUtils.concat("短视频 ", content.getVideoNum()));
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.toolbar_iv_left})
    public void onViewClicked(View view) {
        // One transaction per tap, committed after the switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.tv_left:
                // Only the first tap on a tab loads it; later taps just show the fragment that is
                // already filled.
                if (imageTextPending) {
                    ((MyReleaseImageTextFragment) fragments.get(R.id.tv_left)).reload();
                    imageTextPending = false;
                }
                // v1 and v2 are the underline markers; INVISIBLE rather than GONE keeps the hidden
                // marker's space, so the tab row does not shift.
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                // The selected tab's label is dark and the other is grey.
                tvLeft.setTextColor(Color.parseColor("#333333"));
                tvRight.setTextColor(Color.parseColor("#999999"));
                transaction.show(fragments.get(R.id.tv_left));
                transaction.hide(fragments.get(R.id.tv_right));
                break;
            case R.id.tv_right:
                if (shortVideoPending) {
                    ((MyReleaseShortVideoFragment) fragments.get(R.id.tv_right)).reload();
                    shortVideoPending = false;
                }
                v2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.INVISIBLE);
                tvLeft.setTextColor(Color.parseColor("#999999"));
                tvRight.setTextColor(Color.parseColor("#333333"));
                transaction.show(fragments.get(R.id.tv_right));
                transaction.hide(fragments.get(R.id.tv_left));
                break;
            case R.id.toolbar_iv_left:
                // On the back arrow, the transaction below is still committed, with no operations
                // in it.
                finish();
                break;
        }
        transaction.commit();
    }

}
