/*
 * Drives phone-number login with an SMS verification code. initView fetches a token into SpUtils,
 * sets up the input fields and adds watchers that enable the send and login buttons only at the
 * expected lengths. onViewClicked dispatches taps to the send-code, login, agreement and
 * guest-entry actions. A successful code request starts SendCodeTimer, which locks the send button
 * for 60 seconds. Login chains two requests: Member/Login stores the user id and type, then
 * Member/Userdetail decides between the occupation screen and the main screen, and onDestroy
 * cancels the timer so it stops updating the view.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.LoginBean;
import com.example.tangs.ftkj.bean.TokenBean;
import com.example.tangs.ftkj.bean.UserInfo2;
import com.example.tangs.ftkj.utils.AfterTextListener;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.EditTextWatcher;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.auth_code)
    EditText authCode;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.choice)
    ImageView choice;
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * Agreement checkbox state, starting checked; the choice tap toggles it, and it must be true
     * before the login request is sent.
     */
    private boolean agreed = true;

    /**
     * Shared by initView and the send-code failure path; on success it stores the token under the
     * "token" key, and failures are ignored.
     */
    ResultCallback tokenCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            TokenBean tokenBean = JsonUtils.fromJson(response, TokenBean.class);
            SpUtils.put("token", tokenBean.getData().getValue());
        }

        @Override
        public void onFailure(String response) {

        }
    };

    /**
     * Created in initView, started by sendCodeCallback on success, and cancelled and cleared in
     * onDestroy.
     */
    private SendCodeTimer sendCodeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.acitity_login;
    }

    @Override
    public void initView() {
        SpannableString span = new SpannableString("登录及同意《隐私政策及用户使用条款》");
        // Colours from index 5, the first character after the five-character plain prefix, to the
        // end, so only the bracketed terms title turns blue.
        span.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.textblue)), 5, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(span);
        // Runs 60 seconds in total with a tick each second; each tick shows the whole seconds
        // left.
        sendCodeTimer = new SendCodeTimer(60000, 1000);
        //查询token
        ApiClient.getInstance().get(tokenCallback, new HashMap<String, String>(), "Member/Token");
        ColorUtils.setInputMode(phone);
        ColorUtils.setNumericMode(authCode);
        ColorUtils.setNumericMode(phone);
        // The login button is enabled only when the code has exactly 6 characters and the phone
        // field exactly 13. The click handler strips spaces and then needs 11, so the field is
        // expected to hold two spaces, e.g. "138 0013 8000" is 13 long and 11 once stripped.
        authCode.addTextChangedListener(new EditTextWatcher(new AfterTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6 && (phone.getText().toString().length() == 13)) {
                    login.setEnabled(true);
                    login.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                } else {
                    login.setEnabled(false);
                    login.setBackgroundResource(R.drawable.gray_bg);
                }
            }
        }));
        phone.addTextChangedListener(new EditTextWatcher(new AfterTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // While the countdown label is shown it matches neither idle label, so typing
                // cannot re-enable the button before the timer finishes.
                if (!send.getText().toString().contains("重新获取") && !send.getText().toString().contains("获取验证码"))
                    return;
                if (s.toString().length() == 13) {
                    send.setEnabled(true);
                    send.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                } else {
                    send.setEnabled(false);
                    send.setBackgroundResource(R.drawable.gray_bg);
                }
            }
        }));
    }

    /**
     * One handler serves five views and branches on the view id; the bindings class routes each
     * click here through a debouncing listener.
     */
    @OnClick({R.id.random, R.id.login, R.id.choice, R.id.agreement, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.random:
                // Guest entry opens the main screen with flag 1 and records a sign-in with an
                // empty id, without sending any login request.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                AnalysysTracker.trackSignIn(this, "");
                break;
            case R.id.login:
                // Spaces are removed before the 11-character check, so formatted input such as
                // "138 0013 8000" passes.
                String phoneText = phone.getText().toString().trim().replaceAll(" ", "");
                String authCodeText = authCode.getText().toString().trim();
                // The length checks run before the agreement check, so a wrong length is reported
                // even when the agreement is unchecked.
                if (phoneText.length() != 11 || authCodeText.length() != 6) {
                    JsonUtils.showToast(this, "账号或密码不对");
                    return;
                }
                if (agreed) {
                    HashMap<String, String> param = new HashMap<>();
                    // device_id is sent only when a device id has been stored; mobile, code and
                    // device_type are always sent.
                    if (!TextUtils.isEmpty(SpUtils.get("deviceid")))
                        param.put("device_id", SpUtils.get("deviceid"));
                    param.put("mobile", phoneText);
                    param.put("code", authCodeText);
                    param.put("device_type", "android");
                    ApiClient.getInstance().post(loginCallback, param, "Member/Login");
                } else {
                    JsonUtils.showToast(this, "请阅读并同意下列协议");
                }
                break;
            case R.id.choice:
                // Only the flag and the icon change here; nothing is sent until login is tapped.
                agreed = !agreed;
                if (agreed) {
                    choice.setImageResource(R.mipmap.pitch_yes);
                } else {
                    choice.setImageResource(R.mipmap.pitch_no);
                }
                break;
            case R.id.agreement:
                JsonUtils.startActivity(this, AgreementActivity.class);
                break;
            case R.id.send:
                String phoneText1 = phone.getText().toString().trim().replaceAll(" ", "");
                LogUtils.log("发送验证码：" + phoneText1 + "   长度：" + phoneText1.length());
                // The request goes out only for exactly 11 characters after space removal; the log
                // line above prints the stripped value and its length.
                if (phoneText1.length() != 11) {
                    JsonUtils.showToast(this, "手机账号长度不对!");
                    return;
                }
                HashMap<String, String> param = new HashMap<>();
                param.put("mobile", phoneText1);
                ApiClient.getInstance().post(sendCodeCallback, param, "Member/Sendcode");
                break;
        }
    }

    ResultCallback sendCodeCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            // The timer starts only after the server accepts the request, so a failed send does
            // not lock the button.
            sendCodeTimer.start();
            JsonUtils.showToast(LoginActivity.this, "验证码发送成功，请注意查收");
        }

        @Override
        public void onFailure(String response) {
            // Only the text changes on failure; the button keeps whatever enabled state it had.
            send.setText("重新发送");
            //重新获取token
            if (TextUtils.isEmpty(SpUtils.get("token"))) {
                ApiClient.getInstance().get(tokenCallback, new HashMap<String, String>(), "Member/Token");
            }
            JsonUtils.showToast(LoginActivity.this, "验证码发送失败,请在重试一次");

        }
    };

    /**
     * Inner class so it can reach the activity's send field; ticks give the button its disabled
     * countdown look, and onFinish restores it.
     */
    public class SendCodeTimer extends CountDownTimer {
        WeakReference<TextView> sendButtonRef;

        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The weak reference is only checked: once it has been cleared, the timer cancels
            // itself instead of touching the view.
            sendButtonRef = new WeakReference<>(send);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (sendButtonRef.get() == null) {
                cancelTimer();
                return;
            }
            send.setBackgroundResource(R.drawable.gray_bg);
            send.setEnabled(false);
            // Integer division truncates, e.g. 59400 ms left shows 59.
            send.setText((millisUntilFinished / 1000) + "秒后获取");
        }

        @Override
        public void onFinish() {
            if (sendButtonRef.get() == null) {
                cancelTimer();
                return;
            }
            // Sets one of the two labels the phone watcher accepts, so later phone edits can
            // toggle the button again.
            send.setText("重新获取");
            send.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
            send.setEnabled(true);
        }

        void cancelTimer() {
            cancel();
        }
    }

    /**
     * Second step of the login chain: on success it stores the id and type, then requests user
     * details, whose callback handles navigation.
     */
    ResultCallback loginCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            LoginBean loginBean = JsonUtils.fromJson(response, LoginBean.class);
            //登录成功调用
            AnalysysTracker.trackSignInAlias(getApplicationContext(), loginBean.getUserid());
            LogUtils.log("用户登录" + loginBean.getUserid());
            SpUtils.put("userid", loginBean.getUserid());
            SpUtils.put("type", loginBean.getType());
            // Sent with an empty parameter map, after userid and type have been written to
            // SpUtils.
            ApiClient.getInstance().post(userInfoCallback, new HashMap<>(), "Member/Userdetail");
        }

        @Override
        public void onFailure(String response) {
            // Only the failure string "203" shows a message; any other failure leaves the screen
            // unchanged and silent.
            if (response.equals("203")) {
                JsonUtils.showToast(LoginActivity.this, "验证码出错");
            }
        }
    };
    /**
     * Final step: reports the profile to AnalysysTracker, then routes by profile completeness; if
     * data is null, nothing happens and the activity stays open.
     */
    ResultCallback userInfoCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            UserInfo2.DataBean data = (JsonUtils.fromJson(response, UserInfo2.class)).getData();
            if (data != null) {
                // Resets the stored search history to an empty string on each successful detail
                // load.
                SpUtils.put("searchhistory", "");
                String sex = data.getSex();
                String constellation = data.getConstellation();
                String usertype = data.getUsertype();
                Map<String, Object> map = new HashMap<>();
                map.put("identity_type", usertype);
                map.put("gender", sex);
                map.put("constellation", constellation);
                map.put("age", data.getAge());
                map.put("user_level", data.getLevel());
                AnalysysTracker.setProfile(getApplicationContext(), map);
                // If sex, constellation or user type is null or empty, the user goes to
                // OccupationActivity, and userinfo is not saved.
                if (TextUtils.isEmpty(sex) || TextUtils.isEmpty(constellation) || TextUtils.isEmpty(usertype)) {
                    JsonUtils.startActivity(LoginActivity.this, OccupationActivity.class);
                    finish();
                } else {
                    // The raw response JSON is cached as userinfo only for complete profiles.
                    SpUtils.put("userinfo", response);
                    JsonUtils.startActivity(LoginActivity.this, MainActivity.class);
                    finish();
                }
            }
        }

        @Override
        public void onFailure(String response) {
            JsonUtils.showToast(LoginActivity.this, response);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from writing to the send view
        // after the activity is gone.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        super.onDestroy();
    }
}
