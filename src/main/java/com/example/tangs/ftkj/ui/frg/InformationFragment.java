package com.example.tangs.ftkj.ui.frg;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.InformationBean;
import com.example.tangs.ftkj.eventbean.RefreshTabMsg;
import com.example.tangs.ftkj.ui.acitity.AtCommentActivity;
import com.example.tangs.ftkj.ui.acitity.AttentionActivity;
import com.example.tangs.ftkj.ui.acitity.CollectActivity;
import com.example.tangs.ftkj.ui.acitity.FindFriendActivity;
import com.example.tangs.ftkj.ui.acitity.InformActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.PrivateLetterActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Message centre tab. It shows badges for unread counts fetched from "Message/Latest" and opens
 * the matching list screen on tap.
 */
public class InformationFragment extends BaseFragment {
    Unbinder unbinder3;
    @BindView(R.id.private_letter)
    LinearLayout privateLetter;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.attention)
    LinearLayout attention;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.handline)
    TextView handline;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.find)
    RelativeLayout find;
    @BindView(R.id.picture2)
    ImageView picture2;
    @BindView(R.id.handline2)
    TextView handline2;
    @BindView(R.id.hint2)
    TextView hint2;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.inform)
    RelativeLayout inform;
    @BindView(R.id.tv_g1)
    TextView tvG1;
    @BindView(R.id.tv_g2)
    TextView tvG2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.number3)
    TextView number3;
    @BindView(R.id.number4)
    TextView number4;
    @BindView(R.id.bg)
    RelativeLayout bg;

    @Override
    protected void initViews() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_fragment, container, false);
        // The returned Unbinder is released in onDestroyView, after which every bound view field
        // is null.
        unbinder3 = ButterKnife.bind(this, view);

        return view;
    }



    /**
     * Showing or hiding a fragment does not call onResume, so this refetches the counts each time
     * the tab becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            HashMap<String, String> params = new HashMap<>();
            // A millisecond timestamp gives each request a different parameter value.
            params.put("random", System.currentTimeMillis() + "");
            ApiClient.getInstance().post(latestCallback, params, "Message/Latest");
        }
        super.onHiddenChanged(hidden);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // When MainActivity.launchFlag is 1 the resume fetch is skipped, and the counts come only
        // from onHiddenChanged or loadLatestMessages.
        if (MainActivity.launchFlag != 1) {
            HashMap<String, String> params = new HashMap<>();
            params.put("random", System.currentTimeMillis() + "");
            ApiClient.getInstance().post(latestCallback, params, "Message/Latest");
        }
    }

    /**
     * Sends the same request as the lifecycle hooks, for callers outside the fragment.
     */
    public void loadLatestMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("random", System.currentTimeMillis() + "");
        ApiClient.getInstance().post(latestCallback, params, "Message/Latest");
    }

    /**
     * All three fetch paths share this callback, so whichever response arrives last sets the
     * badges.
     */
    private ResultCallback latestCallback = new ResultCallback() {
        @Override
        public void onSuccess(String t) {

            Log.d("InformationFragment", "onSuccess: " + t);

            InformationBean bean = JsonUtils.fromJson(t, InformationBean.class);
            List<InformationBean.DataBean> data = bean.getData();

            // Posted for every parsed response, even when the list is too short to update the
            // badges.
            EventBus.getDefault().post(new RefreshTabMsg());


            // Needs at least eight entries, indices 0 to 7. A shorter or null list leaves every
            // badge as it was. A badge hides only when its count string is exactly "0".
            if (data != null && data.size() > 7) {
                if ("0".equals(data.get(0).getLatestnum())) {
                    number1.setVisibility(View.GONE);
                } else {
                    number1.setVisibility(View.VISIBLE);
                }
                // Badge 2 combines entries 2 and 5, and badge 4 combines entries 1 and 4. For
                // example, "0" at 2 and "3" at 5 keeps number2 visible.
                if ("0".equals(data.get(2).getLatestnum())&&"0".equals(data.get(5).getLatestnum())){
                    number2.setVisibility(View.GONE);
                }else {
                    number2.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.get(3).getLatestnum())){
                    number3.setVisibility(View.GONE);
                }else {
                    number3.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.get(1).getLatestnum())&&"0".equals(data.get(4).getLatestnum())){
                    number4.setVisibility(View.GONE);
                }else {
                    number4.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.get(6).getLatestnum())){
                    tvG1.setVisibility(View.GONE);
                }else {
                    tvG1.setVisibility(View.VISIBLE);
                }
                if ("0".equals(data.get(7).getLatestnum())){
                    tvG2.setVisibility(View.GONE);
                }else {
                    tvG2.setVisibility(View.VISIBLE);
                }
                // Reports the same indices as numeric counts, so each count string must parse as
                // an integer.
                Map<String, Object> map = new HashMap<>();
                map.put("like_count", Integer.valueOf(data.get(5).getLatestnum()));          //点赞我的
                map.put("favorite_count", Integer.valueOf(data.get(2).getLatestnum()));    //收藏我的
                map.put("new_follower", Integer.valueOf(data.get(3).getLatestnum()));          //新增关注
                map.put("new_comment", Integer.valueOf(data.get(1).getLatestnum()));        //作品评论
                map.put("new_at", Integer.valueOf(data.get(4).getLatestnum()));                 //提到我的@
                map.put("find_friends", Integer.valueOf(data.get(6).getLatestnum()));        //通过通讯录找到的好友
                map.put("news_count", Integer.valueOf(data.get(7).getLatestnum()));          //新闻通知
                AnalysysTracker.trackMessageCenter(getContext(), map);
            }
        }

        @Override
        public void onFailure(String message) {

        }
    };

    @OnClick({R.id.private_letter, R.id.collect, R.id.attention, R.id.comment, R.id.find, R.id.inform})
    public void onViewClicked(View view) {
        // The tapped entry's badge is hidden locally at once, and the next fetch may show it
        // again.
        switch (view.getId()) {
            case R.id.private_letter:
                JsonUtils.startActivity(getActivity(), PrivateLetterActivity.class);
                number1.setVisibility(View.GONE);
                break;
            case R.id.collect:
                JsonUtils.startActivity(getActivity(), CollectActivity.class);
                number2.setVisibility(View.GONE);
                break;
            case R.id.attention:
                JsonUtils.startActivity(getActivity(), AttentionActivity.class);
                number3.setVisibility(View.GONE);

                break;
            case R.id.comment:
                JsonUtils.startActivity(getActivity(), AtCommentActivity.class);
                number4.setVisibility(View.GONE);
                break;
            case R.id.find:
                tvG1.setVisibility(View.GONE);
                // FindFriendActivity opens only with the contacts permission. tvG1 is hidden
                // whether or not it is granted.
                int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_CONTACTS);

                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    JsonUtils.startActivity(getActivity(), FindFriendActivity.class);
                } else {
                    // Request code 1 must match the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS}, 1);
                }
                break;
            case R.id.inform:
                tvG2.setVisibility(View.GONE);
                JsonUtils.startActivity(getActivity(), InformActivity.class);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder3.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the permission is denied or the result is empty, the permission is requested again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JsonUtils.startActivity(getActivity(), FindFriendActivity.class);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_CONTACTS}, 1);
            }
        }
    }
}
