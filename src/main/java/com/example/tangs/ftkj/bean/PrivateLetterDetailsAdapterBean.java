/*
 * Holds a list of DataBean entries. Each entry has an int identity, an avatar image string,
 * message text and a time string. The outer getData returns the stored list unchanged, so it is
 * null until setData runs.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

public class PrivateLetterDetailsAdapterBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * identity is a primitive int, so it reads 0 when never set. The string fields read null
         * in the same case, so callers must check each kind differently.
         */
        private int identity;
        private String avatarimg;
        private String message;
        private String atime;

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public void setAvatarimg(String avatarimg) {
            this.avatarimg = avatarimg;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAtime() {
            return atime;
        }

        public void setAtime(String atime) {
            this.atime = atime;
        }
    }
}
