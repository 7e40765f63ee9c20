/*
 * Holds the questions asked of a tutor; each row carries a user's profile details, a status, the
 * question with its answer, and read and like counts. Gson maps the JSON keys onto the fields,
 * renaming one. Only the like count and like flag can be changed after parsing.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Member/Teacenterask: questions to a tutor with the answers.
 */
public class TutorMsgBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userid;
        private String usertype;
        private String username;
        private String avatarimg;
        private String sex;
        private String city;
        private String level;
        /**
         * Gson fills this from the JSON key status; the field name can change as long as the
         * annotation keeps that key.
         */
        @SerializedName("status")
        private String statusX;
        private String wtime;
        private String ask;
        /**
         * answer is a separate string and stays null until filled.
         */
        private String answer;
        private String readnum;
        /**
         * laudnum and ishit have setters, so a like toggle can update the held row in place;
         * laudnum is a string, so parse it before adding.
         */
        private String laudnum;
        private String ishit;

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

        public String getStatusX() {
            return statusX;
        }

        public String getWtime() {
            return wtime;
        }

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getLaudnum() {
            return laudnum;
        }

        public void setLaudnum(String laudnum) {
            this.laudnum = laudnum;
        }

        public String getIshit() {
            return ishit;
        }

        public void setIshit(String ishit) {
            this.ishit = ishit;
        }
    }
}
