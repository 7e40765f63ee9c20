/*
 * Holds users suggested to follow. Each has an id, avatar, name, type, status, sex, city, level
 * and two counts, all strings with no setters.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The users suggested to follow when I follow nobody.
 */
public class HomeNoFocusBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userimg;
        private String username;
        private String usertype;
        /**
         * Gson reads the JSON key "status" into statusX, so the Java name differs from the key;
         * the field can be renamed as long as this annotation stays.
         */
        @SerializedName("status")
        private String statusX;
        private String sex;
        private String city;
        private String level;
        /**
         * Kept as it stands; the field is matched to the reply's key by this exact name.
         */
        private String reseasenum;
        private String fansnum;

        public String getId() {
            return id;
        }

        public String getUserimg() {
            return userimg;
        }

        public String getUsername() {
            return username;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getStatusX() {
            return statusX;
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

        public String getReseasenum() {
            return reseasenum;
        }

        public String getFansnum() {
            return fansnum;
        }
    }
}
