/*
 * Shows recommended works from a list of HomeCommonRecommendedBean as two_tj_adapter_item cards
 * with cover, title, type name, author avatar and name, and collect count. Views come from a
 * ButterKnife-bound ViewHolder; onCreateViewHolder and onBindViewHolder only forward to
 * inflateViewHolder and bindItem. Avatar or name taps open a tutor or student home page, and a
 * card tap opens WorkDetailActivity. A tap on the ll strip goes to an optional listener. The
 * collect icon posts to "Collection/AddData" and updates the count and icon on success.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class TwoTjAdapter extends RecyclerView.Adapter<TwoTjAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference. The item count and every bind read it directly, and collect
     * toggles write the new count and flag back into its beans.
     */
    private List<HomeCommonRecommendedBean> items;
    /**
     * Optional. It is null until setListener is called, and taps on ll are ignored while it is
     * null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {

        /**
         * Receives the item's id and, as the second argument, the item's user id.
         */
        void onItemClick(String id, String subject_id);
    }

    @Override
    public TwoTjAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void onBindViewHolder(TwoTjAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public TwoTjAdapter(Context context, List<HomeCommonRecommendedBean> items) {
        this.context = context;
        this.items = items;

    }

    public TwoTjAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout params from the item XML apply.
        View v = LayoutInflater.from(context).inflate(R.layout.two_tj_adapter_item, parent, false);
        TwoTjAdapter.ViewHolder holder = new TwoTjAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(final ViewHolder holder, final int position) {

        final TwoTjAdapter.ViewHolder viewHolder = (TwoTjAdapter.ViewHolder) holder;
        // 16 / 2 is integer division, giving a corner radius of 8, applied to all four corners of
        // the cover image.
        RoundedCornersTransform transformation = new RoundedCornersTransform(context, 16 / 2);

        transformation.setCorners(true, true, true, true);
        RequestOptions options2 = new RequestOptions().transform(transformation);
        Glide.with(context).load(items.get(position).getImg()).apply(options2).into(holder.iv);
        RequestOptions options3 = new RequestOptions();
        // circleCrop changes options3 itself, so the avatar loads cropped to a circle.
        options3.circleCrop();
        Glide.with(context).load(items.get(position).getUserimg()).apply(options3).into(holder.iv2);
        viewHolder.tv2.setText(items.get(position).getTitle());
        viewHolder.handline2.setText(items.get(position).getTypename());
        viewHolder.tv3.setText(items.get(position).getUsername());
        viewHolder.tv4.setText(items.get(position).getCollnum());

        // Iscoll "0" means already collected and shows collect_b. Any other value shows the
        // uncollected collect icon.
        if (("0").equals(items.get(position).getIscoll())) {
            viewHolder.isa
                    .setImageResource(R.mipmap.collect_b);
        } else {
            viewHolder.isa
                    .setImageResource(R.mipmap.collect);
        }
        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Usertype "2" opens TutorHPActivity and any other value opens StudentHPActivity,
                // each with the user id as the "id" extra. The author-name listener below repeats
                // this routing.
                if (items.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }

            }
        });
        viewHolder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (items.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }

            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                AnalysysTracker.trackWorksPageRoad(context,"b");
                context.startActivity(intent);
            }
        });
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(items.get(position).getId(), items.get(position).getUserid());
                }
            }
        });

        // 取消收藏
        final ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(String string) {
                // 成功的
                Log.d("onSuccess", "onSuccess: = " + string);
                // On uncollect success with Collnum "12", the label shows 11 and the icon switches
                // to collect. The bean is then stored as Collnum "11" and Iscoll "1", so the next
                // tap collects again. Collnum must parse as an integer.
                viewHolder.tv4.setText((Integer.parseInt(items.get(position).getCollnum()) - 1) + "");
                viewHolder.isa.setImageResource(R.mipmap.collect);
                items.get(position).setCollnum("" + (Integer.parseInt(items.get(position).getCollnum()) - 1));
                items.get(position).setIscoll("1");
            }

            @Override
            public void onFailure(String msg) {
                // 失败的
                Log.d("onSuccess", "onSuccess: = " + msg);
                // On failure the stored count is shown again, so the label keeps its last
                // confirmed value.
                viewHolder.tv4.setText(items.get(position).getCollnum() + "");

            }
        };


        // One request map per bind, refilled with the item's id and type on every collect tap.
        final HashMap<String, String> params = new HashMap<String, String>();
        // 收藏
        final ResultCallback resultCallback2 = new ResultCallback() {
            @Override
            public void onSuccess(String string) {
                // 成功的
                Log.d("onSuccess", "onSuccess: = " + string);
                // Collect success mirrors the uncollect case: Collnum "12" becomes 13 on screen
                // and in the bean, the icon turns to collect_b, and Iscoll becomes "0".
                viewHolder.tv4.setText((Integer.parseInt(items.get(position).getCollnum()) + 1) + "");
                viewHolder.isa.setImageResource(R.mipmap.collect_b);
                items.get(position).setCollnum("" + (Integer.parseInt(items.get(position).getCollnum()) + 1));
                items.get(position).setIscoll("0");
            }

            @Override
            public void onFailure(String msg) {
                // 失败的
                Log.d("onSuccess", "onSuccess: = " + msg);
                viewHolder.tv4.setText(items.get(position).getCollnum());

            }
        };


        viewHolder.isa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches post the same id and type to the same endpoint; only the callback
                // differs. It is chosen from the current Iscoll, so the request acts as a toggle,
                // and the local update assumes which way it went.
                if ("1".equals(items.get(position).getIscoll())) {
                    params.put("id", items.get(position).getId());
                    params.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(resultCallback2, params, "Collection/AddData");
                } else {
                    params.put("id", items.get(position).getId());
                    params.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(resultCallback, params, "Collection/AddData");

                }

            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row, and a missing or
     * mistyped id fails at that point.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.isa)
        ImageView isa;


        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.iv2)


        ImageView iv2;

        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;

        @BindView(R.id.handline2)
        TextView handline2;

        @BindView(R.id.cv)
        CardView cv;

        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
