/*
 * Binds recommended-work beans into item_home_new_work rows with a rounded work image, a
 * circle-cropped avatar, the title, type, user name and like count. Taps on the row or the user
 * strip record analytics events before opening the work detail or the user's home page. A collect
 * icon on each row posts the shared params map, a fixed type=1 plus the tapped id, to
 * Collection/AddData. On success it flips the bean's string flag and adjusts the like count.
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

public class HomeNewWorkAdapter extends BaseQuickAdapter<HomeCommonRecommendedBean, BaseViewHolder> {

    /**
     * Created once with all four corners rounded by 8.0F, then reused for every work image.
     */
    private RequestOptions requestOptions;
    /**
     * Shared across rows. Only id is rewritten per tap, and type stays 1 from the constructor.
     */
    private HashMap<String, String> params = new HashMap<>();
    public HomeNewWorkAdapter(@Nullable List<HomeCommonRecommendedBean> data) {
        super(R.layout.item_home_new_work, data);
        //圆角处理
        RoundedCornersTransform roundedCorners = new RoundedCornersTransform(mContext, 8.0F);
        roundedCorners.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(roundedCorners);
        params.put("type","1");
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeCommonRecommendedBean item) {
        ImageView ivWorkPic = helper.getView(R.id.iv_pic);
        ImageView ivUserHeader = helper.getView(R.id.iv_user_header);
        LinearLayout llToUserHome = helper.getView(R.id.ll_to_userhomepaeg);
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(ivWorkPic);
        Glide.with(mContext).load(item.getUserimg()).apply(new RequestOptions().circleCrop()).into(ivUserHeader);
        helper.setText(R.id.tv_name, item.getTitle())
            .setText(R.id.tv_type, item.getTypename())
            .setText(R.id.tv_user_name, item.getUsername())
            .setText(R.id.tv_like_num, item.getCollnum());
        llToUserHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the home-page route tag a before leaving for the user's home page.
                AnalysysTracker.trackHomePageRoad(mContext,"a");
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });


        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the category slot as the row's adapter position plus 11, read at tap
                // time. Position 0 sends "11" and position 4 sends "15". Route tag d is then
                // recorded before the detail screen opens.
                AnalysysTracker.trackHomePageRecommendedCategories(mContext,(helper.getAdapterPosition() + 11)+"");
                AnalysysTracker.trackWorksPageRoad(mContext,"d");
                WorkDetailActivity.launch(mContext,item.getId());
            }
        });
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        // iscoll is a String in this bean, so it is compared as text, and "0" starts the icon
        // selected.
        smallBang.setSelected("0".equals(item.getIscoll()));
        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id",item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The flag at response time picks the branch. "0" uncollects: count minus
                        // one, flag "1", icon cleared. Anything else collects: count plus one,
                        // flag "0", icon selected and animated. A like count of "7" with flag "1"
                        // becomes "8" with flag "0". A count Integer.parseInt cannot read throws
                        // NumberFormatException.
                        if ("0".equals(item.getIscoll())) {
                            item.setCollnum((Integer.parseInt(item.getCollnum())-1) +"");
                            item.setIscoll("1");
                            // The bean changes first, so the text set here matches what a later
                            // rebind of this row shows.
                            helper.setText(R.id.tv_like_num, item.getCollnum());
                            smallBang.setSelected(false);
                        } else {
                            item.setCollnum((Integer.parseInt(item.getCollnum())+1) +"");
                            item.setIscoll("0");
                            helper.setText(R.id.tv_like_num, item.getCollnum());
                            smallBang.setSelected(true);
                            smallBang.playAnimation();
                        }
                    }

                    // A failure changes nothing in the bean or on screen.
                    @Override
                    public void onFailure(String msg) {

                    }
                }, params, "Collection/AddData");
            }
        });
    }
}
