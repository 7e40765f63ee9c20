/*
 * Binds entries of a list of works to item_home_hot rows. Each row shows a cover image with
 * selectively rounded corners and three text fields, and a row tap records the "a" home-page path
 * before opening the work's detail screen.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.PageArworksevenBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class HomeHotAdapter extends BaseQuickAdapter<PageArworksevenBean.DataBean, BaseViewHolder> {

    /**
     * Built once, radius 8, with only the first two corner flags set, and reused for every cover
     * load.
     */
    private RequestOptions requestOptions;

    public HomeHotAdapter(@Nullable List<PageArworksevenBean.DataBean> data) {
        super(R.layout.item_home_hot, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8.0F);
        transform.setCorners(true, true, false, false);
        requestOptions = new RequestOptions().transform(transform);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PageArworksevenBean.DataBean item) {
        ImageView ivFirst = helper.getView(R.id.iv_first);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivFirst);
        // tv_hot_time is filled from the image title field, not from a time value.
        helper.setText(R.id.tv_hot_time, item.getImgtitle())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, item.getDes());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackHomePageRoad(mContext, "a");
                // The id is turned into a string by concatenation because launch takes the id as a
                // String.
                WorkDetailActivity.launch(mContext,""+item.getId());
            }
        });
    }
}
