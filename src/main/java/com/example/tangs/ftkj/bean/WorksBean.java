/*
 * One work's grid entry with id, image, title, type name and collect count, all strings; also used
 * inside TutorWorkBean and WorkDetailBean.
 */
package com.example.tangs.ftkj.bean;

/**
 * One work in a grid of works.
 */
public class WorksBean {

    private String id;
    private String img;
    private String title;
    private String typename;
    private String collnum;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getTypename() {
        return typename;
    }

    public String getCollnum() {
        return collnum;
    }
}
