/*
 * Binds course cards showing a rounded cover image, title, watch count, lesson count, price and a
 * bought marker. Tapping a card records a course-page tracking event and opens the course detail
 * screen for that course's id.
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
import com.example.tangs.ftkj.bean.CourseBean;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * Built once in the constructor and reused for every row's image load.
     */
    private RequestOptions requestOptions;

    public CourseAdapter(@Nullable List<CourseBean> data) {
        super(R.layout.item_course_all, data);

        // The 8.0F radius is applied to all four corners by the setCorners call below.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8.0F);
        transform.setCorners(true, true, true, true);

        requestOptions = new RequestOptions().transform(transform);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseBean item) {
        ImageView iv_course = helper.getView(R.id.iv_course);

        Glide.with(mContext).load(item.getImageurl()).apply
                (requestOptions).into(iv_course);

        // The bought marker is visible only when isbuy is "1"; any other value, including null,
        // removes it from the layout.
        helper.setGone(R.id.tv_is_buy, "1".equals(item.getIsbuy()));
        // Counts and price get fixed text around them; for example a price of 99 reads ¥99 and a
        // coursenum of 12 reads 12讲.
        helper.setText(R.id.tv_course_name, item.getTitle())
                          .setText(R.id.tv_watch_num, item.getTry_watch_num()+"人已观看")
                          .setText(R.id.tv_course_hour, item.getCoursenum()+"讲")
                          .setText(R.id.tv_course_price, "¥"+item.getPrice());

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //课程板块-点击
                AnalysysTracker.trackCoursesPageRoad(mContext, "b");
                // The second argument to CourseDetailsActivity.start is passed as an empty string.
                CourseDetailsActivity.start(mContext, item.getId(), "");
            }
        });
    }
}
