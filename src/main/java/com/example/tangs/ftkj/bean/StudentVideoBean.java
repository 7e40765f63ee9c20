/*
 * Holds a student's video works list, reusing the picture row shape unchanged.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Centershi: a student's video works, in the shape of Member/Centertu.
 */
public class StudentVideoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds no members, so code written for StudentPicBean.DataBean works on these rows too.
     */
    public static class DataBean extends StudentPicBean.DataBean {
    }
}
