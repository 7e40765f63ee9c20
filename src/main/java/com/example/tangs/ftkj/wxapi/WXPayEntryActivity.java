/*
 * Receives WeChat payment results. The intent that starts or reuses this activity is handed to the
 * SDK, which calls onResp with the outcome. Success and cancel are forwarded to an open
 * SettlementActivity found through ActivityStack. A communication error shows a toast before
 * closing, and other codes leave the activity open.
 */
package com.example.tangs.ftkj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.example.tangs.ftkj.ui.acitity.SettlementActivity;
import com.example.tangs.ftkj.utils.ActivityStack;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout=new RelativeLayout(this);
        setContentView(layout);

        // Creates the SDK handle with the configured app id and lets it parse the launching
        // intent; results arrive through onReq and onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes getIntent return the newest intent when this instance is reused, and the
        // new intent is parsed the same way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int code=resp.errCode;
        LogUtils.log("返回的code=" + code);
        // The response is treated as a payment response for every code.
        PayResp payResp = (PayResp) resp;
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                notifyPaySuccess(payResp);
                // The result is forwarded before closing, so the settlement screen is updated when
                // it comes back to the front.
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                notifySettlementCancelled();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                JsonUtils.showToast(this, "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、您的微信账号异常等。");
                // Closing waits 1000 ms, so the toast appears while this activity is still shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * If no unfinished SettlementActivity is on the stack, the cancel is dropped.
     */
    private void notifySettlementCancelled() {
        Activity settlement = ActivityStack.findActivity(SettlementActivity.class);
        if (settlement != null && !settlement.isFinishing()) {
            SettlementActivity activity = (SettlementActivity) settlement;
            activity.onWeChatPayCancel();
        }
    }

    /**
     * If no unfinished SettlementActivity is on the stack, the success result is dropped.
     */
    private void notifyPaySuccess(PayResp resp) {
        Activity settlement = ActivityStack.findActivity(SettlementActivity.class);
        if (settlement != null && !settlement.isFinishing()) {
            SettlementActivity activity = (SettlementActivity) settlement;
            activity.onWeChatPayResult(resp);
        }
    }
}
