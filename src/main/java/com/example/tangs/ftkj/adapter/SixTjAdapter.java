/*
 * Shows a list of works with cover, time, author avatar, name, job and description.
 * ButterKnife.bind in the holder fills the view fields through the matching binding class, so each
 * field needs a view of that id in six_tj_adapter_item. Avatar and name taps open a tutor or
 * student home page and log a home-page event. A row tap opens the work detail page with an
 * explicit intent and logs a works-page event. All handlers read items at the position captured
 * when the row was bound.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.PageArworksixBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class SixTjAdapter extends RecyclerView.Adapter<SixTjAdapter.ViewHolder>{

    private Context context;
    private List<PageArworksixBean.DataBean> items;

    public SixTjAdapter(Context context, List<PageArworksixBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.six_tj_adapter_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // All four corners rounded at radius 10.0F, rebuilt on each bind.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, 10.0F);
        transform.setCorners(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transform);

        Glide.with(context).load(items.get(position).getImg()).apply(options).into(holder.iv1);
        // A separate option set keeps the circle crop off the cover's options.
        RequestOptions options1 = new RequestOptions();
        options1.circleCrop();
        Glide.with(context).load(items.get(position).getUserimg()).apply(options1).into(holder.iv2);

        // The text fields take time, username, job and description in tv1, tv3, tv4 and tv5.
        holder.tv1.setText(items.get(position).getAtime());
        holder.tv3.setText(items.get(position).getUsername());
        holder.tv4.setText(items.get(position).getUserjob());
        holder.tv5.setText(items.get(position).getUserdes());

        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Usertype "2" selects the tutor home page and any other value the student page;
                // the tracking call runs after startActivity in both branches, and the name
                // handler below follows the same rule.
                if (items.get(position).getUsertype().equals("2")){
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id",items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }else{
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id",items.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }
            }
        });

        holder.tv3.setOnClickListener(new View.OnClickListener() {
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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the detail intent directly with the "id" extra instead of calling
                // WorkDetailActivity.launch, and logs with tag "b", whereas the search list logs
                // "a".
                Intent intent = new Intent(context,WorkDetailActivity.class);
                intent.putExtra("id",items.get(position).getId());
                context.startActivity(intent);
                AnalysysTracker.trackWorksPageRoad(context,"b");
            }
        });
    }

    /**
     * Static, so it holds no reference to the adapter; its fields stay package-private because the
     * binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.iv2)
        ImageView iv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv5)
        TextView tv5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
