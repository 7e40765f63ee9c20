/*
 * Holds collected works plus two totals that sit on the reply itself, not on each entry. Each
 * entry has the work and its author, a type name, a collect count and a deleted flag, all strings.
 * MyFavoriteShortVideoBean reuses the entry class, so changing it changes both replies.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Collection/ListData: the collected works, with the picture and video counts.
 */
public class MyCollectionBean extends BaseBean {

    /**
     * No setter, so these totals stay as received even if entries are removed from the list.
     */
    private String tunum;
    private String shinum;
    private List<DataBean> data;

    public String getTunum() {
        return tunum;
    }

    public String getShinum() {
        return shinum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userid;
        private String img;
        private String avatarimg;
        private String nickname;
        private String title;
        private String typename;
        private String collnum;
        /**
         * A string flag; an entry marked deleted is still in the list and is not filtered here.
         */
        private String isdeleted;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getImg() {
            return img;
        }

        public String getAvatarimg() {
            return avatarimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getTypename() {
            return typename;
        }

        public String getCollnum() {
            return collnum;
        }

        public String getIsdeleted() {
            return isdeleted;
        }
    }
}
