/*
 * Maps the course detail answer. DataBean holds the course itself, UserdataBean its tutor,
 * otherdata further courses as shared CourseBean rows, and coursedata the catalogue. The catalogue
 * has two levels: CoursedataBean entries each holding CataloBean chapters, so one parse yields
 * both levels for the list.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A course with its chapters, its tutor and his other courses (Course/Coursedetail).
 */
public class CourseDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String img;
        private String content;
        private String price;
        private String vedio;
        private String is_free;
        private String free_time;
        /**
         * isbuy, is_free and free_time are strings as sent; callers compare or parse them.
         */
        private String isbuy;
        private String coursenum;
        private String typename;
        private String try_watch_num;
        private String discussnum;
        /**
         * A single object, not a list; null when the key is missing.
         */
        private UserdataBean userdata;
        /**
         * Reuses CourseBean, so these rows match the ones in CourseAllBean.
         */
        private List<CourseBean> otherdata;
        private List<CoursedataBean> coursedata;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getVedio() {
            return vedio;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getFree_time() {
            return free_time;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public String getCoursenum() {
            return coursenum;
        }

        public String getTypename() {
            return typename;
        }

        public String getTry_watch_num() {
            return try_watch_num;
        }

        public String getDiscussnum() {
            return discussnum;
        }

        public UserdataBean getUserdata() {
            return userdata;
        }

        public List<CourseBean> getOtherdata() {
            return otherdata;
        }

        public List<CoursedataBean> getCoursedata() {
            return coursedata;
        }

        public static class UserdataBean {

            private String avatarimg;
            private String name;
            private String des;

            public String getAvatarimg() {
                return avatarimg;
            }

            public String getName() {
                return name;
            }

            public String getDes() {
                return des;
            }
        }

        /**
         * A first-level catalogue entry; its course list holds the second-level chapters.
         */
        public static class CoursedataBean {

            private String id;
            private String title;
            /**
             * Parsed straight into CataloBean, the chapter row that the multi-item adapter shows.
             */
            private List<CataloBean> course;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<CataloBean> getCourse() {
                return course;
            }
        }
    }
}
