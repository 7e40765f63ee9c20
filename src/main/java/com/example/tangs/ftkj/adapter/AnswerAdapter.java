/*
 * Renders question-and-answer messages through BaseQuickAdapter. For each item, convert fills in
 * the asker's profile, the question, the answer, the counts, a day header and a like button. The
 * day header depends on the previous item in getData(), so items of the same day need to sit next
 * to each other. Answered items open AnswerDetailActivity on tap, and the avatar opens the user's
 * home through JsonUtils. Liking posts the item id to "Hit/Addhit" through ApiClient and, on
 * success, flips the local like flag and count.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.AnswerMsgResp;
import com.example.tangs.ftkj.ui.acitity.AnswerDetailActivity;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerMsgResp.DataBean, BaseViewHolder> {


    /**
     * Every row's like button shares this one map. Each click overwrites "id" before posting, so
     * the map always carries the item clicked last.
     */
    private HashMap<String, String> requestParams = new HashMap<>();


    public AnswerAdapter(@Nullable List<AnswerMsgResp.DataBean> data) {
        super(R.layout.item_has_answer_message, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerMsgResp.DataBean item) {

        int position = helper.getAdapterPosition();
        List<AnswerMsgResp.DataBean> data = getData();

        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        ImageView ivUserGender = helper.getView(R.id.iv_user_gender);
        TextView tvUserAddress = helper.getView(R.id.tv_user_address);
        TextView tvLevel = helper.getView(R.id.tv_user_level);
        TextView tvUserAuth = helper.getView(R.id.tv_user_auth);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAsk = helper.getView(R.id.tv_ask);
        TextView tvReply = helper.getView(R.id.tv_reply);
        TextView tvBrowseNum = helper.getView(R.id.tv_browse_num);
        final SmallBangView smallBangView = helper.getView(R.id.smallbang);
        TextView tvPraiseNum = helper.getView(R.id.tv_praise_num);
        LinearLayout llPraise = helper.getView(R.id.ll_praise);
        LinearLayout llItem = helper.getView(R.id.item);
        // the day header is shown on the first item and wherever the day changes
        if (helper.getAdapterPosition() == 0) {
            // setGone(id, true) makes the view visible, and false hides it.
            helper.setGone(R.id.tv_time_m_d, true);
            try {
                // isToday parses the formatted time. A ParseException is only printed, and the
                // header keeps whatever text it had before.
                if (JsonUtils.isToday(JsonUtils.formatDate(item.getDtime(), "yyyy-MM-dd HH:mm:ss"))) {
                    helper.setText(R.id.tv_time_m_d, "今日");
                } else {
                    helper.setText(R.id.tv_time_m_d, JsonUtils.formatDate(item.getDtime(), "MM-dd"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Only the MM-dd of this item and the previous one are compared. Example: times 05-03
            // 10:00, 05-03 08:00 and 05-02 20:00 show a header at position 0, none at 1, and
            // "05-02" at 2.
            if (data.size() > 1) {
                String time = data.get(position - 1).getDtime();
                String s1 = JsonUtils.formatDate(data.get(position).getDtime(), "MM-dd");
                String s2 = JsonUtils.formatDate(time, "MM-dd");
                if (s1.equals(s2)) {
                    helper.setGone(R.id.tv_time_m_d, false);
                } else {
                    helper.setGone(R.id.tv_time_m_d, true);
                    helper.setText(R.id.tv_time_m_d, JsonUtils.formatDate(item.getDtime(), "MM-dd"));
                }
            }
        }
        Glide.with(mContext)
                .load(item.getAvatarimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHeader);
        tvUserName.setText(item.getUsername());
        tvUserAddress.setText(item.getCity());
        tvLevel.setText(item.getLevel());
        // Visibility and text are decided separately. usertype "2" shows the label, and statusX
        // "2" chooses "官方认证" over "未认证".
        tvUserAuth.setVisibility(
                "2".equals(item.getUsertype()) ? View.VISIBLE : View.GONE
        );
        tvUserAuth.setText(
                "2".equals(item.getStatusX()) ? "官方认证" : "未认证"
        );
        ivUserGender.setImageResource(
                "1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman
        );
        tvTime.setText(JsonUtils.formatDate(item.getDtime(), "yyyy-MM-dd HH:mm:ss"));
        tvAsk.setText(item.getAsk());
        // Any earlier item click listener is cleared in this branch.
        if (TextUtils.isEmpty(item.getAnswer())) {
            tvReply.setVisibility(View.GONE);
            llPraise.setVisibility(View.GONE);
            llItem.setOnClickListener(null);
        } else {
            tvReply.setVisibility(View.VISIBLE);
            llPraise.setVisibility(View.VISIBLE);
            tvReply.setText(item.getAnswer());
            // Only answered items navigate, and the detail screen receives the item id under the
            // key "id".
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AnswerDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);

                }
            });
        }
        tvBrowseNum.setText(item.getReadnum());
        tvPraiseNum.setText(item.getLaudnum());
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });

        // The heart state is reset from ishit on every bind, so a recycled view does not keep the
        // previous row's state.
        smallBangView.setSelected("1".equals(item.getIshit()));
        smallBangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestParams.put("id", item.getId());
                // The same endpoint serves both like and unlike. The direction comes from the
                // local ishit when the response arrives.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // toggle the like state locally once the server accepted it
                        if ("1".equals(item.getIshit())) {
                            item.setIshit("0");
                            // laudnum must be integer text, because it is parsed before applying
                            // ±1. For example, "12" becomes "11" when unliking and "13" when
                            // liking.
                            item.setLaudnum("" + (Integer.parseInt(item.getLaudnum()) - 1));
                            smallBangView.setSelected(false);
                            helper.setText(R.id.tv_praise_num, item.getLaudnum());
                        } else {
                            item.setIshit("1");
                            item.setLaudnum("" + (Integer.parseInt(item.getLaudnum()) + 1));
                            smallBangView.setSelected(true);
                            helper.setText(R.id.tv_praise_num, item.getLaudnum());
                            // Only the like direction plays the burst animation.
                            smallBangView.playAnimation();
                        }
                    }

                    // A failed request changes neither the item nor the view.
                    @Override
                    public void onFailure(String error) {

                    }
                }, requestParams, "Hit/Addhit");
            }
        });
    }
}
