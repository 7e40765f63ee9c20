/*
 * Holds the paid items as a list of entries with image, title, summary, time and price, each one a
 * string as received.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The courses and columns I paid for.
 */
public class HavePaidCouresBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String title;
        private String summary;
        private String atime;
        /**
         * A string, so any sum or comparison of prices needs parsing first, which fails on an
         * empty or non-numeric value.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }
    }
}
