/*
 * Holds the bought courses, each with id, title, cover, time, a coursenum count and price, all
 * strings with no setters.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Course/Mybuycourse: the courses the user bought.
 */
public class MyBuyCourseBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String cover;
        private String atime;
        /**
         * The count and the price arrive as strings, so parse them before arithmetic; parsing
         * fails on an empty or non-numeric value.
         */
        private String coursenum;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getAtime() {
            return atime;
        }

        public String getCoursenum() {
            return coursenum;
        }

        public String getPrice() {
            return price;
        }
    }
}
