/*
 * Event naming a work comment being replied to; both ids are set once in the constructor.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 回复作品评论: the comment replied to and its author.
 */
public class ReplyLastComment {

    private String rid;
    private String userid;

    public ReplyLastComment(String rid, String userid) {
        this.rid = rid;
        this.userid = userid;
    }

    public String getRid() {
        return rid;
    }
}
