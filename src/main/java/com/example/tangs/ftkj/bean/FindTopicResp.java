/*
 * Holds the topic list of a reply; each entry has id, title and image strings plus a numeric hot
 * value.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The hot topics on the Find page (Find/Topiclist).
 */
public class FindTopicResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String img;
        /**
         * An int, unlike the string counts in the other beans, so it reads as 0 when never
         * assigned.
         */
        private int hot;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getHot() {
            return hot;
        }
    }
}
