/*
 * Holds the user-detail response: the outer object wraps one DataBean, and every profile value,
 * including counts and flags, is read as text through getters with no setters.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of Member/Userdetail: the signed-in user. The raw answer is cached under "userinfo".
 */
public class UserInfo2 extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One user's profile; Gson fills fields from the JSON by name, so renaming a field stops it
     * being read unless it keeps a matching SerializedName.
     */
    public static class DataBean {

        /**
         * usertype, isreal, sex and level are kept as raw strings; nothing here restricts them to
         * a fixed set of values.
         */
        private String usertype;
        private String nickname;
        private String avatarimg;
        private String isreal;
        private String realname;
        private String sex;
        private String age;
        private String constellation;
        private String city;
        private String level;
        /**
         * Gson reads the JSON key status into statusX; the annotation must stay if the field is
         * renamed.
         */
        @SerializedName("status")
        private String statusX;
        /**
         * Counts such as fansnum and focusnum are held as strings, so a caller that shows or
         * compares them as numbers must parse them and handle null or non-numeric text.
         */
        private String fansnum;
        private String focusnum;
        private String integral;
        private String buynum;
        private String relenum;
        private String collnum;
        private String answernum;
        private String allanswernum;

        public String getUsertype() {
            return usertype;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getIsreal() {
            return isreal;
        }

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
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

        public String getFansnum() {
            return fansnum;
        }

        public String getFocusnum() {
            return focusnum;
        }

        public String getIntegral() {
            return integral;
        }

        public String getBuynum() {
            return buynum;
        }

        public String getRelenum() {
            return relenum;
        }

        public String getCollnum() {
            return collnum;
        }

        public String getAnswernum() {
            return answernum;
        }

        public String getAllanswernum() {
            return allanswernum;
        }
    }
}
