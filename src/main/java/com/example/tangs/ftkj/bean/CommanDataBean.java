/*
 * Holds the status head plus a data value read as a plain string.
 */
package com.example.tangs.ftkj.bean;

/**
 * An answer whose data is a plain string.
 */
public class CommanDataBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
