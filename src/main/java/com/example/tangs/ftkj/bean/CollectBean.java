/*
 * Maps the answer that lists my collected works. Each DataBean is one work with its picture, title
 * and summary, plus two counts kept as strings.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The collections of my works (Message/CollectMess).
 */
public class CollectBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String title;
        private String summary;
        /**
         * Counts are strings as sent, so any arithmetic needs parsing first.
         */
        private String collectnum;
        private String latestnum;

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

        public String getCollectnum() {
            return collectnum;
        }

        public String getLatestnum() {
            return latestnum;
        }
    }
}
