/*
 * Lists a user's fans as rows with avatar, name, city, level, sex icon, counts, a verification
 * label and a follow button. Each row can also show a horizontal strip of that fan's works. A
 * parallel list of "1"/"0" flags, shared with the caller, decides which rows show that strip;
 * tapping a row rebuilds the flags so only that row is marked, then rebinds everything. The follow
 * button posts to one endpoint and, on success, flips the item's isfocused value and restyles the
 * button in place. Tapping the avatar or the name opens a tutor or student home page, depending on
 * the user type.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.MyFansBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

public class RecMyFansAdapter extends RecyclerView.Adapter<RecMyFansAdapter.FansViewHolder> {
    private Context context;
    private List<MyFansBean.DataBean> dataList;
    /**
     * Indexed like dataList: entry i is "1" when row i should show its works strip. It must have
     * at least as many entries as dataList, because onBindViewHolder reads it by position.
     */
    private List<String> selectedList;
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View rootView;
    /**
     * Adapter-wide, so every bind and every follow callback overwrites it; it holds the state of
     * whichever row wrote last, not a per-row value.
     */
    private int focusState;

    public RecMyFansAdapter(Context context, List<MyFansBean.DataBean> dataList, List<String> selectedList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedList = selectedList;
    }

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_atention_item,parent, false);
        FansViewHolder holder=new FansViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FansViewHolder holder, final int position) {

        holder.focusButton.setOnClickListener(new View.OnClickListener() {
            // One map per listener, reused across taps; put replaces the "id" entry rather than
            // adding a new one.
            private HashMap<String,String> params=new HashMap<>();
            @Override
            public void onClick(View v) {
                params.put("id",dataList.get(position).getUserid());
                // Both branches post the same id to the same Focus/FocusOn endpoint; the current
                // isfocused value only picks which callback updates local state afterwards.
                if("1".equals(dataList.get(position).getIsfocused())){
                    ApiClient.getInstance().post(unfocusCallback,params,"Focus/FocusOn");
                }else{
                    ApiClient.getInstance().post(focusCallback,params,"Focus/FocusOn");
                }
            }

            private ResultCallback unfocusCallback=new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // Updates the bean so that a later rebind draws the same text and background
                    // the button shows now.
                    dataList.get(position).setIsfocused("0");
                    holder.focusButton.setText("已关注");
                    holder.focusButton.setBackgroundResource(R.drawable.gray2_bg);
                    focusState=0;
                }

                // On failure the bean and the button stay unchanged.
                @Override
                public void onFailure(String error) {

                }
            };

            private ResultCallback focusCallback=new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // Marks the item as "1" and switches to the selector background, the same pair
                    // onBindViewHolder draws for isfocused "1".
                    dataList.get(position).setIsfocused("1");
                    holder.focusButton.setText("关注");
                    focusState=1;
                    holder.focusButton.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                }

                @Override
                public void onFailure(String error) {

                }
            };


        });

        // Visibility from the selection flag is set first; the empty-works check below can still
        // hide the strip for a selected row.
        if("1".equals(selectedList.get(position))){
            holder.worksView.setVisibility(View.VISIBLE);
        }else{
            holder.worksView.setVisibility(View.GONE);
        }

        // getWorksarr must not return null here. Example: a selected row with zero works ends up
        // GONE, while a selected row with two works stays VISIBLE and gets a fresh horizontal
        // one-row layout manager and adapter on every bind.
        List<MyFansBean.DataBean.WorksarrBean> mList=dataList.get(position).getWorksarr();
        if(mList.size()<1){
            holder.worksView.setVisibility(View.GONE);
        }else{
            holder.worksView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            HlvMyIntereatAdapter2 adapter=new HlvMyIntereatAdapter2(mList,context);
            holder.worksView.setAdapter(adapter);
        }

        RequestOptions requestOptions=new RequestOptions();
        requestOptions.circleCrop();
        Glide.with(context)
                .load(dataList.get(position).getAvatarimg())
                .apply(requestOptions)
                .into(holder.avatarView);
        if("1".equals(dataList.get(position).getUsertype())){//如果是学生，则不显示认证
            holder.typeView.setVisibility(View.GONE);
        }else{
            holder.typeView.setVisibility(View.VISIBLE);
        }

        // Status "2" or "3" gives the verified label; any other value, null included, gives the
        // unverified one. The text is set even when the label is hidden.
        if("2".equals(dataList.get(position).getStatus())||"3".equals(dataList.get(position).getStatus())){
            holder.typeView.setText("已认证");
        }else{
            holder.typeView.setText("未认证");
        }

        holder.gradeView.setText(dataList.get(position).getLevel());
        // Sex "1" selects the man icon; every other value, null included, gets the woman icon.
        if("1".equals(dataList.get(position).getSex())){
            holder.sexView.setImageResource(R.mipmap.man);
        }else{
            holder.sexView.setImageResource(R.mipmap.woman);
        }
        holder.publishNumView.setText(dataList.get(position).getPublishnum());
        holder.fansNumView.setText(dataList.get(position).getFansnum());
        // Compares the stored login user id with this row's user; the stored value must be
        // non-null because equals is called on it. The user's own row gets a disabled gray button,
        // so no follow request is sent from it.
        if(SpUtils.getString("userid").equals(dataList.get(position).getUserid())){
            holder.focusButton.setText("关注");
            holder.focusButton.setBackgroundResource(R.drawable.gray2_bg);
            holder.focusButton.setEnabled(false);
        }else{
            // Re-enabled explicitly because a recycled holder may have been disabled by the
            // own-user branch above.
            holder.focusButton.setEnabled(true);
            // isfocused "1" gets the selector background and any other value the gray one; these
            // are the same text and background pairs the follow callbacks set.
            if("1".equals(dataList.get(position).getIsfocused())){
                holder.focusButton.setText("关注");
                holder.focusButton.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                focusState=1;
            }else{
                holder.focusButton.setText("已关注");
                holder.focusButton.setBackgroundResource(R.drawable.gray2_bg);
                focusState=0;
            }
        }

        holder.nameView.setText(dataList.get(position).getNickname());
        holder.addressView.setText(dataList.get(position).getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the flags to exactly dataList.size() entries with a single "1".
                // Example: with 3 rows, a tap on row 1 gives ["0","1","0"], then every row is
                // rebound so only row 1 can show its works strip.
                selectedList.clear();
                for(int i=0;i<dataList.size();i++){
                    if(i==position){
                        selectedList.add("1");
                    }else{
                        selectedList.add("0");
                    }
                }
                notifyDataSetChanged();
            }
        });

        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Usertype "2" opens the tutor home page and any other value the student one;
                // getUsertype must be non-null because equals is called on it. Both paths pass the
                // user id as "id" and log the same tracker route.
                if (dataList.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"j");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"j");
                }
            }
        });
        // Same navigation as the avatar tap, so the name is a second way to open the home page.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(position).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"j");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", dataList.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"j");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Inner holder that resolves each row view once so binds only set content and listeners.
     */
    class FansViewHolder extends RecyclerView.ViewHolder{
        public ImageView sexView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView typeView;
        public TextView addressView;
        public TextView releaseView;
        public TextView gradeView;
        public TextView publishNumView;
        public TextView fansNumView;
        public RecyclerView worksView;
        public Button focusButton;

        public FansViewHolder(@NonNull View itemView) {
            super(itemView);
            worksView=(RecyclerView)itemView.findViewById(R.id.hlv);
            typeView=(TextView)itemView.findViewById(R.id.type);
            avatarView=(ImageView)itemView.findViewById(R.id.hand);
            nameView=(TextView)itemView.findViewById(R.id.name);
            addressView=(TextView)itemView.findViewById(R.id.address);
            releaseView=(TextView)itemView.findViewById(R.id.release);
            gradeView=(TextView)itemView.findViewById(R.id.grade);
            sexView=(ImageView)itemView.findViewById(R.id.sex);
            publishNumView=(TextView)itemView.findViewById(R.id.number);
            fansNumView=(TextView)itemView.findViewById(R.id.number2);
            focusButton=(Button) itemView.findViewById(R.id.atention);
        }
    }


    /**
     * Replaces the data reference and rebinds; selectedList is left untouched, so it must still
     * have at least as many entries as the new list.
     */
    public void setData(List<MyFansBean.DataBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

}
