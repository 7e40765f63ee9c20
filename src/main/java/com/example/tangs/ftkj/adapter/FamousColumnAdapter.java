/*
 * Binds each featured column to a card showing its picture with rounded corners and its read
 * count. Clicking a card opens BannerActivity with the column's id and url.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.FamousResp;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class FamousColumnAdapter extends BaseQuickAdapter<FamousResp.DataBean, BaseViewHolder> {

    private com.bumptech.glide.request.RequestOptions requestOptions;

    public FamousColumnAdapter(@Nullable List<FamousResp.DataBean> data) {
        super(R.layout.item_famous_column, data);
        // The rounded-corner transform (radius 10, all four corners) is built once and shared by
        // every bind through requestOptions.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 10.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        requestOptions = new com.bumptech.glide.request.RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FamousResp.DataBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getAct_img()).apply(requestOptions).into(iv_pic);
        helper.setText(R.id.tv_num, item.getReadnum());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The column's own id and url are passed, so the page shown depends on the item
                // clicked, not on its row.
                BannerActivity.start(mContext, item.getId(), item.getUrl(), true);
            }
        });
    }
}
