/*
 * Reuses the entry shape of WaitReplyResp by subclassing it and adding nothing, so any code taking
 * WaitReplyResp.DataBean also takes these entries.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Ignorelist: the questions a tutor ignored, in the shape of Member/Asklist.
 */
public class IgnoreMsgResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends WaitReplyResp.DataBean {
    }
}
