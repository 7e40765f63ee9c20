/*
 * Binds HomeCommonRecommendedBean items to item_home_adjective rows through BaseQuickAdapter,
 * showing a rounded cover, a round avatar, title, type, user name and like count. Tapping the user
 * area opens the user's home page through JsonUtils.openUserHome. Tapping the SmallBangView posts
 * the item id with type "1" to Collection/AddData and, on success, flips the bean's iscoll and
 * collnum and the view's selected state. Taps on iv_shielding and ll_item are only registered here
 * and go to the adapter's child click listener. In this adapter iscoll "0" means selected.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class HomeAdjectiveAdapter extends BaseQuickAdapter<HomeCommonRecommendedBean, BaseViewHolder> {

    /**
     * A single map shared by all rows: type stays "1" from the constructor, and id is overwritten
     * on every click just before posting.
     */
    private HashMap<String, String> params = new HashMap<>();
    private com.bumptech.glide.request.RequestOptions requestOptions;

    public HomeAdjectiveAdapter(@Nullable List<HomeCommonRecommendedBean> data) {
        super(R.layout.item_home_adjective, data);
        //设置圆角
        RoundedCornersTransform rct = new RoundedCornersTransform(mContext, 8.0F);
        rct.setCorners(true, true, false, false);
        // Built once and reused for every cover load, with radius 8.0F on the first two corners
        // only.
        requestOptions = new com.bumptech.glide.request.RequestOptions().transform(rct);
        params.put("type", "1");
    }


    @Override
    protected void convert(final BaseViewHolder helper, final HomeCommonRecommendedBean item) {
        final ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivHeader = helper.getView(R.id.iv_user_header);
        LinearLayout toUserLayout = helper.getView(R.id.ll_to_userhomepaeg);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivPic);
        Glide.with(mContext).load(item.getUserimg()).apply(new com.bumptech.glide.request.RequestOptions().circleCrop()).into(ivHeader);
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getTypename())
                .setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_like_num, item.getCollnum());
        toUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        // Only iscoll "0" shows as selected; any other value, null included, shows as not
        // selected.
        if ("0".equals(item.getIscoll())) {
            smallBang.setSelected(true);
        } else {
            smallBang.setSelected(false);
        }
        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The branch uses iscoll as read when the response arrives. For example,
                        // from "0" with collnum "3", the bean becomes "1" with "2" and is
                        // deselected; from "1" with "3", it becomes "0" with "4", is selected and
                        // plays the animation.
                        if ("0".equals(item.getIscoll())) {
                            item.setCollnum("" + (Integer.parseInt(item.getCollnum()) - 1));
                            item.setIscoll("1");
                            helper.setText(R.id.tv_like_num, item.getCollnum());
                            smallBang.setSelected(false);
                        } else {
                            item.setCollnum("" + (Integer.parseInt(item.getCollnum()) + 1));
                            item.setIscoll("0");
                            helper.setText(R.id.tv_like_num, item.getCollnum());
                            smallBang.setSelected(true);
                            smallBang.playAnimation();
                        }
                    }

                    // On failure the bean and the view stay as they were, so the next tap tries
                    // the same toggle again.
                    @Override
                    public void onFailure(String info) {

                    }
                }, params, "Collection/AddData");
            }
        });
        // Registers these child ids so that taps on them reach the OnItemChildClickListener set on
        // the adapter.
        helper.addOnClickListener(R.id.iv_shielding).addOnClickListener(R.id.ll_item);
    }
}
