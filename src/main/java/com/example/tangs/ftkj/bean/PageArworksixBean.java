/*
 * Holds the lesson works; each row carries its author's id, type, name, picture, job and
 * description inline, so one list renders both the work and who made it without a second lookup.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Page/ArtworkSix: lesson works with their authors.
 */
public class PageArworksixBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id belongs to the work and userid to the author; the two are separate keys.
         */
        private String id;
        private String img;
        /**
         * atime is a string and is not parsed here.
         */
        private String atime;
        private String userid;
        private String usertype;
        private String username;
        private String userimg;
        private String userjob;
        private String userdes;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getAtime() {
            return atime;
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

        public String getUserimg() {
            return userimg;
        }

        public String getUserjob() {
            return userjob;
        }

        public String getUserdes() {
            return userdes;
        }
    }
}
