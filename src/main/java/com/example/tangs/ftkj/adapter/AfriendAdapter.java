/*
 * Shows a list of users as RecyclerView rows with avatar, name, level, city, post and fan counts,
 * gender icon, an authentication label and a selection mark. friends supplies the rows, and flags
 * is read at the same index for the mark, so flags must hold at least as many entries as friends.
 * Rows are inflated in createItemHolder, and their views are filled by ButterKnife in ViewHolder.
 * bindItem then writes every field for the current position, and taps go to the listener given
 * through setClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.CommFriendBean;

import java.util.List;

public class AfriendAdapter extends RecyclerView.Adapter {
    Context context;
    List<CommFriendBean> friends;
    List<String> flags;
    private AfriendItemClickListener clickListener;

    /**
     * Both lists are stored by reference, so later changes to them appear only after the caller
     * notifies the adapter.
     */
    public AfriendAdapter(Context context, List<CommFriendBean> friends,List<String> flags) {
        this.context = context;
        this.friends = friends;
        this.flags = flags;
    }

    @Override
    public int getItemCount() {
        // Only friends sets the row count.
        return friends.size();
    }

    public interface AfriendItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setClickListener(AfriendItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_friend_adapter, parent, false);
        return new AfriendAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull final ViewHolder holder, int position) {
        holder.tv1.setText(friends.get(position).getUsername());

        // circleCrop makes Glide crop the avatar to a circle before it is placed in ivHead.
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context)
                .load(friends.get(position).getAvatarimg())
                .apply(options)
                .into(holder.ivHead);
        holder.tv5.setText(friends.get(position).getPublishnum());
        holder.tv7.setText(friends.get(position).getFansnum());
        // An empty city clears tv3, so no text from an earlier row remains.
        if(!TextUtils.isEmpty(friends.get(position).getCity())){
            holder.tv3.setText(friends.get(position).getCity());
        }else {
            holder.tv3.setText("");
        }
        holder.tv2.setText(friends.get(position).getLevel());
        // Only usertype "2" shows the label. For other values the view is hidden.
        if("2".equals(friends.get(position).getUsertype())){
            holder.type.setVisibility(View.VISIBLE);
        }else {
            holder.type.setVisibility(View.GONE);
        }
        // Visibility and text are decided separately. usertype "2" shows the label, and statusX
        // "2" chooses "官方认证" over "未认证". For other usertypes the text is still set, but on a
        // hidden view.
        if("2".equals(friends.get(position).getStatusX())){
            holder.type.setText("官方认证");
        }else {
            holder.type.setText("未认证");
        }
        if("1".equals(friends.get(position).getSex())){
            holder.iv1.setImageResource(R.mipmap.man);
        }else {
            holder.iv1.setImageResource(R.mipmap.woman);
        }
        // A flags entry of "1" shows pitch_yes, and any other value shows pitch_no.
        if("1".equals(flags.get(position))){
            holder.pitch.setImageResource(R.mipmap.pitch_yes);
        }else {
            holder.pitch.setImageResource(R.mipmap.pitch_no);
        }
        // The listener is attached only if it exists when the row is bound. Setting it later
        // reaches a row only after that row is bound again.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index follows any
                    // moves made since the bind.
                    clickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv5)
        TextView tv5;
        @BindView(R.id.tv6)
        TextView tv6;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv7)
        TextView tv7;
        @BindView(R.id.pitch)
        ImageView pitch;
        @BindView(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
