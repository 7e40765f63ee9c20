/*
 * Holds the home banners, each with an id, an image field and an Android link field, all strings
 * handed back as received.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Page/Banner: the home banners.
 */
public class HomePageBannerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Underscored so the field names match the reply's keys directly; renaming them without an
         * annotation stops them from being filled.
         */
        private String act_banner;
        private String android_url;

        public String getId() {
            return id;
        }

        public String getAct_banner() {
            return act_banner;
        }

        public String getAndroid_url() {
            return android_url;
        }
    }
}
