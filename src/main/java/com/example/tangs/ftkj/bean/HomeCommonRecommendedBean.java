/*
 * Describes one work in a feed and, unlike the reply beans, does not extend BaseBean, so it
 * carries no reply fields of its own and serves as a single item. Identity, author and counts are
 * strings. Only the share count, collect count and collect flag have setters, so those three can
 * be changed in place while everything else stays as received.
 */
package com.example.tangs.ftkj.bean;

/**
 * A work in the home feeds.
 */
public class HomeCommonRecommendedBean {

    private String id;
    private String userid;
    private String usertype;
    private String username;
    private String userimg;
    private String title;
    private String img;
    private String type;
    private String typename;
    private String readnum;
    private String commnum;
    private String sharenum;
    private String collnum;
    private String iscoll;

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

    public String getUserimg() {
        return userimg;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getCommnum() {
        return commnum;
    }

    public String getSharenum() {
        return sharenum;
    }

    public void setSharenum(String sharenum) {
        this.sharenum = sharenum;
    }

    /**
     * To raise the count, parse it, add one and store the text back with the setter; parsing fails
     * if the value is empty.
     */
    public String getCollnum() {
        return collnum;
    }

    public void setCollnum(String collnum) {
        this.collnum = collnum;
    }

    public String getIscoll() {
        return iscoll;
    }

    public void setIscoll(String iscoll) {
        this.iscoll = iscoll;
    }
}
