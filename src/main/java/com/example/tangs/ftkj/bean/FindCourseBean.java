/*
 * Wraps a reply whose data is a list of CourseBean entries, handed back as stored with no copying.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * The recommended courses on the Find page (Course/Courselist).
 */
public class FindCourseBean extends BaseBean {

    private List<CourseBean> data;

    public List<CourseBean> getData() {
        return data;
    }
}
