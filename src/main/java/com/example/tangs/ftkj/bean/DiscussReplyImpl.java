/*
 * Holds one reply as Gson parses it and serves it through DiscussReply. The pictures, video and
 * cover are outside the interface, so only code holding this class reaches them. The like state is
 * the only part that changes after parsing.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A reply under a topic discussion entry; it may carry pictures or a video.
 */
public class DiscussReplyImpl implements DiscussReply {

    private String id;
    private String userid;
    private String usertype;
    private String avatarimg;
    private String username;
    private String atime;
    private String content;
    private String ismy;
    private String ishit;
    private String laudnum;
    /**
     * A list even though only its first entry is shown; null when the key is missing, so check it
     * before reading that entry.
     */
    private List<AtUserBean> hf_user;
    private List<AtUserBean> at_user;
    private List<String> img;
    private String video;
    private String cover;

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

    /**
     * A string count, so callers must parse and format it, for example turning "3" into "4".
     */
    @Override
    public void setLaudnum(String laudnum) {
        this.laudnum = laudnum;
    }

    @Override
    public List<AtUserBean> getHf_user() {
        return hf_user;
    }

    @Override
    public List<AtUserBean> getAt_user() {
        return at_user;
    }

    /**
     * Picture addresses; null when the key is missing.
     */
    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getCover() {
        return cover;
    }
}
