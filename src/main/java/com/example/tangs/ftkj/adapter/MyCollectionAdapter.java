/*
 * Lists collected works. Each row loads the work image with a transform whose first two corner
 * flags are set, plus a circle-cropped author avatar, a deleted marker, the title, type name,
 * author nickname and collect count. Tapping ll_item tracks the route and opens the work detail
 * screen. The delete and shield areas are only registered as child clicks, so the host handles
 * them through the adapter's item-child click listener.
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
import com.example.tangs.ftkj.bean.MyCollectionBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean.DataBean, BaseViewHolder> {

    /**
     * Built once in the constructor with only the first two corner flags set, unlike the
     * all-corner transform used by the course and topic lists.
     */
    private RequestOptions requestOptions;

    public MyCollectionAdapter(@Nullable List<MyCollectionBean.DataBean> data) {
        super(R.layout.item_my_collection, data);

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, 8);
        roundedCornersTransform.setCorners(true, true, false, false);
        requestOptions = new RequestOptions().transform(roundedCornersTransform);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionBean.DataBean item) {
        ImageView imageView_work = helper.getView(R.id.iv_work);
        ImageView imageView_header = helper.getView(R.id.iv_header);

        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into(imageView_work);

        // The avatar gets a new circle-crop option object on every bind, separate from the shared
        // work-image options.
        Glide.with(mContext).load(item.getAvatarimg()).apply(new RequestOptions().circleCrop()).into(imageView_header);

        // The deleted marker is visible only when isdeleted is exactly "1". Any other value, null
        // included, hides it.
        helper.setGone(R.id.tv_delete,"1".equals(item.getIsdeleted()));

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_type,item.getTypename())
                .setText(R.id.tv_user_name,item.getNickname())
                .setText(R.id.tv_collect_num,item.getCollnum());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext,"j");
                WorkDetailActivity.launch(mContext,item.getId());
            }
        });
        // Clicks on these ids go to whatever item-child click listener the host set on the
        // adapter. Without one, these taps do nothing.
        helper.addOnClickListener(R.id.ll_delete).addOnClickListener(R.id.rl_shield);
    }


}
