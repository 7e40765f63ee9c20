/*
 * Holds one hot search word as a plain string in data.
 */
package com.example.tangs.ftkj.bean;

/**
 * The hot search word shown on the home page.
 */
public class HomeHotKeyBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
