/*
 * Lists private-message conversations, each row with avatar, name, gender, city, level, an author
 * badge, time, last message and an unread count. Tapping a row posts the other user's id to a
 * read-marking endpoint. On success it hides the unread badge, broadcasts RefreshPrivateLetterMsg,
 * logs the event and opens the chat detail screen with that id and name. A failure only hides the
 * badge.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.tangs.ftkj.bean.PrivateLetterBean;
import com.example.tangs.ftkj.eventbean.RefreshPrivateLetterMsg;
import com.example.tangs.ftkj.ui.acitity.PrivateLetterDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class RecPrivateLetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PrivateLetterBean.DataBean> dataList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rec_private_letter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public RecPrivateLetterAdapter(Context context, List<PrivateLetterBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<PrivateLetterBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // circleCrop on these options crops the avatar to a circle.
        RequestOptions myOptions = new RequestOptions();
        myOptions.circleCrop();
        Glide.with(context).load(dataList.get(position).getAvatarimg()).apply(myOptions).into(holder.avatarImage);
        holder.usernameText.setText(dataList.get(position).getUsername());

        // A sex of "1" selects the male icon; any other value, null included, selects the female
        // one.
        if ("1".equals(dataList.get(position).getSex())) {
            holder.genderImage.setImageResource(R.drawable.ic_common_gender_man);
        } else {
            holder.genderImage.setImageResource(R.drawable.ic_common_gender_woman);
        }

        holder.addressText.setText(dataList.get(position).getCity());
        holder.levelText.setText(dataList.get(position).getLevel());

        //1：学生，2：导师
        holder.authText.setVisibility("2".equals(dataList.get(position).getUsertype()) ? View.VISIBLE : View.GONE);
        // The badge is visible only for usertype "2". Its text is 官方认证 only when statusX is
        // exactly "2", and 未认证 for every other value.
        holder.authText.setText("2".equals(dataList.get(position).getStatusX()) ? "官方认证" : "未认证");
        holder.timeText.setText(dataList.get(position).getAtime());
        holder.contentText.setText(dataList.get(position).getMessage());
        // An unread count of exactly "0" hides the badge; otherwise the raw string is shown.
        if ("0".equals(dataList.get(position).getNum())) {
            holder.letterNumText.setVisibility(View.GONE);
        } else {
            holder.letterNumText.setVisibility(View.VISIBLE);
            holder.letterNumText.setText(dataList.get(position).getNum());
        }

        // The detail screen opens only after the read-marking call succeeds. The EventBus post and
        // the tracking call are issued before the activity starts, and the name extra lets the
        // detail screen get the name without another lookup.
        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                holder.letterNumText.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshPrivateLetterMsg());
                AnalysysTracker.trackPrivateChat(context, "b");
                Intent intent = new Intent(context, PrivateLetterDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getUserid());
                intent.putExtra("name", dataList.get(position).getUsername());
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                holder.letterNumText.setVisibility(View.GONE);
            }
        };

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh params map is built per tap, carrying the conversation partner's userid.
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", dataList.get(position).getUserid());
                ApiClient.getInstance().post(callback, params, "Message/Prisetread");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage, genderImage;
        TextView usernameText, addressText,levelText,authText,timeText,contentText,letterNumText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_header);
            usernameText = itemView.findViewById(R.id.tv_user_name);
            genderImage = itemView.findViewById(R.id.iv_user_gender);
            addressText = itemView.findViewById(R.id.tv_user_address);
            levelText = itemView.findViewById(R.id.tv_user_level);
            authText = itemView.findViewById(R.id.tv_user_auth);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_letter_content);
            letterNumText = itemView.findViewById(R.id.tv_letter_num);
        }
    }
}
