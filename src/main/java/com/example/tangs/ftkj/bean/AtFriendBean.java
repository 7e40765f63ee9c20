/*
 * Holds the two user lists of the "@" picker answer. frienddata reuses the shared CommFriendBean
 * shape, while recentdata has its own smaller RecentdataBean. Rows of both kinds carry a select
 * flag that the picker toggles, so the same objects hold both server data and selection state.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The friends to "@" (Topic/Myfriend): the users close to me and the ones I "@"-ed lately.
 */
public class AtFriendBean extends BaseBean {

    /**
     * Rows share CommFriendBean with the friend and shield lists, so changes to that class affect
     * this list too.
     */
    private List<CommFriendBean> frienddata;
    private List<RecentdataBean> recentdata;

    public List<CommFriendBean> getFrienddata() {
        return frienddata;
    }

    public List<RecentdataBean> getRecentdata() {
        return recentdata;
    }

    /**
     * Unlike most answer entries, this one has setters, so its fields can be filled or changed
     * after parsing.
     */
    public static class RecentdataBean {

        private String avatarimg;
        private String userid;
        private String username;
        private String usertype;
        /**
         * Chosen in the picker; not part of the answer.
         */
        private boolean select;

        public String getAvatarimg() {
            return avatarimg;
        }

        public void setAvatarimg(String avatarimg) {
            this.avatarimg = avatarimg;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Sets the flag on the row object itself, so every list holding this same object sees the
         * change.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
