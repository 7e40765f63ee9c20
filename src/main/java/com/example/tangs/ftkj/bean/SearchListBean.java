/*
 * Holds a search result as one object: three count strings, then comparr, which nests the work
 * list and the user list. Reaching a work takes getData().getComparr().getWorksarr(), and any
 * level may be null, so each level needs a check. Work rows can have their collect state changed
 * in place; user rows are read-only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Search/ListData: the counts and the found works and users.
 */
public class SearchListBean extends BaseBean {

    /**
     * Null until filled, so check it before calling getComparr.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The counts are separate strings, and nothing here ties them to the sizes of worksarr or
         * userarr, so do not use them as list bounds.
         */
        private String compnums;
        private String worksnums;
        private String usernums;
        private ComparrBean comparr;

        public String getCompnums() {
            return compnums;
        }

        public String getWorksnums() {
            return worksnums;
        }

        public String getUsernums() {
            return usernums;
        }

        public ComparrBean getComparr() {
            return comparr;
        }

        /**
         * Groups both result lists under one key; either list may be null while the other is
         * present.
         */
        public static class ComparrBean {

            private List<WorksarrBean> worksarr;
            private List<UserarrBean> userarr;

            public List<WorksarrBean> getWorksarr() {
                return worksarr;
            }

            public List<UserarrBean> getUserarr() {
                return userarr;
            }

            public static class WorksarrBean {

                private String id;
                /**
                 * type and typename are both kept as raw strings; neither is interpreted here.
                 */
                private String type;
                private String img;
                private String title;
                private String typename;
                private String userid;
                private String usertype;
                private String username;
                private String userimg;
                /**
                 * collnums and iscoll have setters, so a collect toggle on a found work can update
                 * the row shown without running the search again.
                 */
                private String collnums;
                private String iscoll;

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getTypename() {
                    return typename;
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

                public String getUserimg() {
                    return userimg;
                }

                public String getCollnums() {
                    return collnums;
                }

                public void setCollnums(String collnums) {
                    this.collnums = collnums;
                }

                public String getIscoll() {
                    return iscoll;
                }

                public void setIscoll(String iscoll) {
                    this.iscoll = iscoll;
                }
            }

            /**
             * A found user holds only an id, type, name and picture, with no setters.
             */
            public static class UserarrBean {

                private String userid;
                private String usertype;
                private String username;
                private String userimg;

                public String getUserid() {
                    return userid;
                }

                public String getUsertype() {
                    return usertype;
                }

                public String getUsername() {
                    return username;
                }

                public String getUserimg() {
                    return userimg;
                }
            }
        }
    }
}
