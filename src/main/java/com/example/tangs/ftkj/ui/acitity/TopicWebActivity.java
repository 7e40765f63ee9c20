package com.example.tangs.ftkj.ui.acitity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;

public class TopicWebActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * initView reads the URL back under the same "url" key, so the two names must stay in step.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, TopicWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        StatusBarUtils.setTranslucentFulled(this, 0, null);
        String url = getIntent().getStringExtra("url");
        LogUtils.log("url: --------------" + url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        //加上access-token

        final CookieManager cookieManager = CookieManager.getInstance();
        // Cookies must be accepted before setCookie, and the cookie is set before loadUrl, so the
        // first request for the page already carries token=<saved token>.
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + SpUtils.getString("token"));
        // Flushes the cookie store before the page load begins.
        CookieSyncManager.getInstance().sync();
        String cookie = cookieManager.getCookie(url);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the login link itself. Returning
                // false below lets it load every other URL normally.
                if (url.contains("activity://login")) {
                    Intent intent = new Intent(TopicWebActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Only defers to the default handling of received page titles.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_web;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
