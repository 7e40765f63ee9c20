package com.example.tangs.ftkj.view.expandabletextviewlibrary.model;

/**
 * ExpandableTextView里可点击文字的种类
 */
public enum LinkType {
    /**
     * 网址
     */
    LINK_TYPE,
    /**
     * @用户
     */
    MENTION_TYPE,
    /**
     * 自定义链接 [显示文字](内容)，需setNeedSelf(true)
     */
    SELF
}
