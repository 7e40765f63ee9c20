/*
 * Fills a RecyclerView from a list of WorksarrBean works. Each row inflates hlv_item, loads the
 * work's image with rounded corners into iv and shows its title in tv. Tapping the image opens
 * WorkDetailActivity for that work. The constructor keeps the caller's list reference, so the
 * caller's later changes show once the adapter is notified.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.MyFansBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class HlvMyIntereatAdapter2 extends RecyclerView.Adapter<HlvMyIntereatAdapter2.ViewHolder> {

    private List<MyFansBean.DataBean.WorksarrBean> works;
    Context context;

    public HlvMyIntereatAdapter2(List<MyFansBean.DataBean.WorksarrBean> works, Context context) {
        this.works = works;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.hlv_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // A new transform and options object is built on every bind, with 10.0F as the corner
        // radius and all four corners rounded.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 10.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        // The white placeholder shows while Glide loads, which also hides an image left over from
        // a recycled row.
        com.bumptech.glide.request.RequestOptions g = new com.bumptech.glide.request.RequestOptions().placeholder(R.color.white).transform(roundedCornersTransform);
        Glide.with(context).load(works.get(i).getImg()).apply(g).into(viewHolder.iv);
        viewHolder.tv.setText(works.get(i).getTitle());
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                // The listener captures the bind-time position i and reads works.get(i) only at
                // click time, so it relies on the list not shifting before the row is rebound.
                intent.putExtra("id",works.get(i).getId());
                context.startActivity(intent);
                // The work page is opened first, then the visit is tracked with tag "h".
                AnalysysTracker.trackWorksPageRoad(context, "h");
            }
        });
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id names a slot in the list rather than a particular work.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills iv and tv through the generated ViewBinding class, which throws if either id
            // is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
