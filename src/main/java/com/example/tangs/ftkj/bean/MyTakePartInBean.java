/*
 * Holds the list of joined activities; each row pairs a title and picture with three counts, all
 * read-only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Activity/MyList: the activities the user joined.
 */
public class MyTakePartInBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String img;
        /**
         * These counts are ints and default to 0, unlike the string counts in most other beans.
         */
        private int commentnum;
        private int sharenum;
        private int viewnum;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getSharenum() {
            return sharenum;
        }

        public int getViewnum() {
            return viewnum;
        }
    }
}
