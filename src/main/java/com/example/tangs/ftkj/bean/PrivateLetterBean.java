/*
 * Holds the conversation list; each row carries the other user's profile details, a message with
 * its time, a status and a count. Gson maps the JSON keys onto the fields, with one key renamed.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Message/PriMess: one row per conversation, with its unread count.
 */
public class PrivateLetterBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userid;
        private String usertype;
        private String username;
        private String avatarimg;
        private String sex;
        private String city;
        private String level;
        /**
         * Gson fills this field from the JSON key status; the field can be renamed as long as the
         * annotation keeps that key.
         */
        @SerializedName("status")
        private String statusX;
        private String atime;
        private String message;
        /**
         * The unread count is a string, so parse it before testing it against zero.
         */
        private String num;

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

        public String getAtime() {
            return atime;
        }

        public String getMessage() {
            return message;
        }

        public String getNum() {
            return num;
        }
    }
}
