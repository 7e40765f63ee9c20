/*
 * Holds the topic list; each row has an id, a picture, a title and three int counts, all
 * read-only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Newtopic/Topiclist.
 */
public class TopicListResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String title;
        /**
         * The counts are ints, so an absent one reads as 0; they carry the same names as
         * TopicDetailResp's counts.
         */
        private int hot;
        private int looknum;
        private int joinnum;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getHot() {
            return hot;
        }

        public int getLooknum() {
            return looknum;
        }

        public int getJoinnum() {
            return joinnum;
        }
    }
}
