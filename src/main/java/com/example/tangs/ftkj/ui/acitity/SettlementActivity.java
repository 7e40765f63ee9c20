/*
 * Checkout screen for one course: it reads the course id, cover, name and price from its launch
 * intent, shows them, and lets the user pick WeChat Pay ("1", the default) or Alipay ("2").
 * Tapping settle posts an order request. The reply is parsed into the bean for the chosen channel,
 * its order number is kept in orderSn, and PayUtils starts the payment. The completion callbacks
 * then ask the server about orderSn, and a confirmed payment posts a PaySuccess event and closes
 * the screen. initView must run before any payment, since it creates payUtils.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.eventbean.PaySuccess;
import com.example.tangs.ftkj.pay.AliPayBean;
import com.example.tangs.ftkj.pay.PayUtils;
import com.example.tangs.ftkj.pay.WxPayBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettlementActivity extends BaseActivity implements PayUtils.PayResultListener {
    @BindView(R.id.toolbar_tv_left)
    TextView mToolbarTvLeft;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.iv_wepay)
    ImageView mIvWepay;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    private String courseId;
    private String imageUrl;
    private String courseName;
    private String price;
    /**
     * Set only when an order reply is parsed; queryPaySuccess reads it, so it stays null until a
     * reply arrives.
     */
    private String orderSn;
    /**
     * Selected channel, sent as pay_type and used to pick the reply parser; "1" means WeChat and
     * "2" Alipay, so WeChat is preselected.
     */
    private String payType = "1";
    private PayUtils payUtils;
    /**
     * Handles the Pay/MakeOrder reply: records one analytics purchase, then passes the raw reply
     * string to the parser for the selected channel; on failure the server message is shown as a
     * toast.
     */
    private ResultCallback makeOrderCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            // Each account id from "1" to "10" adds exactly one counter key with value 1; any
            // other id, or null, leaves the map empty, but the purchase is still tracked.
            HashMap<String, Object> properties = new HashMap<>();
            String accountId = AnalysysTracker.getAccountId();
            if ("1".equals(accountId)) {
                properties.put("course_categories_arts_count", 1);
            }
            if ("2".equals(accountId)) {
                properties.put("course_categories_clothing_count", 1);
            }
            if ("3".equals(accountId)) {
                properties.put("course_categories_moives_count", 1);
            }
            if ("4".equals(accountId)) {
                properties.put("course_categories_architecture_count", 1);
            }
            if ("5".equals(accountId)) {
                properties.put("course_categories_number_count", 1);
            }
            if ("6".equals(accountId)) {
                properties.put("course_categories_muisc_count", 1);
            }
            if ("7".equals(accountId)) {
                properties.put("course_course_categories_vision_count", 1);
            }
            if ("8".equals(accountId)) {
                properties.put("course_categories_industry_count", 1);
            }
            if ("9".equals(accountId)) {
                properties.put("course_categories_historical_count", 1);
            }
            if ("10".equals(accountId)) {
                properties.put("course_categories_others_count", 1);
            }
            AnalysysTracker.trackAllCoursePurchase(getApplicationContext(), properties);
            // payType is read when the reply arrives, so the parser follows whichever channel is
            // selected at that moment.
            if ("1".equals(payType)) {
                payWithWeChat(result);
            } else {
                payWithAliPay(result);
            }
        }

        @Override
        public void onFailure(String result) {
            JsonUtils.showToast(SettlementActivity.this, result);
        }
    };
    /**
     * Handles the Pay/Issuccess reply: success notifies other screens through EventBus and closes
     * checkout; failure is only logged, so the user stays on this screen.
     */
    private ResultCallback paySuccessCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            LogUtils.log("支付成功");
            EventBus.getDefault().post(new PaySuccess());
            finish();
        }

        @Override
        public void onFailure(String result) {
            LogUtils.log("支付失败");
        }
    };

    /**
     * Launch helper; the extra keys here must match those read in initView, e.g. the image URL
     * travels as "imgurl".
     */
    public static void start(Context context, String id, String imageUrl, String courseName, String price) {
        Intent intent = new Intent(context, SettlementActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imgurl", imageUrl);
        intent.putExtra("name", courseName);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mToolbarTvLeft.setText("结算中心");
        courseId = getIntent().getStringExtra("id");
        imageUrl = getIntent().getStringExtra("imgurl");
        courseName = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");

        Glide.with(SettlementActivity.this)
                .load(imageUrl)
                .apply(new RequestOptions().transform(new RoundedCornersTransform(this, 8.0F)))
                .into(mIvCover);
        mTvCourseName.setText(courseName);
        // Both labels show the same single price, since an order is made for one course id only.
        mTvCoursePrice.setText("¥" + price);
        mTvSumPrice.setText("¥" + price);
        // The WeChat API object is registered before it is handed to PayUtils, which starts both
        // kinds of payment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, this);
        payUtils.setResultListener(this);

    }

    /**
     * Shared click handler; the two channel rows swap the check icons so exactly one channel shows
     * as selected.
     */
    @OnClick({R.id.toolbar_iv_left, R.id.ll_wepay, R.id.ll_alipay, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.ll_wepay:
                payType = "1";
                mIvAlipay.setImageResource(R.drawable.ic_common_uncheck_small);
                mIvWepay.setImageResource(R.drawable.ic_common_check_small);
                break;
            case R.id.ll_alipay:
                payType = "2";
                mIvAlipay.setImageResource(R.drawable.ic_common_check_small);
                mIvWepay.setImageResource(R.drawable.ic_common_uncheck_small);
                break;
            case R.id.tv_settlement:
                makeOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the course id and the current pay_type, and the reply goes to makeOrderCallback; each
     * tap on settle sends a new request.
     */
    private void makeOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", courseId);
        params.put("pay_type", payType);
        ApiClient.getInstance().post(makeOrderCallback, params, "Pay/MakeOrder");
    }

    /**
     * Asks the server whether the order in orderSn was paid, rather than relying on the
     * client-side payment result.
     */
    private void queryPaySuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordersn", orderSn);
        ApiClient.getInstance().post(paySuccessCallback, params, "Pay/Issuccess");
    }

    /**
     * The whole reply is parsed into the channel bean; the order number is stored before paying so
     * the later status query can use it.
     */
    private void payWithWeChat(String result) {
        WxPayBean wxPayBean = JsonUtils.fromJson(result, WxPayBean.class);
        orderSn = wxPayBean.getOrdersn();
        payUtils.payByWechat(wxPayBean);
    }

    private void payWithAliPay(String result) {
        AliPayBean aliPayBean = JsonUtils.fromJson(result, AliPayBean.class);
        orderSn = aliPayBean.getOrdersn();
        payUtils.payByAliPay(aliPayBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void aliPayCallBack() {
        //支付结果需要通过查询后台，确认获取
        LogUtils.log("支付宝支付成功");
        queryPaySuccess();
    }

    /**
     * Cancelling only shows a toast; orderSn keeps its value, and another tap on settle sends a
     * new Pay/MakeOrder request.
     */
    @Override
    public void aliPayCancle() {
        JsonUtils.showToast(this, "支付取消");
    }

    /**
     * The resp argument is not read; payment is confirmed through the server query instead.
     */
    public void onWeChatPayResult(PayResp resp) {
        LogUtils.log("微信支付成功");
        queryPaySuccess();
    }

    public void onWeChatPayCancel() {
        JsonUtils.showToast(this, "支付取消");
    }

    /**
     * payUtils is released after the base teardown; it is assigned in initView, so this relies on
     * initView having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        payUtils.release();
    }
}
