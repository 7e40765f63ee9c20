/*
 * Holds the list of liked works; each row has two like counts kept side by side, all read-only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Message/DingMess: works that got likes.
 */
public class PraiseBean extends BaseBean {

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
         * Both counts are strings in separate fields; nothing here derives one from the other, so
         * show or parse each on its own.
         */
        private String dingnum;
        private String newdingnum;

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

        public String getDingnum() {
            return dingnum;
        }

        public String getNewdingnum() {
            return newdingnum;
        }
    }
}
