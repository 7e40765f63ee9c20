/*
 * Binds HomeCommonRecommendedBean items to home3frg_changeui1_item rows, showing a cover image,
 * avatar, title, type name, user name and collect count. Tapping the row opens WorkDetailActivity.
 * Tapping the avatar or user name opens TutorHPActivity when usertype is "2" and StudentHPActivity
 * otherwise. Tapping the collect icon posts to Collection/AddData and, on success, updates the
 * bean and the row. Tapping the shield icon passes the work and user ids to the listener given to
 * setItemListener. Every handler reads items by the bind-time position, and the collect callbacks
 * write iscoll and collnum back into that bean, so later rebinds show the new values.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.HomeCommonRecommendedBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

public class Home3FrgUI1Adapter extends RecyclerView.Adapter<Home3FrgUI1Adapter.RecommendViewHolder> {

    private Context context;
    private ItemActionListener itemListener;
    private List<HomeCommonRecommendedBean> items;

    public Home3FrgUI1Adapter(Context context, List<HomeCommonRecommendedBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.home3frg_changeui1_item, parent, false);
        return new RecommendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, final int position) {

        //设置圆角
        RoundedCornersTransform rct = new RoundedCornersTransform(context, 10.0F);
        // The first two flags are true and the last two false, so only two of the four corners are
        // rounded, with radius 10.0F.
        rct.setCorners(true, true, false, false);
        final com.bumptech.glide.request.RequestOptions g = new com.bumptech.glide.request.RequestOptions().placeholder(R.color.white).transform(rct);
        // Only position 0 puts its image in coverImage; every other row hides coverImage and uses
        // altCoverImage. Both branches set both visibilities because a recycled holder may have
        // shown the other kind of row.
        if (position == 0) {
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.altCoverImage.setVisibility(View.GONE);
            Glide.with(context).load(items.get(position).getImg()).apply(g).into((holder.coverImage));
        } else {
            holder.coverImage.setVisibility(View.GONE);
            holder.altCoverImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(position).getImg()).apply(g).into((holder.altCoverImage));
        }


        com.bumptech.glide.request.RequestOptions g2 = new com.bumptech.glide.request.RequestOptions();
        g2.circleCrop();
        // The avatar is loaded with g2 after circleCrop, so it is drawn round.
        Glide.with(context).load(items.get(position).getUserimg()).apply(g2).into((holder.avatar));
        holder.title.setText(items.get(position).getTitle());
        holder.typeName.setText(items.get(position).getTypename());
        holder.username.setText(items.get(position).getUsername());
        // collnum is a string shown as is; the collect callbacks parse it with Integer.parseInt,
        // which throws on a value that is not a number.
        holder.collectCount.setText(items.get(position).getCollnum());
        // A type of "1" hides typeIcon; any other value, null included, shows it.
        if ("1".equals(items.get(position).getType())) {
            holder.typeIcon.setVisibility(View.GONE);
        } else {
            holder.typeIcon.setVisibility(View.VISIBLE);
        }
        // An iscoll of "1" shows the collect image; anything else shows collect_b.
        if ("1".equals(items.get(position).getIscoll())) {
            holder.collectIcon.setImageResource(R.mipmap.collect);
        } else {
            holder.collectIcon.setImageResource(R.mipmap.collect_b);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context,"d");
            }
        });

        // One map per bind, shared by that row's collect clicks; id and type are put again on each
        // click, so the map always holds the current bean's values.
        final HashMap<String, String> params = new HashMap<>();
        holder.collectIcon.setOnClickListener(new View.OnClickListener() {
            // Used when iscoll is not "1". On success it lowers the count by one and marks the
            // bean as "1" with the collect image; for example, collnum "5" becomes "4".
            final ResultCallback collectCallback = new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    int like = Integer.parseInt(items.get(position).getCollnum());
                    holder.collectCount.setText((like - 1) + "");
                    items.get(position).setCollnum((like - 1) + "");
                    holder.collectIcon.setImageResource(R.mipmap.collect);
                    items.get(position).setIscoll("1");
                }

                @Override
                public void onFailure(String info) {
                    // A failure is only logged, so the icon, count and bean keep their earlier
                    // state.
                    Log.d("onSuccess", "onSuccess: = " + info);
                }
            };
            // Used when iscoll is "1". On success it shows collect_b, raises the count by one (for
            // example "5" becomes "6") and sets iscoll to "0". Failure changes nothing.
            final ResultCallback uncollectCallback = new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    holder.collectIcon.setImageResource(R.mipmap.collect_b);
                    int like = Integer.parseInt(items.get(position).getCollnum());
                    holder.collectCount.setText((like + 1) + "");
                    items.get(position).setCollnum((like + 1) + "");
                    items.get(position).setIscoll("0");
                }

                @Override
                public void onFailure(String info) {

                }
            };

            @Override
            public void onClick(View v) {
                // Both branches post the same params to the same path; the branch only decides
                // which local update runs after success.
                params.put("id", items.get(position).getId());
                params.put("type", items.get(position).getType());
                // The callback is chosen from iscoll as read at click time, so a second tap after
                // a successful toggle takes the other branch.
                if ("1".equals(items.get(position).getIscoll())) {
                    ApiClient.getInstance().post(uncollectCallback, params, "Collection/AddData");
                } else {
                    ApiClient.getInstance().post(collectCallback, params, "Collection/AddData");
                }
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on usertype, so usertype must not be null. Both branches pass
                // userid as "id" and track with tag "c"; only the target activity differs.
                if (items.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context, "c");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context, "c");
                }
            }
        });
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation as the avatar tap, so the two handlers have to be changed
                // together.
                if (items.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context, "c");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context, "c");
                }
            }
        });

        //小眼睛,屏蔽
        holder.shieldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, a shield tap does nothing.
                if (itemListener != null) {
                    itemListener.onItemAction(items.get(position).getId(), items.get(position).getUserid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every row view by id once per holder, so binds reuse the references instead of
     * searching the view tree again.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public ImageView altCoverImage;
        public ImageView typeIcon;
        public ImageView avatar;
        public TextView title;
        public TextView username;
        public TextView collectCount;
        public ImageView collectIcon;
        public TextView typeName;
        ImageView shieldIcon;
        LinearLayout userLayout;


        public RecommendViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.iv);
            altCoverImage = (ImageView) itemView.findViewById(R.id.iv_iv);
            typeIcon = itemView.findViewById(R.id.type_iv);
            avatar = itemView.findViewById(R.id.iv2);
            title = itemView.findViewById(R.id.tv2);
            username = itemView.findViewById(R.id.tv3);
            collectCount = itemView.findViewById(R.id.tv4);
            collectIcon = itemView.findViewById(R.id.isa);
            typeName = itemView.findViewById(R.id.handline2);
            shieldIcon = itemView.findViewById(R.id.iv_shielding);
            userLayout = itemView.findViewById(R.id.ll_to_userhomepaeg);

        }
    }

    public void setItemListener(ItemActionListener listener) {
        // The shield handler reads this field at click time, so a listener set after rows are
        // bound still receives taps.
        this.itemListener = listener;
    }

    public interface ItemActionListener {
        /**
         * Receives the work id and user id of the row whose shield icon was tapped.
         */
        void onItemAction(String id, String userId);
    }

}
