/*
 * Binds recommended works to item_home_lable_linear rows. Each row has a cover with selectively
 * rounded corners, a play marker for type "2", author info and read, share and like counters. The
 * row, the comment entry and the avatar open the detail screen, the detail screen with its comment
 * dialog, and the author's home respectively. The two detail routes record the "e" works-page path
 * first. The collect button posts to Collection/AddData through a params map shared by all rows
 * and updates the bean and counter only after success.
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
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class HomeLableLinearAdapter extends BaseQuickAdapter<HomeCommonRecommendedBean, BaseViewHolder> {
    /**
     * Radius 8 with only the first two corner flags set, built once and reused for each cover.
     */
    private RequestOptions requestOptions;
    /**
     * "type" is fixed at "1". "id" is overwritten on every collect tap, so each request carries
     * only the latest tapped id.
     */
    private HashMap<String, String> params = new HashMap<>();

    public HomeLableLinearAdapter(@Nullable List<HomeCommonRecommendedBean> data) {
        super(R.layout.item_home_lable_linear, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8.0F);
        transform.setCorners(true, true, false, false);
        requestOptions = new RequestOptions().transform(transform);
        params.put("type", "1");
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCommonRecommendedBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivUserHeader = helper.getView(R.id.iv_user_header);
        // setGone(id, true) shows the play marker, so it appears only for type "2" and is GONE
        // otherwise, which also resets recycled rows.
        helper.setGone(R.id.iv_play, "2".equals(item.getType()));
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivPic);
        Glide.with(mContext).load(item.getUserimg()).apply(new RequestOptions().circleCrop()).into(ivUserHeader);
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getTypename())
                .setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_browse_num, item.getReadnum())
                .setText(R.id.tv_share_num, item.getSharenum())
                .setText(R.id.tv_focus_num, item.getCollnum());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "e");
                WorkDetailActivity.launch(mContext, item.getId());
            }
        });
        // Only the avatar opens the author's home here, not the whole user area.
        ivUserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        // The button starts selected when iscoll equals "0", matching the values the success
        // handler writes.
        smallBang.setSelected("0".equals(item.getIscoll()));
        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The response body is ignored. On success "0" turns into "1" with the
                        // count decreased and the button deselected, and any other value turns
                        // into "0" with the count increased, the button selected and the animation
                        // played. For example, "3" becomes "4". A non-numeric collnum makes
                        // Integer.parseInt throw NumberFormatException.
                        if ("0".equals(item.getIscoll())) {
                            item.setCollnum((Integer.parseInt(item.getCollnum()) - 1) + "");
                            item.setIscoll("1");
                            helper.setText(R.id.tv_focus_num, item.getCollnum());
                            smallBang.setSelected(false);
                        } else {
                            item.setCollnum((Integer.parseInt(item.getCollnum()) + 1) + "");
                            item.setIscoll("0");
                            helper.setText(R.id.tv_focus_num, item.getCollnum());
                            smallBang.setSelected(true);
                            smallBang.playAnimation();
                        }
                    }

                    // On failure nothing changes, so the button and counter still show the state
                    // from before the tap.
                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }, params, "Collection/AddData");
            }
        });
        // Opens the same detail screen as a row tap, but with the comment dialog requested.
        helper.getView(R.id.ll_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "e");
                WorkDetailActivity.launchWithCommentDialog(mContext, item.getId(), true);
            }
        });
        // Shield and share taps go only to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_shielding).addOnClickListener(R.id.ll_share);
    }
}
