/*
 * A plain FrameLayout with no behaviour of its own, carrying the callback type for a banner tap
 * reported by data position.
 */
package com.example.tangs.ftkj.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner容器，点击监听按数据下标回调
 */
public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
