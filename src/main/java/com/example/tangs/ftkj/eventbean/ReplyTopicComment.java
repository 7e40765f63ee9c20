/*
 * Event naming a topic comment being replied to; both ids are set once in the constructor.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 回复话题评论: the comment replied to and its author.
 */
public class ReplyTopicComment {

    private String rid;
    private String userid;

    public ReplyTopicComment(String rid, String userid) {
        this.rid = rid;
        this.userid = userid;
    }

    public String getRid() {
        return rid;
    }
}
