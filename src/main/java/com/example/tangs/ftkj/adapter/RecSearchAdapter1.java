/*
 * Binds a list of search-result works into cards showing a cover image, a round avatar, a title, a
 * type label, an author name and a collect count with an icon. Tapping the avatar or the author
 * name opens TutorHPActivity or StudentHPActivity, depending on the user type. Tapping the card
 * either calls an externally set WorkClickListener or, if none is set, opens WorkDetailActivity.
 * Tapping the count or the icon posts the item's id and type to "Collection/AddData". On success,
 * the callback flips the item's iscoll flag and moves its count by one in both the bean and the
 * view, so the next tap takes the other branch.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.SearchListBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

public class RecSearchAdapter1 extends RecyclerView.Adapter<RecSearchAdapter1.SearchViewHolder> {
    private Context context;
    /**
     * The list is kept by reference, so the collect callbacks write new counts and flags straight
     * into the caller's beans. It must be non-null, because getItemCount calls size() on it
     * directly.
     */
    private List<SearchListBean.DataBean.ComparrBean.WorksarrBean> works;

    public RecSearchAdapter1(Context context, List<SearchListBean.DataBean.ComparrBean.WorksarrBean> works) {
        this.context = context;
        this.works = works;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.one_tj_adapter_item,viewGroup,false);
        SearchViewHolder holder = new SearchViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, final int position) {
        // The transform and both option objects are rebuilt on every bind, using a radius of 10
        // and the four corner flags given here.
        RoundedCornersTransform transform=new RoundedCornersTransform(context,10.0F);
        transform.setCorners(true,true,false,false);
        RequestOptions requestOptions=new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(context).load(works.get(position).getImg()).apply(requestOptions).into(holder.bgIv);

        RequestOptions requestOptions2=new RequestOptions();
        requestOptions2.circleCrop();
        Glide.with(context).load(works.get(position).getUserimg()).apply(requestOptions2).into((ImageView) holder.iv2);

        holder.tv2.setText(works.get(position).getTitle());
        holder.type.setText(works.get(position).getTypename());
        holder.tv3.setText(works.get(position).getUsername());
        holder.tv4.setText(works.get(position).getCollnums());
        // An iscoll of "0" shows collect_b. Any other value, including null, shows collect.
        if ("0".equals(works.get(position).getIscoll())) {
            holder.isa.setImageResource(R.mipmap.collect_b);

        } else {
            holder.isa.setImageResource(R.mipmap.collect);

        }

        // The play indicator is hidden only when type is "1" and shown for every other value.
        if ("1".equals(works.get(position).getType())) {
            holder.isplay.setVisibility(View.GONE);
        } else {
            holder.isplay.setVisibility(View.VISIBLE);

        }
        if (itemClickListener != null) {
            //为ViewHolder视图设置点击事件监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the position
                    // captured at bind time.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        holder.iv2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // A usertype of "2" opens TutorHPActivity and any other value opens
                // StudentHPActivity. Either way the user id goes in the "id" extra, and the bean
                // is looked up by the bind-time position.
                if (works.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", works.get(position).getUserid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", works.get(position).getUserid());
                    context.startActivity(intent);
                }
            }
        });

        holder.tv3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (works.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", works.get(position).getUserid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", works.get(position).getUserid());
                    context.startActivity(intent);
                }

            }
        });
        // Fallback path: with no listener set, a card tap opens WorkDetailActivity with the work
        // id.
        if (itemClickListener == null) holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("id", works.get(position).getId());
                context.startActivity(intent);
            }
        });
        // Used when iscoll is "0". On success, for example with collnums "12", the view and the
        // bean both become "11", the icon switches to collect and iscoll becomes "1". A count that
        // is not numeric makes Integer.parseInt throw.
        final ResultCallback cc = new ResultCallback() {
            @Override
            public void onSuccess(String obj) {
                android.util.Log.d("onSuccess", "onSuccess: = " + obj);
                holder.isa.setImageResource(R.mipmap.collect);
                holder.tv4.setText(Integer.parseInt(works.get(position).getCollnums()) - 1 + "");
                works.get(position).setCollnums(Integer.parseInt(works.get(position).getCollnums()) - 1 + "");
                works.get(position).setIscoll("1");

            }

            @Override
            public void onFailure(String onFailureMsg) {
                android.util.Log.d("onSuccess", "onSuccess: = " + onFailureMsg);
                // On failure, the count text is reset from the unchanged bean.
                holder.tv4.setText(works.get(position).getCollnums() + "");

            }
        };
        // One map is shared by both click handlers of this bind. Each tap overwrites id and type
        // before posting.
        final HashMap<String, String> map = new HashMap<>();
        // This mirrors cc for an iscoll other than "0". For example, "12" becomes "13", the icon
        // switches to collect_b and iscoll becomes "0".
        final ResultCallback cc2 = new ResultCallback() {
            @Override
            public void onSuccess(String obj) {
                android.util.Log.d("onSuccess", "onSuccess: = " + obj);
                holder.isa.setImageResource(R.mipmap.collect_b);
                holder.tv4.setText(Integer.parseInt(works.get(position).getCollnums()) + 1 + "");
                works.get(position).setCollnums(Integer.parseInt(works.get(position).getCollnums()) + 1 + "");
                works.get(position).setIscoll("0");

            }

            @Override
            public void onFailure(String onFailureMsg) {
                android.util.Log.d("onSuccess", "onSuccess: = " + onFailureMsg);
                holder.tv4.setText(works.get(position).getCollnums() + "");

            }
        };
        holder.tv4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // iscoll is read at click time, so after a successful call the next tap goes
                // through the opposite callback.
                if (!"0".equals(works.get(position).getIscoll())) {
                    map.put("id", works.get(position).getId());
                    map.put("type", works.get(position).getType());
                    ApiClient.getInstance().post(cc2, map, "Collection/AddData");
                } else {
                    map.put("id", works.get(position).getId());
                    map.put("type", works.get(position).getType());
                    ApiClient.getInstance().post(cc, map, "Collection/AddData");
                }
            }
        });
        // The icon uses the same toggle logic as the count text above.
        holder.isa.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (!"0".equals(works.get(position).getIscoll())) {
                    map.put("id", works.get(position).getId());
                    map.put("type", works.get(position).getType());
                    ApiClient.getInstance().post(cc2, map, "Collection/AddData");
                } else {
                    map.put("id", works.get(position).getId());
                    map.put("type", works.get(position).getType());
                    ApiClient.getInstance().post(cc, map, "Collection/AddData");
                }
            }
        });

    }

    /**
     * Holds the views looked up once from one_tj_adapter_item. The type field is bound to the
     * handline2 view.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgIv;
        public ImageView iv2;
        public ImageView isplay;
        public TextView tv2;
        public TextView tv3;
        public TextView type;
        public TextView tv4;
        public ImageView isa;

        public SearchViewHolder(View itemView) {
            super(itemView);
            bgIv = itemView.findViewById(R.id.iv);
            isplay = itemView.findViewById(R.id.isplay);
            iv2 = itemView.findViewById(R.id.iv2);
            tv2 = itemView.findViewById(R.id.tv2);
            type = itemView.findViewById(R.id.handline2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            isa = itemView.findViewById(R.id.isa);
        }
    }

    /**
     * Because onBindViewHolder checks the listener while binding, call this before the rows are
     * bound or refresh the list afterwards.
     */
    public void setOnItemClickListener(WorkClickListener listener) {
        this.itemClickListener = listener;
    }

    private WorkClickListener itemClickListener;

    public interface WorkClickListener{
        void onItemClick(View view, int posintion);
    }
}
