/*
 * Plain RecyclerView adapter for a dialog grid of labels with one cell more than there are labels:
 * position 9 is an invisible placeholder and position 10 shows the entry at index 9. Each shown
 * cell is styled by its flag, "0" giving the grey not-selectable look and any other value the
 * selectable look. Clicks report the view and its raw layout position, the placeholder included,
 * to OnItemClickListener.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tangs.ftkj.R;

import java.util.ArrayList;

public class DoDialogAdapter extends RecyclerView.Adapter {
    /**
     * labels and flags are read with the same index, so flags has to be at least as long as
     * labels.
     */
    private ArrayList<String> labels;
    private ArrayList<String> flags;

    //上下文
    Context context;
    /**
     * Only the most recently inflated row is kept here; each onCreateViewHolder call replaces it.
     */
    private View inflatedView;
    private OnItemClickListener itemClickListener;

    public DoDialogAdapter(Context context, ArrayList<String> labels, ArrayList<String> flags) {
        this.context = context;
        this.labels = labels;
        this.flags = flags;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //绑定布局文件
        inflatedView = LayoutInflater.from(viewGroup.getContext())
                                      .inflate(R.layout.item_do_dia, viewGroup, false);

        //返回ViewHolder
        return new ViewHolder(inflatedView);
    }


    //绑定数据和点击事件
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        //位置9的元素不显示
        if (position == 9) {
            holder.textView.setVisibility(View.INVISIBLE);
        } else {
            holder.textView.setVisibility(View.VISIBLE);

            String flag;
            String label;

            // With 10 labels the count is 11: positions 0 to 8 use indices 0 to 8, position 9 is
            // hidden, and position 10 uses index 9.
            if (position == 10) {

                Log.d("TAGaaa1", "onBindViewHolder: " + position);
                //位置10取下标9的flag和label
                flag = flags.get(9);
                label = labels.get(9);
            } else {
                Log.d("TAGaaa2", "onBindViewHolder: " + position);

                flag = flags.get(position);
                label = labels.get(position);
            }

            //给TextView赋值
            holder.textView.setText(label);

            // Only the exact string "0" gives the grey style; null or any other value is drawn as
            // selectable.
            if ("0".equals(flag)) {
                //选择不了的样式
                holder.textView.setTextColor(Color.parseColor("#666666"));
                holder.textView.setBackgroundResource(R.drawable.bg_select2);
            } else {
                //可以选择的样式
                holder.textView.setTextColor(Color.parseColor("#222222"));
                holder.textView.setBackgroundResource(R.drawable.bg_select1);
            }
        }

        //设置点击事件
        if (itemClickListener != null) {
            // The listener is attached only if it was set before this row was bound; rows bound
            // earlier get none.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller receives the raw position, so the entry at index 9 arrives as 10
                    // and the hidden placeholder can arrive as 9.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    //比labels多一项，位置9为占位
    @Override
    public int getItemCount() {
        return labels.size() + 1;
    }


    //设置点击事件回调
    public void setOnItemClickListener(DoDialogAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    //自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(@NonNull View view) {
            super(view);

            // The row layout must contain a view with id tv; it is the only view the holder keeps.
            textView = view.findViewById(R.id.tv);
        }
    }
}
