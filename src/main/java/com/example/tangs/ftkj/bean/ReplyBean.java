/*
 * Holds one reply row with its author, text, time and like data, plus two lists of users it refers
 * to. It does not extend BaseBean, so it carries none of that class's fields.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * One reply under a work comment.
 */
public class ReplyBean {

    private String id;
    private String userid;
    private String usertype;
    private String username;
    private String avatarimg;
    private String content;
    private String atime;
    /**
     * laudnum and ishit are the only fields with setters, so a like toggle can be applied to the
     * held row in place.
     */
    private String laudnum;
    private String ishit;
    private String ismy;
    /**
     * hf_user and at_user share the AtUserBean type; each is null until filled.
     */
    private List<AtUserBean> hf_user;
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

    public String getIsmy() {
        return ismy;
    }

    public List<AtUserBean> getHf_user() {
        return hf_user;
    }

    public List<AtUserBean> getAt_user() {
        return at_user;
    }
}
