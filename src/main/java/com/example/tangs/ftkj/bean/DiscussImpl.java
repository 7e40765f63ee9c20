/*
 * Holds one discussion entry as Gson parses it and serves it through Discuss. It adds pictures, a
 * video and its cover, which the interface lacks, so code that needs them must hold the concrete
 * type. Only the like flag, the like count and hasOpen change after parsing.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A discussion entry of a topic or a course; topic entries may carry pictures or a video.
 */
public class DiscussImpl implements Discuss {

    private String id;
    private String userid;
    private String usertype;
    private String avatarimg;
    private String username;
    private String sex;
    private String city;
    private String level;
    private String atime;
    private String content;
    private String ismy;
    private String ishit;
    private String laudnum;
    private List<AtUserBean> at_user;
    /**
     * Uses a concrete element type so Gson can build the replies; Gson cannot instantiate an
     * interface type.
     */
    private List<DiscussReplyImpl> hfdata;
    /**
     * Picture addresses; null when the key is missing.
     */
    private List<String> img;
    private String video;
    private String cover;
    /**
     * Whether all replies are shown; not part of the answer.
     */
    private boolean hasOpen;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUserid() {
        return userid;
    }

    @Override
    public String getUsertype() {
        return usertype;
    }

    @Override
    public String getAvatarimg() {
        return avatarimg;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getLevel() {
        return level;
    }

    @Override
    public String getAtime() {
        return atime;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getIsmy() {
        return ismy;
    }

    @Override
    public String getIshit() {
        return ishit;
    }

    @Override
    public void setIshit(String ishit) {
        this.ishit = ishit;
    }

    @Override
    public String getLaudnum() {
        return laudnum;
    }

    @Override
    public void setLaudnum(String laudnum) {
        this.laudnum = laudnum;
    }

    @Override
    public List<AtUserBean> getAt_user() {
        return at_user;
    }

    /**
     * Narrows the interface's wildcard return to the concrete list, so callers holding DiscussImpl
     * can call getImg and getVideo on each reply without casting.
     */
    @Override
    public List<DiscussReplyImpl> getHfdata() {
        return hfdata;
    }

    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public boolean isHasOpen() {
        return hasOpen;
    }

    @Override
    public void setHasOpen(boolean hasOpen) {
        this.hasOpen = hasOpen;
    }
}
