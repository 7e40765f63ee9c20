/*
 * Shows purchased courses as rows with a rounded cover image, title, time, lesson count and price.
 * Tapping the ll_item area sends a page-route tracking event and then opens the course detail
 * screen. The image options with the rounded-corner transform are built once in the constructor
 * and reused by every bind.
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
import com.example.tangs.ftkj.bean.MyBuyCourseBean;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class MyBuyCourseAdapter extends BaseQuickAdapter<MyBuyCourseBean.DataBean, BaseViewHolder> {


    /**
     * Shared by all rows. It is built once, with all four corner flags set.
     */
    private RequestOptions requestOptions;

    public MyBuyCourseAdapter(@Nullable List<MyBuyCourseBean.DataBean> data) {
        super(R.layout.item_my_buy_course, data);

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8);
        roundedCornersTransform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyCourseBean.DataBean item) {
        ImageView view = helper.getView(R.id.iv_course);
        Glide.with(mContext).load(item.getCover()).apply(requestOptions).into(view);

        helper.setText(R.id.tv_course_name,item.getTitle())
                .setText(R.id.tv_time,item.getAtime())
                .setText(R.id.tv_course_hour,"共"+item.getCoursenum()+"讲")
                .setText(R.id.tv_course_price,"¥"+item.getPrice());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking is sent first. The detail screen then starts with the course id and an
                // empty string as its third argument.
                AnalysysTracker.trackCoursesPageRoad(mContext,"c");
                CourseDetailsActivity.start(mContext,item.getId(),"");
            }
        });
    }
}
