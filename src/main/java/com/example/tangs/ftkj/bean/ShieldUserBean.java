/*
 * Pairs two counts, both held as strings, with a list of CommFriendBean entries. The counts are
 * stored apart from the list, so nothing here keeps them equal to its size.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

public class ShieldUserBean extends BaseBean {
    /**
     * 屏蔽人数
     */
    private String usernum;
    /**
     * 屏蔽项目数
     */
    private String pronum;

    private List<CommFriendBean> data;

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getPronum() {
        return pronum;
    }

    public void setPronum(String pronum) {
        this.pronum = pronum;
    }

    public List<CommFriendBean> getData() {
        return data;
    }

    public void setData(List<CommFriendBean> data) {
        this.data = data;
    }
}
