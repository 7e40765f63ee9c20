/*
 * Maps the JSON answer that lists special columns. The inherited head carries status and msg, data
 * holds one DataBean per column, and each column nests its subjects as ChilddataBean entries. Gson
 * fills the private fields by name, so each field must match its JSON key exactly.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The special columns with their subjects (Special/Hotlist).
 */
public class ArtHomeResp extends BaseBean {

    /**
     * Stays null when the answer has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String act_name;
        private String act_img;
        private String readnum;
        private String url;
        /**
         * Holds the column's subjects; it is null, not empty, when the key is missing.
         */
        private List<ChilddataBean> childdata;

        public String getId() {
            return id;
        }

        public String getAct_name() {
            return act_name;
        }

        public String getAct_img() {
            return act_img;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getUrl() {
            return url;
        }

        public List<ChilddataBean> getChilddata() {
            return childdata;
        }

        /**
         * One subject under a column, read-only like its parent.
         */
        public static class ChilddataBean {

            private String id;
            private String title;
            private String subject_img;
            private String url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubject_img() {
                return subject_img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
