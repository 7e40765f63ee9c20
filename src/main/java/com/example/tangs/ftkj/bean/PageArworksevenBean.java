/*
 * Holds the hot works list; each row has a picture with its own caption, apart from the work's
 * title and description, all read-only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Page/ArtworkSeven: hot works.
 */
public class PageArworksevenBean extends BaseBean {

    /**
     * Null until filled, so check it before iterating; an empty list leaves nothing to show.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String usertype;
        private String img;
        private String imgtitle;
        private String title;
        private String des;

        public String getId() {
            return id;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getImg() {
            return img;
        }

        public String getImgtitle() {
            return imgtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }
    }
}
