/*
 * Holds another student's profile plus the picture and video counts. The counts sit on the outer
 * object while the profile sits in the data list, so a screen reads from both levels. No field has
 * a setter, so a changed follow state is not written back here.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Center: a student's profile (first entry of data) and work counts.
 */
public class OtherAboutBean extends BaseBean {

    private String tunum;
    private String shinum;
    /**
     * A reader taking the first element must check that the list is neither null nor empty.
     */
    private List<DataBean> data;

    public String getTunum() {
        return tunum;
    }

    public String getShinum() {
        return shinum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String avatarimg;
        private String sex;
        private String city;
        private String level;
        private String constellation;
        private String signature;
        /**
         * The follow and fan counts and the follow flag are strings, so they must be parsed before
         * comparing or adding.
         */
        private String focusnum;
        private String fansnum;
        private String isfocused;

        public String getId() {
            return id;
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

        public String getCity() {
            return city;
        }

        public String getLevel() {
            return level;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getSignature() {
            return signature;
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
    }
}
