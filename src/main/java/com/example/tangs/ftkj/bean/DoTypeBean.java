/*
 * Maps the list of publish classes, each pairing a classid with a typename. data is null when the
 * key is missing.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The classes a work can be published under.
 */
public class DoTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String classid;
        private String typename;

        public String getClassid() {
            return classid;
        }

        public String getTypename() {
            return typename;
        }
    }
}
