/*
 * Represents one user row shared by the friend, shield and "@" picker lists. Every field has a
 * setter, so rows can be built or edited in code as well as parsed. The select flag keeps the
 * list's choice on the same object.
 */
package com.example.tangs.ftkj.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A user in the friend and shield lists.
 */
public class CommFriendBean {

    private String id;
    private String userid;
    private String avatarimg;
    private String username;
    private String sex;
    private String city;
    private String level;
    private String usertype;
    /**
     * Maps the JSON key "status" here; a key named statusX would not be read.
     */
    @SerializedName("status")
    private String statusX;
    /**
     * Counts are strings as sent, so any arithmetic needs parsing first.
     */
    private String publishnum;
    private String fansnum;
    /**
     * Chosen in the list; not part of the answer.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAvatarimg() {
        return avatarimg;
    }

    public void setAvatarimg(String avatarimg) {
        this.avatarimg = avatarimg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getStatusX() {
        return statusX;
    }

    public void setStatusX(String statusX) {
        this.statusX = statusX;
    }

    public String getPublishnum() {
        return publishnum;
    }

    public void setPublishnum(String publishnum) {
        this.publishnum = publishnum;
    }

    public String getFansnum() {
        return fansnum;
    }

    public void setFansnum(String fansnum) {
        this.fansnum = fansnum;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changing the flag affects every list that holds this same object, such as frienddata in
     * AtFriendBean.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
