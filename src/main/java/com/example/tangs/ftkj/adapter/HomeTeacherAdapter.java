/*
 * Binds one teacher row per PageArworkeightBean.DataBean: a circle-cropped avatar, name and job, a
 * follow button, and up to two work previews. convert first resets both preview slots and then
 * fills them from the works list, so a recycled row never keeps an earlier teacher's images,
 * titles or click targets. A tap on the row opens the user's home page, and a tap on a preview
 * opens WorkDetailActivity for that work. The follow button posts to Focus/FocusOn and, on
 * success, changes both the button and the bean's isfocus.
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
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.PageArworkeightBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

/**
 * 首页老师适配器
 */
public class HomeTeacherAdapter extends BaseQuickAdapter<PageArworkeightBean.DataBean, BaseViewHolder> {

    /**
     * Four-corner rounded transform of radius 4, applied to the work preview images.
     */
    private RequestOptions options;

    public HomeTeacherAdapter(@Nullable List<PageArworkeightBean.DataBean> data) {
        super(R.layout.item_home_teacher, data);
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 4);
        roundedCornersTransform.setCorners(true, true, true, true);
        options = new RequestOptions()
                .transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder holder, PageArworkeightBean.DataBean item) {

        ImageView userIcon = holder.getView(R.id.iv_user_header);
        ImageView lesson1 = holder.getView(R.id.iv_lesson1);
        ImageView lesson2 = holder.getView(R.id.iv_lesson2);
        Glide.with(mContext).load(item.getUserimg()).apply(new RequestOptions().circleCrop()).into(userIcon);
        holder.setText(R.id.tv_user_name, item.getUsername()).setText(R.id.tv_user_job, item.getUserjob());
        // isfocus == 0 is shown as already followed ("已关注"); any other value shows the unfollowed
        // "关注" style.
        holder.setText(R.id.tv_focus, item.getIsfocus() == 0 ? "已关注" : "关注");
        holder.setBackgroundRes(R.id.tv_focus, item.getIsfocus() == 0 ? R.drawable.common_bg_focus : R.drawable.common_bg_unfocus);
        // The reset runs first because holders are reused: without it, a teacher with no works
        // would show the previous row's previews and launch that row's works.
        lesson1.setVisibility(View.INVISIBLE);
        lesson2.setVisibility(View.INVISIBLE);
        Glide.with(mContext).clear(lesson1);
        Glide.with(mContext).clear(lesson2);
        lesson1.setOnClickListener(null);
        lesson2.setOnClickListener(null);
        holder.setText(R.id.tv_lesson1, "").setText(R.id.tv_lesson2, "");
        if (item.getWorks() != null) {
            // One work fills only the first slot. Two or more fill both slots from indices 0 and
            // 1, and any later works are not shown. A null or empty list leaves both slots hidden
            // from the reset.
            if (item.getWorks().size() == 1) {
                lesson1.setVisibility(View.VISIBLE);
                lesson2.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(item.getWorks().get(0).getImg()).apply(options).into(lesson1);
                holder.setText(R.id.tv_lesson1, item.getWorks().get(0).getTitle());
                lesson1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The work list is read again at click time, so the click uses the bean's
                        // list as it is then.
                        WorkDetailActivity.launch(mContext, item.getWorks().get(0).getId());
                    }
                });
            } else if (item.getWorks().size() > 1) {
                lesson1.setVisibility(View.VISIBLE);
                lesson2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getWorks().get(0).getImg()).apply(options).into(lesson1);
                holder.setText(R.id.tv_lesson1, item.getWorks().get(0).getTitle());

                Glide.with(mContext).load(item.getWorks().get(1).getImg()).apply(options).into(lesson2);
                holder.setText(R.id.tv_lesson2, item.getWorks().get(1).getTitle());
                lesson1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkDetailActivity.launch(mContext, item.getWorks().get(0).getId());
                    }
                });
                lesson2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkDetailActivity.launch(mContext, item.getWorks().get(1).getId());
                    }
                });
            }

        }

        //点击作者名称 跳转到作者详情之页面
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getId(), item.getUsertype());
            }
        });

        //点击关注与取消关注
        holder.getView(R.id.tv_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", item.getId());
                // Both branches post the same id to Focus/FocusOn; the branch picked from the
                // current isfocus decides which state the button moves to when the call succeeds.
                if (item.getIsfocus() == 0) {
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            holder.setBackgroundRes(R.id.tv_focus, R.drawable.common_bg_unfocus);
                            holder.setText(R.id.tv_focus, "关注");
                            // The bean is updated along with the views so that the next tap and
                            // any rebind of this row use the new state; e.g. isfocus 0 becomes 1,
                            // so the next tap takes the else branch.
                            item.setIsfocus(1);
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    }, params, "Focus/FocusOn");
                } else {
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            holder.setBackgroundRes(R.id.tv_focus, R.drawable.common_bg_focus);
                            holder.setText(R.id.tv_focus, "已关注");
                            item.setIsfocus(0);
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    }, params, "Focus/FocusOn");

                }
            }
        });

    }
}
