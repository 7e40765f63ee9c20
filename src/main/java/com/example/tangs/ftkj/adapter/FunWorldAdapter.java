/*
 * Lists activity entries with a rounded cover image, read count and name, through BaseQuickAdapter
 * and the item_fun_world layout. Tapping an entry opens BannerActivity with the entry's id and
 * url. One RequestOptions with a radius-10 rounded transform is built in the constructor and
 * reused for every row, instead of being rebuilt on each bind.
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
import com.example.tangs.ftkj.bean.FamousResp;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class FunWorldAdapter extends BaseQuickAdapter<FamousResp.DataBean, BaseViewHolder> {
    private RequestOptions requestOptions;
    public FunWorldAdapter( @Nullable List<FamousResp.DataBean> data) {
        super(R.layout.item_fun_world, data);
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(mContext, 10);
        cornersTransform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(cornersTransform);
    }
    @Override
    protected void convert(BaseViewHolder helper, final FamousResp.DataBean item) {
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getAct_img())
                .apply(requestOptions)
                .into(iv_pic);
        // setText returns the helper itself, which is why the read count and title updates can be
        // chained.
        helper.setText(R.id.tv_num, item.getReadnum())
                .setText(R.id.tv_title, item.getAct_name());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is declared final in convert so this listener can read its id and url
                // later, when the tap happens.
                BannerActivity.start(mContext, item.getId(), item.getUrl(), true);
            }

        });
    }
}
