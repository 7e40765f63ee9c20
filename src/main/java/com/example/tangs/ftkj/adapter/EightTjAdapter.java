/*
 * Binds the home page recommendation rows, each a user with avatar, name, job, a follow label and
 * up to two works. Row data comes from the list given to the constructor and is read by position,
 * and getItemCount follows its size. Tapping the avatar or the name opens the tutor page when
 * usertype is "2", else the student page, passing the user id and recording a home-page tracking
 * event; tapping elsewhere on the row opens the first work's detail page. The ViewHolder's fields
 * are filled by ButterKnife when it is created.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.PageArworkeightBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

/**
 * 首页的8个推荐
 */
public class EightTjAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, loading images with Glide and starting the tutor, student and work
     * detail activities.
     */
    private Context context;
    private List<PageArworkeightBean.DataBean> dataList;

    public EightTjAdapter(Context context, List<PageArworkeightBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EightTjAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.eight_tj_adapter_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RequestOptions headerOptions = new RequestOptions();
        headerOptions.circleCrop();
        Glide.with(context).load(dataList.get(position).getUserimg()).apply(headerOptions).into(((ViewHolder) holder).iv);
        ((ViewHolder) holder).tv1.setText(dataList.get(position).getUsername());
        ((ViewHolder) holder).tv2.setText(dataList.get(position).getUserjob());
        // isfocus 0 shows 已关注 and any other value shows +关注.
        if (dataList.get(position).getIsfocus() == 0) {
            ((ViewHolder) holder).tv3.setText("已关注");
        } else {
            ((ViewHolder) holder).tv3.setText("+关注");
        }

        // Built on every bind: a 10.0F radius on all four corners, shared by both work images in
        // this row.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, 10.0F);
        transform.setCorners(true, true, true, true);
        RequestOptions workOptions = new RequestOptions().transform(transform);
        // works may be null or short. Work slots without a matching work are cleared.
        if (dataList.get(position).getWorks() != null && dataList.get(position).getWorks().size() > 0) {
            Glide.with(context).load(dataList.get(position).getWorks().get(0).getImg()).apply(workOptions).into(((ViewHolder) holder).iv2);
            ((ViewHolder) holder).tv4.setText(dataList.get(position).getWorks().get(0).getTitle());

            if (dataList.get(position).getWorks().size() > 1) {
                Glide.with(context).load(dataList.get(position).getWorks().get(1).getImg()).apply(workOptions).into(((ViewHolder) holder).iv3);
                ((ViewHolder) holder).tv5.setText(dataList.get(position).getWorks().get(1).getTitle());
            } else {
                // Clearing matters because holders are recycled: otherwise a row with one work
                // could keep the previous row's second image and title.
                Glide.with(context).clear(((ViewHolder) holder).iv3);
                ((ViewHolder) holder).tv5.setText("");
            }
        } else {
            Glide.with(context).clear(((ViewHolder) holder).iv2);
            ((ViewHolder) holder).tv4.setText("");
            Glide.with(context).clear(((ViewHolder) holder).iv3);
            ((ViewHolder) holder).tv5.setText("");
        }
        ((ViewHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound; usertype "2" goes to the
                // tutor page and anything else to the student page, both with the user id under
                // "id".
                if (dataList.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getId());
                    context.startActivity(intent);
                    //首页板块-跳转
                    AnalysysTracker.trackHomePageRoad(context, "a");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getId());
                    context.startActivity(intent);
                    //首页板块-跳转
                    AnalysysTracker.trackHomePageRoad(context, "a");
                }
            }
        });

        ((ViewHolder) holder).tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing and tracking as the avatar click, so name and avatar behave alike.
                if (dataList.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getId());
                    context.startActivity(intent);
                    //首页板块-跳转
                    AnalysysTracker.trackHomePageRoad(context, "a");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getId());
                    context.startActivity(intent);
                    //首页板块-跳转
                    AnalysysTracker.trackHomePageRoad(context, "a");
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                // Opens the row's first work, if it has one.
                if (dataList.get(position).getWorks() == null || dataList.get(position).getWorks().isEmpty()) {
                    // Leaving here also skips the tracking call, so a row without works records
                    // nothing.
                    return;
                }
                // The work detail page gets the first work's id, not the user's id.
                intent.putExtra("id", dataList.get(position).getWorks().get(0).getId());
                context.startActivity(intent);
                //作品板块-点击
                AnalysysTracker.trackWorksPageRoad(context, "b");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is filled by EightTjAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs
         * in the constructor, which throws if any of these ids is missing from the row layout.
         */
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv5)
        TextView tv5;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
