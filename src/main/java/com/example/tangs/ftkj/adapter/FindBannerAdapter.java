/*
 * Feeds banner images into a BannerLayout's RecyclerView and reports clicks through
 * BannerLayout.OnBannerClickListener. The RecyclerView callbacks hand off to the public
 * createBannerHolder and bindBannerHolder methods. Each bind maps its position onto the banner
 * list and loads that image with rounded corners.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.FindBannerBean;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.banner.BannerLayout;

import java.util.List;

public class FindBannerAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Looks up the image view once per holder, so binding does not search the layout again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    private List<FindBannerBean.DataBean> banners;
    private BannerLayout.OnBannerClickListener listener;

    private com.bumptech.glide.request.RequestOptions requestOptions;

    public FindBannerAdapter(Context context, List<FindBannerBean.DataBean> banners) {
        this.context = context;
        this.banners = banners;
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 20.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        requestOptions = new com.bumptech.glide.request.RequestOptions().transform(roundedCornersTransform);
    }

    /**
     * May be left unset; clicks are ignored while it is null.
     */
    public void setOnBannerClickListener(BannerLayout.OnBannerClickListener listener) {
        this.listener = listener;
    }

    public BannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_banner, parent, false);
        return new BannerViewHolder(view);
    }

    public void bindBannerHolder(BannerViewHolder holder, int position) {
        // With no banners the holder is left as it was, and no image or click handler is set.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        // Wraps the position onto the list: with 3 banners, position 4 gives index 1.
        final int index = position % banners.size();
        String url = banners.get(index).getImg();
        ImageView imageView = holder.imageView;
        // Each bind creates its own radius-10 rounded-corner transform for the image.
        Glide.with(context).load(url).apply(new com.bumptech.glide.request.RequestOptions().transform(new RoundedCornersTransform(context, 10))).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the wrapped list index, not the raw adapter position.
                    listener.onBannerClick(index);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBannerHolder((BannerViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return banners != null ? banners.size() : 0;
    }

}
