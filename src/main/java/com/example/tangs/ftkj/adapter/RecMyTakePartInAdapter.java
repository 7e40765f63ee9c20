/*
 * Shows the items the user took part in, each row with a title, comment, share and view counts,
 * and an image loaded by Glide; setDataList swaps the list and redraws every row.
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
import com.example.tangs.ftkj.bean.MyTakePartInBean;

import java.util.List;

public class RecMyTakePartInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<MyTakePartInBean.DataBean> dataList;

    public RecMyTakePartInAdapter(Context context, List<MyTakePartInBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<MyTakePartInBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rec_my_take_part_in_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleText.setText(dataList.get(i).getTitle());
        // Appending "" turns each count into a String, so setText shows the number as text
        // whatever type the getter returns.
        holder.commentNumText.setText(dataList.get(i).getCommentnum() + "");
        holder.shareNumText.setText(dataList.get(i).getSharenum() + "");
        holder.viewNumText.setText(dataList.get(i).getViewnum() + "");
        // The image loads with Glide's defaults; no crop, transform or placeholder is set here.
        Glide.with(context).load(dataList.get(i).getImg()).into(holder.circularImage);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView circularImage;
        TextView titleText, commentNumText, shareNumText, viewNumText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circularImage = itemView.findViewById(R.id.circular);
            titleText = itemView.findViewById(R.id.head_line);
            commentNumText = itemView.findViewById(R.id.number1);
            shareNumText = itemView.findViewById(R.id.number2);
            viewNumText = itemView.findViewById(R.id.number3);
        }
    }
}
