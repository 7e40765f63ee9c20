/*
 * Binds each work to an item_works card through BaseQuickAdapter's convert callback: the cover is
 * center-cropped and the title and type name are set by view id. A tap on the card calls
 * WorkDetailActivity.launch with the work's id. The shield label is only registered as a child
 * click, so what it does is left to the hosting screen.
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
import com.example.tangs.ftkj.bean.WorksBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;

import java.util.List;

/**
 * 作品网格（导师作品、作品详情里的其他作品）：封面、标题和作品类型。
 * 点击卡片打开作品详情；“屏蔽”按钮作为子View点击交给页面的OnItemChildClickListener。
 */
public class WorksAdapter extends BaseQuickAdapter<WorksBean, BaseViewHolder> {

    public WorksAdapter(@Nullable List<WorksBean> data) {
        super(R.layout.item_works, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksBean item) {
        ImageView cover = helper.getView(R.id.iv_work_cover);
        Glide.with(mContext).load(item.getImg()).apply(RequestOptions.centerCropTransform()).into(cover);
        helper.setText(R.id.tv_work_title, item.getTitle());
        helper.setText(R.id.tv_work_type, item.getTypename());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkDetailActivity.launch(mContext, item.getId());
            }
        });
        // Registering alone does nothing. If no OnItemChildClickListener is set on the adapter,
        // taps on the label are ignored.
        helper.addOnClickListener(R.id.tv_work_shield);
    }
}
