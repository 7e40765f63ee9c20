/*
 * Backend stand-in (see StubServer): the actions of tutor and student home pages, follows, fans, questions and answers (issue 9).
 */
package com.example.tangs.ftkj.server;

class PeopleActions {

    static void register(StubServer s) {
    }
}
