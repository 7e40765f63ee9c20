/*
 * Shows suggested friends from FindFriendBean.DataBean in find_friend_item rows with avatar,
 * nickname, gender, common-friend count and a follow button, plus a horizontal list that only the
 * tapped row expands. focusStates runs parallel to dataList and holds "1" for the expanded row and
 * "0" for the others. Tapping a row rebuilds that list and refreshes every row. The follow button
 * posts the user id to "Focus/FocusOn" and, on success, flips the row's isfocused flag and the
 * button's look locally.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.FindFriendBean;
import com.example.tangs.ftkj.view.HorizontalListView;

import java.util.HashMap;
import java.util.List;

public class RecFindFriendAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FindFriendBean.DataBean> dataList;
    /**
     * Indexed by adapter position in fillItem, so it must hold at least as many entries as
     * dataList, or get throws.
     */
    private List<String> focusStates;
    private ImageView headerImage;
    /**
     * Overwritten on each inflate, so it refers only to the most recently created row view.
     */
    private View currentItemView;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FriendViewHolder holder= (FriendViewHolder) viewHolder;
        fillItem(holder,i);
    }

    public RecFindFriendAdapter(Context context, List<FindFriendBean.DataBean> dataList, List<String> focusStates) {
        this.context = context;
        this.dataList = dataList;
        this.focusStates = focusStates;
    }

    public void setDataList(List<FindFriendBean.DataBean> dataList) {
        this.dataList = dataList;
        // Appends one "0" per new item without clearing. Starting empty, a 3-item list gives three
        // entries, and a later 2-item list makes five. A row tap later rebuilds it to exactly the
        // size of dataList.
        for (int i=0;i<dataList.size();i++) {
            focusStates.add("0");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    public FriendViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_friend_item, parent, false);
        return new FriendViewHolder(currentItemView);
    }

    public void fillItem(@NonNull final FriendViewHolder holder, final int position) {
        // Both branches are set because a recycled holder keeps the previous row's visibility.
        if ("1".equals(focusStates.get(position))) {
            holder.listView.setVisibility(View.VISIBLE);
        }
        else {
            holder.listView.setVisibility(View.GONE);
        }

        // Each row's horizontal list receives the whole dataList, not only this row's entry.
        holder.listView.setAdapter(new FindFriendListAdapter(dataList));
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context).load(dataList.get(position).getAvatarimg()).apply(options).into(holder.headerImage);

        holder.nameText.setText(dataList.get(position).getNickname());
        if ("1".equals(dataList.get(position).getSex())) {
            holder.sexImage.setImageResource(R.mipmap.man);
        }
        else {
            holder.sexImage.setImageResource(R.mipmap.woman);
        }
        // An isfocused of "1" shows the "关注" label on the coloured selector. Any other value shows
        // "已关注" on the gray background. The success callbacks below keep this same mapping.
        if ("1".equals(dataList.get(position).getIsfocused())) {
            holder.attentionButton.setText("关注");
            holder.attentionButton.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
        }
        else {
             holder.attentionButton.setText("已关注");
            holder.attentionButton.setBackgroundResource(R.drawable.gray2_bg);
        }
        holder.numberText.setText("有"+dataList.get(position).getCommonfrinum()+"位共同好友");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只展开被点击的条目
                focusStates.clear();
                // Rebuilds one flag per item, with "1" only at the tapped index. With 4 items and
                // a tap on position 2, the states become 0,0,1,0.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        focusStates.add("1");
                    } else {
                        focusStates.add("0");
                    }
                }
                // A full refresh is needed because the previously expanded row must also bind
                // again to collapse.
                notifyDataSetChanged();
            }
        });
        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            // One map and two callbacks per bound button, reused across its clicks. put replaces
            // "id" each time.
            private HashMap<String, String> params=new HashMap<>();

            private ResultCallback followCallback=new ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    // Updates the bean too, so the next click and the next bind see the new state.
                    dataList.get(position).setIsfocused("0");
                    holder.attentionButton.setText("已关注");
                    holder.attentionButton.setBackgroundResource(R.drawable.gray2_bg);
                }

                // On failure nothing changes, so the button keeps its previous label and
                // background.
                @Override
                public void onFailure(String info) {

                }
            };
            private ResultCallback unfollowCallback=new ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    // Restores the bean's flag to "1" so that the next click chooses
                    // followCallback again.
                    dataList.get(position).setIsfocused("1");
                    holder.attentionButton.setText("关注");
                    holder.attentionButton.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                }

                @Override
                public void onFailure(String info) {

                }
            };

            @Override
            public void onClick(View v) {
                params.put("id", dataList.get(position).getUserid());
                // Both branches post to the same endpoint. The flag only selects which callback
                // applies the result.
                if ("1".equals(dataList.get(position).getIsfocused())) {
                    ApiClient.getInstance().post(followCallback, params, "Focus/FocusOn");

                }
                else {
                    ApiClient.getInstance().post(unfollowCallback, params, "Focus/FocusOn");
                }
            }
        });
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        public HorizontalListView listView;
        public ImageView headerImage;
        public TextView nameText;
        public ImageView sexImage;
        public TextView numberText;
        public Button attentionButton;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.hlv);
            headerImage = itemView.findViewById(R.id.hand);
            nameText = itemView.findViewById(R.id.name);
            sexImage = itemView.findViewById(R.id.sex);
            numberText = itemView.findViewById(R.id.number2);
            attentionButton = itemView.findViewById(R.id.atention);
        }
    }

}
