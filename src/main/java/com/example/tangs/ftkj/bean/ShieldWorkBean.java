/*
 * Holds the shielded works list and two shield counts kept beside it. Rows are read-write objects,
 * and each carries a local check flag, so the shield screen can edit and mark rows in place.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Hit/Shieldlist: the shielded works and the shield counts.
 */
public class ShieldWorkBean extends BaseBean {

    /**
     * Both counts are strings, so parse them before any arithmetic.
     */
    private String usernum;
    private String pronum;
    private List<DataBean> data;

    public String getUsernum() {
        return usernum;
    }

    public String getPronum() {
        return pronum;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * isSelect is the row's check mark on the shield screen; it never comes from the server.
     */
    public static class DataBean {

        private String id;
        private String img;
        private String title;
        private String content;
        private String atime;
        /**
         * Starts false, so every row is unchecked until set. The field is public and also has
         * isSelect and setSelect, and both routes change the same value.
         */
        public boolean isSelect;

        /**
         * Every field here has a setter, unlike most other beans, so rows can be built or edited
         * by hand.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAtime() {
            return atime;
        }

        public void setAtime(String atime) {
            this.atime = atime;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
