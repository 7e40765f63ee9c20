/*
 * Lists works that received likes, showing a rounded image, title, summary, a clickable like count
 * and a badge of new likes. Tapping a row first posts the work's id to a read-marking endpoint
 * through ApiClient. Only a successful response hides the badge, broadcasts RefreshPraiseMsg on
 * EventBus and opens the work's detail screen; a failure just hides the badge.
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
import com.example.tangs.ftkj.bean.PraiseBean;
import com.example.tangs.ftkj.eventbean.RefreshPraiseMsg;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.BlueLinkSpan;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class RecPraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<PraiseBean.DataBean> dataList;

    public RecPraiseAdapter(Context context, List<PraiseBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<PraiseBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rec_praise_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder= (ViewHolder) viewHolder;
        // Rounds all four corners with a radius of 10 and shows white as the placeholder while the
        // image loads.
        RoundedCornersTransform transform2 = new RoundedCornersTransform(context, 10);
        transform2.setCorners(true, true, true, true);
        RequestOptions myOptions1 = new RequestOptions().placeholder(R.color.white).transform(transform2);
        Glide.with(context).load(dataList.get(position).getImg()).apply(myOptions1).into(holder.handImage);
        holder.titleText.setText(dataList.get(position).getTitle());
        holder.summaryText.setText(dataList.get(position).getSummary());

        // The span covers only the count's characters: a count of "12" spans [0, 2), and the 人已赞
        // suffix appended next lies outside it. LinkMovementMethod is required for the
        // BlueLinkSpan to receive taps.
        SpannableString spanString = new SpannableString(dataList.get(position).getDingnum());
        spanString.setSpan(new BlueLinkSpan("" + dataList.get(position).getDingnum(), context), 0, ("" + dataList.get(position).getDingnum()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.dingNumText.setText(spanString);
        holder.dingNumText.append("人已赞");
        holder.dingNumText.setMovementMethod(LinkMovementMethod.getInstance());

        // Only the exact string "0" hides the new-likes badge; any other value is shown as the
        // badge text.
        if ("0".equals(dataList.get(position).getNewdingnum())) {
            holder.newDingNumText.setVisibility(View.GONE);
        } else {
            holder.newDingNumText.setVisibility(View.VISIBLE);
            holder.newDingNumText.setText(dataList.get(position).getNewdingnum());
        }

       // Navigation happens only after the server call succeeds, so a failed call opens nothing.
       // The EventBus post lets subscribers refresh their counts before the detail screen starts.
       final  ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                holder.newDingNumText.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshPraiseMsg());
                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context, "j");
            }

            @Override
            public void onFailure(String error) {
                holder.newDingNumText.setVisibility(View.GONE);
            }
        };

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map is built per tap, sending the item's getId() under the "userid" key.
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", dataList.get(position).getId());
                ApiClient.getInstance().post(callback, params, "Message/Dingsetread");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView handImage;
        TextView titleText, summaryText, dingNumText, newDingNumText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            handImage = itemView.findViewById(R.id.hand);
            titleText = itemView.findViewById(R.id.handline);
            summaryText = itemView.findViewById(R.id.hint);
            dingNumText = itemView.findViewById(R.id.number);
            newDingNumText = itemView.findViewById(R.id.num);
        }
    }
}
