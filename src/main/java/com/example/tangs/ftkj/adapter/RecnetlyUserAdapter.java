/*
 * Renders users with a circular avatar, a name and a check icon, using BaseQuickAdapter with
 * item_recently_user. Besides the base adapter's data, it keeps a separate users list set through
 * updateUsers or created by getUsers. Once that list exists, the check state and the list handed
 * to the select listener come from it instead of from getData(). Tapping a row only reports the
 * position and the list. Changing isSelect and refreshing the rows is left to the listener.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.AtFriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近@过的好友列表
 */
public class RecnetlyUserAdapter extends BaseQuickAdapter<AtFriendBean.RecentdataBean,BaseViewHolder> {

    /**
     * Stays null until updateUsers or getUsers assigns it.
     */
    private List<AtFriendBean.RecentdataBean> users;

    public RecnetlyUserAdapter(@Nullable List<AtFriendBean.RecentdataBean> data) {
        super(R.layout.item_recently_user, data);
    }

    public void updateUsers(List<AtFriendBean.RecentdataBean> datas,boolean isLoadMore) {
        // A non-load-more call replaces the reference. A load-more call appends to the existing
        // list, so users must already be set when that happens.
        if (!isLoadMore)
            this.users = datas;
        else
            this.users.addAll(datas);
        // Redraws every row so check icons are read from the new list.
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use. From then on, convert reads the check state from this
     * list by adapter position.
     */
    public List<AtFriendBean.RecentdataBean> getUsers() {
        if (users == null)
            users = new ArrayList<>();
        return users;
    }

    @Override
    protected void convert(final BaseViewHolder holder, AtFriendBean.RecentdataBean item) {
        ImageView iv_recently_user = holder.getView(R.id.iv_recently_user);
        final ImageView iv_check = holder.getView(R.id.iv_check);
        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_recently_user);
        // The check state is read by adapter position from users once it is set, otherwise from item.
        iv_check.setImageResource((users != null ? users.get(holder.getAdapterPosition()) : item).isSelect() ? R.drawable.ic_common_check : R.drawable.ic_common_uncheck);
        holder.setText(R.id.tv_user_name,item.getUsername());
        // The position is read at click time, so it stays correct after rows shift.
        holder.getView(R.id.ll_recently_user).setOnClickListener(new View.OnClickListener() {//点击后处理是否选中
            @Override
            public void onClick(View v) {
                if (userSelectListener !=null)
                    userSelectListener.onUserSelected(holder.getAdapterPosition(),users != null ? users : getData());
            }
        });
    }

    public interface UserSelectListener {
        void onUserSelected(int pos, List<AtFriendBean.RecentdataBean> users);
    }
    private UserSelectListener userSelectListener;
    public void setOnUserSelectListener(UserSelectListener userSelectListener) {
        this.userSelectListener = userSelectListener;
    }
}
