/*
 * Carries two string ids and an int index. The string getters turn a null field into "", so they
 * never return null, while index reads 0 until it is set.
 */
package com.example.tangs.ftkj.bean;

public class CourseCataloBean extends BaseBean {

    private String id;
    private String zid;
    private int index;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZid() {
        return zid == null ? "" : zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
