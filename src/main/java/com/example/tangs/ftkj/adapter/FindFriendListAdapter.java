/*
 * Adapts friends to cells built in code, not inflated from a layout: a vertical LinearLayout
 * holding a 44dp avatar and a single-line nickname. getView builds the cell on first use. On reuse
 * it finds the two views again by child index, so both branches depend on the image being added
 * before the text.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.bean.FindFriendBean;
import com.example.tangs.ftkj.utils.DensityUtils;

import java.util.List;

/**
 * 找好友页展开行里的横向列表：每个用户一格，圆形头像和昵称。
 */
public class FindFriendListAdapter extends BaseAdapter {

    private List<FindFriendBean.DataBean> dataList;

    public FindFriendListAdapter(List<FindFriendBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives no cells. getItem and getView still need a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ImageView header;
        TextView name;
        if (convertView == null) {
            // Padding of 6dp on the top and sides and none at the bottom. dp2px turns dp into
            // pixels for the screen's density.
            int pad = DensityUtils.dp2px(context, 6);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(pad, pad, pad, 0);
            // The avatar box is a fixed 44dp square. The name is added with default layout params.
            int size = DensityUtils.dp2px(context, 44);
            header = new ImageView(context);
            cell.addView(header, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setSingleLine(true);
            cell.addView(name);
            convertView = cell;
        } else {
            // Index 0 is the avatar and 1 is the name, matching the order of the addView calls
            // above.
            header = (ImageView) ((ViewGroup) convertView).getChildAt(0);
            name = (TextView) ((ViewGroup) convertView).getChildAt(1);
        }
        FindFriendBean.DataBean friend = dataList.get(position);
        // Every bind starts a new load into the reused ImageView. Glide cancels an earlier request
        // still pending on the same view.
        Glide.with(context).load(friend.getAvatarimg()).apply(new RequestOptions().circleCrop()).into(header);
        name.setText(friend.getNickname());
        return convertView;
    }
}
