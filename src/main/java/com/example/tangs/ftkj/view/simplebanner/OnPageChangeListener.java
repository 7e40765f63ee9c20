package com.example.tangs.ftkj.view.simplebanner;

/**
 * banner翻页监听，参数为数据下标
 */
public interface OnPageChangeListener {
    void onPageChanged(int from, int to);
}
