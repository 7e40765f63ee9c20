/*
 * Shows the invite-friends screen and lets the user share an invite link. initView sets up the
 * toolbar, creates the share dialog and posts a request. A successful response is parsed into
 * inviteBean and shown as a friend count. The login button later reads that stored response, so
 * sharing works only after the request has succeeded; before that, the click does nothing. The
 * right toolbar text opens the list of successful invites, and the left icon closes the screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.InviteBean;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.view.BottomDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * <p><邀請好友></p>
 * <p>
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.number)
    TextView number;
    private BottomDialog overlayView;
    /**
     * Set only by a successful invite response and null until then, which is why the login click
     * checks it before reading the share URL.
     */
    private InviteBean inviteBean;
    private CommonShareDialog shareDialog;

    @Override
    public void initView() {
        toolbarTvLeft.setText("邀请好友");
        toolbarTvRight.setVisibility(View.VISIBLE);
        toolbarTvLeft.getPaint().setFakeBoldText(true);
        toolbarTvRight.setText("邀请成功");
        toolbarTvRight.setTextColor(Color.parseColor("#3777CC"));
        // Created here so that the login click can call setShareParams on it without its own null
        // check.
        shareDialog = new CommonShareDialog();
        // Sends an empty parameter map; the reply arrives in inviteCallback, which fills
        // inviteBean and the count text.
        ApiClient.getInstance().post(inviteCallback, new HashMap(), "Member/Invitefriend");
    }

    private ResultCallback inviteCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("InviteActivity", "onSuccess: =" + result);
            inviteBean = JsonUtils.fromJson(result, InviteBean.class);
            InviteBean.DataBean data = inviteBean.getData();
            if (data != null) {
                // With a friend count of 5, the text reads 已经邀请5位好友.
                number.setText("已经邀请" + data.getFriendnum() + "位好友");
            }
        }

        @Override
        public void onFailure(String error) {
        }
    };


    /**
     * 分享dialog
     */
    private void showShareDialog(String title, String content, String url, String img) {
        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
            shareDialog.setShareData(this, title, content, url, img, "邀请");
        }
        shareDialog.show(getFragmentManager(), "ShieldDialog");
    }

    @OnClick({R.id.toolbar_iv_left, R.id.login, R.id.toolbar_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.login:
                // Covers a click before the response has arrived, or a response without data: the
                // share dialog is not shown at all.
                if (inviteBean == null || inviteBean.getData() == null) break;
                // The link shared is the URL from the invite response; the listener only logs
                // start, success and error, and ignores cancel.
                shareDialog.setShareParams(this, inviteBean.getData().getUrl(), "3", "邀请", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.log("分享开始");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.log("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.log("分享失败: "+throwable.getCause());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                shareDialog.show(getFragmentManager(), "ShareDialog");
                break;
            case R.id.toolbar_tv_right:
                // Opens the screen that fetches and lists successful invites on its own.
                JsonUtils.startActivity(this, InvitedToRecordActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.invite_activity;
    }
}
