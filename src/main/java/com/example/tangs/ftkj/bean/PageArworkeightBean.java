/*
 * Holds the recommended tutors; each row carries its own list of works, so one answer fills a
 * whole card. Only the follow state can be changed after parsing.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Page/ArtworkEight: recommended tutors with two of their works. isfocus 0 means followed.
 */
public class PageArworkeightBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String usertype;
        private String username;
        private String userimg;
        private String userjob;
        /**
         * The only field here with a setter, so the held row can be updated in place without a new
         * answer.
         */
        private int isfocus;
        /**
         * Null until filled; a card must check it before indexing.
         */
        private List<WorksBean> works;

        public String getId() {
            return id;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getUsername() {
            return username;
        }

        public String getUserimg() {
            return userimg;
        }

        public String getUserjob() {
            return userjob;
        }

        public int getIsfocus() {
            return isfocus;
        }

        public void setIsfocus(int isfocus) {
            this.isfocus = isfocus;
        }

        public List<WorksBean> getWorks() {
            return works;
        }
    }
}
