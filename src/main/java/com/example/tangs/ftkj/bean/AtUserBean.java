/*
 * Holds the id, name and type of one mentioned user, read-only once Gson fills it from an at_user
 * list.
 */
package com.example.tangs.ftkj.bean;

/**
 * A user "@"-ed in a work.
 */
public class AtUserBean {

    private String userid;
    private String username;
    private String usertype;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }
}
