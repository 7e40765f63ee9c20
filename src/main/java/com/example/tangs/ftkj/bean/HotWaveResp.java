/*
 * Nests two levels: each column entry has a name, an image and a list of child entries, and each
 * child has an image, a title and an int read count.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Special/Hotlistwo: a special column with its entries.
 */
public class HotWaveResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String act_name;
        private String act_img;
        private List<ChilddataBean> childdata;

        public String getAct_name() {
            return act_name;
        }

        public String getAct_img() {
            return act_img;
        }

        /**
         * Handed back as stored; check for null before iterating.
         */
        public List<ChilddataBean> getChilddata() {
            return childdata;
        }

        public static class ChilddataBean {

            private String subject_img;
            private String title;
            /**
             * An int, so it reads as 0 when never assigned, unlike the string counts elsewhere.
             */
            private int readnum;

            public String getSubject_img() {
                return subject_img;
            }

            public String getTitle() {
                return title;
            }

            public int getReadnum() {
                return readnum;
            }
        }
    }
}
