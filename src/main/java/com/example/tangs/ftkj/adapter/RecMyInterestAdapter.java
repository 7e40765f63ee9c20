/*
 * Binds a list of followed users into cards, and lets one card at a time expand its horizontal
 * strip of works. A caller-supplied list of "0"/"1" strings runs parallel to the data list and
 * records which card is expanded: setDataList grows it, and a card tap rebuilds it. Each bind
 * wires the follow button to ApiClient, whose callbacks flip the item's isfocused field and
 * restyle the button. Each bind also wires avatar and name taps to open a profile screen, chosen
 * by user type.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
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
import com.example.tangs.ftkj.bean.MyInterestBean;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;

import java.util.HashMap;
import java.util.List;

public class RecMyInterestAdapter extends RecyclerView.Adapter<RecMyInterestAdapter.MyInterestViewHolder> {

    private Context context;
    private List<MyInterestBean.DataBean> dataList;
    /**
     * Holds one "0"/"1" string per data item, by position, where "1" marks the expanded card. The
     * list object is shared with the caller and changed in place, so it must hold at least as many
     * entries as dataList before any bind, or get(i) throws.
     */
    private List<String> selectedFlags;
    /**
     * Holds the view from the most recent onCreateViewHolder call; each holder keeps its own
     * reference to its row.
     */
    private View inflatedView;

    public RecMyInterestAdapter(Context context, List<MyInterestBean.DataBean> dataList, List<String> selectedFlagSet) {
        this.context = context;
        this.dataList = dataList;
        this.selectedFlags = selectedFlagSet;
    }

    /**
     * Replaces the data and appends one "0" per new item without clearing the existing flags, then
     * redraws every row. Example: 3 old flags and 5 new items leave 8 flags, and the first 3 keep
     * their old values.
     */
    public void setDataList(List<MyInterestBean.DataBean> dataList) {
        this.dataList = dataList;
        for (int i = 0; i < dataList.size(); i++) {
            selectedFlags.add("0");
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyInterestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rec_atention_item, viewGroup, false);
        return new MyInterestViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyInterestViewHolder myInterestViewHolder, final int i) {
        // The expanded state comes from the flag at this position, but the works check further
        // down can still hide the strip when the item has no works.
        if ("1".equals(selectedFlags.get(i))) {
            myInterestViewHolder.worksList.setVisibility(View.VISIBLE);
        } else {
            myInterestViewHolder.worksList.setVisibility(View.GONE);
        }
        // An isfocused of "1" gets the 关注 label with the selector background; any other value gets
        // the 已关注 label with the gray background. The two callbacks below apply these same label
        // and background pairs after a request succeeds.
        if ("1".equals(dataList.get(i).getIsfocused())) {
            myInterestViewHolder.focusButton.setText("关注");
            myInterestViewHolder.focusButton.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
        } else {
            myInterestViewHolder.focusButton.setText("已关注");
            myInterestViewHolder.focusButton.setBackgroundResource(R.drawable.gray2_bg);
        }
        // circleCrop on these options crops the avatar to a circle before Glide puts it into the
        // view.
        RequestOptions myOptions = new RequestOptions();
        myOptions.circleCrop();
        Glide.with(context).load(dataList.get(i).getAvatarimg()).apply(myOptions).into(myInterestViewHolder.handImage);

        myInterestViewHolder.addressText.setText(dataList.get(i).getCity());
        myInterestViewHolder.nameText.setText(dataList.get(i).getNickname());
        myInterestViewHolder.fansNumText.setText(dataList.get(i).getFansnum());
        myInterestViewHolder.publishNumText.setText(dataList.get(i).getPublishnum());
        myInterestViewHolder.gradeText.setText(dataList.get(i).getLevel());

        if ("1".equals(dataList.get(i).getSex())) {
            myInterestViewHolder.sexImage.setImageResource(R.mipmap.man);
        } else {
            myInterestViewHolder.sexImage.setImageResource(R.mipmap.woman);
        }
        List<MyInterestBean.DataBean.WorksarrBean> worksarrBeans = dataList.get(i).getWorksarr();
        // An empty works array hides the strip whatever the flag says. Otherwise a new single-row
        // horizontal layout and a new HlvMyIntereatAdapter are attached on every bind. getWorksarr
        // must not return null, since size() is called on it.
        if (worksarrBeans.size() < 1) {
            myInterestViewHolder.worksList.setVisibility(View.GONE);
        } else {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            myInterestViewHolder.worksList.setLayoutManager(layoutManager);
            HlvMyIntereatAdapter adapter = new HlvMyIntereatAdapter(worksarrBeans, context);
            myInterestViewHolder.worksList.setAdapter(adapter);
        }

        // A card tap rebuilds the flags from scratch with exactly one "1" at this position, so at
        // most one card is expanded, then rebinds all rows. Example: with 4 items, tapping
        // position 2 gives [0,0,1,0]. Tapping the expanded card again keeps it expanded.
        myInterestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFlags.clear();
                for (int j = 0; j < dataList.size(); j++) {
                    if (j == i) {
                        selectedFlags.add("1");
                    } else {
                        selectedFlags.add("0");
                    }
                }
                notifyDataSetChanged();
            }
        });

        if ("1".equals(dataList.get(i).getUsertype())) { //学生
            myInterestViewHolder.typeText.setVisibility(View.GONE);
        } else {  //导师
            myInterestViewHolder.typeText.setVisibility(View.VISIBLE);
            // For non-student types the badge is shown: a statusX of "2" or "3" reads 官方认证, and
            // any other value reads 未认证.
            if ("2".equals(dataList.get(i).getStatusX()) || "3".equals(dataList.get(i).getStatusX())) {
                myInterestViewHolder.typeText.setText("官方认证");
            } else {
                myInterestViewHolder.typeText.setText("未认证");
            }
        }

        // Runs when the request sent for an item with isfocused "1" succeeds. It sets the item to
        // "0" and gives the button the 已关注 style, matching what a later bind would draw. A failure
        // only logs, leaving both the data and the button unchanged.
        final ResultCallback unfocusCallback = new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("onSuccess", "onSuccess: = " + s);
                dataList.get(i).setIsfocused("0");
                myInterestViewHolder.focusButton.setText("已关注");
                myInterestViewHolder.focusButton.setBackgroundResource(R.drawable.gray2_bg);
            }

            @Override
            public void onFailure(String error) {
                Log.d("onSuccess", "onSuccess: = " + error);
            }
        };

        // Counterpart for items not at "1": on success it sets isfocused to "1" and applies the 关注
        // style, and on failure it only logs.
        final ResultCallback focusCallback = new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                dataList.get(i).setIsfocused("1");
                Log.d("onSuccess", "onSuccess: = " + s);
                myInterestViewHolder.focusButton.setText("关注");
                myInterestViewHolder.focusButton.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
            }

            @Override
            public void onFailure(String error) {
                Log.d("onSuccess", "onSuccess: = " + error);
            }
        };

        myInterestViewHolder.focusButton.setOnClickListener(new View.OnClickListener() {
            // One map is kept per listener and reused across clicks; each tap overwrites its "id"
            // entry.
            private HashMap<String, String> params = new HashMap<>();
            @Override
            public void onClick(View v) {
                params.put("id", dataList.get(i).getUserid());
                // Both branches post the same params to the same path. Only the callback differs,
                // chosen by the item's isfocused value as read at click time.
                if("1".equals(dataList.get(i).getIsfocused())) {
                    ApiClient.getInstance().post(unfocusCallback, params, "Focus/FocusOn");
                } else {
                    ApiClient.getInstance().post(focusCallback, params, "Focus/FocusOn");
                }
            }
        });

        myInterestViewHolder.handImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A usertype of "2" opens the tutor page and anything else opens the student page.
                // Both receive the userid as the "id" extra and log "f". getUsertype must be
                // non-null here, because equals is called on it.
                if (dataList.get(i).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", dataList.get(i).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"f");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", dataList.get(i).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"f");
                }
            }
        });

        // The name label repeats the avatar's navigation: same target choice, extra and tracking
        // value.
        myInterestViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.get(i).getUsertype().equals("2")) {
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", dataList.get(i).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"f");
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", dataList.get(i).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"f");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references instead of
     * searching the layout again.
     */
    class MyInterestViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, addressText,typeText,
                releaseText, gradeText,fansNumText,publishNumText;
        public ImageView handImage,sexImage;
        public RecyclerView worksList;
        public Button focusButton;

        public MyInterestViewHolder(@NonNull View itemView) {
            super(itemView);
            worksList = itemView.findViewById(R.id.hlv);
            handImage = itemView.findViewById(R.id.hand);
            nameText = itemView.findViewById(R.id.name);
            addressText = itemView.findViewById(R.id.address);
            releaseText = itemView.findViewById(R.id.release);
            gradeText = itemView.findViewById(R.id.grade);
            fansNumText = itemView.findViewById(R.id.number);
            publishNumText = itemView.findViewById(R.id.number2);
            typeText = itemView.findViewById(R.id.type);
            focusButton = itemView.findViewById(R.id.atention);
            sexImage = itemView.findViewById(R.id.sex);
        }
    }
}
