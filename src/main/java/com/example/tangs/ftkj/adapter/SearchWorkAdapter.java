/*
 * Shows search-result works in a RecyclerView, capped at four rows unless showAll is set. Each row
 * gets a cover, a circle-cropped author avatar, text fields and a like button. A row tap opens the
 * work detail page and logs a tracking event. Avatar and name taps open a tutor or student home
 * page chosen by usertype. A like tap posts the shared params map to "Collection/AddData" and, on
 * success, flips the work's iscoll flag and count in place. A tap on the user layout goes to an
 * optional OnWorkClickListener, and every handler reads works at the position captured when the
 * row was bound.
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
import android.widget.LinearLayout;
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
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class SearchWorkAdapter extends RecyclerView.Adapter<SearchWorkAdapter.WorkViewHolder> {
    private Context context;
    private List<SearchListBean.DataBean.ComparrBean.WorksarrBean> works;
    /**
     * When false, getItemCount caps the list at four rows, so a preview shows only the first four
     * works while the full list stays in works.
     */
    private boolean showAll;
    private RequestOptions options;
    /**
     * Shared body for every like request: "type" is set to "1" once in the constructor and "id" is
     * overwritten on each like tap, so the map always holds the last tapped work.
     */
    private HashMap<String, String> params = new HashMap<>();
    private OnWorkClickListener workClickListener;

    public SearchWorkAdapter(Context context, List<SearchListBean.DataBean.ComparrBean.WorksarrBean> works, boolean showAll) {
        this.context = context;
        this.works = works;
        this.showAll = showAll;

        // Built once and reused for every cover: radius 10.0F with only the first two corner flags
        // on, so covers are rounded on two corners rather than all four.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, 10.0F);
        transform.setCorners(true, true, false, false);
        options = new RequestOptions().transform(transform);
        params.put("type", "1");

    }

    @Override
    public int getItemCount() {
        // With showAll false, 7 works give 4 rows and 3 works give 3; with showAll true, 7 works
        // give 7.
        return showAll ? works.size() : works.size() > 4 ? 4 : works.size();
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_search_work, parent, false);
        return new WorkViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final WorkViewHolder holder, final int position) {
        Glide.with(context).load(works.get(position).getImg()).apply(options).into(holder.cover);
        Glide.with(context).load(works.get(position).getUserimg()).apply(new RequestOptions().circleCrop()).into(holder.avatar);
        holder.title.setText(works.get(position).getTitle());
        holder.typeName.setText(works.get(position).getTypename());
        holder.username.setText(works.get(position).getUsername());
        // collnums is held as a string, the same value the like handler parses with
        // Integer.parseInt to adjust the count.
        holder.collectCount.setText(works.get(position).getCollnums());
        // Type "1" hides the play badge; every other value, including a missing one, shows it.
        if ("1".equals(works.get(position).getType())) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WorkDetailActivity.launch(context, works.get(position).getId());
                AnalysysTracker.trackWorksPageRoad(context,"a");
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Usertype "2" opens the tutor home page and any other value the student home
                // page; both get the work's user id as the "id" extra, and the username listener
                // below repeats this rule.
                if (works.get(position).getUsertype().equals("2")){
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id",works.get(position).getUserid());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id",works.get(position).getUserid());
                    context.startActivity(intent);                }
            }
        });
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // A view keeps only its last click listener, so this one, which logs before launching the
        // detail page, is the row handler in effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(context,"a");
                WorkDetailActivity.launch(context, works.get(position).getId());
            }
        });
        // iscoll "0" marks a collected work, so the button starts selected for it.
        holder.likeButton.setSelected("0".equals(works.get(position).getIscoll()));
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id", works.get(position).getId());
                // The same endpoint is posted for both collect and uncollect; the direction is
                // decided only after success, from the local iscoll value, and on failure nothing
                // changes, so the count and button keep their old state.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // For a collected work, "12" becomes "11", iscoll becomes "1" and the
                        // button is deselected; otherwise "12" becomes "13", iscoll becomes "0",
                        // and the button is selected and plays its animation.
                        if ("0".equals(works.get(position).getIscoll())) {
                            works.get(position).setCollnums((Integer.parseInt(works.get(position).getCollnums()) - 1) + "");
                            works.get(position).setIscoll("1");
                            holder.collectCount.setText(works.get(position).getCollnums());
                            holder.likeButton.setSelected(false);
                        } else {
                            works.get(position).setCollnums((Integer.parseInt(works.get(position).getCollnums()) + 1) + "");
                            works.get(position).setIscoll("0");
                            holder.collectCount.setText(works.get(position).getCollnums());
                            holder.likeButton.setSelected(true);
                            holder.likeButton.playAnimation();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                }, params, "Collection/AddData");

            }
        });

        // Forwards the work id and the author's user id to the listener set through
        // setWorkClickListener; without one the tap does nothing.
        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (workClickListener != null) {
                    workClickListener.onWorkClick(works.get(position).getId(), works.get(position).getUserid());
                }
            }
        });


    }

    public void setWorkClickListener(OnWorkClickListener listener) {
        workClickListener = listener;
    }

    public interface OnWorkClickListener {
        void onWorkClick(String workId, String userId);
    }

    /**
     * Looks up each child view once per inflated row, so binding only has to set content.
     */
    class WorkViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover, playIcon;
        public ImageView avatar;
        public TextView title, typeName;
        public TextView username;
        public TextView collectCount;
        public SmallBangView likeButton;
        public LinearLayout userLayout;

        public WorkViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv);
            playIcon = (ImageView) itemView.findViewById(R.id.isplay);
            avatar = (ImageView) itemView.findViewById(R.id.iv2);
            title = (TextView) itemView.findViewById(R.id.tv2);
            typeName = (TextView) itemView.findViewById(R.id.handline2);
            username = (TextView) itemView.findViewById(R.id.tv3);
            collectCount = (TextView) itemView.findViewById(R.id.tv4);
            likeButton = (SmallBangView) itemView.findViewById(R.id.smallbang);
            userLayout = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
