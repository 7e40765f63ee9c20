package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.g.g;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.FindFriendBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

public class ImageTextDetailActivity extends BaseActivity {


    @BindView(a = R.id.bg)
    Banner bg;
    @BindView(a = R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(a = R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Filled by initData with the intent's "id" extra. A missing extra is stored as a null value,
     * which HashMap accepts.
     */
    private HashMap<String, String> params = new HashMap<>();
    private List<FindFriendBean.DataBean> friendList;
    @BindView(a = R.id.hand_b)
    ImageView handB;
    @BindView(a = R.id.name_b)
    TextView nameB;
    @BindView(a = R.id.atime)
    TextView atime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_text_detail;
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        params.put("id",id);

    }

    /**
     * Banner image loader. The path must be a String, otherwise the cast throws
     * ClassCastException.
     */
    public class BannerImageLoader extends com.youth.banner.b.a_2 {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            g requestOptions = new g()
                    .f(R.mipmap.add_img);

            d_2.c(context).b((String) path).a(imageView);

        }
    }
}
