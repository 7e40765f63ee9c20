/*
 * Maps the activity list answer. Each DataBean carries an id, a picture and a link, all as
 * strings.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The activities on the Find page (Find/Activitylist).
 */
public class FindActivitiesResp extends BaseBean {

    /**
     * Null when the answer has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String act_img;
        private String url;

        public String getId() {
            return id;
        }

        public String getAct_img() {
            return act_img;
        }

        public String getUrl() {
            return url;
        }
    }
}
