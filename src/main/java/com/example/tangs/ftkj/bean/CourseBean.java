/*
 * Holds one read-only course row with its title, picture, price, counts and purchase flag, all as
 * strings. CourseAllBean and CourseDetailsBean both reuse it.
 */
package com.example.tangs.ftkj.bean;

/**
 * A course in the course lists.
 */
public class CourseBean {

    private String id;
    private String title;
    private String imageurl;
    /**
     * A string as sent, so callers format or parse it themselves.
     */
    private String price;
    private String coursenum;
    private String try_watch_num;
    private String isbuy;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getPrice() {
        return price;
    }

    public String getCoursenum() {
        return coursenum;
    }

    public String getTry_watch_num() {
        return try_watch_num;
    }

    public String getIsbuy() {
        return isbuy;
    }
}
