/*
 * Shows short-video items with a cover, an avatar, a title, a type name, a nickname and a collect
 * count. The isdeleted flag drives two things: "1" shows a deleted label, and only "0" lets a tap
 * open WorkDetailActivity and report the open to AnalysysTracker. The delete icon passes the
 * item's id to a VideoClickListener set through setOnVideoClickListener. The adapter itself never
 * removes items from its list.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.MyFavoriteShortVideoBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class RecShortVideoAdapter extends RecyclerView.Adapter<RecShortVideoAdapter.VideoViewHolder> {
    private Context context;
    /**
     * The list is kept by reference and must be non-null, because getItemCount calls size() on it
     * directly.
     */
    private List<MyFavoriteShortVideoBean.DataBean> videos;

    public RecShortVideoAdapter(Context context, List<MyFavoriteShortVideoBean.DataBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.short_video_adapter,viewGroup,false);
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        // "1" shows the deleted label and any other value hides it.
        if ("1".equals(videos.get(position).getIsdeleted())) {
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.tvDelete.setVisibility(View.GONE);
        }
        // The cover gets a white placeholder and a radius-10 transform using the four corner flags
        // given here.
        RoundedCornersTransform transform=new RoundedCornersTransform(context,10.0F);
        transform.setCorners(true,true,false,false);
        RequestOptions requestOptions=new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(context).load(videos.get(position).getImg()).apply(requestOptions).into((ImageView) holder.iv);

        RequestOptions requestOptions2=new RequestOptions();
        requestOptions.circleCrop();
        Glide.with(context).load(videos.get(position).getAvatarimg()).apply(requestOptions2).into((ImageView) holder.iv1);

        holder.handline.setText(videos.get(position).getTitle());
        holder.hint.setText(videos.get(position).getTypename());
        holder.time.setText(videos.get(position).getNickname());
        holder.quantity.setText(videos.get(position).getCollnum());

        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Only an isdeleted of exactly "0" navigates. A value that is neither "0" nor "1"
                // hides the label but still does nothing on tap.
                if ("0".equals(videos.get(position).getIsdeleted())) {
                    Intent intent = new Intent(context, WorkDetailActivity.class);
                    intent.putExtra("id", videos.get(position).getId());
                    context.startActivity(intent);
                    // The tracking call runs only after the detail page has been started, and it
                    // passes the fixed code "g".
                    AnalysysTracker.trackWorksPageRoad(context, "g");
                }


            }
        });
        holder.deleteIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // With no listener, a tap on the delete icon is ignored. The id comes from the
                // position captured at bind time.
                if (videoClickListener != null) {
                    videoClickListener.onVideoClick(videos.get(position).getId());
                }
            }
        });

    }

    /**
     * Holds the views looked up once from short_video_adapter. The delete field is the icon and
     * tv_delete is the deleted label.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv,iv1;
        TextView handline,hint,time,quantity;
        ImageView deleteIcon;
        TextView tvDelete;

        public VideoViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv1 = itemView.findViewById(R.id.iv1);
            handline = itemView.findViewById(R.id.handline);
            hint = itemView.findViewById(R.id.hint);
            time = itemView.findViewById(R.id.time);
            quantity = itemView.findViewById(R.id.quantity);
            deleteIcon = itemView.findViewById(R.id.delete);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface VideoClickListener {
        void onVideoClick(String id);
    }

    /**
     * This listener is read at click time, so it can be set at any point, even after the rows have
     * been bound.
     */
    private VideoClickListener videoClickListener;
    public void setOnVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }
}
