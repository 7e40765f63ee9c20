/*
 * Renders waiting-reply messages as rows grouped by day. A date header shows on the first row and
 * on any row whose month-day differs from the row before it; the first row shows "今日" instead of a
 * date when its time is today. Each row then shows the sender's round avatar, gender icon, name,
 * city, hour-minute, level, auth label and question text. Tapping the avatar opens the sender's
 * home page, tapping the row opens the answer screen, and tapping the ignore area forwards the
 * position and message id to an IgnoreListener set by the host.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.WaitReplyResp;
import com.example.tangs.ftkj.ui.acitity.AnswerActivity;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.text.ParseException;
import java.util.List;

public class LeaveMsgAdapter extends BaseQuickAdapter<WaitReplyResp.DataBean, BaseViewHolder> {


    /**
     * Stays null until setIgnoreListener is called, and while it is null the ignore tap does
     * nothing.
     */
    private IgnoreListener ignoreListener;

    public LeaveMsgAdapter(@Nullable List<WaitReplyResp.DataBean> data) {
        super(R.layout.iten_wait_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitReplyResp.DataBean item) {
        // Grouping compares each entry against the previous entry in getData(), so list order
        // decides the headers. With times 09-01 10:00 in row 0 and 09-01 15:00 in row 1, row 1
        // hides its header.
        int position = helper.getAdapterPosition();
        List<WaitReplyResp.DataBean> waitReplies = getData();
        ImageView imageView_header = helper.getView(R.id.iv_header);
        ImageView imageView_gender = helper.getView(R.id.iv_user_gender);
        //设置日期，与上一条同一天时隐藏
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.tv_time_m_d, true);
            try {
                // The time is reformatted with the full pattern before isToday checks it. If a
                // ParseException is thrown, only the stack trace is printed and the header keeps
                // whatever text the recycled view last showed.
                if (JsonUtils.isToday(JsonUtils.formatDate(item.getWtime(), "yyyy-MM-dd HH:mm:ss")))
                    helper.setText(R.id.tv_time_m_d, "今日");
                else
                    helper.setText(R.id.tv_time_m_d, JsonUtils.formatDate(item.getWtime(), "MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // This branch only runs for positions above zero, so position - 1 is at least 0.
            if (waitReplies.size() > 1) {
                String before = waitReplies.get(position - 1).getWtime();
                String afte = waitReplies.get(position).getWtime();
                // Days are compared by their month-day text only. Entries on the same month and
                // day of different years therefore count as one day, and the later one hides its
                // header.
                if (JsonUtils.formatDate(afte, "MM-dd").equals(JsonUtils.formatDate(before, "MM-dd"))) {
                    helper.setGone(R.id.tv_time_m_d, false);
                } else {
                    helper.setGone(R.id.tv_time_m_d, true);
                    helper.setText(R.id.tv_time_m_d, JsonUtils.formatDate(item.getWtime(), "MM-dd"));
                }
            }
        }
        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView_header);
        // Any sex value other than "1", null included, gets the woman icon.
        imageView_gender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);

        // The auth label is shown only when usertype is "2". Its wording then depends on statusX,
        // where "2" selects the certified text.
        helper.setGone(R.id.tv_user_auth, "2".equals(item.getUsertype()));
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_user_address, item.getCity())
                .setText(R.id.tv_time_h_m, JsonUtils.formatDate(item.getWtime(), "HH:mm"))
                .setText(R.id.tv_user_level, item.getLevel())
                .setText(R.id.tv_user_auth, "2".equals(item.getStatusX()) ? "官方认证" : "未认证")
                .setText(R.id.tv_content, item.getAsk());

        imageView_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonUtils.openUserHome(mContext,item.getUserid(),item.getUsertype());
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects any moves or removals since the row was bound.
                AnswerActivity.start(mContext, helper.getAdapterPosition(), 1, 0);
            }
        });
        helper.getView(R.id.ll_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreListener != null) {
                    // Passes the position at click time together with the id of the item captured
                    // at bind time.
                    ignoreListener.onIgnore(helper.getAdapterPosition(), item.getId());
                }
            }
        });
    }

    public void setIgnoreListener(IgnoreListener ignoreListener) {
        this.ignoreListener = ignoreListener;
    }

    /**
     * Receives the row's adapter position and the message id when the ignore area is tapped.
     */
    public interface IgnoreListener {
        void onIgnore(int position, String id);
    }


}
