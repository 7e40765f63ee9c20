/*
 * Holds a string flag; compare it by text, as with "0".equals(data), which is null-safe.
 */
package com.example.tangs.ftkj.bean;

/**
 * Whether I follow anyone: data "0" yes, "1" no.
 */
public class HomeIsFocusBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
