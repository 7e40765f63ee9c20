/*
 * Binds each notification row with its title, time and summary, and shows the v_msg marker when
 * isread is "1". A tap on a row posts its id to Hit/Msgdetail. Only when that call succeeds is the
 * marker hidden and InformDetailActivity opened with the title and summary. A failed call leaves
 * the row unchanged and opens nothing.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.InformBean;
import com.example.tangs.ftkj.ui.acitity.InformDetailActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 通知消息适配器
 */
public class InformAdapter extends BaseQuickAdapter<InformBean.DataBean, BaseViewHolder> {

    public InformAdapter(@Nullable List<InformBean.DataBean> data) {
        super(R.layout.item_inform_msg, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final InformBean.DataBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getAtime())
                .setText(R.id.tv_content, item.getSummary());
        holder.setGone(R.id.v_msg, "1".equals(item.getIsread()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Hides the marker on this holder's view before the detail screen starts;
                        // the bean's isread is not changed here.
                        holder.setGone(R.id.v_msg, false);

                        //点击跳转到通知详情页
                        InformDetailActivity.start(mContext, item.getTitle(),item.getSummary());
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                }, params, "Hit/Msgdetail");
            }
        });

    }
}
