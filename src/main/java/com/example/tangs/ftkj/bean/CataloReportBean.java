/*
 * Wraps the list of last-watched chapters so that it can be written to one JSON string and read
 * back; setData replaces the whole list.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The chapter last watched of each course, kept in the settings as JSON.
 */
public class CataloReportBean {

    private List<CourseCataloBean> data;

    public List<CourseCataloBean> getData() {
        return data;
    }

    public void setData(List<CourseCataloBean> data) {
        this.data = data;
    }
}
