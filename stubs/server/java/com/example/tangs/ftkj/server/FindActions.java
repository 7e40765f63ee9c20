/*
 * Backend stand-in (see StubServer): the actions of the Find tab, courses, purchase, topics and special columns (issue 5).
 */
package com.example.tangs.ftkj.server;

class FindActions {

    static void register(StubServer s) {
    }
}
