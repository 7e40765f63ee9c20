/*
 * Binds recommended works to a RecyclerView as cards with a rounded cover, a round avatar, a
 * title, a type, a user name, and a collect counter with its icon. onBindViewHolder fills the
 * holder from items at the position and wires the clicks. A tap on the whole card reports the id
 * and user id to an optional OnItemClickListener, the cover opens the work detail screen, the user
 * area opens the user home, and the collect icon posts to the server. The collect callbacks update
 * both the on-screen counter and the bean, so later binds read the updated values.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

public class OneTjAdapter extends RecyclerView.Adapter<OneTjAdapter.OneViewHolder> {
    private Context context;
    private List<HomeCommonRecommendedBean> items;

    public OneTjAdapter(Context context, List<HomeCommonRecommendedBean> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public OneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.one_tj_adapter_item, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OneViewHolder holder, final int position) {
        //设置所有圆角
        RoundedCornersTransform t = new RoundedCornersTransform(context, 10.0F);
        t.setCorners(true, true, true, true);
        RequestOptions options;
        options = new RequestOptions()
                .transform(t);
        Glide.with(context).load(items.get(position).getImg()).apply(options).into(holder.cover);
        RequestOptions options1;
        options1 = new RequestOptions();
        options1.circleCrop();
        Glide.with(context).load(items.get(position).getUserimg()).apply(options1).into(holder.avatar);
        holder.titleText.setText(items.get(position).getTitle());
        holder.typeText.setText(items.get(position).getTypename());
        holder.userNameText.setText(items.get(position).getUsername());
        holder.collectCountText.setText(items.get(position).getCollnum());

        // An iscoll of "0" shows the collect_b icon, and any other value, null included, shows
        // collect. The success callbacks keep this pairing when they flip the flag.
        if ("0".equals(items.get(position).getIscoll())) {
            holder.collectIcon.setImageResource(R.mipmap.collect_b);
        } else {
            holder.collectIcon.setImageResource(R.mipmap.collect);
        }
        //点击条目
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setListener may be called after binding.
                // With no listener set, a card tap does nothing.
                if (listener != null) {
                    listener.onItemClick(items.get(position).getId(),items.get(position).getUserid());
                }
            }
        });
        //点击封面跳转作品详情
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysysTracker.trackWorksPageRoad(context, "b");
                WorkDetailActivity.launch(context, items.get(position).getId());
            }
        });
        //点击头像、昵称跳转用户详情
        holder.userHomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JsonUtils.openUserHome(context,items.get(position).getUserid(),items.get(position).getUsertype());
            }
        });

        //收藏
        final ResultCallback unCollCallback = new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("onSuccess", "onSuccess: = " + result);
                holder.collectCountText.setText("" + (Integer.parseInt(items.get(position).getCollnum()) - 1));
                holder.collectIcon.setImageResource(R.mipmap.collect);
                items.get(position).setCollnum("" + (Integer.parseInt(items.get(position).getCollnum()) - 1));
                items.get(position).setIscoll("1");

            }

            @Override
            public void onFailure(String result) {
                Log.d("onSuccess", "onSuccess: = " + result);
                // On failure the counter is redrawn from the stored bean value, which has not
                // changed.
                holder.collectCountText.setText(items.get(position).getCollnum() + "");
            }
        };
        // One params map per bind is shared by both branches. Each click overwrites its id and
        // type keys before posting.
        final HashMap<String, String> params = new HashMap<>();
        // Runs when the icon was tapped with iscoll "1". On success the count goes up by one (for
        // example "5" to "6"), the icon switches to collect_b and iscoll becomes "0", so the next
        // tap takes the other branch.
        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("onSuccess", "onSuccess: = " + result);
                // The text is computed from the old count before setCollnum runs, so the screen
                // and the bean end at the same value.
                holder.collectCountText.setText("" + (Integer.parseInt(items.get(position).getCollnum()) + 1));
                holder.collectIcon.setImageResource(R.mipmap.collect_b);
                items.get(position).setCollnum("" + (Integer.parseInt(items.get(position).getCollnum()) + 1));
                items.get(position).setIscoll("0");
            }

            @Override
            public void onFailure(String result) {
                Log.d("onSuccess", "onSuccess: = " + result);
                holder.collectCountText.setText(items.get(position).getCollnum());
            }
        };
        holder.collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both branches post to the same endpoint with the same fields. Only the callback
                // differs, and it is chosen by the current iscoll flag.
                if ("1".equals(items.get(position).getIscoll())) {
                    params.put("id", items.get(position).getId());
                    params.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(callback, params, "Collection/AddData");

                } else {
                    params.put("id", items.get(position).getId());
                    params.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(unCollCallback, params, "Collection/AddData");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports one row for each entry in items.
        return items.size();
    }

    /**
     * Looks up each widget once by id when the holder is created, so binds only set content.
     * findViewById returns null for an id the card layout lacks, and that field then stays null.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LinearLayout userHomeLayout;
        public ImageView cover;
        public ImageView avatar;
        public TextView titleText;
        public TextView typeText;
        public TextView userNameText;
        public TextView collectCountText;
        public ImageView collectIcon;

        public OneViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv);
            avatar = (ImageView) itemView.findViewById(R.id.iv2);
            titleText = (TextView) itemView.findViewById(R.id.tv2);
            typeText = (TextView) itemView.findViewById(R.id.handline2);
            userNameText = (TextView) itemView.findViewById(R.id.tv3);
            collectCountText = (TextView) itemView.findViewById(R.id.tv4);
            collectIcon = (ImageView) itemView.findViewById(R.id.isa);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll);
            userHomeLayout = (LinearLayout) itemView.findViewById(R.id.ll_to_userhomepaeg);
        }
    }

    /**
     * Receives the work id and user id of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(String id,String uid);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
