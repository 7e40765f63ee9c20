/*
 * Shows student picture works as cards: each card loads a cover image through Glide with a shared
 * corner transform, fills in title, time, collection count and type, and wires three interactions.
 * Tapping the card logs path "h" and opens the work detail screen for the item id. Tapping the
 * collection area posts to "Collection/AddData", and only on success flips the item's iscoll flag
 * between "0" and "1", moves its count by one and repaints the icon and count. Clicks on the
 * shielding view go to the adapter's child-click listener.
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
import com.example.tangs.ftkj.bean.StudentPicBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

public class StudentPicsAdapter extends BaseQuickAdapter<StudentPicBean.DataBean,BaseViewHolder> {

    /**
     * Built once in the constructor and reused for every cover load, so binding a card does not
     * rebuild the transform.
     */
    private RequestOptions requestOptions;

    public StudentPicsAdapter(@Nullable List<StudentPicBean.DataBean> data) {
        super(R.layout.item_student_pic,data);

        final RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15F);
        // Only the first two corner flags are set, so two corners are rounded at radius 15 and the
        // other two stay square.
        transform.setCorners(true,true,false,false);
        requestOptions = new RequestOptions().transform(transform); // 用于 Glide 加载图片，将图片切成圆角
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentPicBean.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_other_work);
        ImageView imageView2 = helper.getView(R.id.iv_collect);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(imageView);
        // The icon reads the same "0"/"1" flag that the click handler toggles, so a rebound card
        // shows the state last confirmed by the server.
        imageView2.setImageResource("0".equals(item.getIscoll()) ? R.drawable.ic_item_focus : R.drawable.ic_item_unfocus);
        helper.setText(R.id.tv_other_name, item.getTitle())
                .setText(R.id.tv_time,item.getAtime())
                .setText(R.id.tv_collect_num,item.getCollnum())
                .setText(R.id.tv_other_type,item.getTypename());

        helper.getView(R.id.ll_student_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext,"h");
                WorkDetailActivity.launch(mContext,item.getId());
            }
        });

        //动态数据给此布局添加事件
        View collection_rl = helper.getView(R.id.rl_collection);
        collection_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh map on each click carries the item id and a fixed type of "1".
                HashMap<String, String> param = new HashMap<>();
                param.put("id",item.getId());
                param.put("type","1");


                // Both branches post identical parameters to the same endpoint; the local flag
                // alone decides which state the item moves to on success.
                if ("0".equals(item.getIscoll())){
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            item.setIscoll("1");
                            // collnum must hold a decimal integer string, or parseInt throws
                            // NumberFormatException inside the callback; for example "12" becomes
                            // "11".
                            item.setCollnum( (Integer.parseInt(item.getCollnum()) - 1)+"");
                            imageView2.setImageResource(R.drawable.ic_item_unfocus);
                            // The bean and the visible text are both updated, so a later rebind of
                            // this row shows the new count.
                            helper.setText(R.id.tv_collect_num, item.getCollnum());
                        }

                        // A failed request leaves the flag, count and icon as they were before the
                        // click.
                        @Override
                        public void onFailure(String response) {

                        }
                    },param,"Collection/AddData");
                }else {
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            item.setIscoll("0");
                            // For example "11" becomes "12" as the flag returns to "0".
                            item.setCollnum( (Integer.parseInt(item.getCollnum()) + 1)+"");
                            imageView2.setImageResource(R.drawable.ic_item_focus);
                            helper.setText(R.id.tv_collect_num, item.getCollnum());
                        }

                        @Override
                        public void onFailure(String response) {

                        }
                    },param,"Collection/AddData");
                }
            }
        });

        // Registers the view as a child click target; the click reaches whatever item-child
        // listener the host set on this adapter.
        helper.addOnClickListener(R.id.ll_shielding);


    }
}
