/*
 * Shows the agreement page in a JavaScript-enabled WebView below a toolbar whose left text carries
 * the title. Tapping the left toolbar icon calls finishAll on the shared ActivityStack.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.ActivityStack;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.wv)
    WebView wv;

    @Override
    public int getLayoutId() {
        return R.layout.acitity_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which the toolbar and WebView calls below need to be set.
        ButterKnife.bind(this);
        toolbarTvLeft.setText("隐私政策及用户使用条款");
        // The single-argument setTextSize takes sp units.
        toolbarTvLeft.setTextSize(20);
        WebSettings webSettings = wv.getSettings();
        // Scripts on the loaded page can run only with this enabled.
        webSettings.setJavaScriptEnabled(true);

        wv.loadUrl("http://www.app-site.example/agreement.html");
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        ActivityStack.getInstance().finishAll();
    }
}
