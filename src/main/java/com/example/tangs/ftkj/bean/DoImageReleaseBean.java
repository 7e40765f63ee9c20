/*
 * Holds the publish result; data is null when the answer has no data key.
 */
package com.example.tangs.ftkj.bean;

/**
 * The answer to a publish: data is the new work's id.
 */
public class DoImageReleaseBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
