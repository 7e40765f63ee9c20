/*
 * Models a list answer with a count, num, beside a data array. Each entry holds a user's profile
 * fields, the ask and answer texts, dtime, readnum, laudnum and ishit, all as strings. Gson fills
 * the fields by JSON key. Only laudnum and ishit have setters, so a screen can change those two on
 * a loaded entry in place while every other field stays as parsed.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answered questions to a tutor (Answerlist), with the count of new answers.
 */
public class AnswerMsgResp extends BaseBean {

    /**
     * Kept as sent: "3" is text and must be parsed before it is used as a number.
     */
    private String num;
    private List<DataBean> data;

    public String getNum() {
        return num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userid;
        private String avatarimg;
        private String username;
        private String sex;
        private String city;
        private String level;
        private String usertype;
        /**
         * Read from the JSON key "status" and returned by getStatusX.
         */
        @SerializedName("status")
        private String statusX;
        private String ask;
        private String answer;
        private String dtime;
        /**
         * Counts and flags are all strings, so arithmetic on readnum or laudnum needs parsing
         * first.
         */
        private String readnum;
        private String laudnum;
        private String ishit;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getUsername() {
            return username;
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

        public String getUsertype() {
            return usertype;
        }

        public String getStatusX() {
            return statusX;
        }

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }

        public String getDtime() {
            return dtime;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getLaudnum() {
            return laudnum;
        }

        /**
         * Stores the given string unchecked. A screen that changes the count must format it as
         * text itself.
         */
        public void setLaudnum(String laudnum) {
            this.laudnum = laudnum;
        }

        public String getIshit() {
            return ishit;
        }

        /**
         * Replaces ishit with the given value, with no check on what it holds.
         */
        public void setIshit(String ishit) {
            this.ishit = ishit;
        }
    }
}
