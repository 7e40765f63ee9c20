/*
 * Holds a page of the user's short videos as a list of rows, each read through getters only. The
 * row shape matches MyPublishBean's rows except for the collect count.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A page of the user's own short videos.
 */
public class MyReleaseShortVideoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String title;
        private String summary;
        private String atime;
        /**
         * An int rather than a string, so an absent value reads as 0, never null.
         */
        private int collectnum;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getAtime() {
            return atime;
        }

        public int getCollectnum() {
            return collectnum;
        }
    }
}
