/*
 * Event carrying one text value, set before sending and read by getData.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 关注的新消息提示
 */
public class ShowFocusMsg {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
