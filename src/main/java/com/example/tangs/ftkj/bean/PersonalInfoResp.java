/*
 * Holds one user's full profile as a single object for the profile editor to prefill its fields.
 * Every field, age and level included, is a string, and none has a setter, so edits made on screen
 * are not stored back into this object.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Userdetail as the profile editor reads it.
 */
public class PersonalInfoResp extends BaseBean {

    /**
     * Null until filled, so check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String usertype;
        private String nickname;
        private String avatarimg;
        /**
         * isreal is kept as a raw string whose values are not checked here, and realname is a
         * separate field read on its own.
         */
        private String isreal;
        private String realname;
        private String level;
        private String sex;
        private String age;
        private String constellation;
        private String city;
        private String signature;
        private String con_famous;
        private String summary;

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

        public String getLevel() {
            return level;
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

        public String getSignature() {
            return signature;
        }

        public String getCon_famous() {
            return con_famous;
        }

        public String getSummary() {
            return summary;
        }
    }
}
