/*
 * Lets the user report an item by choosing a category tab and a reason, then posting both with the
 * item id to the Member/Report endpoint. Tapping a tab sets reportType to a code from "1" to "4"
 * and calls selectTab to restyle the tab row, while checking a radio button stores the matching
 * reason text in reportContent. The exit view sends the request only when a reason has been
 * chosen; success shows a toast and closes the screen, failure shows a toast and leaves it open
 * for another try.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.rg)
    RadioGroup mRg;
    /**
     * Id of the item being reported, read from the launching intent in initView and sent as the
     * "id" parameter.
     */
    private String reportId;


    /**
     * Callers must use this to pass the id under the "id" extra that initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        toolbarTvLeft.setText("举报");
        reportId = getIntent().getStringExtra("id");
        // Each radio id maps to a fixed reason text; a checked id outside rb1 to rb9 leaves
        // reportContent unchanged.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        reportContent = "垃圾广告信息";
                        break;
                    case R.id.rb2:
                        reportContent = "政治有害";
                        break;
                    case R.id.rb3:
                        reportContent = "低俗色情";
                        break;
                    case R.id.rb4:
                        reportContent = "暴力恐怖";
                        break;
                    case R.id.rb5:
                        reportContent = "赌博";
                        break;
                    case R.id.rb6:
                        reportContent = "诈骗";
                        break;
                    case R.id.rb7:
                        reportContent = "侮辱、恶意及侮辱行为";
                        break;
                    case R.id.rb8:
                        reportContent = "侵权";
                        break;
                    case R.id.rb9:
                        reportContent = "其他";
                        break;
                }
            }
        });
        // Highlighting tab 0 at start matches the default reportType of "1", so the visible tab
        // and the sent type agree before any tap.
        selectTab(0);
    }

    @OnClick({R.id.toolbar_iv_left, R.id.exit, R.id.ll_pic, R.id.ll_video, R.id.ll_user, R.id.ll_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                this.finish();
                break;
            case R.id.exit:
                // reportContent starts as an empty string and is only filled by the radio
                // listener, so this blocks sending until a reason is checked.
                if (!TextUtils.isEmpty(reportContent)) {
                    HashMap<String, String> parms = new HashMap<>();
                    parms.put("id", reportId);
                    parms.put("type", reportType);
                    parms.put("content", reportContent);
                    // The request is asynchronous; its outcome arrives in reportCallback below.
                    ApiClient.getInstance().post(reportCallback, parms, "Member/Report");
                } else {
                    JsonUtils.showToast(this, "请选择举报内容");
                }
                break;
            // Tab codes follow tab order: ll_pic is "1" at index 0, ll_video "2" at 1, ll_user "3"
            // at 2 and ll_text "4" at 3, keeping reportType and the highlighted index in step.
            case R.id.ll_pic:
                reportType = "1";
                selectTab(0);
                break;
            case R.id.ll_video:
                reportType = "2";
                selectTab(1);
                break;
            case R.id.ll_user:
                reportType = "3";
                selectTab(2);
                break;
            case R.id.ll_text:
                reportType = "4";
                selectTab(3);
                break;
        }
    }

    private ResultCallback reportCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            JsonUtils.showToast(ReportActivity.this, "举报成功");
            // Closing only on success lets the user resend after a failure without re-entering the
            // choices.
            finish();
        }

        @Override
        public void onFailure(String msg) {
            JsonUtils.showToast(ReportActivity.this, "举报失败");
        }
    };
    /**
     * Field initializers run at construction, before initView and any click, so these defaults are
     * in place when first read.
     */
    private String reportType = "1";
    private String reportContent = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;

    // Highlights the tab at the given index and greys out the others
    private void selectTab(int tab) {
        // Each child must be a LinearLayout holding the label at index 0 and the underline at
        // index 1; for example selectTab(2) turns the third label black with its line visible and
        // every other label grey with its line invisible, which keeps layout space.
        for (int i = 0; i < mLlTitle.getChildCount(); i++) {
            LinearLayout tabLayout = (LinearLayout) mLlTitle.getChildAt(i);
            TextView textView = (TextView) tabLayout.getChildAt(0);
            View line = tabLayout.getChildAt(1);
            if (tab == i) {
                textView.setTextColor(ColorUtils.getColor(R.color.textblack));
                line.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
