/*
 * Shows a web page in a WebView; start() passes in the url, an optional article id and a flag
 * (isWXOfficial) that selects a second header layout. initView reads the extras, chooses which
 * header is visible, sets a token cookie for the url and loads the page. The chrome client then
 * sets the title and the share icon from the page title. The view client sends a login link to
 * LoginActivity and, in flagged mode, switches headers by page route. Back presses and the back
 * icons step back through WebView history before finishing, and the share icon opens
 * CommonShareDialog for the article id.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BannerActivity extends BaseActivity {
    /**
     * Article id from the "id" extra; when it is empty, the share icon is hidden and a share tap
     * does nothing.
     */
    private String articleId;
    private String url;
    private CommonShareDialog shareDialog;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.iv_back_wx)
    ImageView mIvBackWx;

    /**
     * When true, the title bar is hidden, a separate back icon is shown instead, and page titles
     * are not applied to the header.
     */
    private boolean isWxOfficial;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_h5;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        articleId = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        isWxOfficial = getIntent().getBooleanExtra("isWXOfficial", false);
        LogUtils.log("url:-----" + url);

        if (isWxOfficial) {
            // With the title bar gone, the status bar is styled without a header view.
            StatusBarUtils.setStatusBarStyle(this, 0, null);
            mLlTitle.setVisibility(View.GONE);
            mIvBackWx.setVisibility(View.VISIBLE);
        } else {
            mLlTitle.setVisibility(View.VISIBLE);
            mIvBackWx.setVisibility(View.GONE);
        }

        shareDialog = new CommonShareDialog();
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);


        //处理cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);//Ensure that the webview can receive cookies
        // The cookie value is "token=" followed by the stored token, for example "token=abc" for a
        // stored "abc". It is set for the page url before loadUrl, so the first page request can
        // carry it.
        String token = SpUtils.get("token");
        String token1 = "token=" + token;
        String cookieStr = "";
        cookieStr += token1;
        cookieManager.setCookie(url, cookieStr);
        CookieSyncManager.getInstance().sync();

        mWeb.setWebChromeClient(chromeClient);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截登录链接，跳转到登录页
                if (url.contains("activity://login")) {
                    Intent intent = new Intent(BannerActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // In flagged mode the address route shows the title bar and the student route
                // hides it again; any other route keeps the current header.
                if (url.contains("activity.html#/address") && isWxOfficial) {
                    mLlTitle.setVisibility(View.VISIBLE);
                    mIvBackWx.setVisibility(View.GONE);
                    StatusBarUtils.setStatusBarStyle(BannerActivity.this, mLlTitle);
                } else if (url.contains("activity.html#/student") && isWxOfficial) {
                    mLlTitle.setVisibility(View.GONE);
                    mIvBackWx.setVisibility(View.VISIBLE);
                    StatusBarUtils.setStatusBarStyle(BannerActivity.this, 0, null);
                }
                LogUtils.log("onPageFinished:-----" + url);
            }
        });

        // The page loads only after the cookie and both clients are in place, so the callbacks
        // apply from the first page.
        mWeb.loadUrl(url);
    }

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // In flagged mode the title bar is hidden, so the title text and the share icon are
            // left unchanged.
            if (!isWxOfficial) {
                //控制是否显示右边的分享按钮
                if (title.equals("张晓峰") || TextUtils.isEmpty(articleId)) {
                    // The share icon is hidden when the title equals one fixed string or no
                    // article id was given. The back icon follows that choice: a plain arrow
                    // without sharing, a close icon with sharing.
                    mIvRight.setVisibility(View.GONE);
                    mIvBack.setImageResource(R.drawable.ic_back_black);
                } else {
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvBack.setImageResource(R.drawable.ic_common_pop_shield_close);
                }

                mTvTitle.setText(title);
            }
        }
    };

    /**
     * Callers pass an empty or null id to turn sharing off; the url is loaded exactly as given.
     */
    public static void start(Context context, String id, String url, boolean isWXOfficial) {
        Intent starter = new Intent(context, BannerActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("url", url);
        starter.putExtra("isWXOfficial", isWXOfficial);
        context.startActivity(starter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时，如果webview可以后退就webview后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
            mWeb.goBack();
            return true;
        }
        // When there is no WebView history left, the default key handling applies.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_back_wx})
    public void onViewClicked(View view) {
        // Both back icons take one path: step back in the WebView while it can, otherwise finish.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_wx:
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_right:
                // Sharing needs both the article id and the url; if either is empty, the tap does
                // nothing.
                if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(url)) {
                    return;
                }

                // The share listener only logs start, success and error; a cancel does nothing.
                shareDialog.setShareParams(this, articleId, "2", "h5", new UMShareListener() {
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
                        LogUtils.log("分享失败: " + throwable.getCause());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                // The dialog is shown through the framework fragment manager, not the support one.
                shareDialog.show(getFragmentManager(), "ShareDialog");

                break;
        }
    }
}
