/*
 * Shows one ImageView per page in a ViewPager, with Glide loading each picture, and keeps the
 * index label in step with the selected page. onCreate reads and checks the extras, sets the
 * adapter, and jumps to the start page. PhotoPagerAdapter creates pages when the pager asks for
 * them and removes them when the pager drops them.
 */
package com.example.tangs.ftkj.utils.bigphoto;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右翻看传入的图片地址，显示“当前/总数”，点击图片关闭。
 * Intent参数："urls" 图片地址列表（Serializable的List&lt;String&gt;），"pos" 首先显示的下标。
 */
public class PhotoViewActivity extends AppCompatActivity {

    /**
     * Starts empty, so a missing or wrong "urls" extra gives a pager with no pages and an empty
     * label.
     */
    private List<String> urls = new ArrayList<>();
    private TextView indexText;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        Object extra = getIntent().getSerializableExtra("urls");
        // Only a List replaces the empty default; any other extra leaves the viewer empty.
        if (extra instanceof List) {
            urls = (List<String>) extra;
        }
        int position = getIntent().getIntExtra("pos", 0);
        // An index outside the list falls back to the first page: "pos" 5 with three urls shows
        // 1/3.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }

        ViewPager viewPager = findViewById(R.id.vp_photo);
        indexText = findViewById(R.id.tv_photo_index);
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // false jumps there without the scroll animation.
        viewPager.setCurrentItem(position, false);
        // Called directly because onPageSelected doesn't fire when the start page is already the
        // current one, as page 0 is.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Pages are numbered from 1 for display, so position 0 of 4 shows "1/4".
        indexText.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // whole test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap on the picture closes the viewer.
                    finish();
                }
            });
            // Runs on every instantiation, so a page the pager dropped and rebuilds is loaded
            // again, from Glide's cache where it has the image.
            Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(imageView);
            // PagerAdapter leaves adding the page to the adapter; destroyItem removes the same
            // view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
