/*
 * Feeds banner entries into RecyclerBannerAdapter, whose context and dataList fields it uses. Each
 * page shows the entry's image with rounded corners and horizontal padding set through setPadding.
 * Tapping an image reports the one-based position to AnalysysTracker, then opens BannerActivity
 * with the entry's id, its url and the flag true.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.FindBannerBean;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.simplebanner.recycler.RecyclerBannerAdapter;

import java.util.List;

public class RecyclerBannerDemoAdpater extends RecyclerBannerAdapter<FindBannerBean.DataBean> {
    /**
     * The horizontal inset applied to every page. It starts at 0 until setPadding is called.
     */
    private int padding;

    public RecyclerBannerDemoAdpater(Context context, List<FindBannerBean.DataBean> datas) {
        super(context);
        // The entries are added to the inherited dataList, so later changes to the datas list
        // itself are not seen here.
        dataList.addAll(datas);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adp_recyclerview_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerBannerViewHolder viewHolder, final int position) {
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
        // Padding is applied on every bind so that recycled views pick up a new value after
        // setPadding refreshes the list.
        holder.itemView.setPadding(padding, 0, padding, 0);
        FindBannerBean.DataBean data = dataList.get(position);
        RoundedCornersTransform transform = new RoundedCornersTransform(context, 10);
        Glide.with(context).load(data.getImg()).apply(new RequestOptions().transform(transform)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is shifted to one-based, so the first banner is reported as "1".
                AnalysysTracker.trackDiscoverPageBanner(context, String.valueOf(position+1));//某位置处Banner点击事件
                BannerActivity.start(context, dataList.get(position).getId(),dataList.get(position).getUrl(),true);
            }
        });
    }

    /**
     * Stores the value, then rebinds every page so the padding takes effect.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        notifyDataSetChanged();
    }

    public class SimpleViewHolder extends RecyclerBannerViewHolder {

        final ImageView imageView;

        /**
         * The constructor is private, so pages are only created by onCreateViewHolder.
         */
        private SimpleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }


}
