/*
 * Shows purchased courses as rows with a cover image, title, summary, time and price, binding each
 * field straight from the item at that position. The adapter keeps the list reference it was
 * given, reads it on every bind, and replaces it only through setData, which rebinds every row.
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

public class RecMyHavePaidAdapter extends RecyclerView.Adapter<RecMyHavePaidAdapter.ViewHolder> {
    Context context;
    /**
     * Not copied, so changes the caller makes to this list appear after the next notify call.
     */
    List<HavePaidCouresBean.DataBean> dataList;

    public RecMyHavePaidAdapter(Context context, List<HavePaidCouresBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_have_paid_adapter,parent, false);
        ViewHolder holder=new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context)
                .load(dataList.get(position).getImg())
                .into(holder.pictureView);
        holder.titleView.setText(dataList.get(position).getTitle());
        holder.summaryView.setText(dataList.get(position).getSummary());
        holder.timeView.setText(dataList.get(position).getAtime());
        // Concatenating with "" yields a String whatever type getPrice returns, so setText uses
        // its CharSequence form and shows the value as text; a null price object would show as
        // "null".
        holder.priceView.setText(dataList.get(position).getPrice()+"");

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Swaps the whole list and redraws every row; no per-item change notifications are sent.
     */
    public void setData(List<HavePaidCouresBean.DataBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the five row views once per holder so each bind only sets content.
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
