/*
 * Binds friend rows in a BaseQuickAdapter list, each showing avatar, gender icon, name, city,
 * level, fans and publish counts, a certification label and a check mark. The check mark is read
 * from a second list, friends, which updateFriends replaces or extends and getFriends exposes, so
 * friends needs an entry at every position the adapter displays. A tap on a row hands its current
 * position and that same friends list to the registered OnFriendClickListener, which decides what
 * selecting means.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.CommFriendBean;

import java.util.ArrayList;
import java.util.List;

public class CommonFriendAdapter extends BaseQuickAdapter<CommFriendBean, BaseViewHolder> {
    /**
     * Holds per-row selection state apart from the data given to the constructor; getFriends
     * creates it empty if it was never set.
     */
    private List<CommFriendBean> friends;
    private OnFriendClickListener friendClickListener;

    public CommonFriendAdapter(@Nullable List<CommFriendBean> data) {
        super(R.layout.item_shield_user, data);
    }

    /**
     * 刷新数据以及添加数据
     */
    public void updateFriends(List<CommFriendBean> data, boolean isAdd) {
        // With isAdd false the passed list itself becomes friends, so later appends also land in
        // the caller's list; with isAdd true the items are added to the end.
        if (!isAdd) {
            this.friends = data;
        } else {
            friends.addAll(data);
        }
        // The whole list is redrawn in both cases, so every visible check mark is read again.
        notifyDataSetChanged();
    }

    public List<CommFriendBean> getFriends() {
        if (friends == null) {
            friends = new ArrayList<>();
        }
        return friends;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommFriendBean item) {
        LinearLayout ll_shield_user = helper.getView(R.id.ll_shield_user);
        ImageView iv_user_header = helper.getView(R.id.iv_user_header);
        ImageView iv_user_gender = helper.getView(R.id.iv_user_gender);
        ImageView iv_check = helper.getView(R.id.iv_check);

        Glide.with(mContext).load(item.getAvatarimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_user_header);
        iv_user_gender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        // Selection is looked up by the holder's adapter position, not from item; for example the
        // row at position 3 shows friends.get(3).isSelect().
        iv_check.setImageResource(friends.get(helper.getAdapterPosition()).isSelect() ? R.drawable.ic_common_check : R.drawable.ic_common_uncheck);

        // 2为官方认证，其余未认证
        helper.setGone(R.id.tv_user_auth, "2".equals(item.getUsertype()));
        // The label text depends on statusX, not usertype: statusX "2" shows 官方认证 and any other
        // value shows 未认证.
        helper.setText(R.id.tv_user_name, item.getUsername())
                          .setText(R.id.tv_user_address, item.getCity())
                          .setText(R.id.tv_user_level, item.getLevel())
                          .setText(R.id.tv_fans_num, item.getFansnum())
                          .setText(R.id.tv_user_auth, "2".equals(item.getStatusX()) ? "官方认证" : "未认证")
                          .setText(R.id.tv_publish_num, item.getPublishnum());

        ll_shield_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (friendClickListener != null) {
                    // The position is read when the click happens, so it reflects any move since
                    // the row was bound; nothing happens while no listener is set.
                    friendClickListener.onItemClick(helper.getAdapterPosition(), friends);
                }
            }
        });
    }

    public void setOnFriendClickListener(OnFriendClickListener friendClickListener) {
        this.friendClickListener = friendClickListener;
    }

    public interface OnFriendClickListener {
        void onItemClick(int position, List<CommFriendBean> list);
    }
}
