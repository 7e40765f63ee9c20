/*
 * Shows the help center page in a WebView with JavaScript on, shows the base class's
 * progressDialog while each page loads, and renames the toolbar title after each page that
 * finishes loading. The toolbar back icon and the hardware back key both step back through the
 * WebView's history first, and they close the activity only when there is nothing left to go back
 * to.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.web)
    WebView web;

    @Override
    public int getLayoutId() {
        return R.layout.help_activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // This is the starting title; onPageFinished replaces it for every page that loads.
        toolbarTvLeft.setText("帮助中心");
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // Without this client, the page start and finish callbacks that drive the dialog and the
        // title would not reach this activity.
        web.setWebViewClient(new HelpWebViewClient());
        web.loadUrl("http://h5.site.example/v111/helpcenter.html#/");
    }

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        // For example, after a topic is opened from the help index, the first tap returns to the
        // index and the second tap closes the screen.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For any other key, no action is taken here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web.canGoBack()) {
                web.goBack();
            } else {
                finish();
            }
        }
        return false;
    }

    class HelpWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            progressDialog.show();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            progressDialog.dismiss();
            // The checks run in order on the URL, so a URL containing both "account" and "page"
            // gets the account-issues title. A URL matching none of them falls back to the
            // help-center title.
            if (s.contains("account")) {
                toolbarTvLeft.setText("账户问题");
            } else if (s.contains("page")) {
                toolbarTvLeft.setText("页面问题");

            } else if (s.contains("works")) {
                toolbarTvLeft.setText("作品问题");

            } else if (s.contains("other")) {
                toolbarTvLeft.setText("其他问题");

            } else {
                toolbarTvLeft.setText("帮助中心");
            }
        }
    }

}
