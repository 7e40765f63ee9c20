/*
 * Holds the feed of works by followed users. Each entry carries its author, text, location, time
 * and type, a list of image links, the users tagged in it, counts, and a list of comment entries.
 * Only the share count, collect count and collect flag can be changed after filling, so a caller
 * can update those in place while the lists stay as received.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The works of the users I follow.
 */
public class HomeHaveFocusBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userid;
        private String usertype;
        private String username;
        private String userimg;
        private String sex;
        private String city;
        private String level;
        private String title;
        private String des;
        private String address;
        private String atime;
        private String istype;
        /**
         * Image links as strings. The getter hands back the stored list, so changes made through
         * it change this entry.
         */
        private List<String> imgs;
        /**
         * Uses the package's top-level AtUserBean, unlike ImageTextOneBean, whose nested classes
         * of the same name shadow it.
         */
        private List<AtUserBean> at_user;
        private String readnum;
        private String sharenum;
        private String collnum;
        private String iscoll;
        /**
         * Handed back as stored and null if never assigned, so check it before iterating.
         */
        private List<CommdataBean> commdata;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getUsername() {
            return username;
        }

        public String getUserimg() {
            return userimg;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getAddress() {
            return address;
        }

        public String getAtime() {
            return atime;
        }

        public String getIstype() {
            return istype;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<AtUserBean> getAt_user() {
            return at_user;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getSharenum() {
            return sharenum;
        }

        public void setSharenum(String sharenum) {
            this.sharenum = sharenum;
        }

        public String getCollnum() {
            return collnum;
        }

        public void setCollnum(String collnum) {
            this.collnum = collnum;
        }

        public String getIscoll() {
            return iscoll;
        }

        public void setIscoll(String iscoll) {
            this.iscoll = iscoll;
        }

        public List<CommdataBean> getCommdata() {
            return commdata;
        }
    }
}
