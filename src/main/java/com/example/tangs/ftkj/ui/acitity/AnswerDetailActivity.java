package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.example.tangs.ftkj.bean.AnswerDetailBean;
import com.example.tangs.ftkj.eventbean.RefreshTeacherAnswenNum;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one answered question, fetched by the "id" extra; only the first element of the response
 * list is ever displayed.
 */
public class AnswerDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_tv_left)
    TextView mToolbarTvLeft;
    @BindView(R.id.toolbar_iv_left)
    ImageView mToolbarIvLeft;
    @BindView(R.id.toolbar_tv_right)
    TextView mToolbarTvRight;
    @BindView(R.id.toolbar_iv_right)
    ImageView mToolbarIvRight;
    @BindView(R.id.tv_ask)
    TextView mTvAsk;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_gender)
    ImageView mIvUserGender;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_user_auth)
    TextView mTvUserAuth;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_tutor_avator)
    ImageView mIvTutorAvator;
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.tv_reply_time)
    TextView mTvReplyTime;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @BindView(R.id.smallbang)
    SmallBangView mIvPraise;
    @BindView(R.id.tv_reply)
    TextView mTvReply;

    /**
     * Holds the single "id" key for the Member/Askdetail request made in initView.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Reused on every praise click; the "id" key is overwritten, not accumulated.
     */
    private HashMap<String, String> praiseParams = new HashMap<>();
    private String answerId;
    /**
     * Stays null until the detail response arrives; onViewClicked checks it before routing.
     */
    private List<AnswerDetailBean.DataBean> answerData;

    /**
     * On a null or empty data list, no view is changed and no praise listener is attached.
     */
    private ResultCallback answerCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            AnswerDetailBean answerDetailBean = JsonUtils.fromJson(data, AnswerDetailBean.class);
            answerData = answerDetailBean.getData();
            if (answerData != null && answerData.size() > 0) {
                mTvAsk.setText(answerData.get(0).getAsk());

                // The same options object serves both avatar loads below.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.circleCrop();
                Glide.with(AnswerDetailActivity.this)
                        .load(answerData.get(0).getT_avatarimg())
                        .apply(requestOptions)
                        .into(mIvHeader);
                Glide.with(AnswerDetailActivity.this)
                        .load(answerData.get(0).getD_avatarimg())
                        .apply(requestOptions)
                        .into(mIvTutorAvator);

                mTvUserName.setText(answerData.get(0).getT_nickname());
                // TextUtils.isEmpty covers both null and "", so either shows the fallback label.
                mTvUserAddress.setText(TextUtils.isEmpty(answerData.get(0).getT_city()) ? "未知地区" : answerData.get(0).getT_city());
                mTvUserLevel.setText(answerData.get(0).getT_level());
                // Visibility follows t_type, but the label text follows t_status, so a visible
                // label can still read "未认证".
                mTvUserAuth.setVisibility("2".equals(answerData.get(0).getT_type()) ? View.VISIBLE : View.GONE);
                mTvUserAuth.setText("2".equals((answerData.get(0).getT_status())) ? "官方认证" : "未认证");

                mTvTime.setText(answerData.get(0).getWtime());
                mTvTutorName.setText(answerData.get(0).getD_nickname());
                mTvReplyTime.setText(answerData.get(0).getDtime());
                mTvPraiseNum.setText(answerData.get(0).getLaudnum());
                // Selected means the current user has already praised, marked by ishit "1".
                mIvPraise.setSelected(answerData.get(0).getIshit().equals("1"));
                // Attached only after data loads, so before the response the praise view does
                // nothing from this code.
                mIvPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        praiseParams.put("id", answerId);
                        ApiClient.getInstance().post(new ResultCallback() {
                            @Override
                            public void onSuccess(String data) {
                                // Posted on every successful call, whether the click added or
                                // removed the praise.
                                EventBus.getDefault().post(new RefreshTeacherAnswenNum());
                                // The direction comes from the local ishit, not from the response
                                // body. For example, ishit "1" with laudnum "5" becomes ishit "0"
                                // and "4".
                                if (answerData.get(0).getIshit().equals("1")) {
                                    answerData.get(0).setIshit("0");
                                    // laudnum must be an integer string; Integer.parseInt throws
                                    // NumberFormatException otherwise.
                                    answerData.get(0).setLaudnum((Integer.parseInt(answerData.get(0).getLaudnum()) - 1) + "");
                                    mIvPraise.setSelected(false);
                                    mTvPraiseNum.setText(answerData.get(0).getLaudnum());
                                } else {
                                    answerData.get(0).setIshit("1");
                                    answerData.get(0).setLaudnum((Integer.parseInt(answerData.get(0).getLaudnum()) + 1) + "");
                                    mIvPraise.setSelected(true);
                                    mTvPraiseNum.setText(answerData.get(0).getLaudnum());
                                    // The animation plays only when a praise is added.
                                    mIvPraise.playAnimation();
                                }
                            }

                            // On failure the local count and selection stay as they were.
                            @Override
                            public void onFailure(String error) {

                            }
                        }, praiseParams, "Hit/Addhit");
                    }
                });
                mTvReply.setText(answerData.get(0).getAnswer());
            }
        }

        @Override
        public void onFailure(String error) {

        }
    };
    @Override
    public void initView() {
        mToolbarTvLeft.setText("答复");
        mToolbarTvLeft.getPaint().setFakeBoldText(true);
        mToolbarTvRight.setText("完成");
        mToolbarTvRight.setTextColor(Color.parseColor("#3777CC"));
        answerId = getIntent().getStringExtra("id");
        requestParams.put("id", answerId);
        // The request is sent as soon as the views exist; answerCallback fills them in.
        ApiClient.getInstance().post(answerCallback, requestParams, "Member/Askdetail");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_detail_activity;
    }

    @OnClick({R.id.rl_user_info, R.id.toolbar_tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_tv_left:
                finish();
                break;
            case R.id.rl_user_info:
                // Clicks that arrive before the detail response are ignored.
                if (answerData != null && answerData.size() > 0) {
                    // An asker of type "2" (a tutor) opens TutorHPActivity; both branches pass
                    // t_userid as "id".
                    if (answerData.get(0).getT_type().equals("2")) {
                        Intent intent = new Intent(this, TutorHPActivity.class);
                        intent.putExtra("id", answerData.get(0).getT_userid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, StudentHPActivity.class);
                        intent.putExtra("id", answerData.get(0).getT_userid());
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
