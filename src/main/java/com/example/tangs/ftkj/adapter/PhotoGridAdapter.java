/*
 * Adds nothing to PhotoThumbAdapter: cells, sizes and taps all come from the parent.
 */
package com.example.tangs.ftkj.adapter;

import java.util.List;

/**
 * 四张图片时的两列网格，格子与点击行为同PhotoThumbAdapter，列数由布局里的网格决定。
 */
public class PhotoGridAdapter extends PhotoThumbAdapter {

    public PhotoGridAdapter(List<String> images) {
        super(images);
    }
}
