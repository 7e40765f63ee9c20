/*
 * Turns two parallel lists into RecyclerView items. Position i shows the drawable id at images[i]
 * and the text at dates[i]. A tap reports the bound position to one optional listener.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tangs.ftkj.R;

import java.util.List;

/**
 * 星座选择轮播：每项一张星座图片和日期范围，dates与images按下标一一对应。
 */
public class XZAdapter extends RecyclerView.Adapter<XZAdapter.ItemViewHolder> {

    private Context context;
    private List<String> dates;
    /**
     * Drawable resource ids for setImageResource. The list must be at least as long as dates,
     * since the item count comes from dates alone.
     */
    private List<Integer> images;
    private OnItemClickListener clickListener;

    public XZAdapter(Context context, List<String> dates, List<Integer> images) {
        this.context = context;
        this.dates = dates;
        this.images = images;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Both lists must be non-null. With 12 dates and 12 images, positions 0 to 11 are bound.
        return dates.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xz, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.image.setImageResource(images.get(position));
        holder.date.setText(dates.get(position));
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // With no listener set, a tap does nothing.
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView date;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_xz);
            date = itemView.findViewById(R.id.tv_xz_date);
        }
    }
}
