/*
 * Parses entries as the concrete DiscussImpl, which Gson can build, and hands them out typed as
 * Discuss.
 */
package com.example.tangs.ftkj.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the discussion of a course.
 */
public class CourseCommentsBean extends BaseBean {

    private List<DiscussImpl> data;

    /**
     * Returns a new list on each call, or null; adding to it leaves data unchanged.
     */
    public List<Discuss> getData() {
        return data == null ? null : new ArrayList<Discuss>(data);
    }
}
