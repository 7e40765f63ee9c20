/*
 * A PagerAdapter that shows one banner image per HomePageBannerBean.DataBean, loaded with rounded
 * corners. Tapping a banner records its 1-based index and opens BannerActivity with that banner's
 * android_url. instantiateItem adds each page view to the container and returns the view itself as
 * the page key. isViewFromObject matches by identity, and destroyItem removes the same view.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.HomePageBannerBean;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private Context context;
    private com.bumptech.glide.request.RequestOptions requestOptions;
    private List<HomePageBannerBean.DataBean> banners;

    public HomeBannerAdapter(Context context, List<HomePageBannerBean.DataBean> banners) {
        this.context = context;
        this.banners = banners;
        //设置圆角
        RoundedCornersTransform rct = new RoundedCornersTransform(this.context, 30.0F);
        rct.setCorners(true, true, true, true);
        // Built once with radius 30.0F on all four corners and shared by every page.
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(rct);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated without attaching it, then added explicitly, because the pager
        // expects instantiateItem to put the page into the container itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_banner, container, false);
        ImageView iv = convertView.findViewById(R.id.iv_banner);

        Glide.with(context).load(banners.get(position).getAct_banner()).apply(requestOptions).into(iv);

        container.addView(convertView);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = banners.get(position).getAndroid_url();
                // The tracked index is the position plus one, so the first banner is reported as
                // "1".
                AnalysysTracker.trackHomePageBanner(context,Integer.toString(position+1));
                Intent intent = new Intent(context, BannerActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds and removeView
        // takes out exactly that page.
        container.removeView((View) object);
    }
}
