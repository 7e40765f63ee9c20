/*
 * Shows a list of recommended works as rows of a classic adapter view. Each row has a rounded
 * cover, a round user avatar, a title, a type, a user name and three counters, all taken from a
 * HomeCommonRecommendedBean. getView reuses a row's ViewHolder through the view tag and rebinds
 * every field from items at the given position. It also attaches click handlers that open the work
 * detail screen, the tutor or student home page, or the work detail screen with its comment
 * dialog. The list is held by reference, so its size and contents at call time decide both
 * getCount and what a click opens.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class NineTjAdapter extends BaseAdapter {
    private Context context;
    private List<HomeCommonRecommendedBean> items;

    public NineTjAdapter(Context context, List<HomeCommonRecommendedBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // built, which binds the views. The holder is stored as the tag so later calls skip the
        // lookups.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.nine_tj_adapter_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The cover transform rounds all four corners with a radius of 10.0. It and both option
        // objects are rebuilt on every call.
        RoundedCornersTransform t = new RoundedCornersTransform(context, 10.0F);
        t.setCorners(true, true, true, true);
        RequestOptions options;
        options = new RequestOptions()
                .transform(t);
        Glide.with(context).load(items.get(position).getImg()).apply(options).into(holder.iv1);
        RequestOptions options1;
        options1 = new RequestOptions();
        options1.circleCrop();
        Glide.with(context).load(items.get(position).getUserimg()).apply(options1).into(holder.iv2);
        holder.tv1.setText(items.get(position).getTitle());
        holder.tv2.setText(items.get(position).getTypename());
        holder.tv3.setText(items.get(position).getUsername());
        holder.tv4.setText(items.get(position).getReadnum());
        holder.tv5.setText(items.get(position).getSharenum());
        holder.tv6.setText(items.get(position).getCommnum());
        // Listeners are set again on each bind so they capture this call's position.
        // setOnClickListener replaces a recycled row's old listener rather than adding to it.
        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, WorkDetailActivity.class);
                i.putExtra("id", items.get(position).getId());
                context.startActivity(i);
            }
        });
        holder.iv2.setOnClickListener(new View.OnClickListener() {//点击老师原图跳到老师详情,学生跳到学生详情
            @Override
            public void onClick(View view) {
                // A usertype of exactly "2" opens the tutor home page. Any other value, including
                // an empty string, opens the student page, and both pass the user id under the
                // "id" extra.
                if (items.get(position).getUsertype().equals("2")) {
                    Intent i = new Intent(context, TutorHPActivity.class);
                    i.putExtra("id", items.get(position).getUserid());
                    context.startActivity(i);
                    AnalysysTracker.trackHomePageRoad(context, "a");
                } else {
                    Intent i = new Intent(context, StudentHPActivity.class);
                    i.putExtra("id", items.get(position).getUserid());
                    context.startActivity(i);
                    AnalysysTracker.trackHomePageRoad(context, "a");
                }
            }
        });

        // The name text repeats the avatar's routing, so either tap leads to the same home page.
        holder.tv3.setOnClickListener(new View.OnClickListener() {//点击老师昵称跳到老师详情,学生跳到学生详情
            @Override
            public void onClick(View view) {
                if (items.get(position).getUsertype().equals("2")) {
                    Intent i = new Intent(context, TutorHPActivity.class);
                    i.putExtra("id", items.get(position).getUserid());
                    context.startActivity(i);
                    AnalysysTracker.trackHomePageRoad(context, "a");
                } else {
                    Intent i = new Intent(context, StudentHPActivity.class);
                    i.putExtra("id", items.get(position).getUserid());
                    context.startActivity(i);
                    AnalysysTracker.trackHomePageRoad(context, "a");
                }
            }
        });

        //点击评论弹出评论框
        holder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A comment tap records the works-page route and then launches the detail screen
                // with its comment dialog flag set to true.
                AnalysysTracker.trackWorksPageRoad(context, "b");
                WorkDetailActivity.launchWithCommentDialog(context, items.get(position).getId(), true);
            }
        });
        return view;
    }


    /**
     * Holds the row's widgets. ButterKnife fills them in the constructor, so every field is set
     * before getView reads it.
     */
    static class ViewHolder {
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.iv3)
        ImageView iv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.iv4)
        ImageView iv4;
        @BindView(R.id.tv5)
        TextView tv5;
        @BindView(R.id.tv6)
        TextView tv6;
        @BindView(R.id.iv_comment)
        ImageView iv_comment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
