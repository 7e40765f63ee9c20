/*
 * Lists the user's published works with a top-rounded work image, title, summary, time and collect
 * count. Tapping ll_item tracks the route and opens the work detail screen. The delete area is
 * registered as a child click that the host handles.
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
import com.example.tangs.ftkj.bean.MyPublishBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class MyPublishAdapter extends BaseQuickAdapter<MyPublishBean.DataBean, BaseViewHolder> {


    /**
     * Built once in the constructor with only the first two corner flags set, and shared by every
     * row.
     */
    private RequestOptions requestOptions;

    public MyPublishAdapter(@Nullable List<MyPublishBean.DataBean> data) {
        super(R.layout.item_my_publish, data);

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8);
        roundedCornersTransform.setCorners(true, true, false, false);
        requestOptions = new RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishBean.DataBean item) {
        ImageView imageView_work = helper.getView(R.id.iv_work);

        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(imageView_work);

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_type,item.getSummary())
                .setText(R.id.tv_time,item.getAtime())
        .setText(R.id.tv_collect_num,item.getCollnum());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads to the same detail screen as the collection list but sends a different
                // route tag.
                AnalysysTracker.trackWorksPageRoad(mContext,"g");
                WorkDetailActivity.launch(mContext,item.getId());
            }
        });
        // The delete tap reaches the host through the item-child click listener. The adapter does
        // not remove the row itself.
        helper.addOnClickListener(R.id.ll_delete);
    }


}
