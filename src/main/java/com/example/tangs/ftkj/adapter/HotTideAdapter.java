/*
 * Builds one ViewPager page per hot-wave entry from the item_hot_tide layout. Each page shows the
 * entry's name, its read count, a rounded background image, and up to four subject tiles taken
 * from its childdata. A tile opens BannerActivity with the subject's id and url, and a tap on the
 * page container opens TopicWebActivity with the entry's url. A tap on the cover first posts the
 * entry id to Special/Addcover and opens HotWaveActivity only after that call succeeds. Pages are
 * added to the container in instantiateItem and removed in destroyItem, and the inflated view
 * itself serves as the page key.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.ArtHomeResp;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.ui.acitity.HotWaveActivity;
import com.example.tangs.ftkj.ui.acitity.TopicWebActivity;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 热浪适配器
 */
public class HotTideAdapter extends PagerAdapter {

    private Context context;
    private List<ArtHomeResp.DataBean> items;
    /**
     * Four-corner rounded transform of radius 20, shared by the background and all subject images.
     */
    private RequestOptions options;

    public HotTideAdapter(Context context, List<ArtHomeResp.DataBean> items) {
        this.context = context;
        this.items = items;

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 20);
        roundedCornersTransform.setCorners(true, true, true, true);
        options = new RequestOptions()
                .transform(roundedCornersTransform);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated against the container to get its layout params but not attached; the view is
        // added explicitly at the end, as a PagerAdapter must do.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_tide, container, false);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvNum = view.findViewById(R.id.tv_num);
        ImageView ivCover = view.findViewById(R.id.iv_cover);

        ImageView iv1 = view.findViewById(R.id.iv1);
        TextView tv1 = view.findViewById(R.id.tv1);
        LinearLayout llSubject1 = view.findViewById(R.id.ll_subject1);

        ImageView iv2 = view.findViewById(R.id.iv2);
        TextView tv2 = view.findViewById(R.id.tv2);
        LinearLayout llSubject2 = view.findViewById(R.id.ll_subject2);

        ImageView iv3 = view.findViewById(R.id.iv3);
        TextView tv3 = view.findViewById(R.id.tv3);
        LinearLayout llSubject3 = view.findViewById(R.id.ll_subject3);

        ImageView iv4 = view.findViewById(R.id.iv4);
        TextView tv4 = view.findViewById(R.id.tv4);
        LinearLayout llSubject4 = view.findViewById(R.id.ll_subject4);
        LinearLayout llcontainer = view.findViewById(R.id.ll_container);
        RelativeLayout container1 = view.findViewById(R.id.container);

        tvTitle.setText(items.get(position).getAct_name());
        tvNum.setText(items.get(position).getReadnum());
        Glide.with(context).load(items.get(position).getAct_img()).apply(options).into(ivBg);
        final List<ArtHomeResp.DataBean.ChilddataBean> childdata = items.get(position).getChilddata();
        // A null or empty child list hides the whole subject row instead of showing blank tiles.
        if (childdata == null) {
            llcontainer.setVisibility(View.GONE);
        } else if (childdata.size() == 0) {
            llcontainer.setVisibility(View.GONE);
        } else {
            // i only picks which of the four fixed slots to fill, so children beyond the fourth
            // are skipped; with two children, slots 1 and 2 are filled, and slots 3 and 4 keep
            // their inflated state with no text, no image and no click listener.
            for (int i = 0; i < childdata.size(); i++) {
                if (i == 0) {
                    tv1.setText(childdata.get(0).getTitle());
                    Glide.with(context).load(childdata.get(0).getSubject_img()).apply(options).into(iv1);
                    llSubject1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Subject tiles pass true as the last argument, where the home banner
                            // passes false.
                            BannerActivity.start(context, childdata.get(0).getId(), childdata.get(0).getUrl(),true);
                        }

                    });
                } else if (i == 1) {
                    tv2.setText(childdata.get(1).getTitle());
                    Glide.with(context).load(childdata.get(1).getSubject_img()).apply(options).into(iv2);
                    llSubject2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerActivity.start(context, childdata.get(1).getId(), childdata.get(1).getUrl(),true);
                        }
                    });
                } else if (i == 2) {
                    tv3.setText(childdata.get(2).getTitle());
                    Glide.with(context).load(childdata.get(2).getSubject_img()).apply(options).into(iv3);
                    llSubject3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerActivity.start(context, childdata.get(2).getId(), childdata.get(2).getUrl(),true);
                        }
                    });
                } else if (i == 3) {
                    tv4.setText(childdata.get(3).getTitle());
                    Glide.with(context).load(childdata.get(3).getSubject_img()).apply(options).into(iv4);
                    llSubject4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerActivity.start(context, childdata.get(3).getId(), childdata.get(3).getUrl(),true);
                        }
                    });
                }
            }
        }

        container1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from instantiateItem, and the item is looked up in the list
                // at click time.
                TopicWebActivity.start(context,items.get(position).getUrl());
            }
        });

        // The cover counts a view of the wave and opens its grid.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCover(items.get(position).getId());
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * 添加话题封面量
     */
    private void addCover(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The view count is posted first; the wave screen opens only inside onSuccess, and a
        // failure shows the server message as a toast.
        ApiClient.getInstance().post(new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                HotWaveActivity.start(context, id);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(context, message);
            }
        }, params, "Special/Addcover");
    }

    /**
     * 添加话题专辑量
     */
    private void addSpecial(String id, final String hotWaveId) {
        // Posts id to Special/Addspecial but, on success, opens HotWaveActivity with hotWaveId, so
        // the counted id and the opened wave can differ.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().post(new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                HotWaveActivity.start(context, hotWaveId);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(context, message);
            }
        }, params, "Special/Addspecial");
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem inflated and returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
