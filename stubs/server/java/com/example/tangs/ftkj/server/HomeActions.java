/*
 * Backend stand-in (see StubServer): the actions of the Home tab and MainActivity (issue 4).
 */
package com.example.tangs.ftkj.server;

class HomeActions {

    static void register(StubServer s) {
    }
}
