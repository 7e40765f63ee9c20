/*
 * Backend stand-in (see StubServer): the actions of publishing, drafts, @-friends, place and search (issue 10).
 */
package com.example.tangs.ftkj.server;

class PublishActions {

    static void register(StubServer s) {
    }
}
