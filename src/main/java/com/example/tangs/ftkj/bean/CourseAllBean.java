/*
 * Maps one page of courses: data wraps coursedata, a list of the shared CourseBean rows also used
 * in course details.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A page of the courses of one type (Course/Courselistall).
 */
public class CourseAllBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseBean> coursedata;

        public List<CourseBean> getCoursedata() {
            return coursedata;
        }
    }
}
