/*
 * Binds mention notifications from ABean.DataBean into rec_a_item rows, each showing the sender's
 * round avatar, name, gender icon, city, level, an optional verification label, time and an unread
 * badge. The RecyclerView calls onCreateViewHolder and onBindViewHolder, and these hand the work
 * to inflateViewHolder and fillItem. Tapping a row first posts the item id to "Message/Atsetread".
 * Only a successful reply hides the badge, posts a RefreshRecA event and opens a work, course or
 * topic screen, chosen by the item's dtype.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.ABean;
import com.example.tangs.ftkj.eventbean.RefreshRecA;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.ui.acitity.TopicDetailActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;

import java.util.HashMap;
import java.util.List;

public class RecAAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied. setDataList swaps it and getItemCount reads its size, so it
     * must not be null.
     */
    private List<ABean.DataBean> dataList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because inflateViewHolder creates every holder this adapter hands out.
        ViewHolder holder= (ViewHolder) viewHolder;
        fillItem(holder,i);
    }

    public RecAAdapter(Context context, List<ABean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<ABean.DataBean> dataList) {
        this.dataList = dataList;
        // Full refresh: every visible row is bound again through fillItem against the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_a_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void fillItem(@NonNull final ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context).load(dataList.get(position).getAvatarimg()).apply(options).into(holder.headerImage);

        holder.userNameText.setText(dataList.get(position).getUsername());
        // Only the exact string "1" picks the man icon. Any other value, including null, shows the
        // woman icon.
        holder.genderImage.setImageResource("1".equals(dataList.get(position).getSex())? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        holder.addressText.setText(dataList.get(position).getCity());
        holder.levelText.setText(dataList.get(position).getLevel());
        // The label is shown only for usertype "2". Its text then depends on statusX: "2" gives
        // "官方认证" and anything else gives "未认证".
        holder.authText.setVisibility("2".equals(dataList.get(position).getUsertype())? View.VISIBLE : View.GONE);
        holder.authText.setText("2".equals(dataList.get(position).getStatusX())? "官方认证": "未认证");
        holder.timeText.setText(dataList.get(position).getAtime());
        holder.letterContentText.setText("@我：立即去查看");
        // An isread of "0" hides the badge, and any other value, null included, shows it. Both
        // branches are set because a recycled holder keeps the previous row's visibility.
        if ("0".equals(dataList.get(position).getIsread())) {
            holder.letterNumText.setVisibility(View.GONE);
        }
        else {
            holder.letterNumText.setVisibility(View.VISIBLE);
        }
        // position is captured at bind time, so the listener and its callback read whatever item
        // sits at that index in dataList when they run.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params=new HashMap<>();
                params.put("id", dataList.get(position).getId());

                // Navigation waits for the read-mark request to succeed. On failure the badge is
                // still hidden, but no screen opens.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        holder.letterNumText.setVisibility(View.GONE);
                        // Lets subscribers elsewhere reload once the mention has been marked read.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshRecA());
                        if ("1".equals(dataList.get(position).getDtype())) {//作业
                            AnalysysTracker.trackWorksPageRoad(context,"g");
                            WorkDetailActivity.launch(context, dataList.get(position).getCid());
                        } else if ("2".equals(dataList.get(position).getDtype())) {
                            CourseDetailsActivity.start(context, dataList.get(position).getCid(),"");
                        } else {//话题
                            AnalysysTracker.trackTopicPageRoad(context,"c");
                            AnalysysTracker.trackViewCourses(context,"d");
                            TopicDetailActivity.start(context, dataList.get(position).getCid());
                        }
                    }

                    @Override
                    public void onFailure(String info) {
                        holder.letterNumText.setVisibility(View.GONE);
                    }
                }, params, "Message/Atsetread");

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView userNameText;
        ImageView genderImage;
        TextView addressText;
        TextView levelText;
        TextView authText;
        TextView timeText;
        TextView letterContentText;
        TextView letterNumText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_header);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            genderImage = itemView.findViewById(R.id.iv_user_gender);
            addressText = itemView.findViewById(R.id.tv_user_address);
            levelText = itemView.findViewById(R.id.tv_user_level);
            authText = itemView.findViewById(R.id.tv_user_auth);
            timeText = itemView.findViewById(R.id.tv_time);
            letterContentText = itemView.findViewById(R.id.tv_letter_content);
            letterNumText = itemView.findViewById(R.id.tv_letter_num);
        }
    }
}
