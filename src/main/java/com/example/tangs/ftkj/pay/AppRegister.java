/*
 * On each broadcast it receives, creates a WeChat API instance for the receiving context with no
 * app id and then registers the app id on it. It keeps no state between broadcasts.
 */
package com.example.tangs.ftkj.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//微信注册
public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null, false);
		wxapi.registerApp("YOUR_WECHAT_APP_ID");
	}

}
