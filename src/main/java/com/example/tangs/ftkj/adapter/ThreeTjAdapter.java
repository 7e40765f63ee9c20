/*
 * Adapts recommended works for a ListView-style list: each row shows a rounded cover, a circular
 * avatar, title, type name, user name, collection count and a collected icon. Tapping the avatar
 * or user name opens a tutor or student home page chosen by usertype. Tapping the count or the
 * icon posts the item id and type to "Collection/AddData"; two callbacks built in each getView
 * call update the row and the shared bean only on success. Rows are recycled through a ViewHolder
 * kept in each view's tag.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;

public class ThreeTjAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows read this list by position both when binding and later when clicks and callbacks fire;
     * getCount is its size.
     */
    private List<HomeCommonRecommendedBean> data;

    public ThreeTjAdapter(Context context,List<HomeCommonRecommendedBean> data) {
        this.context =context;
        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the bean at that position.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and bound once; a recycled row reuses the holder from its tag and
        // skips the view lookups.
        if (view ==null){
            view = View.inflate(viewGroup.getContext(), R.layout.three_tj_adapter_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // A new transform and options object is made on every bind; all four corners are rounded
        // at radius 10.
        final RoundedCornersTransform transform = new RoundedCornersTransform(context, 10F);
        transform.setCorners(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().transform(transform);
        Glide.with(context)
                .load(data.get(position).getImg())
                .apply(requestOptions)
                .into(holder.iv);


        // circleCrop is applied to these options so the avatar is cut into a circle.
        RequestOptions requestOptions2 = new RequestOptions();
        requestOptions2.circleCrop();
        Glide.with(context)
                .load(data.get(position).getUserimg())
                .apply(requestOptions2)
                .into(holder.iv2);

        holder.tv1.setText(data.get(position).getTitle());
        holder.tv2.setText(data.get(position).getTypename());
        holder.tv3.setText(data.get(position).getUsername());
        holder.tv4.setText(data.get(position).getCollnum());

        //设置关注状态：“0”关注； “1”取关
        if ("0".equals(data.get(position).getIscoll())) {

            holder.isa.setImageResource(R.mipmap.collect_b);
        } else {
            holder.isa.setImageResource(R.mipmap.collect);
        }


        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Usertype "2" opens TutorHPActivity; any other value opens StudentHPActivity;
                // both pass the user id as extra "id" and log path "a".
                if (data.get(position).getUsertype().equals("2")){
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", data.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", data.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }
            }
        });

        // The user name routes exactly as the avatar does, so either tap reaches the same home
        // page.
        holder.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (data.get(position).getUsertype().equals("2")){
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", data.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", data.get(position).getUserid());
                    context.startActivity(intent);
                    AnalysysTracker.trackHomePageRoad(context,"a");
                }

            }
        });

        //关注/取关
        final ResultCallback callback2 =  new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Used when the flag is not "1": on success it shows the collect icon, lowers the
                // count and sets the flag to "1"; for example "5" becomes "4".
                Log.d("onSuccess", "onSuccess: = "+ response);
                holder.isa.setImageResource(R.mipmap.collect);
                // Text and bean are each computed from the same old value, so both end at the same
                // number; a non-numeric count makes parseInt throw.
                holder.tv4.setText((Integer.parseInt(data.get(position).getCollnum()) - 1) + "");
                data.get(position).setCollnum((Integer.parseInt(data.get(position).getCollnum()) - 1) + "");

                data.get(position).setIscoll("1");
            }

            @Override
            public void onFailure(String response) {
                Log.d("onSuccess", "onSuccess: = "+ response);
                // On failure only the count text is rewritten from the bean, which still holds the
                // value from before the tap.
                holder.tv4.setText( data.get(position).getCollnum() + "");
            }
        };

        // One map per bind is shared by both click listeners; each click overwrites id and type
        // before posting, so the request carries this row's current values.
        final HashMap<String, String> param = new HashMap<>();
        final ResultCallback callback =  new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Used when the flag is "1": on success it shows collect_b, raises the count and
                // sets the flag to "0"; for example "4" becomes "5".
                Log.d("onSuccess", "onSuccess: = "+ response);
                holder.isa.setImageResource(R.mipmap.collect_b);
                holder.tv4.setText((Integer.parseInt(data.get(position).getCollnum()) + 1) + "");
                data.get(position).setCollnum((Integer.parseInt(data.get(position).getCollnum()) + 1) + "");

                data.get(position).setIscoll("0");

            }

            @Override
            public void onFailure(String response) {
                Log.d("onSuccess", "onSuccess: = "+ response);
                holder.tv4.setText( data.get(position).getCollnum() + "");


            }
        };

        holder.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置关注状态：“0”关注； “1”取关
                if ("1".equals(data.get(position).getIscoll())){

                    param.put("id",data.get(position).getId());
                    param.put("type",data.get(position).getType());
                    ApiClient.getInstance().post(callback,param,"Collection/AddData");

                }else {

                    param.put("id",data.get(position).getId());
                    param.put("type",data.get(position).getType());
                    ApiClient.getInstance().post(callback2,param,"Collection/AddData");

                }
            }
        });

        // The icon triggers the same toggle as the count text.
        holder.isa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置关注状态：“0”关注； “1”取关
                if ("1".equals(data.get(position).getIscoll())){

                    param.put("id",data.get(position).getId());
                    param.put("type",data.get(position).getType());
                    ApiClient.getInstance().post(callback,param,"Collection/AddData");

                }else {

                    param.put("id",data.get(position).getId());
                    param.put("type",data.get(position).getType());
                    ApiClient.getInstance().post(callback2,param,"Collection/AddData");

                }

            }
        });

        return view;
    }

    /**
     * Holds one row's views so recycled rows skip lookups; the fields are filled by ButterKnife
     * when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.isa)
        ImageView isa;

        @BindView(R.id.tv1)
        TextView tv1;

        @BindView(R.id.tv2)
        TextView tv2;

        @BindView(R.id.iv2)
        ImageView iv2;

        @BindView(R.id.tv3)
        TextView tv3;

        @BindView(R.id.tv4)
        TextView tv4;

        ViewHolder(View view) {
            // Runs before any field is read; a missing id fails here rather than later in getView.
            ButterKnife.bind(this,view);
        }
    }
}
