/*
 * Holds the detail response for one work: a single DataBean with the work's content, its author's
 * profile, counters, and lists of images, collecting users, mentioned users, comments and other
 * works. Most values are strings; the two state flags are ints, and a few values have setters so a
 * screen can update the shown object in place after an action instead of loading it again.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Topic/Detail. isfocused and iscoll are 0 when followed / collected.
 */
public class WorkDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String title;
        private String summary;
        private String content;
        private String address;
        private String videourl;
        /**
         * imgs and collusers are plain string lists; like every list here they are null when the
         * key is missing from the JSON.
         */
        private List<String> imgs;
        private String userid;
        private String usertype;
        private String username;
        private String avatarimg;
        private String sex;
        private String city;
        private String level;
        @SerializedName("status")
        private String statusX;
        /**
         * isfocused and iscoll are ints, unlike the other fields, so Gson needs a numeric value
         * here; text that isn't a number makes parsing fail.
         */
        private int isfocused;
        private int iscoll;
        private String viewnum;
        private String sharenum;
        private String collectnum;
        private String commnum;
        private List<String> collusers;
        private List<AtUserBean> at_user;
        private List<CommdataBean> commdata;
        /**
         * otherdata reuses WorksBean, so its items have the same fields as the entries of the
         * works grid.
         */
        private List<WorksBean> otherdata;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getVideourl() {
            return videourl;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatarimg() {
            return avatarimg;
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

        public String getStatusX() {
            return statusX;
        }

        public int getIsfocused() {
            return isfocused;
        }

        public int getIscoll() {
            return iscoll;
        }

        /**
         * Changes only this object; nothing here sends the change to the server.
         */
        public void setIscoll(int iscoll) {
            this.iscoll = iscoll;
        }

        public String getViewnum() {
            return viewnum;
        }

        public String getSharenum() {
            return sharenum;
        }

        /**
         * Counters stay strings, so a caller bumping one must parse it, add, and write the text
         * back.
         */
        public void setSharenum(String sharenum) {
            this.sharenum = sharenum;
        }

        public String getCollectnum() {
            return collectnum;
        }

        public void setCollectnum(String collectnum) {
            this.collectnum = collectnum;
        }

        public String getCommnum() {
            return commnum;
        }

        public List<String> getCollusers() {
            return collusers;
        }

        public List<AtUserBean> getAt_user() {
            return at_user;
        }

        public List<CommdataBean> getCommdata() {
            return commdata;
        }

        public List<WorksBean> getOtherdata() {
            return otherdata;
        }
    }
}
