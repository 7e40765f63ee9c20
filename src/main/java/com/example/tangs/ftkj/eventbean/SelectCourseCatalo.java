/*
 * Carries a chapter index and a zid string; getZid returns an empty string when zid is unset or
 * null.
 */
package com.example.tangs.ftkj.eventbean;

public class SelectCourseCatalo {

    //第几章
    private int index;
    private String zid;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getZid() {
        return zid==null?"":zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }
}
