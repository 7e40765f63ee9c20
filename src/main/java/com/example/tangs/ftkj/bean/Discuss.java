/*
 * Defines the read and like-update view of a discussion entry, so one list can show entries from
 * courses and topics alike. DiscussImpl is the class Gson builds.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A discussion entry of a course or a topic, with the replies under it.
 */
public interface Discuss {

    String getId();

    String getUserid();

    String getUsertype();

    String getAvatarimg();

    String getUsername();

    String getSex();

    String getCity();

    String getLevel();

    String getAtime();

    String getContent();

    String getIsmy();

    String getIshit();

    void setIshit(String ishit);

    String getLaudnum();

    void setLaudnum(String laudnum);

    List<AtUserBean> getAt_user();

    /**
     * Typed with a wildcard so an implementation may return a list of its own reply class, as
     * DiscussImpl does.
     */
    List<? extends DiscussReply> getHfdata();

    /**
     * Whether all replies are shown rather than the first one.
     */
    boolean isHasOpen();

    void setHasOpen(boolean hasOpen);
}
