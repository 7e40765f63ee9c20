/*
 * Holds the keywords as a plain list of strings, handed back as stored without copying.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Search/Hotsearch and Search/Hotkeyword: a list of keywords.
 */
public class HotKeyBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
