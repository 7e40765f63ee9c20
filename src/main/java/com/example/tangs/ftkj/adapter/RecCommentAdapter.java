/*
 * Binds comment notifications from CommentBean.DataBean into rec_comment_item rows with a round
 * image, title, summary, time and an unread marker. A tap posts the item id to
 * "Message/Commsetread". A callback shared by that row's clicks hides the marker on any reply.
 * Only on success does it post RefreshRecComment, open WorkDetailActivity with the id and record
 * tracking code "i".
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
import com.example.tangs.ftkj.bean.CommentBean;
import com.example.tangs.ftkj.eventbean.RefreshRecComment;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;

import java.util.HashMap;
import java.util.List;

public class RecCommentAdapter extends RecyclerView.Adapter {

    Context context;
    List<CommentBean.DataBean> dataList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because inflateViewHolder creates every holder this adapter returns.
        ViewHolder holder= (ViewHolder) viewHolder;
        fillItem(holder,i);
    }

    public RecCommentAdapter(Context context, List<CommentBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<CommentBean.DataBean> dataList) {
        this.dataList = dataList;
        // Full refresh: all visible rows are bound again against the new list. The list must not
        // be null because getItemCount reads its size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_comment_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void fillItem(@NonNull final ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context).load(dataList.get(position).getImg()).apply(options).into(holder.handImage);

        holder.handlineText.setText(dataList.get(position).getTitle());
        holder.hintText.setText(dataList.get(position).getSummary());

        holder.timeText.setText(dataList.get(position).getAtime());
        // A commentnum of "0" hides the marker, and any other value, null included, shows it. The
        // marker's text is never set here, so the layout's own content is what appears. Both
        // branches matter for recycled holders.
        if ("0".equals(dataList.get(position).getCommentnum())) {
            holder.numText.setVisibility(View.GONE);
        }
        else {
            holder.numText.setVisibility(View.VISIBLE);
        }

        // Built once per bind and reused by every click on this row. When the reply arrives it
        // reads dataList at the bound position.
        final ResultCallback callback=new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                holder.numText.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshRecComment());

                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                // The Context passed to the constructor is used to start the activity, so it must
                // be able to launch one.
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context,"i");
            }

            @Override
            public void onFailure(String info) {
                // A failed read-mark still hides the marker but opens nothing.
                holder.numText.setVisibility(View.GONE);
            }
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh map on each click, holding only the "id" entry.
                HashMap<String, String> params=new HashMap<>();
                params.put("id", dataList.get(position).getId());
                ApiClient.getInstance().post(callback, params, "Message/Commsetread");

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView handImage;
        TextView handlineText;
        TextView hintText;
        TextView timeText;
        TextView numText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            handImage = itemView.findViewById(R.id.hand);
            handlineText = itemView.findViewById(R.id.handline);
            hintText = itemView.findViewById(R.id.hint);
            timeText = itemView.findViewById(R.id.time);
            numText = itemView.findViewById(R.id.num);
        }
    }
}
