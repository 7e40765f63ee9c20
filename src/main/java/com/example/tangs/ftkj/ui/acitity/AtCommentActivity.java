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
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.ABean;
import com.example.tangs.ftkj.eventbean.RefreshRecA;
import com.example.tangs.ftkj.eventbean.RefreshRecComment;
import com.example.tangs.ftkj.ui.frg.AFragment;
import com.example.tangs.ftkj.ui.frg.CommentFragment;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论和@
 */

public class AtCommentActivity extends BaseActivity {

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
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.fragment_release)
    FrameLayout fragmentRelease;

    /**
     * Keyed by tab label id: tv_left holds CommentFragment, tv_right holds AFragment.
     */
    private SparseArray<Fragment> fragments;
    /**
     * The comment tab loads in initView, so this starts false; rl_left reloads only while it is
     * true.
     */
    private boolean commentLoaded = false;
    /**
     * The @ tab loads on its first selection only; the flag is cleared afterwards.
     */
    private boolean atLoaded = true;
    /**
     * Shows num2 if any message has isread other than "0". For example, "0" then "1" shows it,
     * while all "0" or an empty list hides it.
     */
    private ResultCallback atCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            ABean aBean = JsonUtils.fromJson(data, ABean.class);
            List<ABean.DataBean> aList = aBean.getData();
            if (aList != null && aList.size() > 0) {
                for (int i = 0; i < aList.size(); i++) {
                    if ("0".equals(aList.get(i).getIsread())) {
                        num2.setVisibility(View.GONE);
                    } else {
                        num2.setVisibility(View.VISIBLE);
                        // The first unread item decides the result, so the loop stops here.
                        break;
                    }
                }
            } else {
                num2.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(String error) {
        }
    };


    @Override
    public void initView() {
        toolbarTvLeft.setText("评论和@");
        // The unread check runs independently of which tab is shown.
        ApiClient.getInstance().post(atCallback, new HashMap<String, String>(), "Message/AtMess");

        fragments = new SparseArray<>();
        fragments.append(R.id.tv_left, new CommentFragment());
        fragments.append(R.id.tv_right, new AFragment());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both fragments sit in the same container for the life of the activity; tab switches only
        // show and hide them, so each keeps its state.
        fragmentTransaction.add(R.id.fragment_release, fragments.get(R.id.tv_left));
        fragmentTransaction.add(R.id.fragment_release, fragments.get(R.id.tv_right));
        ((CommentFragment) fragments.get(R.id.tv_left)).loadData();
        fragmentTransaction.show(fragments.get(R.id.tv_left));
        fragmentTransaction.hide(fragments.get(R.id.tv_right));
        fragmentTransaction.commit();

        // num1 starts hidden; only num2 is driven by the unread check.
        num1.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.toolbar_iv_left})
    public void onViewClicked(View view) {
        // Begun for every click, including back, and committed after the switch.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.rl_left:

                if (commentLoaded) {
                    ((CommentFragment) fragments.get(R.id.tv_left)).loadData();
                    commentLoaded = false;
                }
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                tvLeft.setTextColor(Color.parseColor("#333333"));
                tvRight.setTextColor(Color.parseColor("#999999"));

                fragmentTransaction.show(fragments.get(R.id.tv_left));
                fragmentTransaction.hide(fragments.get(R.id.tv_right));
                // Opening a tab clears its own badge.
                num1.setVisibility(View.GONE);
                break;
            case R.id.rl_right:
                if (atLoaded) {
                    ((AFragment) fragments.get(R.id.tv_right)).loadAtMessages();
                    atLoaded = false;
                }
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                tvLeft.setTextColor(Color.parseColor("#999999"));
                tvRight.setTextColor(Color.parseColor("#333333"));

                fragmentTransaction.show(fragments.get(R.id.tv_right));
                fragmentTransaction.hide(fragments.get(R.id.tv_left));
                num2.setVisibility(View.GONE);
                break;

        }

        fragmentTransaction.commit();
    }

    /**
     * Both refresh events repeat the same unread query, which only updates num2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecA(RefreshRecA refreshRecA) {
        ApiClient.getInstance().post(atCallback, new HashMap<String, String>(), "Message/AtMess");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommente(RefreshRecComment refreshRecComment) {
        ApiClient.getInstance().post(atCallback, new HashMap<String, String>(), "Message/AtMess");
    }

    // Intentionally saves no instance state.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
