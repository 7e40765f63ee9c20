/*
 * Shows the signed-in user's profile page and routes its taps to other screens. Each time the
 * fragment resumes (unless MainActivity.launchFlag is 1) or becomes visible again, it posts two
 * requests with the shared params map. userInfoCallback fills the counts, name, constellation,
 * sex, avatar, level and city views, and builds a property map that it hands to
 * AnalysysTracker.setProfile. msgCallback shows or hides the new-message badge. userInfoCallback
 * also stores userType, which later decides the guide, the settings screen and which homepage the
 * tv view opens, so those stay inert or default until a user-info response has arrived.
 */
package com.example.tangs.ftkj.ui.frg;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommanDataBean;
import com.example.tangs.ftkj.bean.UserInfo2;
import com.example.tangs.ftkj.ui.acitity.HelpActivity;
import com.example.tangs.ftkj.ui.acitity.IntegralActivity;
import com.example.tangs.ftkj.ui.acitity.InviteActivity;
import com.example.tangs.ftkj.ui.acitity.LeaveMsgActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.ModiPersonalDataActivity;
import com.example.tangs.ftkj.ui.acitity.MyCourseActivity;
import com.example.tangs.ftkj.ui.acitity.ModifierTeacherActivity;
import com.example.tangs.ftkj.ui.acitity.MyFansActivity;
import com.example.tangs.ftkj.ui.acitity.MyFavoriteActivity;
import com.example.tangs.ftkj.ui.acitity.MyHavePaidActivity;
import com.example.tangs.ftkj.ui.acitity.MyInterestActivity;
import com.example.tangs.ftkj.ui.acitity.MyReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.MySettingActivity;
import com.example.tangs.ftkj.ui.acitity.MyTakePartInAcitity;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.ui.acitity.UserFeedbackActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的界面
 */

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_have_msg)
    TextView tv_have_msg;

    @BindView(R.id.hand2)
    ImageView hand2;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.number2)
    TextView number2;

    @BindView(R.id.number3)
    TextView number3;

    @BindView(R.id.number4)
    TextView number4;

    @BindView(R.id.authentication2)
    TextView authentication2;

    @BindView(R.id.constellation)
    TextView constellation;

    @BindView(R.id.sex)
    ImageView sex;

    @BindView(R.id.base_figure)
    ImageView baseFigure;

    @BindView(R.id.figure)
    TextView figure;

    @BindView(R.id.figure2)
    TextView figure2;

    @BindView(R.id.figure3)
    TextView figure3;

    @BindView(R.id.figure4)
    TextView figure4;

    @BindView(R.id.grade2)
    TextView grade2;

    @BindView(R.id.site2)
    TextView site2;

    @BindView(R.id.constellation3)
    ImageView constellation3;

    @BindView(R.id.v_msg)
    View vMsg;

    @BindView(R.id.lv)
    LinearLayout lv;

    @BindView(R.id.msg)
    LinearLayout msg;

    @BindView(R.id.authentication)
    RelativeLayout authentication;

    @BindView(R.id.grade)
    RelativeLayout grade;

    @BindView(R.id.site)
    RelativeLayout site;

    @BindView(R.id.constellation2)
    RelativeLayout constellation2;

    @BindView(R.id.user_feedback)//反馈
            LinearLayout userFeedback;

    @BindView(R.id.help)
    LinearLayout help;

    @BindView(R.id.invite_friends)
    ImageView inviteFriends;


    @BindView(R.id.system_setting)//设置
            LinearLayout systemSetting;

    @BindView(R.id.my_take_part_in)//我参与的
            LinearLayout myTakePartIn;

    @BindView(R.id.my_release)//我发布的
            LinearLayout myRelease;

    @BindView(R.id.my_favorite)//我的收藏
            LinearLayout myFavorite;

    @BindView(R.id.integral)//积分
            LinearLayout integral;


    @BindView(R.id.attention)//粉丝
            LinearLayout attention;

    @BindView(R.id.fans)//关注
            LinearLayout fans;

    @BindView(R.id.have_paid)//已支付订单
            LinearLayout havePaid;

    @BindView(R.id.tv_buy_num)
    TextView tv_buy_num;


    /**
     * Set in createContentView and released in onDestroyView. It must be the unbinder from the
     * latest bind, or views from an older layout stay bound.
     */
    Unbinder unbinder;

    /**
     * Null until the first successful user-info response. It then holds the server's usertype
     * string, where "2" takes the tutor branch and "1" opens the student homepage.
     */
    private String userType;
    /**
     * Request body shared by both posts. This class never adds entries to it, so both requests
     * send whatever ApiClient builds from an empty map.
     */
    HashMap<String, String> params = new HashMap<>();

    private ResultCallback msgCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {

            // A response can arrive after onDestroyView has unbound the views. Without this check
            // tv_have_msg would be used after release.
            if (getView() == null) {
                return;
            }
            CommanDataBean responseCode = JsonUtils.fromJson(data, CommanDataBean.class);

            // The badge shows only when data is exactly the string "0". Any other value, including
            // null, hides it.
            if ("0".equals(responseCode.getData())) {
                tv_have_msg.setVisibility(View.VISIBLE);
            } else {
                tv_have_msg.setVisibility(View.GONE);
            }

        }

        // A failed badge request leaves the badge as it was and shows no message.
        @Override
        public void onFailure(String msg) {

        }
    };

    @Override
    protected void initViews() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.personal_center_fragment, container, false);
        // Binds every @BindView field and the @OnClick handler to this inflated layout. It must
        // run before any callback touches a view.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setStatusBar(getActivity(), 0, null);
        return view;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // userType comes from the previous user-info response, because the request below has
            // not answered yet. So the "Me" guide appears only after an earlier response has
            // marked the user as type "2".
            if ("2".equals(userType)) {
                ((MainActivity) getActivity()).showGuide("Me");
            }
            // The two posts are independent, and their callbacks may finish in either order.
            // Neither callback reads state the other writes.
            ApiClient.getInstance().post(userInfoCallback, params, "Member/Userdetail");
            ApiClient.getInstance().post(msgCallback, params, "Member/Askisred");


        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // When launchFlag is 1 the refresh is skipped here. Data then loads only when
        // onHiddenChanged reports the fragment shown.
        if (MainActivity.launchFlag != 1) {
            ApiClient.getInstance().post(userInfoCallback, params, "Member/Userdetail");
            ApiClient.getInstance().post(msgCallback, params, "Member/Askisred");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references. Callbacks still in flight rely on their getView()
        // checks after this.
        unbinder.unbind();
    }

    ResultCallback userInfoCallback = new ResultCallback() {

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSuccess(String data) {
            // Filled only inside the populated branch below and sent once at its end. Partial
            // profiles are never sent.
            Map<String, Object> properties = new HashMap<>();
            UserInfo2 userInfo = JsonUtils.fromJson(data, UserInfo2.class);
            final UserInfo2.DataBean data1 = userInfo.getData();
            // With no data object, or once the view is gone, nothing on screen changes and no
            // profile is sent.
            if (data1 != null && getView() != null) {
                // Draws the four count texts in bold. This only styles the text and does not touch
                // the values set below.
                number.getPaint().setFakeBoldText(true);
                number2.getPaint().setFakeBoldText(true);
                number3.getPaint().setFakeBoldText(true);
                number4.getPaint().setFakeBoldText(true);
                number.setText(data1.getFansnum());
                number2.setText(data1.getFocusnum());
                number3.setText(data1.getIntegral());
                if ("1".equals(data1.getIsreal())) {
                    name.setText(data1.getRealname());
                } else {
                    name.setText(data1.getNickname());
                }
                tv_buy_num.setText(data1.getBuynum());
                // Each count string must be a base-10 integer, or Integer.valueOf throws. For
                // example, buynum "12" is stored as the number 12.
                properties.put("buy_course_count", Integer.valueOf(data1.getBuynum()));
                properties.put("fans_count", Integer.valueOf(data1.getFansnum()));
                properties.put("follow_count", Integer.valueOf(data1.getFocusnum()));
                properties.put("points", Integer.valueOf(data1.getIntegral()));
                // Shows the constellation text up to its first "座". "狮子座" becomes "狮子", and a name
                // without that character is shown whole.
                constellation.setText(data1.getConstellation().split("座")[0]);
                String constellationName = data1.getConstellation();
                // Each full twelve-sign name sets its own icon. A name matching none of them
                // leaves whatever icon constellation3 already had.
                if ("白羊座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_baiyang);
                }
                if ("水瓶座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_shuipin);
                }
                if ("双鱼座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_shuangyu);
                }

                if ("金牛座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_jinniu);
                }
                if ("双子座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_shuangzi);
                }
                if ("巨蟹座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_juxie);
                }
                if ("狮子座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_shizi);
                }
                if ("处女座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_chunv);
                }
                if ("天秤座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_tianpin);
                }
                if ("天蝎座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_tianxie);
                }
                if ("射手座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_sheshou);
                }
                if ("摩羯座".equals(constellationName)) {
                    constellation3.setImageResource(R.mipmap.s_mojie);
                }

                if (data1.getSex().equals("1")) {
                    sex.setImageResource(R.mipmap.man);
                } else {
                    sex.setImageResource(R.mipmap.woman);
                }
                // Loads the avatar URL into hand2, cropped to a circle. Glide is tied to the host
                // activity here.
                Glide.with(getActivity()).load(data1.getAvatarimg())
                        .apply(RequestOptions.circleCropTransform())
                        .into(hand2);
                grade2.setText(data1.getLevel());
                // The exact string "未知区域" counts as having no address. Any other city value, shown
                // as-is below, sets has_address to true.
                if (data1.getCity().equals("未知区域")) {
                    properties.put("has_address", false);
                } else {
                    properties.put("has_address", true);
                }
                site2.setText(data1.getCity());
                figure.setText(data1.getRelenum());
                figure2.setText(data1.getCollnum());
                // Stored before the branch, so later taps on settings and tv, and the next
                // onHiddenChanged, use this response's type.
                userType = data1.getUsertype();
                if ("2".equals(userType)) {
                    // The constellation property gets the prefix "导" for tutors and "普" otherwise.
                    // A tutor with "狮子座" is sent as "导狮子座".
                    properties.put("constellation", "导" + data1.getConstellation());
                    if ("1".equals(data1.getSex())) {
                        properties.put("gender", "男导师");
                    } else {
                        properties.put("gender", "女导师");
                    }
                    properties.put("identity_type", "导师");
                    // Strips the "LV." prefix before sending, so a level of "LV.3" is sent as "3".
                    properties.put("user_level", data1.getLevel().replace("LV.",""));
                    // Tutors get an empty age and see the message entry and its divider. The
                    // student branch does the opposite.
                    age.setText("");
                    msg.setVisibility(View.VISIBLE);
                    vMsg.setVisibility(View.VISIBLE);
                    // Unanswered count, computed as all answers minus answered. With allanswernum
                    // "10" and answernum "4" it shows "6". Both strings must parse as longs, or
                    // parseLong throws.
                    number4.setText(Long.parseLong(data1.getAllanswernum()) - Long.parseLong(data1.getAnswernum()) + "");
                    authentication.setVisibility(View.VISIBLE);

                    // Status "2" or "3" counts as verified. Any other value shows and sends the
                    // unverified state.
                    if (userInfo.getData().getStatusX().equals("2") || userInfo.getData().getStatusX().equals("3")) {
                        properties.put("tutor_verify_status", "已认证");
                        authentication2.setText("官方认证");
                    }else{
                        properties.put("tutor_verify_status", "未认证");
                        authentication2.setText("未认证");
                    }
                } else {
                    //学员

                    properties.put("constellation", "普" + data1.getConstellation());
                    properties.put("identity_type", "普通用户");
                    if ("1".equals(data1.getSex())) {
                        properties.put("gender", "男学员");
                    } else {
                        properties.put("gender", "女学员");
                    }
                    // Only non-tutor users see their age. The message entry is hidden, so its
                    // badge cannot be tapped.
                    age.setText(data1.getAge());
                    msg.setVisibility(View.GONE);
                    vMsg.setVisibility(View.GONE);
                }
                // Called with the full property set for either branch, once all views are updated.
                AnalysysTracker.setProfile(getContext(),properties);
            }
        }

        @Override
        public void onFailure(String msg) {
            // Unlike msgCallback, a failed user-info request shows the server message as a toast.
            // The views keep their previous values.
            JsonUtils.showToast(getActivity(), msg);

        }
    };

    /**
     * Routes taps on every listed view through the single switch below. A view missing from this
     * list never reaches its case.
     */
    @OnClick({R.id.hand2, R.id.user_feedback, R.id.help, R.id.system_setting, R.id.my_take_part_in, R.id.my_release, R.id.my_favorite, R.id.integral, R.id.fans, R.id.attention, R.id.have_paid, R.id.msg, R.id.tv, R.id.invite_friends, R.id.ll_my_buy, 2131296320})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral:
                JsonUtils.startActivity(getActivity(), IntegralActivity.class);
                break;
            case R.id.my_favorite:
                JsonUtils.startActivity(getActivity(), MyFavoriteActivity.class);
                break;
            case R.id.my_release:
                JsonUtils.startActivity(getActivity(), MyReleaseActivity.class);
                break;
            case R.id.my_take_part_in:
                JsonUtils.startActivity(getActivity(), MyTakePartInAcitity.class);
                break;
            case R.id.system_setting:
                // Settings opens only once a user-info response has set userType. Before that, the
                // tap does nothing.
                if (userType != null) {
                    Intent intent = new Intent(getActivity(), MySettingActivity.class);
                    // Passes the user type on to the settings screen under the key "type".
                    intent.putExtra("type", userType);
                    startActivity(intent);
                }
                break;
            case R.id.user_feedback:
                JsonUtils.startActivity(getActivity(), UserFeedbackActivity.class);
                break;
            case R.id.help:
                // Records the help-center visit with this page's label before opening the help
                // screen.
                AnalysysTracker.trackHelpCenter(getContext(),"我的");
                JsonUtils.startActivity(getContext(), HelpActivity.class);
                break;
            case R.id.invite_friends:
                JsonUtils.startActivity(getActivity(), InviteActivity.class);
                break;
            case R.id.hand2:
                JsonUtils.startActivity(getContext(), ModiPersonalDataActivity.class);
                break;
            case R.id.attention: //粉丝
                Intent intent = new Intent(getContext(), MyFansActivity.class);
                // Opens the list with the stored user id and flag 1. The fans case below does the
                // same with a different screen.
                intent.putExtra("id", SpUtils.get("userid"));
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.fans:
                Intent intent8 = new Intent(getContext(), MyInterestActivity.class);
                intent8.putExtra("id", SpUtils.get("userid"));
                intent8.putExtra("flag", 1);
                startActivity(intent8);
                break;
            case R.id.have_paid: //已支付订单
                JsonUtils.startActivity(getActivity(), MyHavePaidActivity.class);
                break;
            case R.id.msg://留言管理
                // Hides the badge at once, before opening the message screen. The next Askisred
                // response decides whether it comes back.
                tv_have_msg.setVisibility(View.GONE);
                JsonUtils.startActivity(getActivity(), LeaveMsgActivity.class);
                break;
            case R.id.tv:
                AnalysysTracker.trackHomePageRoad(getContext(),"c");
                // Only type "1" opens the student homepage. Any other value, including a null
                // userType before the first response, opens the tutor homepage.
                if ("1".equals(userType)) {
                    Intent intent2 = new Intent(getContext(), StudentHPActivity.class);
                    intent2.putExtra("id", SpUtils.get("userid"));
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(getContext(), TutorHPActivity.class);
                    intent2.putExtra("id", SpUtils.get("userid"));
                    startActivity(intent2);
                }
                break;
            case R.id.ll_my_buy:
                // Starts the purchased-course screen through its own static start method instead
                // of the JsonUtils helper.
                MyCourseActivity.start(getActivity());
                break;
            case R.id.authentication:
                JsonUtils.startActivity(getActivity(), ModifierTeacherActivity.class);
                break;
            default:
                break;
        }

    }


}
