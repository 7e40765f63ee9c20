/*
 * Backend stand-in (see StubServer): the actions of work details, comments, collections, report and share (issue 6).
 */
package com.example.tangs.ftkj.server;

class WorkActions {

    static void register(StubServer s) {
    }
}
