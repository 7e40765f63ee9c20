/*
 * Binds a banner, a list, a refresh layout, an avatar image and two text views, then on initView
 * copies the intent's "id" extra into a parameter map keyed "id". The nested loader lets the
 * banner show each of its image paths by loading it through Glide.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.FindFriendBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

public class ImageTextDetailActivity extends BaseActivity {


    @BindView(R.id.bg)
    Banner bg;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Filled by initView with the intent's "id" extra. A missing extra is stored as a null value,
     * which HashMap accepts.
     */
    private HashMap<String, String> params = new HashMap<>();
    private List<FindFriendBean.DataBean> friendList;
    @BindView(R.id.hand_b)
    ImageView handB;
    @BindView(R.id.name_b)
    TextView nameB;
    @BindView(R.id.atime)
    TextView atime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_text_detail;
    }

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("id");
        params.put("id",id);

    }

    /**
     * Banner loader that treats every path it receives as a String. Any other object type fails
     * with a ClassCastException at the cast below.
     */
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.add_img);

            // Glide.with(context) ties the load to the lifecycle of the context that the banner
            // passes in.
            Glide.with(context).load((String) path).into(imageView);

        }
    }
}
