/*
 * Shows the about page. It has a toolbar with a back button, a text block whose leading phrase is
 * a clickable BlueLinkSpan followed by a fixed introduction, and a user row that opens
 * AgreementActivity.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.BlueLinkSpan;

/**
 * 关于我们的页面
 */
public class RegardActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.user)
    LinearLayout user;


    @Override
    public int getLayoutId() {
        return R.layout.activity_regard;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The span runs from 0 to the full length of the padded string, so the leading spaces are
        // part of the link.
        SpannableString span = new SpannableString("         云帆艺课");
        span.setSpan(new BlueLinkSpan("         云帆艺课", this), 0, "         云帆艺课".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // append keeps the span and adds it after whatever text the layout gave versions.
        versions.append(span);
        versions.append("，2018年12月创立于上海，是一款以在线课程、竞技大赛、国际交流等为核心教育资源的社交社群平台。打造校际、专业、国界高墙，与同好、同行、精准导师零距离交流协作。在课程中提升学术专业，在大赛中考核能力素养，在社群中突破交流壁垒，在国际交流中缔造全球思维。\n" +
                "         “让艺术互通你我，让学术产生价值”是云帆艺课的创世初心，也将成为云帆艺课的立世本心。我们将不遗余力，致力为广大艺术设计人创造出一条自然产业链，在学习、深造、创造、交互、传播、就业等多个维度，提供最为优质的服务，搭建最为便利的平台。感谢您对初创平台的关注和信任，更加感谢您对艺术设计教育的支持和爱护，愿我们执笔苍穹，共绘蓝图。");
        // LinkMovementMethod is needed for the TextView to pass taps to the span; without it the
        // link would not respond.
        versions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.toolbar_iv_left, R.id.user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left: //返回
                finish();
                break;

            case R.id.user: //协议部分
                JsonUtils.startActivity(this, AgreementActivity.class);
                break;
        }
    }
}
