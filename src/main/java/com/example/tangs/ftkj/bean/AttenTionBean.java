/*
 * Maps the follower list answer. Each DataBean is one user with profile fields, a follow flag and
 * a short list of their works in WorksarrBean. Everything is read-only after parsing except
 * isfocused, which can change locally.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The users that followed me (Message/FocusMess), each with a few of their works.
 */
public class AttenTionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userid;
        private String avatarimg;
        private String nickname;
        private String sex;
        private String city;
        private String level;
        private String usertype;
        /**
         * Gson reads the JSON key "status" into statusX; without this annotation it would look for
         * a key named statusX and leave the field null.
         */
        @SerializedName("status")
        private String statusX;
        private String wtime;
        private String publishnum;
        private String fansnum;
        /**
         * The only numeric field here: Gson parses it to int, and it stays 0 when the key is
         * missing.
         */
        private int isfocused;
        private List<WorksarrBean> worksarr;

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

        public String getCity() {
            return city;
        }

        public String getLevel() {
            return level;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getStatusX() {
            return statusX;
        }

        public String getWtime() {
            return wtime;
        }

        public String getPublishnum() {
            return publishnum;
        }

        public String getFansnum() {
            return fansnum;
        }

        public int getIsfocused() {
            return isfocused;
        }

        /**
         * Lets the follow state change in place without reloading the list.
         */
        public void setIsfocused(int isfocused) {
            this.isfocused = isfocused;
        }

        public List<WorksarrBean> getWorksarr() {
            return worksarr;
        }

        /**
         * One work of the user, with its picture and title.
         */
        public static class WorksarrBean {

            private String id;
            private String img;
            private String title;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
