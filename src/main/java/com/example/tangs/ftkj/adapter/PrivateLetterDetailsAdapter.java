/*
 * Shows a private message thread in a RecyclerView, one row per message. The other party's
 * messages go on the receive side and the user's own on the send side. onBindViewHolder picks the
 * side from the message's identity. It decides whether to show a time label by comparing the
 * message's time with the one before it. setData swaps the whole list and redraws every row.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.PrivateLetterDetailsAdapterBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrivateLetterDetailsAdapter extends RecyclerView.Adapter<PrivateLetterDetailsAdapter.ViewHolder> {
    private Context context;
    private List<PrivateLetterDetailsAdapterBean.DataBean> items;

    /**
     * Parses atime strings laid out as year-month-day hour:minute:second. A string in another
     * layout throws ParseException, which onBindViewHolder catches.
     */
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PrivateLetterDetailsAdapter(Context context, List<PrivateLetterDetailsAdapterBean.DataBean> items) {
        this.context = context;
        this.items = items;

    }

    /**
     * Replaces the list reference without copying it, then notifies so that every row is rebound.
     */
    public void setData(List<PrivateLetterDetailsAdapterBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_letter_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        int identity = items.get(position).getIdentity();
        // These params belong to the send container. They are adjusted below to set its top
        // margin: 20 when the time is hidden and 30 when it is shown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mRlSend.getLayoutParams();
        //第一条数据
        if (position == 0) {
            holder.mTvTime.setVisibility(View.GONE);
        } else {

            holder.mTvTime.setText(items.get(position).getAtime());

            // The comparison with position - 1 is why position 0 is handled separately above.
            String firstTime = items.get(position - 1).getAtime();
            String secondTime = items.get(position).getAtime();

            //当前这条没有时间，隐藏时间
            if(TextUtils.isEmpty(secondTime)){
                holder.mTvTime.setVisibility(View.GONE);
                layoutParams.setMargins(0,20,0,0);
                holder.mRlSend.setLayoutParams(layoutParams);
            }else{

                if (TextUtils.isEmpty(firstTime)) {//上一条时间为空
                    holder.mTvTime.setVisibility(View.VISIBLE);
                    layoutParams.setMargins(0,30,0,0);
                    holder.mRlSend.setLayoutParams(layoutParams);
                }else {
                    try {
                        Date d = f.parse(secondTime);
                        Date d2 = f.parse(firstTime);
                        // The label appears only when the two messages are more than 180000 ms
                        // (three minutes) apart. Times of day 10:00:00 and 10:04:00 differ by
                        // 240000 and show it, while a gap of exactly three minutes hides it.
                        if ((d.getTime() - d2.getTime()) > 180000) {
                            holder.mTvTime.setVisibility(View.VISIBLE);
                            layoutParams.setMargins(0,30,0,0);
                            holder.mRlSend.setLayoutParams(layoutParams);
                        } else {
                            holder.mTvTime.setVisibility(View.GONE);
                            layoutParams.setMargins(0,20,0,0);
                            holder.mRlSend.setLayoutParams(layoutParams);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }


        }


        // An identity of 1 is the other party, and any other value is treated as the user's own
        // message. The unused side is hidden.
        if (1 == identity) {//对方
            holder.mRlReceive.setVisibility(View.VISIBLE);
            holder.mRlSend.setVisibility(View.GONE);
            holder.mTvReceiveMsg.setText(items.get(position).getMessage());
            Glide.with(context).load(items.get(position).getAvatarimg()).apply(new RequestOptions().circleCrop()).into(holder.mIvReceive);
        } else {//自己
            holder.mRlReceive.setVisibility(View.GONE);
            holder.mRlSend.setVisibility(View.VISIBLE);
            holder.mTvSendMsg.setText(items.get(position).getMessage());
            Glide.with(context).load(items.get(position).getAvatarimg()).apply(new RequestOptions().circleCrop()).into(holder.mIvSend);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_receive)
        ImageView mIvReceive;
        @BindView(R.id.tv_receive_msg)
        TextView mTvReceiveMsg;
        @BindView(R.id.rl_receive)
        RelativeLayout mRlReceive;
        @BindView(R.id.iv_send)
        ImageView mIvSend;
        @BindView(R.id.tv_send_msg)
        TextView mTvSendMsg;
        @BindView(R.id.rl_send)
        RelativeLayout mRlSend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
