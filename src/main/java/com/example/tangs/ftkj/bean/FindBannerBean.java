/*
 * Holds the banner list of a reply as plain entries of id, image and link strings; the outer
 * getter hands back the stored list itself, and no entry has a setter, so entries keep the values
 * they were filled with.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The banners on the Find page (Find/Bannerlist).
 */
public class FindBannerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String url;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
