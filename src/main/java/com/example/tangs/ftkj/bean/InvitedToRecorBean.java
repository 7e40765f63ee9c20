/*
 * Holds the invited friends, each with a mobile number and a time as strings, handed back as
 * received with no masking or formatting here.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Friendlist: the invited friends.
 */
public class InvitedToRecorBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;
        private String atime;

        public String getMobile() {
            return mobile;
        }

        public String getAtime() {
            return atime;
        }
    }
}
