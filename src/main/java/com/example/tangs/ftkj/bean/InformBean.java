/*
 * Holds the notices, each with an id, a title, a summary, a time and a read flag. All are strings
 * with no setters, so the read flag of an entry cannot be changed in place.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Message/SysMess: system notices.
 */
public class InformBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String summary;
        private String atime;
        /**
         * A string flag, compared by its text.
         */
        private String isread;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getAtime() {
            return atime;
        }

        public String getIsread() {
            return isread;
        }
    }
}
