/*
 * Hosts two tabs in one container, a praise list and a collect list, and shows a badge when the
 * server reports new collect items. initView adds both fragments to fragment_release together and
 * keeps them in a SparseArray keyed by the tab view ids. onViewClicked then switches tabs with
 * show and hide instead of replacing fragments, so neither is torn down. The same
 * Message/CollectMess request is sent at start and again on each RefreshPraiseMsg or
 * RefreshRecCollectMsg event, and messageCallback turns its reply into the num2 badge visibility.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CollectBean;
import com.example.tangs.ftkj.eventbean.RefreshPraiseMsg;
import com.example.tangs.ftkj.eventbean.RefreshRecCollectMsg;
import com.example.tangs.ftkj.ui.frg.CollectFragment;
import com.example.tangs.ftkj.ui.frg.PraiseFragment;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView     toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView    toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView     toolbarTvRight;
    @BindView(R.id.tv_left)
    TextView     tvLeft;
    @BindView(R.id.v1)
    View         v1;
    @BindView(R.id.tv_right)
    TextView     tvRight;
    @BindView(R.id.num1)
    TextView     num1;
    @BindView(R.id.num2)
    TextView     num2;
    @BindView(R.id.v2)
    View         v2;
    @BindView(R.id.fragment_release)
    FrameLayout  fragmentRelease;

    /**
     * Keyed by the tab's view id (tv_left for praise, tv_right for collect), so onViewClicked can
     * fetch a fragment straight from the clicked view's id.
     */
    private SparseArray<Fragment> fragments;
    private boolean praiseLoaded   = false;
    /**
     * Starts true, so the first tap on the right tab calls CollectFragment.loadData once; it is
     * then cleared and later taps only change which fragment is visible.
     */
    private boolean collectLoaded = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        // Must run before any bound field is used; ButterKnife.bind finds
        // CollectActivity_ViewBinding by name, which fills the @BindView fields and attaches the
        // click handlers.
        ButterKnife.bind(this);
        toolbarTvLeft.setText("赞和收藏");
        toolbarTvLeft.getPaint().setFakeBoldText(true);

        // Fetches the collect message summary at start; the reply only affects the num2 badge,
        // through messageCallback.
        ApiClient.getInstance().post(messageCallback, new HashMap<String, String>(), "Message/CollectMess");


        fragments = new SparseArray<>();
        fragments.append(R.id.tv_left, new PraiseFragment());
        fragments.append(R.id.tv_right, new CollectFragment());

        // Both fragments go into the container in one transaction, so each later tab switch only
        // needs show and hide on fragments already added.
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        ft1.add(R.id.fragment_release, fragments.get(R.id.tv_left));
        ft1.add(R.id.fragment_release, fragments.get(R.id.tv_right));

        ((PraiseFragment) fragments.get(R.id.tv_left)).loadData();
        ft1.show(fragments.get(R.id.tv_left));
        ft1.hide(fragments.get(R.id.tv_right));
        ft1.commit();

        // The praise tab starts selected, so its badge is hidden from the outset, matching what
        // onViewClicked does when that tab is chosen.
        num1.setVisibility(View.GONE);
    }

    @OnClick({R.id.toolbar_iv_left, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Opened before the switch so either tab case can queue its show and hide, and both share
        // the single commit at the end.
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.tv_left:
                if (praiseLoaded) {
                    ((PraiseFragment) fragments.get(R.id.tv_left)).loadData();
                    praiseLoaded = false;
                }
                tvLeft.setTextColor(Color.parseColor("#333333"));
                tvRight.setTextColor(Color.parseColor("#999999"));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                ft1.show(fragments.get(R.id.tv_left));
                ft1.hide(fragments.get(R.id.tv_right));

                num1.setVisibility(View.GONE);

                break;
            case R.id.tv_right:
                if (collectLoaded){
                    ((CollectFragment) fragments.get(R.id.tv_right)).loadData();
                    collectLoaded = false;
                }
                tvRight.setTextColor(Color.parseColor("#333333"));
                tvLeft.setTextColor(Color.parseColor("#999999"));

                v2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.INVISIBLE);

                ft1.hide(fragments.get(R.id.tv_left));
                ft1.show(fragments.get(R.id.tv_right));

                // Opening the collect tab clears its badge; messageCallback can show it again on
                // the next refresh event.
                num2.setVisibility(View.GONE);

                break;
        }
        ft1.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Does not call super, so no instance state is saved
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollect(RefreshPraiseMsg event) {
        // ThreadMode.MAIN delivers this on the main thread; it only resends the summary request so
        // the badge can be recomputed.
        ApiClient.getInstance().post(messageCallback, new HashMap<String, String>(), "Message/CollectMess");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecCollect(RefreshRecCollectMsg event) {
        ApiClient.getInstance().post(messageCallback, new HashMap<String, String>(), "Message/CollectMess");
    }

    /**
     * Shows num2 only if some item's latestnum is not the string "0". Trace: values "0","3" give
     * GONE on the first pass, then VISIBLE and break on the second; all "0" leaves it GONE. Null
     * or empty data hides it, and a status other than 200 leaves it as it was.
     */
    private ResultCallback messageCallback = new ResultCallback() {
        @Override
        public void onSuccess(String json) {
            Log.d("CollectFragment", "onSuccess: " + json);
            CollectBean bean = JsonUtils.fromJson(json, CollectBean.class);
            if (bean.getStatus() == 200) {
                List<CollectBean.DataBean> data = bean.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (!"0".equals(data.get(i).getLatestnum())) {
                            num2.setVisibility(View.VISIBLE);
                            break;
                        }
                        num2.setVisibility(View.GONE);
                    }
                } else {
                    num2.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onFailure(String reason) {
            // On failure the badge keeps its current state and only the reason is toasted.
            JsonUtils.showToast(CollectActivity.this, reason);
        }
    };
}
