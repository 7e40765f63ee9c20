/*
 * Holds the value string from the token answer inside a single data object.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Token.
 */
public class TokenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
