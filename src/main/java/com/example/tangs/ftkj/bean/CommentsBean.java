/*
 * Maps one page of a work's comments: data holds a count string, allnums, and the CommdataBean
 * rows of this page. Either part is null when its key is missing.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A page of the comments on a work (Comment/Gettwocomm).
 */
public class CommentsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String allnums;
        private List<CommdataBean> commdata;

        public String getAllnums() {
            return allnums;
        }

        public List<CommdataBean> getCommdata() {
            return commdata;
        }
    }
}
