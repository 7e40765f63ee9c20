/*
 * Displays one message whose title and body arrive as intent extras set by start. The title
 * appears both in the toolbar and above the content, and the back icon closes the screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;

public class InformDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String title;
    private String content;

    /**
     * The extra keys "title" and "content" must match the keys read in initView.
     */
    public static void start(Context context, String title, String content) {

        Intent intent = new Intent(context, InformDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform_detail;
    }

    @Override
    public void initView() {
        // A missing extra yields null, which TextView shows as empty text.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        toolbarTvLeft.setText(title);
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
