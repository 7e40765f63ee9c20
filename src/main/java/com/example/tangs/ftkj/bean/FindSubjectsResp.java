/*
 * Holds the subject list of a reply, each entry carrying an id, a type, an image and a link as
 * strings, none of which has a setter.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The special subjects on the Find page (Find/Subjectlist).
 */
public class FindSubjectsResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Kept as a string, so compare it with equals rather than ==.
         */
        private String type;
        private String img;
        private String url;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
