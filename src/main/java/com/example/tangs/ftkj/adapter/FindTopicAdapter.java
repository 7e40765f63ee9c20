/*
 * Binds topic cards, each showing one image with radius-8 rounded corners. Clicking a card records
 * the topic's 1-based rank in the list as an analytics event, then opens BannerActivity with the
 * topic's id and url.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.FindSubjectsResp;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class FindTopicAdapter extends BaseQuickAdapter<FindSubjectsResp.DataBean, BaseViewHolder> {

    private com.bumptech.glide.request.RequestOptions requestOptions;

    public FindTopicAdapter(@Nullable List<FindSubjectsResp.DataBean> data) {
        super(R.layout.item_find_topic, data);
        // Built once in the constructor, so all topic images share the same transform options.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        requestOptions = new com.bumptech.glide.request.RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindSubjectsResp.DataBean item) {
        ImageView iv_topic = helper.getView(R.id.iv_topic);
        item.getType();
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(iv_topic);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card at adapter position 2 is reported as "3". The position is read at click
                // time, so it matches the card's current place in the list.
                AnalysysTracker.trackDiscoverSpecialRecommend(mContext, String.valueOf(helper.getAdapterPosition() + 1));
                BannerActivity.start(mContext, item.getId(), item.getUrl(), true);
            }
        });
    }
}
