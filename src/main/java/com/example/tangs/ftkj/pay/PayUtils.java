/*
 * Starts payments: payByWechat copies the server's order fields into a WeChat PayReq and hands it
 * to the IWXAPI, while payByAliPay reports cancellation to the listener at once. The api and
 * activity come from the constructor and the listener from setResultListener; release drops all
 * three, so no method may be called after release.
 */
package com.example.tangs.ftkj.pay;

import android.app.Activity;

import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 支付: WeChat pay through the WeChat app (its answer comes back to WXPayEntryActivity).
 * This build has no Alipay client, so an Alipay payment ends as cancelled, unpaid.
 */
public class PayUtils {

    public interface PayResultListener {
        void aliPayCallBack();

        void aliPayCancle();
    }

    private IWXAPI api;
    private Activity activity;
    private PayResultListener resultListener;

    public PayUtils(IWXAPI api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void payByWechat(WxPayBean bean) {
        WxPayBean.DataBean data = bean.getData();
        // A response without data has nothing to send, so the user gets a toast and no request is
        // made.
        if (data == null) {
            JsonUtils.showToast(activity, "订单信息有误");
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // False when WeChat is missing or refuses the request: nothing is paid.
        if (!api.sendReq(req)) {
            LogUtils.log("微信支付未能发起");
            JsonUtils.showToast(activity, "无法打开微信支付");
        }
    }

    /**
     * Always ends by calling aliPayCancle when a listener is set; with none set the call only
     * logs.
     */
    public void payByAliPay(AliPayBean bean) {
        LogUtils.log("支付宝支付不可用: " + bean.getOrdersn());
        if (resultListener != null) {
            resultListener.aliPayCancle();
        }
    }

    public void release() {
        if (api != null) {
            api.detach();
        }
        api = null;
        activity = null;
        resultListener = null;
    }
}
