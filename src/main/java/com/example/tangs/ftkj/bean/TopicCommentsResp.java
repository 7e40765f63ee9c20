/*
 * Carries a discussion count as a string together with a list of DiscussImpl entries.
 */
package com.example.tangs.ftkj.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicCommentsResp extends BaseBean {

    private String discussnum;
    private List<DiscussImpl> data;

    public String getDiscussnum() {
        return discussnum;
    }

    public void setDiscussnum(String discussnum) {
        this.discussnum = discussnum;
    }

    public List<DiscussImpl> getData() {
        // A null list yields a fresh empty ArrayList on each call and is not stored. Adding to
        // that returned list does not change this object.
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DiscussImpl> data) {
        this.data = data;
    }


}
