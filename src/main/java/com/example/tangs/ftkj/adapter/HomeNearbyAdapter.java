/*
 * Binds nearby-work items into item_home_nearby rows, gives the first row a different layout from
 * the rest, and lets users toggle a collection on each work. The constructor builds one
 * rounded-corner RequestOptions and one params map that keeps type=1. Each collect tap overwrites
 * the map's id key and posts the whole map to Collection/AddData. The bean and the row change only
 * in the success callback, which reads the item's iscoll value at that moment to decide whether
 * the count goes down or up.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HomeNearbyBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class HomeNearbyAdapter extends BaseQuickAdapter<HomeNearbyBean.DataBean, BaseViewHolder> {
    private RequestOptions requestOptions;
    /**
     * One map is shared by all rows. The type key is set once in the constructor and only the id
     * key changes per tap, so each request carries the id of the most recent tap.
     */
    private HashMap<String, String> params = new HashMap<>();
    public HomeNearbyAdapter(@Nullable List<HomeNearbyBean.DataBean> data) {
        super(R.layout.item_home_nearby, data);
        //圆角处理
        RoundedCornersTransform roundedCorners = new RoundedCornersTransform(mContext, 8.0F);
        roundedCorners.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(roundedCorners);
        params.put("type","1");
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNearbyBean.DataBean item) {
        ImageView ivMainWork = helper.getView(R.id.iv_other_work);
        ImageView ivBigWork = helper.getView(R.id.iv_big);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // Routes taps on the shielding icon to the item-child click listener the owner registers
        // on this adapter, instead of handling them here.
        helper.addOnClickListener(R.id.iv_shielding);

        // The first row (adapter position 0) passes the opposite flags to every other row. So
        // iv_other_work with tv_distance and iv_big with tv_distance_hide swap states between the
        // first row and the rest. The video-play icon's flag depends only on whether the type is
        // "2".
        helper.setGone(R.id.iv_other_work, helper.getAdapterPosition() == 0)
              .setGone(R.id.tv_distance, helper.getAdapterPosition() == 0)
              .setGone(R.id.iv_big, helper.getAdapterPosition() != 0)
              .setGone(R.id.tv_distance_hide, helper.getAdapterPosition() != 0)
              .setGone(R.id.iv_video_play,"2".equals(item.getType()));

        // Both the small and the big image load the same URL, so whichever one this position shows
        // displays the work.
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivMainWork);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivBigWork);
        Glide.with(mContext).load(item.getAvatarimg()).apply(new RequestOptions().transform(new CircleCrop())).into(ivHeader);
        // Both distance views get the same text because only one of them is used, depending on the
        // position.
        helper.setText(R.id.tv_other_name, item.getTitle())
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_distance_hide, item.getDistance())
                .setText(R.id.tv_collect_num, item.getCollectnum()) //收藏数
                .setText(R.id.tv_other_type, item.getTypename());
        helper.getView(R.id.ll_student_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the works-page route tag c before the detail screen opens.
                AnalysysTracker.trackWorksPageRoad(mContext,"c");
                WorkDetailActivity.launch(mContext,item.getId());
            }
        });
        helper.getView(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and the name both open the same user home page, using the user id and
                // user type.
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        // iscoll 0 means the work is already collected
        smallBang.setSelected("0".equals(String.valueOf(item.getIscoll())));
        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written at tap time into the shared map, so the id belongs to the bean of the
                // row that was tapped.
                params.put("id",item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The flag at the moment the response arrives picks the branch. A flag of
                        // 0 uncollects: count minus one, flag set to 1, icon cleared. Any other
                        // value collects: count plus one, flag set to 0, icon selected with the
                        // bang animation. For example, a count of "12" with flag 0 becomes "11"
                        // with flag 1. Because the count is a String, a value Integer.parseInt
                        // cannot read throws NumberFormatException here.
                        if (item.getIscoll() == 0) {
                            item.setCollectnum((Integer.parseInt(item.getCollectnum())-1) +"");
                            item.setIscoll(1);
                            // The bean is updated before the visible text, so a later rebind of
                            // this row shows the same count.
                            helper.setText(R.id.tv_collect_num, item.getCollectnum()); //收藏数
                            smallBang.setSelected(false);
                        } else {
                            item.setCollectnum((Integer.parseInt(item.getCollectnum())+1) +"");
                            item.setIscoll(0);
                            helper.setText(R.id.tv_collect_num, item.getCollectnum()); //收藏数
                            smallBang.setSelected(true);
                            smallBang.playAnimation();
                        }
                    }

                    // A failed request leaves the bean, the count and the icon as they were.
                    @Override
                    public void onFailure(String msg) {

                    }
                }, params, "Collection/AddData");
            }
        });
    }
}
