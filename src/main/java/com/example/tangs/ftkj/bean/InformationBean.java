/*
 * Holds only an unread count per entry; the kind is known by position in the list, so entries must
 * be read by index and never reordered.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Message/Latest: one entry per message kind, in a fixed order, each with its unread count.
 */
public class InformationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String latestnum;

        public String getLatestnum() {
            return latestnum;
        }
    }
}
