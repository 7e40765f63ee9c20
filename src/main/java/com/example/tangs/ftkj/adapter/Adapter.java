/*
 * Binds a fixed list of eight age-group labels into a RecyclerView, tinting each row grey or blue
 * from an optional parallel list of flags and reporting taps through a listener. The first
 * constructor supplies a listener but no flags, so every row is blue. The second supplies flags
 * but no listener until setClickListener is called. bindItem reads flags at the same index as the
 * label, so a non-null flags list needs at least eight entries.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tangs.ftkj.R;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter {

    /**
     * The row count and order come from this array, and position n always shows labels[n].
     */
    private String[] labels = {"05后", "00后", "95后", "90后", "85后", "80后", "75后", "70之前"};
    private ArrayList<String> flags;
    private Context context;
    private AdapterItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public interface AdapterItemClickListener {
        void onItemClick(int position);
    }

    /**
     * flags stays null here, which makes bindItem take the blue branch for every row.
     */
    public Adapter(Context context, AdapterItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public Adapter(Context context, ArrayList<String> flags) {
        this.context = context;
        this.flags = flags;
    }

    public void setClickListener(AdapterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, final int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * The click handler captures the position from this bind rather than the holder's current
     * position, so it reports the index the row had when it was last bound.
     */
    public void bindItem(ItemViewHolder holder, final int position) {
        holder.titleView.setText(labels[position]);
        // "0" marks an unselected entry
        if (flags != null && "0".equals(flags.get(position))) {
            holder.container.setBackgroundResource(R.drawable.grey_bg);
        } else {
            holder.container.setBackgroundResource(R.drawable.blue_bg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Finds the title text and the background container once per inflated row, so binding does not
     * search the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv);
            container = itemView.findViewById(R.id.ll);
        }
    }
}
