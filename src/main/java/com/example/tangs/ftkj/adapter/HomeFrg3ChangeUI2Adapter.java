/*
 * Shows recommended items as cards, each with a rounded cover, a round author avatar, title, type
 * name, view/share/collect counts and a collect icon. The constructor builds one set of cover load
 * options that every bind reuses. onBindViewHolder fills the views from the bean at the bound
 * position and wires the clicks: the avatar opens the user's home, shield and share go to the
 * listener set through setOnItemActionListener, and the comment area and the whole card open
 * WorkDetailActivity. The collect area posts to "Collection/AddData" and on success changes the
 * bean in the shared list and the views together, so a later rebind shows the same state.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

/**
 * Binds HomeCommonRecommendedBean entries to views inflated from home3frg_changeui2_item.
 */
public class HomeFrg3ChangeUI2Adapter extends RecyclerView.Adapter<HomeFrg3ChangeUI2Adapter.ItemViewHolder> {

    private Context context;
    /**
     * Kept as the caller's list, not copied; the collect callbacks change its beans in place.
     */
    private List<HomeCommonRecommendedBean> items;
    /**
     * Built once in the constructor: a white placeholder plus an 8.0F rounded-corner transform
     * with all four corners on, applied to every cover.
     */
    private RequestOptions options;
    /**
     * Stays null until setOnItemActionListener is called; until then shield and share clicks do
     * nothing.
     */
    private OnItemActionListener listener;

    public HomeFrg3ChangeUI2Adapter(Context context, List<HomeCommonRecommendedBean> items) {
        this.context = context;
        this.items = items;
        RoundedCornersTransform transformation = new RoundedCornersTransform(context, 8.0F);
        transformation.setCorners(true, true, true, true);
        options = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transformation);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root, the item's root view gets its layout params from the RecyclerView
        // rather than from its XML layout attributes.
        View view = View.inflate(context, R.layout.home3frg_changeui2_item, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Both branches are needed because holders are recycled; without the GONE branch a holder
        // reused from a type "2" item would keep showing the play icon. Any other type, null
        // included, hides it.
        if ("2".equals(items.get(position).getType())) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(items.get(position).getImg())
                .apply(options)
                .into(holder.ivCover);
        // The avatar gets new circle-crop options on each bind, with no placeholder, unlike the
        // cover.
        Glide.with(context)
                .load(items.get(position).getUserimg())
                .apply(new RequestOptions().circleCrop())
                .into(holder.ivUserHeader);
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.tvType.setText(items.get(position).getTypename());
        holder.tvUserName.setText(items.get(position).getUsername());
        holder.tvBrowseNum.setText(items.get(position).getReadnum());
        holder.tvShareNum.setText(items.get(position).getSharenum());
        holder.tvFocusNum.setText(items.get(position).getCollnum());
        // Only the exact string "0" picks the big focus icon; "1", null or any other value picks
        // the unfocus icon.
        holder.ivFocus.setImageResource("0".equals(items.get(position).getIscoll())
                ? R.drawable.ic_item_focus_big : R.drawable.ic_item_unfocus_big);

        holder.ivUserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonUtils.openUserHome(context, items.get(position).getUserid(), items.get(position).getUsertype());
            }
        });

        holder.ivShielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShieldClick(items.get(position).getId(), items.get(position).getUserid());
                }
            }
        });

        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The title is passed twice, as both title and descride.
                    listener.onShareClick(items.get(position).getId(), items.get(position).getTitle(),
                            items.get(position).getTitle(), items.get(position).getImg());
                }
            }
        });

        holder.llToComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "e" before navigating; the card click below does the same, but this one
                // passes true so the detail screen opens with its comment dialog.
                AnalysysTracker.trackWorksPageRoad(context, "e");
                WorkDetailActivity.launchWithCommentDialog(context, items.get(position).getId(), true);
            }
        });

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysysTracker.trackWorksPageRoad(context, "e");
                WorkDetailActivity.launch(context, items.get(position).getId());
            }
        });

        // "0" in iscoll marks an item as collected; the same request toggles the state
        holder.llFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map per click holds the item id and type "1"; both branches send this same
                // map to the same endpoint, and only the success handling differs.
                HashMap<String, String> map = new HashMap<>();
                map.put("id", items.get(position).getId());
                map.put("type", "1");
                if ("0".equals(items.get(position).getIscoll())) {
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Collected item: with collnum "12", success sets iscoll "1", collnum
                            // "11" and the unfocus icon. onFailure is empty, so a failed request
                            // leaves bean and views as they were.
                            items.get(position).setIscoll("1");
                            items.get(position).setCollnum((Integer.parseInt(items.get(position).getCollnum()) - 1) + "");
                            holder.ivFocus.setImageResource(R.drawable.ic_item_unfocus_big);
                            holder.tvFocusNum.setText(items.get(position).getCollnum());
                        }

                        @Override
                        public void onFailure(String result) {

                        }
                    }, map, "Collection/AddData");
                } else {
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Uncollected item: with collnum "11", success sets iscoll "0",
                            // collnum "12" and the focus icon.
                            items.get(position).setIscoll("0");
                            items.get(position).setCollnum((Integer.parseInt(items.get(position).getCollnum()) + 1) + "");
                            holder.ivFocus.setImageResource(R.drawable.ic_item_focus_big);
                            holder.tvFocusNum.setText(items.get(position).getCollnum());
                        }

                        @Override
                        public void onFailure(String result) {

                        }
                    }, map, "Collection/AddData");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces any earlier listener; passing null turns shield and share clicks off again.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks each child view up once per inflated item, so binding does no view-tree searches.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private ImageView ivPlay;
        private ImageView ivUserHeader;
        private TextView tvTitle;
        private TextView tvType;
        private TextView tvUserName;
        private TextView tvBrowseNum;
        private TextView tvFocusNum;
        private TextView tvShareNum;
        private LinearLayout llFocus;
        private LinearLayout llShare;
        private ImageView ivFocus;
        private ImageView ivShielding;
        private LinearLayout llToComment;
        private LinearLayout llItem;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv1);
            ivPlay = itemView.findViewById(R.id.play);
            ivUserHeader = itemView.findViewById(R.id.iv2);
            tvTitle = itemView.findViewById(R.id.tv1);
            tvType = itemView.findViewById(R.id.tv2);
            tvUserName = itemView.findViewById(R.id.tv3);
            tvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
            tvFocusNum = itemView.findViewById(R.id.tv_focus_num);
            tvShareNum = itemView.findViewById(R.id.tv_share_num);
            llFocus = itemView.findViewById(R.id.ll_focus);
            llShare = itemView.findViewById(R.id.ll_share);
            ivFocus = itemView.findViewById(R.id.iv_focus);
            ivShielding = itemView.findViewById(R.id.iv_shielding);
            llToComment = itemView.findViewById(R.id.ll_to_comment);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Actions the adapter hands to its owner instead of handling itself.
     */
    public interface OnItemActionListener {
        void onShieldClick(String id, String userid);
        void onShareClick(String id, String title, String descride, String img);
    }
}
