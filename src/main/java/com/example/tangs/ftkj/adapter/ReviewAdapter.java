/*
 * Shows items with a rounded picture, a read count and a name on item_fun_world, using
 * BaseQuickAdapter. A single RequestOptions built in the constructor is reused for every row's
 * image. Tapping a row only shows a toast.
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
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.ToastUtils;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter<FamousResp.DataBean, BaseViewHolder> {
    private RequestOptions requestOptions;


    public ReviewAdapter(@Nullable List<FamousResp.DataBean> data) {
        super(R.layout.item_fun_world, data);
        // The transform is built once with radius 10 and all four corner flags set, rather than on
        // each bind.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 10.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);

    }

    @Override
    protected void convert(BaseViewHolder helper, final FamousResp.DataBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getAct_img()).apply(requestOptions).into(ivPic);
        helper.setText(R.id.tv_num, item.getReadnum())
                .setText(R.id.tv_title, item.getAct_name());

        // A new listener is attached on every bind. It only shows a fixed toast message and does
        // not navigate anywhere.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(mContext,"跳转h5页面链接");
            }
        });
    }
}
