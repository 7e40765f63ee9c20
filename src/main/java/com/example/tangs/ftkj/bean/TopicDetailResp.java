/*
 * Holds one topic's detail as a single object; flag and type decide how it is shown, and the vote
 * counts sit beside the view counts.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Newtopic/Topicdetail. flag "2" is a video topic (img holds cover and video url), type "2" a vote.
 */
public class TopicDetailResp extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String flag;
        private String type;
        /**
         * Outside the video case nothing here bounds the list, so a reader must check its size
         * before indexing.
         */
        private List<String> img;
        /**
         * hot, joinnum and looknum are ints that default to 0, while supportnum and no_supportnum
         * are strings that may be null.
         */
        private int hot;
        private int joinnum;
        private int looknum;
        private String supportnum;
        private String no_supportnum;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFlag() {
            return flag;
        }

        public String getType() {
            return type;
        }

        public List<String> getImg() {
            return img;
        }

        public int getHot() {
            return hot;
        }

        public int getJoinnum() {
            return joinnum;
        }

        public int getLooknum() {
            return looknum;
        }

        public String getSupportnum() {
            return supportnum;
        }

        public String getNo_supportnum() {
            return no_supportnum;
        }
    }
}
