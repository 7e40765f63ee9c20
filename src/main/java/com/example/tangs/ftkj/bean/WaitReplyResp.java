/*
 * Holds the waiting-questions response: num is the count as text and data the list of DataBean
 * entries, each one question with its asker's profile.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Member/Asklist: questions waiting for the tutor's answer, with their count.
 */
public class WaitReplyResp extends BaseBean {

    /**
     * num is read from the response on its own and is never computed from the size of data.
     */
    private String num;
    /**
     * Gson leaves data null when the key is absent, so callers check it before iterating.
     */
    private List<DataBean> data;

    public String getNum() {
        return num;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One waiting question with its asker's profile fields; every value is a string, and status is
     * read into statusX through SerializedName.
     */
    public static class DataBean {

        private String id;
        private String userid;
        private String usertype;
        private String username;
        private String avatarimg;
        private String sex;
        private String city;
        private String level;
        @SerializedName("status")
        private String statusX;
        private String ask;
        private String wtime;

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

        public String getAsk() {
            return ask;
        }

        public String getWtime() {
            return wtime;
        }
    }
}
