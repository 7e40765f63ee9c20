/*
 * Holds the nearby works. Each entry has author, title, image, type, distance and collect count as
 * strings, and the collect flag as an int. The collect count and the flag have setters, so an
 * entry can be updated in place after the list is shown.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The works near me.
 */
public class HomeNearbyBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userid;
        private String usertype;
        private String nickname;
        private String avatarimg;
        private String title;
        private String img;
        private String type;
        private String typename;
        /**
         * A string as received; no unit conversion or formatting happens here.
         */
        private String distance;
        private String collectnum;
        /**
         * An int here, while the other feed beans keep iscoll as a string, so code shared with
         * them must convert; it reads as 0 when never assigned.
         */
        private int iscoll;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public String getDistance() {
            return distance;
        }

        public String getCollectnum() {
            return collectnum;
        }

        public void setCollectnum(String collectnum) {
            this.collectnum = collectnum;
        }

        public int getIscoll() {
            return iscoll;
        }

        public void setIscoll(int iscoll) {
            this.iscoll = iscoll;
        }
    }
}
