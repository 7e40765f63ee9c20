/*
 * Holds one record, not a list, with the friend count and the link as strings and no setters.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Invitefriend: the invite link and how many friends came through it.
 */
public class InviteBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string; parse it before arithmetic.
         */
        private String friendnum;
        private String url;

        public String getFriendnum() {
            return friendnum;
        }

        public String getUrl() {
            return url;
        }
    }
}
