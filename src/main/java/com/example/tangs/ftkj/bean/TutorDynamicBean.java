/*
 * Holds a tutor's feed list; each row carries the author's profile details, the post's text, place
 * and time, a picture list, counts, mentioned users and a comment list. The share count, collect
 * count and collect flag have setters, so the row can be updated in place; everything else is
 * read-only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Teacenterpro: a tutor's activity feed. type "1" is pictures, "2" a video (img holds cover and video url).
 */
public class TutorDynamicBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id identifies the post; the author is given by name and picture only, with no user id in
         * this row.
         */
        private String id;
        private String type;
        private String typename;
        private String username;
        private String avatarimg;
        private String sex;
        private String city;
        private String level;
        private String title;
        private String content;
        private String address;
        private String atime;
        /**
         * Nothing here bounds the list's size, so check it before indexing for either type.
         */
        private List<String> img;
        /**
         * All counts are strings, so a local increment must parse, add and write the result back
         * with the setter.
         */
        private String readnum;
        private String sharenum;
        private String collnum;
        private String iscoll;
        /**
         * at_user reuses the AtUserBean type from ReplyBean and is null until filled.
         */
        private List<AtUserBean> at_user;
        /**
         * CommdataBean is declared elsewhere; the list is null until filled, so check it before
         * showing comments.
         */
        private List<CommdataBean> commdata;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatarimg() {
            return avatarimg;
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

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getAtime() {
            return atime;
        }

        public List<String> getImg() {
            return img;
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

        public List<AtUserBean> getAt_user() {
            return at_user;
        }

        public List<CommdataBean> getCommdata() {
            return commdata;
        }
    }
}
