/*
 * Event naming a course comment to reply to; both values are fixed at construction and read
 * through getters.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 回复课程评论: the comment replied to and its author.
 */
public class ReplyCourseComment {

    private String rid;
    private String userid;

    public ReplyCourseComment(String rid, String userid) {
        this.rid = rid;
        this.userid = userid;
    }

    public String getRid() {
        return rid;
    }

    public String getUserid() {
        return userid;
    }
}
