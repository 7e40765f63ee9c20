/*
 * Holds one comment tree two levels deep: a single top comment and its list of replies, each with
 * author, content, time, like count and a hit flag. At both levels only the like count and the hit
 * flag have setters, so those can be changed in place. Tagged users use empty subclasses of the
 * package's AtUserBean.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Comment/Getthreecomm: one comment with its replies.
 */
public class ImageTextOneBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userid;
        private String usertype;
        private String username;
        private String avatarimg;
        private String content;
        private String atime;
        private String laudnum;
        private String ishit;
        /**
         * Here AtUserBean means DataBean.AtUserBean, because the nested class shadows the
         * top-level one inside DataBean.
         */
        private List<AtUserBean> at_user;
        private List<ReplaydataBean> replaydata;

        public String getId() {
            return id;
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

        public String getContent() {
            return content;
        }

        public String getAtime() {
            return atime;
        }

        public String getLaudnum() {
            return laudnum;
        }

        public void setLaudnum(String laudnum) {
            this.laudnum = laudnum;
        }

        public String getIshit() {
            return ishit;
        }

        public void setIshit(String ishit) {
            this.ishit = ishit;
        }

        public List<AtUserBean> getAt_user() {
            return at_user;
        }

        public List<ReplaydataBean> getReplaydata() {
            return replaydata;
        }

        /**
         * Extends the fully qualified top-level class because the simple name AtUserBean now means
         * this nested class; an unqualified name would make the class extend itself, which does
         * not compile.
         */
        public static class AtUserBean extends com.example.tangs.ftkj.bean.AtUserBean {
        }

        public static class ReplaydataBean {

            private String id;
            private String userid;
            private String usertype;
            private String username;
            private String avatarimg;
            private String content;
            private String atime;
            private String laudnum;
            private String ishit;
            /**
             * The hf_user entries share the top-level AtUserBean fields but are a separate type.
             */
            private List<HfUserBean> hf_user;
            /**
             * Resolves to ReplaydataBean.AtUserBean, a different class from the one in
             * DataBean.at_user, so the two lists cannot be assigned to each other even though
             * their fields match.
             */
            private List<AtUserBean> at_user;

            public String getId() {
                return id;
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

            public String getContent() {
                return content;
            }

            public String getAtime() {
                return atime;
            }

            public String getLaudnum() {
                return laudnum;
            }

            public void setLaudnum(String laudnum) {
                this.laudnum = laudnum;
            }

            public String getIshit() {
                return ishit;
            }

            public void setIshit(String ishit) {
                this.ishit = ishit;
            }

            public List<HfUserBean> getHf_user() {
                return hf_user;
            }

            public List<AtUserBean> getAt_user() {
                return at_user;
            }

            public static class HfUserBean extends com.example.tangs.ftkj.bean.AtUserBean {
            }

            /**
             * Shadows DataBean.AtUserBean inside ReplaydataBean and is again qualified so that it
             * extends the top-level class.
             */
            public static class AtUserBean extends com.example.tangs.ftkj.bean.AtUserBean {
            }
        }
    }
}
