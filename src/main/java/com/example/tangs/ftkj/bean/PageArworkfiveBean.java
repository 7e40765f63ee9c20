/*
 * Holds the single subject picture and the link opened from it, as one object rather than a list.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Page/ArtworkFive: the home subject picture and its link.
 */
public class PageArworkfiveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
