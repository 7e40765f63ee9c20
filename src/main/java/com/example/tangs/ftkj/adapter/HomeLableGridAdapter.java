/*
 * Binds recommended works to item_home_lable_grid cells, with the first adapter position styled
 * differently from the rest. Each cell shows the cover, a play marker for type "2", author info,
 * the like count and a collect button. Taps open the work detail or the author's home. The collect
 * button posts to Collection/AddData through a params map shared by all cells and updates the bean
 * and counter only on success. Shield clicks are registered for the adapter's child-click
 * listener.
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
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class HomeLableGridAdapter extends BaseQuickAdapter<HomeCommonRecommendedBean, BaseViewHolder> {

    private RequestOptions requestOptions;
    /**
     * "type" stays "1" for all requests, and "id" is replaced with the tapped item's id on each
     * click.
     */
    private HashMap<String, String> params = new HashMap<>();

    public HomeLableGridAdapter(@Nullable List<HomeCommonRecommendedBean> data) {
        super(R.layout.item_home_lable_grid, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);
        params.put("type", "1");
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCommonRecommendedBean item) {
        ImageView ivFirst = helper.getView(R.id.iv_first);
        ImageView ivOther = helper.getView(R.id.iv_other);
        ImageView ivUserHeader = helper.getView(R.id.iv_user_header);
        final LinearLayout llUserHomepage = helper.getView(R.id.ll_to_userhomepaeg);
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        // In this library setGone(id, true) makes the view visible and false makes it GONE. So
        // iv_first shows only at adapter position 0, iv_other shows at every other position, and
        // iv_play shows only when type is "2".
        helper.setGone(R.id.iv_first, helper.getAdapterPosition() == 0)
                .setGone(R.id.iv_other, helper.getAdapterPosition() != 0)
                .setGone(R.id.iv_play, "2".equals(item.getType()));
        // The same image is loaded into both views whatever the position, so the visible one
        // always has content.
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivFirst);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivOther);
        Glide.with(mContext).load(item.getUserimg()).apply(new RequestOptions().circleCrop()).into(ivUserHeader);
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getTypename())
                .setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_like_num, item.getCollnum());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "d");
                WorkDetailActivity.launch(mContext, item.getId());
            }
        });
        llUserHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        // Selected when iscoll equals "0", the encoding the success handler flips.
        smallBang.setSelected("0".equals(item.getIscoll()));
        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is written at click time, so the shared map always carries the tapped
                // cell's id.
                params.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is not inspected. On success "0" becomes "1" with like
                        // count minus one and deselection, and any other value becomes "0" with
                        // count plus one, selection and animation. For example, "7" becomes "8". A
                        // non-numeric collnum throws NumberFormatException.
                        if ("0".equals(item.getIscoll())) {
                            item.setCollnum((Integer.parseInt(item.getCollnum()) - 1) + "");
                            item.setIscoll("1");
                            helper.setText(R.id.tv_like_num, item.getCollnum());
                            smallBang.setSelected(false);
                        } else {
                            item.setCollnum((Integer.parseInt(item.getCollnum()) + 1) + "");
                            item.setIscoll("0");
                            helper.setText(R.id.tv_like_num, item.getCollnum());
                            smallBang.setSelected(true);
                            smallBang.playAnimation();
                        }
                    }

                    // A failed request leaves the state and display as they were.
                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }, params, "Collection/AddData");
            }
        });
        // Shield taps are only forwarded to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_shielding);
    }
}
