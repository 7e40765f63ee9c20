/*
 * Holds a mention's shown name and user id. Serializable lets it travel in a Bundle or an Intent
 * extra, and it has no setters after construction.
 */
package com.example.tangs.ftkj.bean;

import java.io.Serializable;

/**
 * A user "@"-ed in a text being written: the name shown and the user's id.
 */
public class EditFriendBean implements Serializable {

    private String name;
    private String id;

    public EditFriendBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
