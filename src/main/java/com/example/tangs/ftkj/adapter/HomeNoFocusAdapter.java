/*
 * Feeds a BaseAdapter list of suggested users. Each row shows an avatar, name, sex icon,
 * certification badge, level, city, counts and a follow button. A parallel list, isFocus, holds
 * one 0/1 follow flag per data position: updateData keeps it at least as long as the data, getView
 * reads it to draw the button, and the follow callbacks write it. Each getView call creates fresh
 * callbacks and a fresh params map for its row. Tapping the button posts the user id to
 * Focus/FocusOn, and tapping the row opens a tutor or student home page depending on user type.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HomeNoFocusBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;

import java.util.HashMap;
import java.util.List;

public class HomeNoFocusAdapter extends BaseAdapter {
    private Context context;
    private List<HomeNoFocusBean.DataBean> data;
    /**
     * This is the caller's list itself, so flag changes made here are visible to the caller. A
     * value of 0 means not followed, 1 means followed, and index i belongs to data position i.
     */
    private List<Integer> isFocus;
    public HomeNoFocusAdapter(Context c, List<HomeNoFocusBean.DataBean> l, List<Integer> isFocus){
        context = c;
        data = l;
        this.isFocus = isFocus;
    }

    /**
     * Page 1 starts the flags over, while later pages keep existing flags and append 0 for each
     * new position. For example, with 10 flags and a new list of 20 on page 2, ten zeros are
     * added. On page 1 with 10 items the list is cleared and then filled with ten zeros. Flags are
     * removed only on page 1.
     */
    public void updateData(List<HomeNoFocusBean.DataBean> l, int page){
        data = l;
        if(page == 1){
            isFocus.clear();
        }
        for(int i = isFocus.size(); i<l.size(); i++) {
            isFocus.add(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever updateData replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are recycled: a view is inflated and its holder stored as the tag only when no
        // convertView is offered. Otherwise the holder stored on the recycled view is reused.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.hlv1_home1frg_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context).load(data.get(position).getUserimg()).apply(options).into(viewHolder.ivHead);
        // Usertype "1" hides the badge. Any other type shows it, with the certified text only when
        // statusX is "2".
        if ("1".equals(data.get(position).getUsertype())) {
            viewHolder.type.setVisibility(View.GONE);
        } else {
            viewHolder.type.setVisibility(View.VISIBLE);
            if ("2".equals(data.get(position).getStatusX())) {
                viewHolder.type.setText("官方认证");
            } else {
                viewHolder.type.setText("未认证");
            }
        }
        // Sex "1" gets the man icon, and every other value, including null, gets the woman icon.
        if ("1".equals(data.get(position).getSex())) {
            viewHolder.iv1.setImageResource(R.mipmap.man);
        } else {
            viewHolder.iv1.setImageResource(R.mipmap.woman);
        }
        String uname = data.get(position).getUsername();
        // A null or empty name falls back to the anonymous placeholder text.
        if (TextUtils.isEmpty(uname)) {
            viewHolder.tv1.setText("匿名");
        } else {
            viewHolder.tv1.setText(uname);
        }
        // Each bind sets both the button text and its background from the flag, because a recycled
        // row may still show another user's state.
        if(isFocus.get(position) == 0) {
            viewHolder.tv8.setText("关注");
            viewHolder.tv8.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
        } else {
            viewHolder.tv8.setText("已关注");
            viewHolder.tv8.setBackgroundResource(R.drawable.gray2_bg);
        }
        viewHolder.tv2.setText(data.get(position).getLevel());
        viewHolder.tv5.setText(data.get(position).getReseasenum());
        viewHolder.tv7.setText(data.get(position).getFansnum());

        viewHolder.tv3.setText(data.get(position).getCity());

        // On success marks this position as followed and switches the button to the followed text
        // and gray2_bg. A failure is only logged.
        ResultCallback rs = new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                isFocus.set(position, 1);
                Log.d("onSuccess", "onSuccess: = " + response);
                viewHolder.tv8.setText("已关注");
                viewHolder.tv8.setBackgroundResource(R.drawable.gray2_bg);
            }

            @Override
            public void onFailure(String msg) {
                Log.d("onSuccess", "onSuccess: = " + msg);

            }
        };
        // On success sets this position's flag back to 0 and restores the follow text and selector
        // background. A failure is only logged.
        ResultCallback rc = new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                isFocus.set(position, 0);
                Log.d("onSuccess", "onSuccess: = " + response);
                viewHolder.tv8.setText("关注");
                viewHolder.tv8.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                for(int i = 0; i<isFocus.size(); i++){
                    if("1".equals(isFocus.get(i))){
                        return;
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
                Log.d("onSuccess", "onSuccess: = " + msg);
            }
        };
        // Built per bind and captured by the listener. The id key is written at tap time from the
        // bean at this position.
        final HashMap<String, String> params = new HashMap<>();
        viewHolder.tv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id", data.get(position).getId());
                // Both branches post to the same Focus/FocusOn endpoint. The current flag only
                // decides which callback updates the row afterwards.
                if(isFocus.get(position) == 0) {
                    ApiClient.getInstance().post(rs, params, "Focus/FocusOn");
                } else {
                    ApiClient.getInstance().post(rc, params, "Focus/FocusOn");
                }
            }
        });

        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackHomePageRoad(context,"a");
                // Usertype "2" opens TutorHPActivity and any other value opens StudentHPActivity.
                // Both get the user id as the id extra, after the home-page route tag a is
                // recorded.
                if ("2".equals(data.get(position).getUsertype())) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv5)
        TextView tv5;
        @BindView(R.id.tv7)
        TextView tv7;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.tv8)
        TextView tv8;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
