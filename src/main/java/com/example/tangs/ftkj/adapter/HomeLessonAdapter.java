/*
 * Binds each DataBean into an item_home_lesson row: the work image with rounded corners, the user
 * avatar circle-cropped, and four text fields. It also sets up two click targets. The
 * rounded-corner RequestOptions is built once in the constructor and reused for every row, while
 * the avatar options are built on each bind. Tapping the user strip opens that user's home page
 * through JsonUtils.openUserHome, and tapping the row opens WorkDetailActivity for the work id.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.PageArworksixBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class HomeLessonAdapter extends BaseQuickAdapter<PageArworksixBean.DataBean, BaseViewHolder> {

    /**
     * Built once in the constructor from a RoundedCornersTransform with 8.0F and all four corner
     * flags true, so each convert call reuses the same options for the main image.
     */
    private RequestOptions requestOptions;
    public HomeLessonAdapter(@Nullable List<PageArworksixBean.DataBean> data) {
        super(R.layout.item_home_lesson, data);
        RoundedCornersTransform roundedCorners = new RoundedCornersTransform(mContext, 8.0F);
        roundedCorners.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(roundedCorners);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PageArworksixBean.DataBean item) {
        ImageView ivLessonPic = helper.getView(R.id.iv_pic);
        ImageView iv_user_header = helper.getView(R.id.iv_user_header);
        LinearLayout ll_to_userhomepaeg = helper.getView(R.id.ll_to_userhomepaeg);
        // The main image gets the shared rounded options, while the avatar gets a new circleCrop
        // options object on every bind.
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivLessonPic);
        Glide.with(mContext).load(item.getUserimg()).apply(new RequestOptions().circleCrop()).into(iv_user_header);
        helper.setText(R.id.tv_time, item.getAtime())
                .setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_school, item.getUserjob())
                .setText(R.id.tv_lesson_name, item.getUserdes());
        ll_to_userhomepaeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the user id into the String form that
                // openUserHome takes.
                JsonUtils.openUserHome(mContext, item.getUserid() + "",item.getUsertype());
            }
        });
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work id is turned into a String the same way before it is handed to the
                // detail screen.
                WorkDetailActivity.launch(mContext,item.getId() + "");
            }
        });
    }
}
