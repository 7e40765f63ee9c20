/*
 * Holds the interests as one unsplit string; any splitting is left to the caller.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Getperson: the chosen interests as one string.
 */
public class InterestingBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
