/*
 * Binds each hot-wave subject row with its cover image, which gets a radius-8 transform on all
 * four corners, its title and its read count.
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
import com.example.tangs.ftkj.bean.HotWaveResp;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

/**
 * 热浪之二级页面列表适配器
 */
public class HotWaveAdapter extends BaseQuickAdapter<HotWaveResp.DataBean.ChilddataBean, BaseViewHolder> {

    private RequestOptions options;

    public HotWaveAdapter(@Nullable List<HotWaveResp.DataBean.ChilddataBean> items) {
        super(R.layout.item_hot_wave, items);
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8);
        roundedCornersTransform.setCorners(true, true, true, true);
        options = new RequestOptions()
                .transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotWaveResp.DataBean.ChilddataBean item) {

        ImageView ivCover = holder.getView(R.id.iv_cover);

        Glide.with(mContext).load(item.getSubject_img()).apply(options).into(ivCover);
        // Appending "" turns the read count into a String, so the CharSequence overload of setText
        // is used and not the one taking a resource id.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_num, item.getReadnum() + "");


        // Sets a listener with an empty body on each row, which replaces any earlier listener on
        // the recycled item view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
