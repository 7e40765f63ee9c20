/*
 * Response holder read only through getters; each item in data is a WorksBean, the same type
 * WorkDetailBean uses for otherdata.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Teacenterworks: the author's id and a page of works.
 */
public class TutorWorkBean extends BaseBean {

    private String userid;
    private List<WorksBean> data;

    public String getUserid() {
        return userid;
    }

    public List<WorksBean> getData() {
        return data;
    }
}
