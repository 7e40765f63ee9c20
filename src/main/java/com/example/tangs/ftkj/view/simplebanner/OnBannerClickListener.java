package com.example.tangs.ftkj.view.simplebanner;

/**
 * banner点击监听，position为数据下标
 */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
