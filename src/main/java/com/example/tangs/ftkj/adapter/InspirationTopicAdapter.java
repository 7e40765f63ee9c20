/*
 * Binds topic entries into list rows. Each row loads the topic image through Glide using a shared
 * rounded-corner option, and shows the title, hot, view and join counts as text. A tap records two
 * tracking events and then opens the topic detail screen with the topic id. The rounded-corner
 * request options are built once when the adapter is created and reused by every bind.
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
import com.example.tangs.ftkj.bean.TopicListResp;
import com.example.tangs.ftkj.ui.acitity.TopicDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class InspirationTopicAdapter extends BaseQuickAdapter<TopicListResp.DataBean, BaseViewHolder> {


    /**
     * Created once in the constructor and applied to every image load in convert, so rows share
     * one transform instead of building a new one on each bind.
     */
    private RequestOptions requestOptions;

    public InspirationTopicAdapter(@Nullable List<TopicListResp.DataBean> data) {
        super(R.layout.item_inspiration_topic, data);

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8);
        roundedCornersTransform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListResp.DataBean item) {
        ImageView view = helper.getView(R.id.iv_topic);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(view);


        // The count fields are concatenated with an empty string so they are always set as text.
        // An int passed to this library's setText would be read as a string resource id.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_hot, item.getHot() +"")
                .setText(R.id.tv_watch_num, item.getLooknum() +"")
                .setText(R.id.tv_join_num, item.getJoinnum() +"");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both tracking events go out before the detail screen is started. The id comes
                // from the item this listener captured when the row was bound.
                AnalysysTracker.trackTopicPageRoad(mContext,"b");
                AnalysysTracker.trackViewCourses(mContext, "b");
                TopicDetailActivity.start(mContext, item.getId());
            }
        });
    }
}
