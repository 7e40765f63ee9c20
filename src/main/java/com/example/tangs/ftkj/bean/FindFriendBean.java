/*
 * Holds suggested users as string fields. Each entry has one setter, so the follow flag of an
 * entry can be changed in place after the list is shown.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The users suggested as friends.
 */
public class FindFriendBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userid;
        private String avatarimg;
        private String nickname;
        private String sex;
        private String isfocused;
        private String commonfrinum;

        public String getUserid() {
            return userid;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getIsfocused() {
            return isfocused;
        }

        /**
         * The only setter in the entry, so a caller can change the follow state of one entry while
         * every other field stays as received.
         */
        public void setIsfocused(String isfocused) {
            this.isfocused = isfocused;
        }

        /**
         * Kept as a string like the other counts here; parse it before any arithmetic.
         */
        public String getCommonfrinum() {
            return commonfrinum;
        }
    }
}
