/*
 * Holds one saved draft: its text, the "@"-ed users found in it, the picked media and the work
 * type, plus the time it was saved. It has no server head, since it lives only in the settings.
 * Every field has a setter, so a draft can be filled before saving and changed after loading.
 */
package com.example.tangs.ftkj.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A work saved as a draft in the settings.
 */
public class DraftsBean {

    private String title;
    private String content;
    /**
     * Each entry pairs a shown name with a user id, so the mentions survive a save and reload.
     */
    private ArrayList<EditFriendBean> editdataAll;
    /**
     * Items from the picture picker library; they are written along with the rest of the draft.
     */
    private List<LocalMedia> mediaList;
    /**
     * 1 picture-and-text, 2 video.
     */
    private int type;
    /**
     * When it was saved, in ms; it also names the draft.
     */
    private long time;
    /**
     * Not transient, so a serializer that writes all fields stores this list choice with the
     * draft.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<EditFriendBean> getEditdataAll() {
        return editdataAll;
    }

    public void setEditdataAll(ArrayList<EditFriendBean> editdataAll) {
        this.editdataAll = editdataAll;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
