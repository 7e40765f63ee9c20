/*
 * Shows a points page. In initView it posts an empty request to "Member/Intelist", then fills text
 * views from the parsed response. The ten lv views receive the lv1 to lv10 values unchanged, and
 * the eight tv views receive amounts prefixed with "+". number and number2 get the
 * getToday_integral and getAll_integral values. setItemColor then colours each tv according to a
 * matching flag from the same response, and the back icon closes the screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.IntegeralBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;

public class IntegralActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.lv1)
    TextView lv1;
    @BindView(R.id.lv6)
    TextView lv6;
    @BindView(R.id.lv2)
    TextView lv2;
    @BindView(R.id.lv7)
    TextView lv7;
    @BindView(R.id.lv3)
    TextView lv3;
    @BindView(R.id.lv8)
    TextView lv8;
    @BindView(R.id.lv4)
    TextView lv4;
    @BindView(R.id.lv9)
    TextView lv9;
    @BindView(R.id.lv5)
    TextView lv5;
    @BindView(R.id.lv10)
    TextView lv10;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.ttvv)
    TextView ttvv;
    @BindView(R.id.tttvvv)
    TextView tttvvv;

    @Override
    public int getLayoutId() {
        return R.layout.integral_activity;
    }

    @Override
    public void initView() {
        // The toolbar title and the two header views are drawn in fake bold through their paint,
        // not with a bold typeface.
        toolbarTvLeft.setText("灵点");
        toolbarTvLeft.getPaint().setFakeBoldText(true);
        tttvvv.getPaint().setFakeBoldText(true);
        ttvv.getPaint().setFakeBoldText(true);

        // The shown code sends this request only here, so the values displayed come from this one
        // response.
        ApiClient.getInstance().post(integralCallback, new HashMap<>(), "Member/Intelist");
    }

    /**
     * 请求返回
     */
    private ResultCallback integralCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // Logs the raw response body under the class name.
            Log.d("IntegralActivity", "onSuccess: == " + result);
            IntegeralBean integeralBean = JsonUtils.fromJson(result, IntegeralBean.class);
            IntegeralBean.DataBean dataBean = integeralBean.getData();
            lv1.setText(dataBean.getLv1());
            lv2.setText(dataBean.getLv2());
            lv3.setText(dataBean.getLv3());
            lv4.setText(dataBean.getLv4());
            lv5.setText(dataBean.getLv5());
            lv6.setText(dataBean.getLv6());
            lv7.setText(dataBean.getLv7());
            lv8.setText(dataBean.getLv8());
            lv9.setText(dataBean.getLv9());
            lv10.setText(dataBean.getLv10());

            // Each amount gets a "+" prefix by string concatenation; for example, a value of 5
            // shows as "+5".
            tv1.setText("+"+dataBean.getTp_text());
            tv2.setText("+"+dataBean.getColl_content());
            tv3.setText("+"+dataBean.getTp_video());
            tv4.setText("+"+dataBean.getShare_content());
            tv5.setText("+"+dataBean.getRead_content());
            tv6.setText("+"+dataBean.getLink_friend());
            tv7.setText("+"+dataBean.getDiscuss());
            tv8.setText("+"+dataBean.getBuy_course());

            number.setText(dataBean.getToday_integral());
            number2.setText(dataBean.getAll_integral());

            // Each flag pairs with the tv filled above: istext with tv1, iscoll with tv2, and so
            // on to isbuy with tv8. Keep these pairs in step when adding or reordering items.
            setItemColor(dataBean.getIstext(), tv1);
            setItemColor(dataBean.getIscoll(), tv2);
            setItemColor(dataBean.getIsvedio(), tv3);
            setItemColor(dataBean.getIsshare(), tv4);
            setItemColor(dataBean.getIsread(), tv5);
            setItemColor(dataBean.getIsrecommend(), tv6);
            setItemColor(dataBean.getIsdiscuss(), tv7);
            setItemColor(dataBean.getIsbuy(), tv8);
        }

        @Override
        public void onFailure(String result) {

        }
    };

    /**
     * Only the exact string "1" gives blue #3777CC. "0", any other value, or null gives grey
     * #666666. Null causes no exception because equals is called on the literal.
     */
    private void setItemColor(String flag, TextView textView) {
        String color = "1".equals(flag) ? "#3777CC" : "#666666";
        textView.setTextColor(Color.parseColor(color));
    }

    /**
     * Closes the screen from the left toolbar icon.
     */
    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
