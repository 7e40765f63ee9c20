/*
 * Defines the read and like-update view of a reply, so reply lists need not know the concrete
 * class. DiscussReplyImpl is the class built from JSON.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A reply under a discussion entry, as the reply lists show it.
 */
public interface DiscussReply {

    String getId();

    String getUserid();

    String getUsertype();

    String getAvatarimg();

    String getUsername();

    String getAtime();

    String getContent();

    String getIsmy();

    String getIshit();

    void setIshit(String ishit);

    String getLaudnum();

    void setLaudnum(String laudnum);

    /**
     * The user this reply answers; only the first entry is shown.
     */
    List<AtUserBean> getHf_user();

    /**
     * Users "@"-ed in the reply, kept apart from the one returned by getHf_user.
     */
    List<AtUserBean> getAt_user();
}
