/*
 * Shows rows for followed users, grouped by day in the same way as the waiting-reply list: a date
 * header appears on the first row and wherever the month-day changes. Each row shows the avatar,
 * gender, name, city, time, level, auth label, publish and fan counts, a follow button and a
 * horizontal list of the user's works. Only the row at selectedPosition shows its works list.
 * Tapping a row makes it the selected one and redraws all rows, which collapses the previously
 * expanded row. The follow button posts the user id to the server and flips both the button and
 * the item's isfocused flag only after a successful answer.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.AttenTionBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

public class NewAttentionAdapter extends BaseQuickAdapter<AttenTionBean.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row's works list is expanded when the list first appears. Any row
     * tap replaces it.
     */
    private int selectedPosition = 0;


    public NewAttentionAdapter(@Nullable List<AttenTionBean.DataBean> data) {
        super(R.layout.item_new_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttenTionBean.DataBean item) {
        int position = helper.getAdapterPosition();
        List<AttenTionBean.DataBean> attenTionBeans = getData();
        ImageView imageView_header = helper.getView(R.id.iv_header);
        ImageView imageView_gender = helper.getView(R.id.iv_user_gender);
        TextView textView_focus = helper.getView(R.id.tv_focus);
        RecyclerView worksarr = helper.getView(R.id.rv_work);
        // The first row always shows its date header, because setGone with true makes the view
        // visible.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.tv_time_m_d, true);
            try {
                // The full time is checked with isToday. On a ParseException only the stack trace
                // is printed, and the header keeps the recycled view's old text.
                if (JsonUtils.isToday(JsonUtils.formatDate(item.getWtime(), "yyyy-MM-dd HH:mm:ss")))
                    helper.setText(R.id.tv_time_m_d, "今日");
                else
                    helper.setText(R.id.tv_time_m_d, JsonUtils.formatDate(item.getWtime(), "MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            if (attenTionBeans.size() > 1) {
                String before = attenTionBeans.get(position - 1).getWtime();
                String afte = attenTionBeans.get(position).getWtime();
                // v_line is set here along with the header. For users who have works, the works
                // block further down sets v_line again, so on those rows the expanded state
                // decides it.
                if (JsonUtils.formatDate(afte, "MM-dd").equals(JsonUtils.formatDate(before, "MM-dd"))) {
                    helper.setGone(R.id.tv_time_m_d, false);
                    helper.setGone(R.id.v_line, false);
                } else {
                    helper.setGone(R.id.tv_time_m_d, true);
                    helper.setGone(R.id.v_line, true);
                    helper.setText(R.id.tv_time_m_d, JsonUtils.formatDate(item.getWtime(), "MM-dd"));
                }
            }
        }
        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView_header);
        imageView_gender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);

        helper.setGone(R.id.tv_user_auth, "2".equals(item.getUsertype()));
        helper.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_user_address, item.getCity())
                .setText(R.id.tv_time_h_m, JsonUtils.formatDate(item.getWtime(), "HH:mm"))
                .setText(R.id.tv_user_level, item.getLevel())
                .setText(R.id.tv_user_auth, "2".equals(item.getStatusX()) ? "官方认证" : "未认证")
                .setText(R.id.tv_publish_num, item.getPublishnum())
                .setText(R.id.tv_fans_num, item.getFansnum());
        // isfocused 1 shows "关注" on the unfocus background. Any other value shows "已关注" on the
        // focus background.
        if (item.getIsfocused() == 1) {
            textView_focus.setText("关注");
            textView_focus.setBackgroundResource(R.drawable.common_bg_unfocus);
        } else {
            textView_focus.setText("已关注");
            textView_focus.setBackgroundResource(R.drawable.common_bg_focus);
        }

        List<AttenTionBean.DataBean.WorksarrBean> worksBeans = item.getWorksarr();
        // When works are null or empty, the nested list is hidden and v_line keeps whatever the
        // date block set.
        if (worksBeans != null && worksBeans.size() > 0) {
            // 只展开当前选中条目的作品列表
            if (selectedPosition == helper.getAdapterPosition()) {
                worksarr.setVisibility(View.VISIBLE);
                helper.setGone(R.id.v_line, true);
            } else {
                worksarr.setVisibility(View.GONE);
                helper.setGone(R.id.v_line, false);
            }
            // A new inner adapter and layout manager are set on every bind. This replaces the ones
            // from the row's previous binding, so a recycled row shows this user's works and not
            // another's.
            HlvAttentionrAdapter hlvAttentionrAdapter = new HlvAttentionrAdapter(worksBeans, mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            worksarr.setLayoutManager(linearLayoutManager);
            worksarr.setAdapter(hlvAttentionrAdapter);
        } else {
            worksarr.setVisibility(View.GONE);
        }
        textView_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultCallback resultCallback = new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The flip depends on the flag at the moment the answer arrives: 0 becomes
                        // 1 and shows "关注", anything else becomes 0 and shows "已关注". This matches
                        // the rendering above, so a later rebind shows the same state. A failed
                        // request changes neither the text nor the flag.
                        if (item.getIsfocused() == 0) {
                            textView_focus.setText("关注");
                            textView_focus.setBackgroundResource(R.drawable.common_bg_unfocus);
                            item.setIsfocused(1);
                        } else {
                            textView_focus.setText("已关注");
                            textView_focus.setBackgroundResource(R.drawable.common_bg_focus);
                            item.setIsfocused(0);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {

                    }
                };
                HashMap<String, String> hashMap = new HashMap<>();
                // Both following and unfollowing send the same single field, id, set to the user's
                // id, to "Focus/FocusOn".
                hashMap.put("id", item.getUserid());
                ApiClient.getInstance().post(resultCallback, hashMap, "Focus/FocusOn");
            }
        });

        imageView_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonUtils.openUserHome(mContext,item.getUserid(),item.getUsertype());
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, and the whole list is notified so every row
                // rebinds. For example, tapping row 3 while row 0 is expanded collapses row 0's
                // works and expands row 3's.
                selectedPosition = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}
