/*
 * Backend stand-in (see StubServer): the actions of the version check and the rest (issue 11).
 */
package com.example.tangs.ftkj.server;

class UpdateActions {

    static void register(StubServer s) {
    }
}
