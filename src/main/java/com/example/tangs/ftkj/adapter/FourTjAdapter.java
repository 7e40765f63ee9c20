/*
 * Fills recommended-item cards in a RecyclerView, each with a cover image, author avatar, title,
 * author name, type label, and a collect icon with its count. onCreateViewHolder inflates
 * four_tj_adapter_item, and the ViewHolder binds its views through ButterKnife. onBindViewHolder
 * copies the bean at the position into those views and attaches the click listeners. Avatar and
 * name taps open a tutor or student home page. The row layout forwards to an optional
 * OnItemClickListener, and the card opens the work detail page. The collect icon or count posts to
 * Collection/AddData and, on reply, updates both the view and the bean.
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

public class FourTjAdapter extends RecyclerView.Adapter<FourTjAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, and the collect callbacks write the new count and state back
     * into these beans, so the caller's list reflects them.
     */
    private List<HomeCommonRecommendedBean> items;


    public FourTjAdapter(Context context, List<HomeCommonRecommendedBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.four_tj_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new transform is built on every bind: radius 8 with all four corners enabled, so the
        // cover image is rounded on every side.
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(context, 8);
        cornersTransform.setCorners(true, true, true, true);
        RequestOptions optionsa1 = new RequestOptions().transform(cornersTransform);
       Glide.with(context).load(items.get(position).getImg()).apply(optionsa1).into(holder.iv);
       RequestOptions optionsa2 = new RequestOptions();
       optionsa2.circleCrop();
        Glide.with(context).load(items.get(position).getUserimg()).apply(optionsa2).into(holder.iv2);
        holder.tv2.setText(items.get(position).getTitle());
        holder.tv3.setText(items.get(position).getUsername());
        holder.handline2.setText(items.get(position).getTypename());
        // The count is shown exactly as the string stored in the bean. The callbacks below parse
        // it as an integer.
        holder.tv4.setText(items.get(position).getCollnum());
        // Iscoll "0" shows collect_b, and any other value, null included, shows collect. The
        // callbacks keep this pairing by storing "0" together with collect_b and "1" together with
        // collect.
        if ("0".equals(items.get(position).getIscoll())) {
            holder.isa.setImageResource(R.mipmap.collect_b);
        } else {
            holder.isa.setImageResource(R.mipmap.collect);
        }

        //作者详情
        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackHomePageRoad(context,"a");
                // Usertype "2" opens TutorHPActivity and any other value opens StudentHPActivity,
                // both with the user id under the "id" extra. getUsertype() is dereferenced
                // directly, so a null usertype throws a NullPointerException.
                if (items.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", items.get(position).getUserid());
                    context.startActivity(intent);
                }
            }
        });
        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the avatar, except that here the tracking call runs after the
                // activity is started rather than before.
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

        //作品
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. With none set, taps on the row layout do nothing;
                // otherwise it receives the item id and user id as strings.
                if (FourTjAdapter.this.itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position).getId(), items.get(position).getUserid());
                }
            }
        });
        // Handles a toggle that started from any iscoll other than "1". On success it shows
        // collect, lowers the count by one, and stores iscoll "1". For example, a count of "5"
        // becomes "4" in both the view and the bean. On failure the text is reset from the bean's
        // unchanged count.
        final ResultCallback result = new ResultCallback() {
            @Override
            public void onSuccess(String res) {
                Log.d("onSuccess", "onSuccess: = " + res);
                holder.isa.setImageResource(R.mipmap.collect);
                // Integer.parseInt throws NumberFormatException unless the stored count is a
                // decimal integer string. The view is set from the old bean value first, then the
                // bean is overwritten with the same result.
                holder.tv4.setText(Integer.parseInt(items.get(position).getCollnum()) - 1 + "");
                items.get(position).setCollnum(Integer.parseInt(items.get(position).getCollnum()) - 1 + "");
                items.get(position).setIscoll("1");
            }

            @Override
            public void onFailure(String msg) {
                Log.d("onSuccess", "onSuccess: = " + msg);
                holder.tv4.setText(items.get(position).getCollnum() + "");

            }
        };
        // This one map is shared by both listeners of this bind. Each click overwrites the same
        // "id" and "type" keys before posting, so no stale values from an earlier item remain.
        final HashMap<String, String> map = new HashMap<>();
        // Mirrors result for a toggle that started from iscoll "1". Success shows collect_b,
        // raises the count by one, and stores "0"; for example, "4" becomes "5".
        final ResultCallback result0 = new ResultCallback() {
            @Override
            public void onSuccess(String res) {
                Log.d("onSuccess", "onSuccess: = " + res);
                holder.isa.setImageResource(R.mipmap.collect_b);
                holder.tv4.setText(Integer.parseInt(items.get(position).getCollnum()) + 1 + "");
                items.get(position).setCollnum(Integer.parseInt(items.get(position).getCollnum()) + 1 + "");
                items.get(position).setIscoll("0");
            }

            @Override
            public void onFailure(String msg) {
                Log.d("onSuccess", "onSuccess: = " + msg);
                holder.tv4.setText(items.get(position).getCollnum() + "");

            }
        };
        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch only chooses which callback handles the reply; the request body and
                // endpoint are identical in both branches.
                if ("1".equals(items.get(position).getIscoll())) {
                    map.put("id", items.get(position).getId());
                    map.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(result0, map, "Collection/AddData");
                } else {
                    map.put("id", items.get(position).getId());
                    map.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(result, map, "Collection/AddData");
                }
            }
        });
        // Same handler as the count text, so tapping either the icon or the number toggles the
        // collect state.
        holder.isa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(items.get(position).getIscoll())) {
                    map.put("id", items.get(position).getId());
                    map.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(result0, map, "Collection/AddData");
                } else {
                    map.put("id", items.get(position).getId());
                    map.put("type", items.get(position).getType());
                    ApiClient.getInstance().post(result, map, "Collection/AddData");
                }
            }
        });
        // Taps on the card outside the views that have their own listeners open WorkDetailActivity
        // with the item id under "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(context,"b");
                Intent intent = new Intent(context,WorkDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields have no access modifier so the binding class in the same package can assign them.
     * ButterKnife.bind in the constructor fills them from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.isa)
        ImageView isa;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.handline2)
        TextView handline2;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.cv)
        CardView cv;
        @BindView(R.id.ll)
        LinearLayout ll;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and each later call replaces it.
     */
    private FourTjAdapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(FourTjAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String uid);
    }
}
