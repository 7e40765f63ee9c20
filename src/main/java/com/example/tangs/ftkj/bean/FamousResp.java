/*
 * Maps the column list answer. Each DataBean is one column with its name, picture, read count and
 * link, the same fields as ArtHomeResp.DataBean without the subjects.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The special columns lists.
 */
public class FamousResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String act_name;
        private String act_img;
        /**
         * A string as sent; parse it before any arithmetic.
         */
        private String readnum;
        private String url;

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
    }
}
