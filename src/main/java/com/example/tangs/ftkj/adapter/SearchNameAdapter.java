/*
 * Shows one text row per name and decides on each bind whether the row's delete label is visible.
 * Three things together mark a deletable history row: the first entry of modes, the flag, and
 * whether the hosting context is SearchActivity. Only those rows get a handler, and it passes the
 * row's position back to the activity.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.ui.acitity.SearchActivity;

import java.util.List;

/**
 * 搜索页的关键字列表：搜索历史或联想关键字，一行一个。
 * modes.get(0)为"1"时是历史记录，"2"时是联想关键字；flag为0时历史记录行带删除按钮，
 * 点击删除交给SearchActivity.removeHistoryItem。
 */
public class SearchNameAdapter extends BaseAdapter {

    private List<String> names;
    private List<String> modes;
    /**
     * Only 0 allows delete labels. Any other value hides them whatever the mode.
     */
    private int flag;

    public SearchNameAdapter(List<String> names, List<String> modes, int flag) {
        this.names = names;
        this.modes = modes;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_name, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_search_name);
        TextView delete = convertView.findViewById(R.id.tv_search_delete);
        name.setText(names.get(position));
        // Only the first entry of modes counts. A null or empty list counts as not history.
        boolean history = modes != null && modes.size() > 0 && "1".equals(modes.get(0));
        // The instanceof test keeps the cast in the handler from failing. When the list sits in
        // any other context, the label stays hidden.
        if (flag == 0 && history && context instanceof SearchActivity) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchActivity) context).removeHistoryItem(position);
                }
            });
        } else {
            delete.setVisibility(View.GONE);
            // The handler is cleared as well, because a recycled view may still hold the listener
            // from an earlier history row.
            delete.setOnClickListener(null);
        }
        return convertView;
    }
}
