/*
 * Shows a list of collected works as cards with an image, title, summary and time. Tapping a card
 * opens a work detail screen, and a delete icon on each card removes it. The adapter keeps the
 * list reference it was given, or the one later passed to setData, and both the RecyclerView and
 * the delete callback read and change that same list. Deletion waits for the server: the row
 * leaves the list only after the post succeeds, and then every visible row is rebound.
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

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.MyContextBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class RecMyContextAdapter extends RecyclerView.Adapter<RecMyContextAdapter.ViewHolder>{
    /**
     * Used for Glide loads, activity launches, tracker calls and toasts.
     */
    Context context;
    /**
     * Shared with the caller, not copied, so removals made on delete also show up in the caller's
     * list.
     */
    List<MyContextBean.DataBean> dataList;

    public RecMyContextAdapter(Context context, List<MyContextBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_context_adapter,parent, false);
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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens the work's detail screen with the item id as the "id" extra, then
                // records the route with the tracker.
                Intent intent=new Intent(context,WorkDetailActivity.class);
                intent.putExtra("id",dataList.get(position).getId());
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context,"h");
            }
        });

        // Captured once per bind so the success callback removes this exact object by equality,
        // not whatever sits at the position when the response arrives.
        final MyContextBean.DataBean item=dataList.get(position);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request body is the item id plus type "1", posted to Collection/AddData;
                // nothing changes locally until the callback runs.
                HashMap<String ,String > map=new HashMap<>();
                map.put("id",dataList.get(position).getId());
                map.put("type","1");
                ApiClient.getInstance().post(callback,map,"Collection/AddData");
            }

            // One callback instance per bind, held by the listener, so each row's response is tied
            // to the item captured above.
            private ResultCallback callback=new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // remove(Object) drops the first element equal to item; if the item is no
                    // longer in the list, nothing is removed, but the rebind and the success toast
                    // still happen.
                    dataList.remove(item);
                    notifyDataSetChanged();
                    JsonUtils.showToast(context,"删除成功");
                }
                @Override
                public void onFailure(String error) {
                    // On failure the list stays as it is and only an error toast is shown.
                    JsonUtils.showToast(context,"删除失败");
                }
            };
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Swaps in a new list reference and rebinds all rows; later deletes then act on this new list.
     */
    public void setData(List<MyContextBean.DataBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the five row views once per holder so each bind only sets content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView pictureView;
        ImageView deleteView;
        TextView titleView;
        TextView summaryView;
        TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pictureView=(ImageView)itemView.findViewById(R.id.picture);
            deleteView=(ImageView)itemView.findViewById(R.id.delete);
            titleView=(TextView)itemView.findViewById(R.id.hand_line);
            summaryView=(TextView)itemView.findViewById(R.id.introduce);
            timeView=(TextView)itemView.findViewById(R.id.time);
        }
    }
}
