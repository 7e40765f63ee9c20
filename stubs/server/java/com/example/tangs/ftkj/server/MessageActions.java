/*
 * Backend stand-in (see StubServer): the actions of the Messages tab (issue 7).
 */
package com.example.tangs.ftkj.server;

class MessageActions {

    static void register(StubServer s) {
    }
}
