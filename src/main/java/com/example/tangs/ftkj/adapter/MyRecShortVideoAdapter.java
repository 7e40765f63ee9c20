/*
 * A plain RecyclerView adapter for the user's released short videos, built without the
 * quick-adapter base the other lists use. onCreateViewHolder and onBindViewHolder hand off to
 * createVideoViewHolder and bindVideoViewHolder, which inflate the row layout and fill a
 * VideoViewHolder with cover, title, summary, time and collect count. Tapping a row starts the
 * work detail screen with the video id. Tapping the delete icon posts the id to the server; on
 * success it removes the entry from the shared list and refreshes every row. The list reference
 * can be replaced through setData.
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
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.MyReleaseShortVideoBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

public class MyRecShortVideoAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, Glide loads, starting the detail activity and showing toasts.
     */
    private Context context;
    /**
     * Holds the caller's list by reference, so removals after a delete also change the caller's
     * list.
     */
    private List<MyReleaseShortVideoBean.DataBean> videos;
    private OnItemClickListener itemClickListener;

    // 构造函数，初始化上下文和视频列表
    public MyRecShortVideoAdapter(Context context, List<MyReleaseShortVideoBean.DataBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    // 创建视图持有者
    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.short_video_adapter, parent, false);
        return new VideoViewHolder(view);
    }

    // 返回视频总数
    @Override
    public int getItemCount() {
        return videos.size();
    }

    // 设置数据并刷新列表
    public void setData(List<MyReleaseShortVideoBean.DataBean> videos) {
        this.videos = videos;
        // Refreshes the whole list, so every visible row rebinds against the new list.
        notifyDataSetChanged();
    }

    // 绑定视图持有者
    public void bindVideoViewHolder(VideoViewHolder holder, final int position) {
        // A new transform and options object are built on every bind, with only the first two
        // corner flags set. A white placeholder fills the cover while the image loads.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 10);
        roundedCornersTransform.setCorners(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(roundedCornersTransform);
        Glide.with(context)
                .load(videos.get(position).getImg())
                .apply(requestOptions)
                .into(holder.coverImage);
        // The badge view is hidden on every row of this list.
        holder.badgeImage.setVisibility(View.GONE);

        holder.titleText.setText(videos.get(position).getTitle());
        holder.summaryText.setText(videos.get(position).getSummary());
        holder.timeText.setText(videos.get(position).getAtime());
        // collectnum is concatenated with an empty string so it is set as text rather than taken
        // as a string resource id.
        holder.quantityText.setText(videos.get(position).getCollectnum()+"");
        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动详情页
                Intent intent = new Intent(context, WorkDetailActivity.class);
                // The id is read from the list using the position captured at bind time, and is
                // sent under the key "id".
                intent.putExtra("id", videos.get(position).getId()); // 传递视频的id
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context,"g");
            }
        });

        // 设置删除按钮的点击事件
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the server answers. On success, the entry at the bind-time position
                // is removed and the whole list is redrawn, so each remaining row rebinds and
                // captures its new position. On failure, only a toast is shown and the list is
                // left as it was.
                ResultCallback resultCallback = new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        videos.remove(position);
                        notifyDataSetChanged();
                        JsonUtils.showToast(context, "删除成功");

                    }

                    @Override
                    public void onFailure(String failure) {
                        JsonUtils.showToast(context, "删除失败");
                    }
                };
                // 请求服务器删除该视频
                HashMap<String, String> hashMap = new HashMap<>();
                // The request body has a single field, "id", and is posted to "Topic/DelData".
                hashMap.put("id", videos.get(position).getId());
                ApiClient.getInstance().post(resultCallback, hashMap, "Topic/DelData");
            }
        });
    }

    // 视图持有者类
    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        ImageView deleteButton;

        ImageView badgeImage;
        TextView titleText;
        TextView summaryText;
        TextView timeText;
        TextView quantityText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv);
            deleteButton = itemView.findViewById(R.id.delete);
            badgeImage = itemView.findViewById(R.id.iv1);
            titleText = itemView.findViewById(R.id.handline);
            summaryText = itemView.findViewById(R.id.hint);
            timeText = itemView.findViewById(R.id.time);
            quantityText = itemView.findViewById(R.id.quantity);
        }
    }

    // 定义点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击事件监听器
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a VideoViewHolder for every viewType.
        bindVideoViewHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses the same layout.
        return createVideoViewHolder(parent, viewType);
    }
}
