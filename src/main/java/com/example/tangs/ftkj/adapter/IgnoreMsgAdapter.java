/*
 * Binds each ignored message as a row with a date header, a circular avatar, a gender icon, a
 * certification label, the name, city, time, level and question text. The header is decided from
 * the neighbouring rows in getData(): the first row always shows it, and later rows show it only
 * when their MM-dd differs from the previous row's. A tap on the avatar opens the sender's home
 * page, and taps on ll_item are passed to the owner through the adapter's child-click listener.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.IgnoreMsgResp;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 忽略的消息适配器
 */


public class IgnoreMsgAdapter extends BaseQuickAdapter<IgnoreMsgResp.DataBean, BaseViewHolder> {

    public IgnoreMsgAdapter(@Nullable List<IgnoreMsgResp.DataBean> data) {
        super(R.layout.iten_wait_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final IgnoreMsgResp.DataBean bean) {

        // The adapter position indexes getData(), so the previous row's time can be compared.
        final int position = viewHolder.getAdapterPosition();
        List<IgnoreMsgResp.DataBean> data = getData();

        ImageView ivHeader = viewHolder.getView(R.id.iv_header);
        ImageView ivGender = viewHolder.getView(R.id.iv_user_gender);

        if (viewHolder.getAdapterPosition() == 0) { //集合中第一条数据显示今日或者日期
            // In this holder, setGone(id, true) makes the view visible and false hides it.
            viewHolder.setGone(R.id.tv_time_m_d, true);
            try {
                // The first row reads "今日" when its wtime falls on today and its month-day
                // otherwise; a ParseException only prints the stack trace and leaves the header
                // text unset.
                if (JsonUtils.isToday(JsonUtils.formatDate(bean.getWtime(), "yyyy-MM-dd HH:mm:ss"))) {
                    viewHolder.setText(R.id.tv_time_m_d, "今日");
                } else {
                    viewHolder.setText(R.id.tv_time_m_d,
                            JsonUtils.formatDate(bean.getWtime(), "MM-dd"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (data.size() > 1) { //当集合大于1并且不是第一条数据时
            String lastDate = data.get(position - 1).getWtime();
            //比较当前日期和上一个日期是否相等,如果相等则不显示日期

            String nextDate = JsonUtils.formatDate(data.get(position).getWtime(), "MM-dd");
            // Only month and day are compared: two times on the same day both format to the same
            // MM-dd string, so this row's header is hidden, while a new day shows it.
            if (nextDate.equals(JsonUtils.formatDate(lastDate, "MM-dd"))) {
                viewHolder.setGone(R.id.tv_time_m_d, false);
            } else {
                viewHolder.setGone(R.id.tv_time_m_d, true);
                viewHolder.setText(R.id.tv_time_m_d, JsonUtils.formatDate(bean.getWtime(), "MM-dd"));
            }

        }
        Glide.with(mContext)
                .load(bean.getAvatarimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHeader);
        // "1" selects the male icon; any other value, null included, selects the female one.
        ivGender.setImageResource("1".equals(bean.getSex()) ? R.drawable.ic_common_gender_man
                : R.drawable.ic_common_gender_woman);
        // The certification label is visible only when usertype is "2", while its text is decided
        // by statusX.
        viewHolder.setGone(R.id.tv_user_auth, "2".equals(bean.getUsertype()));


        // The ignore action area is always hidden in this list.
        viewHolder.setGone(R.id.ll_ignore, false);
        viewHolder.setText(R.id.tv_user_name, bean.getUsername())
                .setText(R.id.tv_user_address, bean.getCity())
                .setText(R.id.tv_time_h_m, JsonUtils.formatDate(bean.getWtime(), "HH:mm"))
                .setText(R.id.tv_user_level, bean.getLevel())
                .setText(R.id.tv_user_auth, "2".equals(bean.getStatusX()) ? "官方认证" : "未认证")
                .setText(R.id.tv_content, bean.getAsk());

        //点击头像跳转用户信息
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, bean.getUserid(), bean.getUsertype());
            }
        });


        // Clicks on ll_item go to the item-child click listener that the owning screen sets on the
        // adapter.
        viewHolder.addOnClickListener(R.id.ll_item);


    }

}
