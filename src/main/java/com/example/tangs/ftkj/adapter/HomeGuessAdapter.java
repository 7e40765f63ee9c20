/*
 * Fills a grid of recommended items through BaseQuickAdapter, using the item_home_lable_grid
 * layout. convert loads the cover with the shared rounded options and the avatar as a circle, sets
 * the text fields, and marks the SmallBangView selected for collected items. A tap on the
 * SmallBangView posts the item id to "Collection/AddData", and on success flips the bean's iscoll
 * and count and updates the view, playing the animation only when the item becomes collected. Taps
 * on iv_shielding and ll_item are only registered as child clicks, so the owner's item-child click
 * listener handles them.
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
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class HomeGuessAdapter extends BaseQuickAdapter<HomeCommonRecommendedBean, BaseViewHolder> {
    /**
     * One map shared by every item and click: "type" is set once in the constructor and "id" is
     * overwritten just before each post.
     */
    private HashMap<String, String> params = new HashMap<>();
    private RequestOptions options;
    public HomeGuessAdapter(@Nullable List<HomeCommonRecommendedBean> data) {
        super(R.layout.item_home_lable_grid, data);
        RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, 8.0F);
        // Only the first two corner flags are on, so two cover corners are rounded and two stay
        // square; no placeholder is set.
        transformation.setCorners(true, true, false, false);
        options = new RequestOptions().transform(transformation);
        params.put("type", "1");
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeCommonRecommendedBean item) {
        final ImageView iv_first = helper.getView(R.id.iv_first);
        ImageView iv_user_header = helper.getView(R.id.iv_user_header);
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        LinearLayout ll_to_userhomepaeg = helper.getView(R.id.ll_to_userhomepaeg);

        // setGone shows the play icon when the argument is true and removes it otherwise, so only
        // type "2" shows it.
        helper.setGone(R.id.iv_play, "2".equals(item.getType()));
        Glide
                .with(mContext)
                .load(item.getImg())
                .apply(options)
                .into(iv_first);
        Glide
                .with(mContext)
                .load(item.getUserimg())
                .apply(new RequestOptions().circleCrop())
                .into(iv_user_header);

        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getTypename())
                .setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_like_num, item.getCollnum());

        // "0" in iscoll marks an item as collected
        smallBang.setSelected("0".equals(item.getIscoll()));

        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes into the shared map right before the post, so each request carries
                // the tapped item's id.
                params.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The branch is chosen from iscoll when the response arrives, not when the
                        // tap happens. Example: iscoll "1", collnum "5" becomes iscoll "0", "6",
                        // selected, animated. A failed request changes nothing.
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

                    @Override
                    public void onFailure(String result) {

                    }
                }, params, "Collection/AddData");
            }
        });

        ll_to_userhomepaeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        // These two views are only registered here; the adapter's item-child click listener
        // receives their clicks.
        helper.addOnClickListener(R.id.iv_shielding)
                .addOnClickListener(R.id.ll_item);
    }
}
