/*
 * Base adapter for banner pages: it keeps the page data in dataList and reports its size, leaving
 * creation and binding to subclasses. The positions it receives are already real indices, because
 * LoopRecyclerViewPager's wrapper applies the modulo first.
 */
package com.example.tangs.ftkj.view.simplebanner.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * banner页面的适配器基类。子类往dataList里放数据，按真实下标创建、绑定页面；
 * 循环由LoopRecyclerViewPager负责，这里的position总在0..dataList.size()-1之间。
 */
public abstract class RecyclerBannerAdapter<T> extends RecyclerView.Adapter<RecyclerBannerAdapter.RecyclerBannerViewHolder> {

    protected Context context;
    protected List<T> dataList = new ArrayList<>();

    public RecyclerBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A plain holder that subclasses can use directly or extend.
     */
    public static class RecyclerBannerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerBannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
