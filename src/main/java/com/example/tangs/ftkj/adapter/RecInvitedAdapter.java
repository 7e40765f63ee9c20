/*
 * Lists invitation records, one row for each entry, showing the entry's mobile number and time.
 * Each row is inflated from a layout, and its holder looks up the text views once. bindItem then
 * copies the two fields from the entry at the given position into them. setItems only swaps the
 * list reference and does not notify the adapter, so the caller must refresh the list for the
 * change to show.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.InvitedToRecorBean;

import java.util.List;

public class RecInvitedAdapter extends RecyclerView.Adapter<RecInvitedAdapter.InvitedViewHolder> {

    private Context context;
    private View rootView;
    private List<InvitedToRecorBean.DataBean> items;

    public RecInvitedAdapter(Context context, List<InvitedToRecorBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }
    public void setItems(List<InvitedToRecorBean.DataBean> items){
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull InvitedViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public InvitedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return inflateViewHolder(parent, itemType);
    }

    @NonNull
    public InvitedViewHolder inflateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // The row is inflated with attachToRoot false, as RecyclerView requires for item views.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_invited_adapter, parent, false);
        return new InvitedViewHolder(rootView);
    }

    /**
     * Position indexes items directly, so it must be below getItemCount for the current list.
     */
    public void bindItem(@NonNull InvitedViewHolder holder, final int position) {
        holder.mobileText.setText(items.get(position).getMobile());
        holder.timeText.setText(items.get(position).getAtime());

    }

    @Override
    public int getItemCount() {
        // items must not be null, and the count follows whichever list setItems last stored.
        return items.size();
    }

    class InvitedViewHolder extends RecyclerView.ViewHolder {
        private TextView mobileText,timeText,statusText;
        public InvitedViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each lookup expects a TextView at that id, and the casts throw if the layout holds a
            // different widget there.
            mobileText = (TextView) itemView.findViewById(R.id.mobile);
            timeText = (TextView) itemView.findViewById(R.id.time);
            statusText = (TextView) itemView.findViewById(R.id.status);
        }
    }
}
