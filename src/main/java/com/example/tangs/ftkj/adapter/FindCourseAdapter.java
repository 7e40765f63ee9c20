/*
 * Binds course cards showing cover, title, lesson count and price. Clicking a card first sends
 * analytics events chosen by sourceType, then opens CourseDetailsActivity for that course.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.CourseBean;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class FindCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private com.bumptech.glide.request.RequestOptions requestOptions;
    private String sourceType;
    private List<CourseBean> courses;

    /**
     * sourceType selects which analytics events a click sends. Only "1" and "2" send any.
     */
    public FindCourseAdapter(@Nullable List<CourseBean> data, String sourceType) {
        super(R.layout.item_find_course, data);
        this.sourceType = sourceType;
        this.courses = data;
        // The rounded-corner transform (radius 8) is built once and reused for every cover image.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        requestOptions = new com.bumptech.glide.request.RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CourseBean item) {
        ImageView iv_course = holder.getView(R.id.iv_course);
        Glide.with(mContext).load(item.getImageurl()).apply(requestOptions).into(iv_course);
        // The lesson count gets the suffix "课时" (class hours), and the price is prefixed with "¥".
        holder.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_hour, item.getCoursenum() + "课时")
                .setText(R.id.tv_course_price, "¥" + item.getPrice());
        holder.getView(R.id.ll_find_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(sourceType)) {
                    AnalysysTracker.trackCoursesPageRoad(mContext, "b");
                    // The rank is 1-based: the card at adapter position 0 is reported as "1".
                    AnalysysTracker.trackViewCourses(mContext, String.valueOf(holder.getAdapterPosition() + 1));
                }
                if ("2".equals(sourceType)) {
                    AnalysysTracker.trackCoursesPageRoad(mContext, "a");
                    AnalysysTracker.trackDiscoverCourseRecommend(mContext, String.valueOf(holder.getAdapterPosition() + 1));
                }
                // The details page opens for any sourceType, including ones that send no analytics
                // events.
                CourseDetailsActivity.start(mContext, item.getId(), "");
            }
        });
    }
}
