/*
 * Models the mention list answer: a data array of entries, each with profile fields (avatar, name,
 * sex, city, level, user type) and the entry's own status, time, read flag, dtype and cid. Gson
 * fills the private fields by JSON key, and the class exposes them only through getters.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "@" mentions of the signed-in user (Message/AtMess).
 */
public class ABean extends BaseBean {

    /**
     * Stays null when the answer has no "data" key, since nothing else sets it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String avatarimg;
        private String username;
        private String sex;
        private String city;
        private String level;
        private String usertype;
        /**
         * Filled from the JSON key "status". The getter is therefore getStatusX, not getStatus.
         */
        @SerializedName("status")
        private String statusX;
        /**
         * Every field is a String, so times, flags such as isread and types arrive as text and
         * must be compared or parsed as strings.
         */
        private String atime;
        private String isread;
        private String dtype;
        private String cid;

        public String getId() {
            return id;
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

        public String getAtime() {
            return atime;
        }

        public String getIsread() {
            return isread;
        }

        public String getDtype() {
            return dtype;
        }

        public String getCid() {
            return cid;
        }
    }
}
