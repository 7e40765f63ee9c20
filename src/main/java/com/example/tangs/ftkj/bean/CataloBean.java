/*
 * Holds one chapter row of a course catalogue and tells the multi-item list adapter its view type.
 * Unlike most beans it has a setter for every field, so a chapter can be built or edited in code
 * as well as parsed.
 */
package com.example.tangs.ftkj.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chapter of a course, the second level of the catalogue.
 */
public class CataloBean implements MultiItemEntity {

    private String zid;
    private String title;
    private String cover;
    private String vedio;
    private String is_free;
    private String free_time;
    private String isbuy;

    /**
     * The adapter picks the row layout by this value, so every chapter always reports 2, and the
     * adapter must register its chapter layout under the same number.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVedio() {
        return vedio;
    }

    public void setVedio(String vedio) {
        this.vedio = vedio;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getFree_time() {
        return free_time;
    }

    public void setFree_time(String free_time) {
        this.free_time = free_time;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }
}
