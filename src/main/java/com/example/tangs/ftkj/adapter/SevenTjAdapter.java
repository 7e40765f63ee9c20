/*
 * Binds recommendation entries into rows of cover image, image title, title and description. Each
 * bind builds a fresh rounded-corner option set for the cover. A row tap goes to an optional
 * OnItemClickListener with the holder's layout position at the moment of the tap. A tap on the
 * description logs a home-page event and opens a tutor or student home page chosen by usertype.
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
import com.example.tangs.ftkj.bean.PageArworksevenBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class SevenTjAdapter extends RecyclerView.Adapter<SevenTjAdapter.TjViewHolder> {
    private Context context;
    private List<PageArworksevenBean.DataBean> items;
    /**
     * Read at bind time: rows bound before setItemClickListener is called get no row click handler
     * until they are bound again.
     */
    private OnItemClickListener itemClickListener;

    public SevenTjAdapter(Context context, List<PageArworksevenBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.seven_tj_adapter_item, parent, false);
        return new TjViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final TjViewHolder holder, final int position) {
        // Radius 10.0F with all four corner flags on, created on every bind rather than held in a
        // field.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, 10.0F);
        transform.setCorners(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(context).load(items.get(position).getImg()).apply(options).into(holder.cover);
        holder.imgTitle.setText(items.get(position).getImgtitle());
        holder.title.setText(items.get(position).getTitle());
        holder.des.setText(items.get(position).getDes());
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when tapped, so the reported index follows the row
                    // even after items move, unlike the bind-time position used by the description
                    // handler.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }

        holder.des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysysTracker.trackHomePageRoad(context,"a");
                // Usertype "2" opens the tutor home page and any other value the student home
                // page; the extra passed is the entry's own id, not a separate user id.
                if (items.get(position).getUsertype().equals("2")){
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id",items.get(position).getId());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id",items.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });


    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class TjViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView imgTitle;
        public TextView title;
        public TextView des;

        public TjViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv1);
            title = (TextView) itemView.findViewById(R.id.tv2);
            des = (TextView) itemView.findViewById(R.id.tv3);
            imgTitle = (TextView) itemView.findViewById(R.id.tv1);
        }
    }
}
