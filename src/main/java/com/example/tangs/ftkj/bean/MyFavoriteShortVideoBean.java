/*
 * Reuses MyCollectionBean's entry class but not its reply, so the tunum and shinum totals are
 * absent here.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A page of collected short videos, in the shape of Collection/ListData.
 */
public class MyFavoriteShortVideoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends MyCollectionBean.DataBean {
    }
}
