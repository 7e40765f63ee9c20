/*
 * Lists art-home entries, each with a large rounded picture, a read count and an optional
 * horizontal strip of child pictures. convert rebuilds the strip on every bind by inflating one
 * child layout per childdata entry. Tapping a child opens BannerActivity with that child's id and
 * url. All pictures share the one RequestOptions built in the constructor.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.ArtHomeResp;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class ArtHomeAdapter extends BaseQuickAdapter<ArtHomeResp.DataBean, BaseViewHolder> {


    private RequestOptions requestOptions;

    public ArtHomeAdapter(@Nullable List<ArtHomeResp.DataBean> data) {
        super(R.layout.item_art_home, data);
        // Rounds all four corners by 10.0F. The resulting options are reused for the main picture
        // and for every child picture.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 10.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtHomeResp.DataBean item) {

        ImageView ivPic = helper.getView(R.id.iv_pic);
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        HorizontalScrollView hsvContainer = helper.getView(R.id.hsv_container);

        // Views are recycled, so children added for an earlier item are removed before this item's
        // children are added. Without this, the strip would grow on every bind.
        llContainer.removeAllViews();
        Glide.with(mContext)
                .load(item.getAct_img()).apply(requestOptions).into(ivPic);

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        helper.setText(R.id.tv_num, item.getReadnum());

        // A null or empty child list hides the whole scroll view instead of showing an empty
        // strip.
        if (item.getChilddata() != null && item.getChilddata().size() > 0) {

            for (int i = 0; i < item.getChilddata().size(); i++) {
                final ArtHomeResp.DataBean.ChilddataBean childBean = item.getChilddata().get(i);

                View view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_art_home_child, null);
                ImageView ivChild = view.findViewById(R.id.iv_child);
                Glide.with(mContext)
                        .load(childBean.getSubject_img()).apply(requestOptions).into(ivChild);
                ivChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerActivity.start(mContext, childBean.getId(), childBean.getUrl(), true);
                    }
                });
                // Children are appended in list order, so the strip scrolls left to right through
                // childdata.
                llContainer.addView(view);
            }
            hsvContainer.setVisibility(View.VISIBLE);
        } else {
            hsvContainer.setVisibility(View.GONE);
        }
    }
}
