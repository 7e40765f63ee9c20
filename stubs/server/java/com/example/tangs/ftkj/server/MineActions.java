/*
 * Backend stand-in (see StubServer): the actions of the Mine tab, settings and profile (issue 8).
 */
package com.example.tangs.ftkj.server;

class MineActions {

    static void register(StubServer s) {
    }
}
