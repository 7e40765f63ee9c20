/*
 * Holds users, each with profile strings, counts, a follow flag and a short list of works typed as
 * an empty subclass of WorksBean. Only the follow flag has a setter, so it can be changed on an
 * entry in place.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Focus/Fans (and Topic/Colllist): users with a few of their works.
 */
public class MyFansBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userid;
        private String nickname;
        private String avatarimg;
        private String usertype;
        /**
         * A plain field named status, read from the key of the same name; MyInterestBean maps that
         * key to statusX instead, so the two entry classes differ in getter name.
         */
        private String status;
        private String sex;
        private String city;
        private String level;
        private String publishnum;
        private String fansnum;
        private String isfocused;
        private List<WorksarrBean> worksarr;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getStatus() {
            return status;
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

        public String getPublishnum() {
            return publishnum;
        }

        public String getFansnum() {
            return fansnum;
        }

        public String getIsfocused() {
            return isfocused;
        }

        public void setIsfocused(String isfocused) {
            this.isfocused = isfocused;
        }

        public List<WorksarrBean> getWorksarr() {
            return worksarr;
        }

        /**
         * Adds nothing to WorksBean but is its own type, so MyInterestBean.DataBean.WorksarrBean
         * is a different class with the same fields.
         */
        public static class WorksarrBean extends WorksBean {
        }
    }
}
