/*
 * Maps the answer that lists my works with comments. Each DataBean is one work with its picture,
 * title and summary, plus the time and the comment count as strings.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The comments on my works (Message/CommentMess).
 */
public class CommentBean extends BaseBean {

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
         * A string as sent; parse it before comparing or adding.
         */
        private String commentnum;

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

        public String getCommentnum() {
            return commentnum;
        }
    }
}
