/*
 * Keeps userid and type on the reply itself rather than under a data field, so callers read them
 * straight from the bean.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Login: the signed-in user's id and type, beside status and msg.
 */
public class LoginBean extends BaseBean {

    private String userid;
    private String type;

    public String getUserid() {
        return userid;
    }

    public String getType() {
        return type;
    }
}
