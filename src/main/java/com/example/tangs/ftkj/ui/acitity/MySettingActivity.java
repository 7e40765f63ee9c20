/*
 * Runs the settings screen: it shows the Wi-Fi play and push switches, the app version, the cache
 * size and profile-based rows, and it sends each tap to the matching action or screen. initView
 * seeds both switches, reads the "type" extra into entryType, builds the logout popup and fires
 * the first Member/Setsys profile request. onResume and the RefreshSettingData event send that
 * same request again, and each response goes through profileCallback into teacherInfo and the row
 * texts. Logout is two steps: the exit row only opens the popup, and the request is sent only when
 * the popup's action fires.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.PersonalTeacherBean;
import com.example.tangs.ftkj.eventbean.RefreshSettingData;
import com.example.tangs.ftkj.popup.CommonPopup;
import com.example.tangs.ftkj.utils.ActivityStack;
import com.example.tangs.ftkj.utils.CacheUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *Description:设置
 */

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.data)
    LinearLayout data;
    /**
     * Label of the profile row; initView sets it from entryType.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.interested)
    LinearLayout interested;
    /**
     * Status text of the profile row, filled by profileCallback.
     */
    @BindView(R.id.interested2)
    TextView interested2;
    @BindView(R.id.wifiset)
    ImageView wifiset;
    /**
     * Hidden by profileCallback when the profile type is "0" or "3".
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.pushset)
    ImageView pushset;
    @BindView(R.id.versions)
    LinearLayout versions;
    @BindView(R.id.versionsc)
    TextView versionsc;
    @BindView(R.id.clean)
    LinearLayout clean;
    @BindView(R.id.cleanf)
    TextView cleanf;
    @BindView(R.id.tv_shield_num)
    TextView tv_shield_num;
    @BindView(R.id.regard)
    LinearLayout regard;
    @BindView(R.id.ll)
    LinearLayout mLinearLayout;
    // wifi播放开关状态，true表示开
    private boolean wifiModeOn = true;
    // 推送状态，true表示开
    private boolean pushOn = true;

    /**
     * Empty parameter map reused by the Member/Setsys posts in initView and onResume.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    private CommonPopup popup;
    /**
     * Stays null until the first profile response parses; until then a tap on the identity row
     * does nothing.
     */
    private PersonalTeacherBean teacherInfo;
    /**
     * Stays null if the package lookup in initView throws.
     */
    private String versionName;
    private String userType;
    /**
     * A value of "1" selects the interest variant of the profile row; any other value, or no
     * extra, selects the identity variant.
     */
    private String entryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initView() {
        toolbarTvLeft.setText("通用设置");
        toolbarTvLeft.getPaint().setFakeBoldText(true);
        // Both switches start from the stored play mode and the push channel's own state.
        wifiModeOn = !"0".equals(SpUtils.getString("playMode"));
        wifiset.setImageResource(wifiModeOn ? R.mipmap.yes : R.mipmap.no);
        // The push state arrives asynchronously. Until onSuccess runs, pushOn keeps its default
        // true and this call leaves the push icon as it is. A failure leaves both unchanged.
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String status) {
                pushOn = "on".equals(status);
                pushset.setImageResource(pushOn ? R.mipmap.yes : R.mipmap.no);
            }

            @Override
            public void onFailed(String s1, String s2) {
            }
        });
        entryType = getIntent().getStringExtra("type");
        // Built once here so the exit tap only has to show it.
        popup = CommonPopup.builder(MySettingActivity.this).build();
        popup.setActionListener(new CommonPopup.PopupActionListener() {
            @Override
            public void onAction() {
                // This local map hides the requestParams field; the logout post sends no
                // parameters.
                HashMap<String, String> requestParams = new HashMap<>();
                ApiClient.getInstance().post(logoutCallback, requestParams, "Member/Logout");
            }
        });
        if ("1".equals(entryType)) {
            tv.setText("感兴趣");
        } else {
            tv.setText("身份认证");
        }
        try {
            // Read from the installed package; the same value feeds the version toast.
            versionName = getApplicationContext().getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            versionsc.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // If measuring fails, the exception is only logged and the size text keeps its layout
            // value.
            String totalCache = CacheUtils.getTotalCacheSize(MySettingActivity.this);
            cleanf.setText(totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().post(profileCallback, requestParams, "Member/Setsys");
    }

    @OnClick({R.id.clean, R.id.data, R.id.exit, R.id.interested, R.id.pushset, R.id.regard,
            R.id.shield, R.id.toolbar_iv_left, R.id.versions, R.id.wifiset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean:
                //清除缓存
                CacheUtils.clearAllCache(MySettingActivity.this);
                try {
                    String totalCache = CacheUtils.getTotalCacheSize(MySettingActivity.this);
                    cleanf.setText(totalCache);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.data:
                JsonUtils.startActivity(MySettingActivity.this, ModiPersonalDataActivity.class);
                break;
            case R.id.exit:
                // Opening the popup only asks for confirmation; logout waits for the popup's
                // action.
                popup.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                break;
            case R.id.interested:
                // The interest screen needs no data, but the identity screen receives six profile
                // fields as extras, so it can open only after a profile response.
                if ("1".equals(entryType)) {
                    JsonUtils.startActivity(MySettingActivity.this, InterestingActivity.class);
                } else {
                    if (teacherInfo != null) {
                        Intent intent = new Intent(MySettingActivity.this, InterestedActivity.class);
                        intent.putExtra("realname", teacherInfo.getData().getRealname());
                        intent.putExtra("personality", teacherInfo.getData().getPersonality());
                        intent.putExtra("idcard", teacherInfo.getData().getIdcard());
                        intent.putExtra("certificate", teacherInfo.getData().getCertificate());
                        intent.putExtra("institution", teacherInfo.getData().getInstitution());
                        intent.putExtra("type", teacherInfo.getData().getType());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.pushset:
                CloudPushService pushService = PushServiceFactory.getCloudPushService();
                // The flag and icon change before the SDK answers, so they show the requested
                // state, and pushCallback ignores the outcome.
                pushOn = !pushOn;
                if (pushOn) {
                    pushService.turnOnPushChannel(pushCallback);
                    pushset.setImageResource(R.mipmap.yes);
                    JsonUtils.showToast(MySettingActivity.this, "当前模式下,接收系统推送");
                } else {
                    pushService.turnOffPushChannel(pushCallback);
                    pushset.setImageResource(R.mipmap.no);
                    JsonUtils.showToast(MySettingActivity.this, "当前模式下,不接受系统推送");
                }
                break;
            case R.id.regard:
                JsonUtils.startActivity(MySettingActivity.this, RegardActivity.class);
                break;
            case R.id.shield:
                ShieldActivity.start(this);
                break;
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.versions:
                JsonUtils.showToast(MySettingActivity.this, "当前版本号:" + versionName);
                break;
            case R.id.wifiset:
                // wifiModeOn starts from the stored playMode, so each tap switches the shown state.
                wifiModeOn = !wifiModeOn;
                if (wifiModeOn) {
                    wifiset.setImageResource(R.mipmap.yes);
                    // An empty string means on and "0" means off, matching the check in initView.
                    SpUtils.put("playMode", "");
                } else {
                    wifiset.setImageResource(R.mipmap.no);
                    SpUtils.put("playMode", "0");
                }
                break;
        }
    }

    /**
     * One shared callback for both turnOn and turnOff; both branches are empty.
     */
    private CommonCallback pushCallback = new CommonCallback() {
        @Override
        public void onSuccess(String s) {
        }

        @Override
        public void onFailed(String s1, String s2) {
        }
    };

    /**
     * On success it closes the popup and blanks six stored keys, including the user id and token.
     * It then finishes the tracked activities before it opens the login screen. On failure it only
     * shows a toast and leaves the popup open.
     */
    private ResultCallback logoutCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            popup.dismiss();
            Log.d("tag", "onSuccess: " + result);
            SpUtils.put("userinfo", "");
            SpUtils.put("userid", "");
            SpUtils.put("token", "");
            SpUtils.put("searchhistory", "");
            SpUtils.put("cityName3", "");
            SpUtils.put("cityName4", "");
            ActivityStack.getInstance().finishAll();
            JsonUtils.startActivity(MySettingActivity.this, LoginActivity.class);
        }

        @Override
        public void onFailure(String message) {
            JsonUtils.showToast(MySettingActivity.this, "退出登录失败");
        }
    };

    /**
     * On the interest variant the row shows the interest count in grey. On the identity variant,
     * type "0" or "3" shows the review state and disables the row, type "1" or an empty type shows
     * unverified, and any other type, for example "2", shows verified. The shield count is set
     * whenever data is present, and failures are ignored.
     */
    private ResultCallback profileCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            teacherInfo = JsonUtils.fromJson(result, PersonalTeacherBean.class);
            PersonalTeacherBean.DataBean data = teacherInfo.getData();
            if (data != null) {
                userType = data.getType();
                if ("1".equals(entryType)) {
                    interested2.setText(data.getInterestnum() + "类");
                    interested2.setTextColor(Color.parseColor("#C0C4CC"));
                } else {
                    if ("0".equals(userType) || "3".equals(userType)) {
                        interested2.setText("审核中");
                        interested2.setTextColor(Color.parseColor("#3777CC"));
                        // Hiding iv and adding 15px right padding keeps the review text clear of
                        // the row edge.
                        iv.setVisibility(View.GONE);
                        interested2.setPadding(0, 0, 15, 0);
                        // Once disabled the row no longer fires onViewClicked, so the identity
                        // screen can't be opened while the profile is under review.
                        interested.setEnabled(false);
                    } else if ("1".equals(userType) || TextUtils.isEmpty(userType)) {
                        interested2.setText("未认证");
                        interested2.setTextColor(Color.parseColor("#999999"));
                    } else {
                        interested2.setText("已认证");
                        interested2.setTextColor(Color.parseColor("#3777CC"));
                    }
                }
                tv_shield_num.setText(data.getShieldnum() + "个");
            }
        }

        @Override
        public void onFailure(String message) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume refreshes the rows after the user comes back from the
        // screens this one opens.
        ApiClient.getInstance().post(profileCallback, requestParams, "Member/Setsys");
    }

    /**
     * Runs on the main thread so profileCallback can update views; it sends the same profile
     * request as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshSettingData event) {
        HashMap<String, String> requestParams = new HashMap<>();
        ApiClient.getInstance().post(profileCallback, requestParams, "Member/Setsys");
    }
}
