/*
 * Holds a tutor's profile as one object: identity and description fields, then follow state, then
 * the focus, fan, dynum, worksnum and asknum counts. Every field is a string with a getter only,
 * so a follow toggle or a new count is not written back into this object.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Teacenter: a tutor's profile and counts.
 */
public class TeacherAboutBean extends BaseBean {

    /**
     * A single object, not a list as in OtherAboutBean; it is null until filled, so check it
     * before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userid;
        private String nickname;
        private String avatarimg;
        private String sex;
        private String age;
        private String city;
        private String level;
        private String constellation;
        /**
         * isattest is kept as a raw string; its values are not interpreted here.
         */
        private String isattest;
        private String signature;
        private String personality;
        private String con_famous;
        private String summary;
        /**
         * All five counts are strings, so parse them before comparing or adding; an absent count
         * is null, not zero.
         */
        private String focusnum;
        private String fansnum;
        /**
         * isfocused is a string too, so compare it as text, not as a number.
         */
        private String isfocused;
        private String dynum;
        private String worksnum;
        private String asknum;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getLevel() {
            return level;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getIsattest() {
            return isattest;
        }

        public String getSignature() {
            return signature;
        }

        public String getPersonality() {
            return personality;
        }

        public String getCon_famous() {
            return con_famous;
        }

        public String getSummary() {
            return summary;
        }

        public String getFocusnum() {
            return focusnum;
        }

        public String getFansnum() {
            return fansnum;
        }

        public String getIsfocused() {
            return isfocused;
        }

        public String getDynum() {
            return dynum;
        }

        public String getWorksnum() {
            return worksnum;
        }

        public String getAsknum() {
            return asknum;
        }
    }
}
