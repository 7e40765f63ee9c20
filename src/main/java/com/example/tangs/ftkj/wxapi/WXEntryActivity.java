/*
 * WeChat login and share callback entry, handled entirely by the Umeng base activity.
 */
package com.example.tangs.ftkj.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
