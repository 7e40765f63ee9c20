/*
 * Binds purchased-course items into rows of the my_have_paid_adapter2 layout, setting cover,
 * title, summary, time and price from the item at each position. The list is held by reference, so
 * its size drives getItemCount directly, and setData swaps it and redraws all rows.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.HavePaidCouresBean;

import java.util.List;

public class RecMyHavePaidAdapter2 extends RecyclerView.Adapter<RecMyHavePaidAdapter2.ViewHolder> {
    Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it and each bind indexes into it.
     */
    List<HavePaidCouresBean.DataBean> dataList;

    public RecMyHavePaidAdapter2(Context context, List<HavePaidCouresBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so its layout params apply.
        View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_have_paid_adapter2,parent, false);
        ViewHolder holder=new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide is started from the adapter's context, so the image load follows that context
        // rather than the row view.
        Glide.with(context)
                .load(dataList.get(position).getImg())
                .into(holder.pictureView);
        holder.titleView.setText(dataList.get(position).getTitle());
        holder.summaryView.setText(dataList.get(position).getSummary());
        holder.timeView.setText(dataList.get(position).getAtime());
        // Appending "" turns the price into a String of any type, so setText shows it as text
        // instead of using an int overload.
        holder.priceView.setText(dataList.get(position).getPrice()+"");

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list reference and notifies a full change, so every visible row is rebound from
     * the new data.
     */
    public void setData(List<HavePaidCouresBean.DataBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    /**
     * Caches the five row views found in the inflated layout so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView pictureView;
        private TextView titleView;
        private TextView summaryView;
        private TextView timeView;
        private TextView priceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pictureView=(ImageView)itemView.findViewById(R.id.picture);
            titleView=(TextView)itemView.findViewById(R.id.hand_line);
            summaryView=(TextView)itemView.findViewById(R.id.introduce);
            timeView=(TextView)itemView.findViewById(R.id.time);
            priceView=(TextView)itemView.findViewById(R.id.price);
        }
    }
}
