/*
 * Holds a student's picture works list; each row has a collect count and a collect flag that can
 * be changed in place, while the rest stays read-only. StudentVideoBean reuses this row shape.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Centertu: a student's picture works.
 */
public class StudentPicBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String title;
        private String atime;
        private String typename;
        /**
         * collnum and iscoll have setters, so a collect toggle can update the shown row without
         * reloading the list.
         */
        private String collnum;
        private String iscoll;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getAtime() {
            return atime;
        }

        public String getTypename() {
            return typename;
        }

        public String getCollnum() {
            return collnum;
        }

        public void setCollnum(String collnum) {
            this.collnum = collnum;
        }

        public String getIscoll() {
            return iscoll;
        }

        public void setIscoll(String iscoll) {
            this.iscoll = iscoll;
        }
    }
}
