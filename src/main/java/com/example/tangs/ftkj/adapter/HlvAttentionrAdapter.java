/*
 * Shows a followed user's works as cards, each with a rounded cover image and a title. Tapping the
 * image opens WorkDetailActivity for that work's id. Views are looked up with findViewById in the
 * ViewHolder, and the list and context passed to the constructor are held as given.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.AttenTionBean;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

public class HlvAttentionrAdapter extends RecyclerView.Adapter<HlvAttentionrAdapter.ViewHolder> {

    private List<AttenTionBean.DataBean.WorksarrBean> works;
    private Context context;

    public HlvAttentionrAdapter(List<AttenTionBean.DataBean.WorksarrBean> works, Context context) {
        this.works = works;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    /**
     * The position itself is returned as the id, so an item's id shifts whenever items are
     * inserted or removed before it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // hlv_item is inflated with a null parent, so its root layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.hlv_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(context,10);
        cornersTransform.setCorners(true, true, true, true);
        // White shows until Glide delivers the image, and the cover is rounded with radius 10 on
        // all four corners.
        RequestOptions options1 = new RequestOptions().placeholder(R.color.white).transform(cornersTransform);
        Glide.with(context).load(works.get(i).getImg()).apply(options1).into(holder.image);
        holder.title.setText(works.get(i).getTitle());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkDetailActivity.class);
                // i is captured as final, so the click opens the work at the position this holder
                // was bound to.
                intent.putExtra("id", works.get(i).getId());
                context.startActivity(intent);
            }
        });


    }

    /**
     * image holds the iv view and title holds the tv view, both found once when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
