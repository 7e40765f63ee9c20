/*
 * Backend stand-in (see StubServer): the actions of the version check and the rest.
 * versions (version, isforce "1" forced, apk = the file's name in stubs/server/data/download/, which
 * StubServer serves), newest release first.
 */
package com.example.tangs.ftkj.server;

import java.util.Map;

import static com.example.tangs.ftkj.server.Store.row;

class UpdateActions {

    static void register(StubServer s) {
        // The newest release; its file is named under this stand-in's own address.
        s.on("Hit/Getversion", r -> {
            Map<String, Object> v = s.store.table("versions").get(0);
            return row("version", v.get("version"), "isforce", v.get("isforce"), "url", s.base() + "download/" + v.get("apk"));
        });
    }
}
