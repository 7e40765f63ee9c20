/*
 * Binds collection notifications from CollectBean.DataBean into rec_collect_item rows: a rounded
 * cover image, title, summary, a collect count followed by fixed text, and a badge of latest
 * collects. fillItem builds one callback and one params map per bind and shares them across that
 * row's clicks. A tap posts the id to "Message/Collsetread". On success the badge is hidden,
 * RefreshRecCollectMsg is posted and WorkDetailActivity opens with the id.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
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
import com.example.tangs.ftkj.bean.CollectBean;
import com.example.tangs.ftkj.eventbean.RefreshRecCollectMsg;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.BlueLinkSpan;

import java.util.HashMap;
import java.util.List;

public class RecCollectAdapter extends RecyclerView.Adapter {

    Context context;
    List<CollectBean.DataBean> dataList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder= (ViewHolder) viewHolder;
        fillItem(holder,i);
    }

    public RecCollectAdapter(Context context, List<CollectBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<CollectBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_collect_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void fillItem(@NonNull final ViewHolder holder, final int position) {
        // Rounds all four corners with a radius of 10.0F, and the white colour shows while the
        // image loads.
        RoundedCornersTransform transform=new RoundedCornersTransform(context, 10.0F);
        transform.setCorners(true,true,true,true);
        RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(context).load(dataList.get(position).getImg()).apply(options).into(holder.handImage);

        holder.handlineText.setText(dataList.get(position).getTitle());
        holder.hintText.setText(dataList.get(position).getSummary());
        // The ""+ turns the count into text whatever its type. For a count of 12 the span covers
        // indices 0 to 2, so only "12" is styled and the appended "人已收藏" is not.
        SpannableString dynamicSpan=new SpannableString(""+dataList.get(position).getCollectnum());
        dynamicSpan.setSpan(new BlueLinkSpan(""+ dataList.get(position).getCollectnum(),context), 0, (""+ dataList.get(position).getCollectnum()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Clearing first is required because append would otherwise add to the text left by the
        // row this recycled holder showed before.
        holder.numberText.setText("");
        holder.numberText.append(dynamicSpan);
        holder.numberText.append("人已收藏");
        // LinkMovementMethod is what passes taps to clickable spans in a TextView. Without it the
        // span is display only.
        holder.numberText.setMovementMethod(LinkMovementMethod.getInstance());
        // Comparing as a string lets latestnum be either numeric or text. A value of 0 becomes "0"
        // and hides the badge; otherwise the badge shows the count.
        if ("0".equals(""+dataList.get(position).getLatestnum())) {
            holder.numText.setVisibility(View.GONE);
        }
        else {
            holder.numText.setVisibility(View.VISIBLE);
            holder.numText.setText(""+dataList.get(position).getLatestnum());
        }

        // Shared by every click on this bound row. put replaces "id" each time, so the map keeps a
        // single entry.
        final HashMap<String, String> params=new HashMap<>();
        final ResultCallback callback=new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                holder.numText.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshRecCollectMsg());

                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                // Opened only after the read-mark succeeds, with the item id as the "id" extra.
                // The tracking call follows the launch.
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context,"j");
            }

            @Override
            public void onFailure(String info) {
                // A failed request still hides the badge but opens nothing.
                holder.numText.setVisibility(View.GONE);
            }
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id", dataList.get(position).getId());
                ApiClient.getInstance().post(callback, params, "Message/Collsetread");

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView handImage;
        public TextView handlineText;
        public TextView hintText;
        public TextView numberText;
        public TextView numText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            handImage = itemView.findViewById(R.id.hand);
            handlineText = itemView.findViewById(R.id.handline);
            hintText = itemView.findViewById(R.id.hint);
            numberText = itemView.findViewById(R.id.number);
            numText = itemView.findViewById(R.id.num);
        }
    }
}
