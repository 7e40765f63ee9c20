/*
 * Maps the share content answer as a list of DataBean entries, each with a title, a text, a link
 * and a picture.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * What to share of a page: title, text, link and picture.
 */
public class CommonShareBean extends BaseBean {

    /**
     * Null when the key is missing and possibly empty, so check both before taking an entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String url;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
