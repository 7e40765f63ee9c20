/*
 * Holds the parsed list of the user's own works, with two count strings kept beside the list
 * rather than inside it. Callers read everything through getters only. The counts, times and
 * collect numbers are all strings, so any arithmetic needs a parse first.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Topic/ListData: the user's own works, with the picture and video counts.
 */
public class MyPublishBean extends BaseBean {

    private String tunum;
    private String shinum;
    /**
     * Has no initializer, so it stays null unless filled; check it before iterating.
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
        private String img;
        private String title;
        private String summary;
        private String atime;
        private String collnum;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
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

        public String getCollnum() {
            return collnum;
        }
    }
}
