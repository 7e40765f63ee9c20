/*
 * Holds status and msg; Gson fills these inherited fields in every subclass, which adds only its
 * data.
 */
package com.example.tangs.ftkj.bean;

/**
 * The common head of every server answer: {"status":200,"msg":"…","data":…}.
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
