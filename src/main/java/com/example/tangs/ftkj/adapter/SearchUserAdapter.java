/*
 * Binds search-result users to a RecyclerView. Each row shows a circle-cropped avatar and the user
 * name. Its click listener picks the home page by user type and passes the user id as "id".
 * getItemCount decides how many rows exist, and onBindViewHolder reads positions straight from the
 * full list, so in the capped mode only the first four users are ever bound.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.SearchListBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;

import java.util.List;

/**
 * Lists users from a search result. Unless showAll is set, at most four are shown. A tap opens
 * the user's home page.
 */
public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.UserViewHolder> {
    private Context context;
    private List<SearchListBean.DataBean.ComparrBean.UserarrBean> users;
    /**
     * Set only in the constructor, so changing between the capped and the full list means making a
     * new adapter.
     */
    private boolean showAll;

    public SearchUserAdapter(Context context, List<SearchListBean.DataBean.ComparrBean.UserarrBean> users, boolean showAll) {
        this.context = context;
        this.users = users;
        this.showAll = showAll;
    }

    @Override
    public int getItemCount() {
        // With six users this gives 4, or 6 when showAll is set. With three users it gives 3
        // either way. users must not be null.
        return showAll ? users.size() : Math.min(users.size(), 4);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // Final so the click listener can read it. Each bind installs a new listener for the user
        // now in that row.
        final SearchListBean.DataBean.ComparrBean.UserarrBean user = users.get(position);
        Glide.with(context).load(user.getUserimg()).apply(RequestOptions.circleCropTransform()).into(holder.avatar);
        holder.name.setText(user.getUsername());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Usertype "2" opens the tutor home page and any other value the student page.
                Intent intent = new Intent(context, "2".equals(user.getUsertype()) ? TutorHPActivity.class : StudentHPActivity.class);
                // The same extra key "id" carries the user id to either page.
                intent.putExtra("id", user.getUserid());
                context.startActivity(intent);
            }
        });
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        UserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_search_user_avatar);
            name = itemView.findViewById(R.id.tv_search_user_name);
        }
    }
}
