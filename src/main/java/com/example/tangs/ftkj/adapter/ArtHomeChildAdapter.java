/*
 * Shows one rounded picture per child entry of an art-home item, loaded with Glide using options
 * that round all four corners by 10.0F. Tapping any row shows the same toast and does not use the
 * item's own data.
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
import com.example.tangs.ftkj.bean.ArtHomeResp;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.ToastUtils;

import java.util.List;

public class ArtHomeChildAdapter extends BaseQuickAdapter<ArtHomeResp.DataBean.ChilddataBean, BaseViewHolder> {

    private RequestOptions requestOptions;

    public ArtHomeChildAdapter(@Nullable List<ArtHomeResp.DataBean.ChilddataBean> data) {
        super(R.layout.item_art_home_child, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 10.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArtHomeResp.DataBean.ChilddataBean item) {

        ImageView ivChild = helper.getView(R.id.iv_child);

        Glide.with(mContext).load(item.getSubject_img()).apply(requestOptions).into(ivChild);
        // The listener is set again on every bind, replacing the one left on a recycled view by
        // its previous item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(mContext, "跳转h5页面链接");
            }
        });
    }
}
