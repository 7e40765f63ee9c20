/*
 * Holds a single version record rather than a list: the version string, a force flag and a link,
 * all strings.
 */
package com.example.tangs.ftkj.bean;

/**
 * The newest version of the app (Hit/Getversion).
 */
public class GetversionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        /**
         * A string flag; no boolean is derived here, so callers compare its text.
         */
        private String isforce;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getIsforce() {
            return isforce;
        }

        public String getUrl() {
            return url;
        }
    }
}
