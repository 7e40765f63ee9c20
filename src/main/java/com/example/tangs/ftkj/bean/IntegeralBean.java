/*
 * Holds one record of points rather than a list: ten level values, the points of eight tasks,
 * today's and total points, and eight task flags. Every value is a string and none has a setter,
 * so the record stays as received.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Intelist: the points of each level, of each task, and whether each task is done today ("1").
 */
public class IntegeralBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * lv1 to lv10 are separate fields rather than an array, so code that goes over the levels
         * must call each getter by name.
         */
        private String lv1;
        private String lv2;
        private String lv3;
        private String lv4;
        private String lv5;
        private String lv6;
        private String lv7;
        private String lv8;
        private String lv9;
        private String lv10;
        /**
         * Task point values. Parse them with Integer.parseInt before adding or comparing; it
         * throws NumberFormatException on an empty or non-numeric string.
         */
        private String tp_text;
        private String coll_content;
        private String tp_video;
        private String share_content;
        private String read_content;
        private String link_friend;
        private String discuss;
        private String buy_course;
        /**
         * Today's and overall point totals, kept as strings like the rest.
         */
        private String today_integral;
        private String all_integral;
        /**
         * Task flags. Comparing with "1".equals(flag) treats a missing (null) flag as not done
         * instead of throwing.
         */
        private String istext;
        private String iscoll;
        private String isvedio;
        /**
         * Fields are matched to the reply's keys by exact name, so changing a spelling such as
         * isvedio stops that value from being filled.
         */
        private String isshare;
        private String isread;
        private String isrecommend;
        private String isdiscuss;
        private String isbuy;

        public String getLv1() {
            return lv1;
        }

        public String getLv2() {
            return lv2;
        }

        public String getLv3() {
            return lv3;
        }

        public String getLv4() {
            return lv4;
        }

        public String getLv5() {
            return lv5;
        }

        public String getLv6() {
            return lv6;
        }

        public String getLv7() {
            return lv7;
        }

        public String getLv8() {
            return lv8;
        }

        public String getLv9() {
            return lv9;
        }

        public String getLv10() {
            return lv10;
        }

        public String getTp_text() {
            return tp_text;
        }

        public String getColl_content() {
            return coll_content;
        }

        public String getTp_video() {
            return tp_video;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getRead_content() {
            return read_content;
        }

        public String getLink_friend() {
            return link_friend;
        }

        public String getDiscuss() {
            return discuss;
        }

        public String getBuy_course() {
            return buy_course;
        }

        public String getToday_integral() {
            return today_integral;
        }

        public String getAll_integral() {
            return all_integral;
        }

        public String getIstext() {
            return istext;
        }

        public String getIscoll() {
            return iscoll;
        }

        public String getIsvedio() {
            return isvedio;
        }

        public String getIsshare() {
            return isshare;
        }

        public String getIsread() {
            return isread;
        }

        public String getIsrecommend() {
            return isrecommend;
        }

        public String getIsdiscuss() {
            return isdiscuss;
        }

        public String getIsbuy() {
            return isbuy;
        }
    }
}
