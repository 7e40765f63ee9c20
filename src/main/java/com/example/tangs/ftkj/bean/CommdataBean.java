/*
 * Describes one comment row with its author, text, like state, mentioned users and nested replies
 * held as ReplyBean. It does not extend BaseBean; it is carried inside CommentsBean's data rather
 * than read as a whole answer. Only the like count, the like flag and hasOpen can change after
 * parsing.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A comment on a work, with its replies.
 */
public class CommdataBean {

    private String id;
    private String userid;
    private String usertype;
    private String avatarimg;
    private String username;
    private String sex;
    private String city;
    private String level;
    private String atime;
    private String content;
    private String laudnum;
    private String ishit;
    private String ismy;
    private List<AtUserBean> at_user;
    /**
     * Each reply is a ReplyBean; the list is null when the key is missing.
     */
    private List<ReplyBean> replaydata;
    /**
     * Whether all replies are shown; not part of the answer.
     */
    private boolean hasOpen;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getAvatarimg() {
        return avatarimg;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    public String getAtime() {
        return atime;
    }

    public String getContent() {
        return content;
    }

    public String getLaudnum() {
        return laudnum;
    }

    /**
     * The count is a String, so callers changing it must parse and format it, for example turning
     * "12" into "13".
     */
    public void setLaudnum(String laudnum) {
        this.laudnum = laudnum;
    }

    public String getIshit() {
        return ishit;
    }

    public void setIshit(String ishit) {
        this.ishit = ishit;
    }

    public String getIsmy() {
        return ismy;
    }

    public List<AtUserBean> getAt_user() {
        return at_user;
    }

    public List<ReplyBean> getReplaydata() {
        return replaydata;
    }

    public boolean isHasOpen() {
        return hasOpen;
    }

    public void setHasOpen(boolean hasOpen) {
        this.hasOpen = hasOpen;
    }
}
