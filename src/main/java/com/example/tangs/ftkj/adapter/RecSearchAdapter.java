/*
 * RecyclerView adapter for search rows that keeps the given context and list; because getItemCount
 * returns 0, a RecyclerView using it never creates or binds a row.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.tangs.ftkj.R;

import java.util.List;

public class RecSearchAdapter extends RecyclerView.Adapter<RecSearchAdapter.MyViewHolder> {

    private Context context;
    private List<String> dataList;

    public RecSearchAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the stored context rather than the parent's, passing the parent only for
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.search_item_y, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
