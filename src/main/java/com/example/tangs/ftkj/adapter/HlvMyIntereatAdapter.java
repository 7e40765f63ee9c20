/*
 * Shows works of interest as cards, each with a rounded cover image and a title, using the
 * hlv_item layout. Tapping the image opens WorkDetailActivity for that work and records a tracking
 * event tagged "h". The ViewHolder's fields are bound through ButterKnife, and the adapter keeps
 * the list and context given to its constructor.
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
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.MyInterestBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class HlvMyIntereatAdapter extends RecyclerView.Adapter<HlvMyIntereatAdapter.ViewHolder> {
    private List<MyInterestBean.DataBean.WorksarrBean> items;
    /**
     * The context has no access modifier. It serves for inflation, Glide loads, and starting the
     * detail activity.
     */
    Context context;

    public HlvMyIntereatAdapter(List<MyInterestBean.DataBean.WorksarrBean> items,Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false resolves hlv_item's layout params
        // for the RecyclerView while leaving it to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.hlv_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(context, 10);
        cornersTransform.setCorners(true, true, true, true);
        // A white placeholder and all-corner radius-10 rounding are rebuilt on every bind.
        RequestOptions options1 = new RequestOptions().placeholder(R.color.white).transform(cornersTransform);

        Glide.with(context).load(items.get(i).getImg()).apply(options1).into(viewHolder.iv);
        viewHolder.tv.setText(items.get(i).getTitle());


        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", items.get(i).getId());
                context.startActivity(intent);
                // The tracking call runs after startActivity with tag "h"; FourTjAdapter's card
                // tap uses "b" with the same tracker.
                AnalysysTracker.trackWorksPageRoad(context,"h");
            }
        });



    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * iv and tv have no access modifier so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
