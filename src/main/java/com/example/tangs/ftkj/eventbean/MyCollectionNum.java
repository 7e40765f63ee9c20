/*
 * Holds picture and video counts for the user's collections as strings. Both getters return an
 * empty string in place of null, so their callers get no nulls.
 */
package com.example.tangs.ftkj.eventbean;

/**
 * 我的收藏数目
 */
public class MyCollectionNum {

    private String picNum;

    public String getPicNum() {
        return picNum==null?"":picNum;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public String getVideoNum() {
        return videoNum==null?"":videoNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    private String videoNum;

}
