/*
 * Wraps all drafts in one object so the box can be stored as a single JSON string; setData
 * replaces the whole list.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The draft box, kept in the settings as JSON.
 */
public class DraftsListBean {

    private List<DraftsBean> data;

    public List<DraftsBean> getData() {
        return data;
    }

    public void setData(List<DraftsBean> data) {
        this.data = data;
    }
}
