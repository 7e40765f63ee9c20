/*
 * Backend stand-in (see StubServer): the actions of the Messages tab — the unread counts,
 * system notices, @-mentions, comments, likes and collections of my works, friend suggestions and
 * private letters. The app reads a row's "isread" (and the counts) as "new": "1" is unread.
 * Likes, collects, comments and follows the owner has seen carry "seen" = "1"; mentions and
 * letters carry "read"; notices read by a user are rows of "noticereads"; suggestions already
 * listed to a user are rows of "friendseen". Lists are paged from pagenum 0, ten rows a page.
 */
package com.example.tangs.ftkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.text;

class MessageActions {

    private static final int PAGE = 10;

    /** A row of "ats" for each known user of the comma-separated ids, on a work ("1"), course ("2") or topic ("3"). */
    static void mention(Store store, Map<String, Object> me, String userids, String dtype, Object cid) {
        for (String to : userids.split(",")) {
            if (store.find("users", "userid", to) != null) {
                store.insert("ats", row("userid", text(me.get("userid")), "touserid", to, "dtype", dtype,
                        "cid", cid, "ctime", now(), "read", "0"));
            }
        }
    }

    static void register(StubServer s) {
        Store store = s.store;
        // Eight counts in the app's order: letters, comments, collects, follows, mentions, likes,
        // friend suggestions, notices.
        s.on("Message/Latest", r -> {
            String me = id(r.me(store));
            int[] counts = {unread(store, me, "letters", "toid").size(), unseen(store, me, "comments").size(),
                    unseen(store, me, "collects").size(), unseenFollows(store, me).size(),
                    unread(store, me, "ats", "touserid").size(), unseen(store, me, "likes").size(),
                    suggestions(store, me).size() - store.where("friendseen", "userid", me).size(),
                    store.table("notices").size() - store.where("noticereads", "userid", me).size()};
            List<Object> out = new ArrayList<>();
            for (int n : counts) out.add(row("latestnum", String.valueOf(Math.max(0, n))));
            return out;
        });
        s.on("Message/SysMess", r -> {
            String me = id(r.me(store));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : page(r, newest(store.table("notices")))) {
                out.add(row("id", n.get("id"), "title", n.get("title"), "summary", n.get("summary"),
                        "atime", time(n, "yyyy-MM-dd HH:mm"), "isread", noticeRead(store, me, n) ? "0" : "1"));
            }
            return out;
        });
        s.on("Message/Setsysread", r -> {
            String me = id(r.me(store));
            for (Map<String, Object> n : store.table("notices")) {
                if (!noticeRead(store, me, n)) store.insert("noticereads", row("userid", me, "noticeid", n.get("id")));
            }
            return null;
        });
        s.on("Hit/Msgdetail", r -> {
            String me = id(r.me(store));
            Map<String, Object> n = store.find("notices", "id", r.need("id", "缺少通知"));
            if (n == null) throw new StubServer.Fail(400, "通知不存在");
            if (!noticeRead(store, me, n)) store.insert("noticereads", row("userid", me, "noticeid", n.get("id")));
            return n;
        });
        s.on("Message/AtMess", r -> {
            String me = id(r.me(store));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : page(r, newest(store.where("ats", "touserid", me)))) {
                Map<String, Object> u = user(store, a.get("userid"));
                out.add(row("id", a.get("id"), "avatarimg", u.get("avatarimg"), "username", u.get("nickname"),
                        "sex", u.get("sex"), "city", u.get("city"), "level", u.get("level"), "usertype", u.get("usertype"),
                        "status", u.get("status"), "atime", time(a, "yyyy-MM-dd HH:mm"),
                        "isread", "1".equals(a.get("read")) ? "0" : "1", "dtype", a.get("dtype"), "cid", a.get("cid")));
            }
            return out;
        });
        s.on("Message/Atsetread", r -> {
            Map<String, Object> a = store.find("ats", "id", r.need("id", "缺少消息"));
            if (a == null || !text(a.get("touserid")).equals(id(r.me(store)))) throw new StubServer.Fail(400, "消息不存在");
            a.put("read", "1");
            return null;
        });
        // My works that got comments, likes or collects, the newest first, with the new ones counted.
        s.on("Message/CommentMess", r -> {
            String me = id(r.me(store));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : page(r, worksWith(store, me, "comments"))) {
                List<Map<String, Object>> cs = newest(store.where("comments", "workid", w.get("id")));
                out.add(work(w, "summary", cs.get(0).get("content"), "atime", time(cs.get(0), "yyyy-MM-dd HH:mm"),
                        "commentnum", String.valueOf(unseenOn(store, w, "comments").size())));
            }
            return out;
        });
        s.on("Message/DingMess", r -> {
            String me = id(r.me(store));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : page(r, worksWith(store, me, "likes"))) {
                out.add(work(w, "dingnum", String.valueOf(store.where("likes", "workid", w.get("id")).size()),
                        "newdingnum", String.valueOf(unseenOn(store, w, "likes").size())));
            }
            return out;
        });
        s.on("Message/CollectMess", r -> {
            String me = id(r.me(store));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : page(r, worksWith(store, me, "collects"))) {
                out.add(work(w, "collectnum", String.valueOf(store.where("collects", "workid", w.get("id")).size()),
                        "latestnum", String.valueOf(unseenOn(store, w, "collects").size())));
            }
            return out;
        });
        // Each marks the new comments, likes or collects of one of my works seen; RecPraiseAdapter
        // sends the work's id as "userid".
        s.on("Message/Commsetread", r -> see(store, r, r.get("id"), "comments"));
        s.on("Message/Dingsetread", r -> see(store, r, r.get("userid"), "likes"));
        s.on("Message/Collsetread", r -> see(store, r, r.get("id"), "collects"));
        // Everyone else, those with the most friends in common first; "isfocused" = "1" offers
        // "关注" (not followed yet).
        s.on("Message/FindFriMess", r -> {
            String me = id(r.me(store));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : page(r, suggestions(store, me))) {
                if (!seenBy(store, me, u.get("userid"))) store.insert("friendseen", row("userid", me, "friendid", u.get("userid")));
                out.add(row("userid", u.get("userid"), "avatarimg", u.get("avatarimg"), "nickname", u.get("nickname"),
                        "sex", u.get("sex"), "isfocused", follows(store, me, u.get("userid")) ? "0" : "1",
                        "commonfrinum", String.valueOf(common(store, me, u.get("userid")))));
            }
            return out;
        });
        // One row per user I exchanged letters with, the latest conversation first.
        s.on("Message/PriMess", r -> {
            String me = id(r.me(store));
            List<String> others = new ArrayList<>();
            for (Map<String, Object> l : newest(letters(store, me, null))) {
                String other = other(l, me);
                if (!others.contains(other)) others.add(other);
            }
            List<Object> out = new ArrayList<>();
            for (String other : page(r, others)) {
                Map<String, Object> u = user(store, other);
                Map<String, Object> last = newest(letters(store, me, other)).get(0);
                int num = 0;
                for (Map<String, Object> l : unread(store, me, "letters", "toid")) {
                    if (text(l.get("userid")).equals(other)) num++;
                }
                out.add(row("userid", other, "usertype", u.get("usertype"), "username", u.get("nickname"),
                        "avatarimg", u.get("avatarimg"), "sex", u.get("sex"), "city", u.get("city"), "level", u.get("level"),
                        "status", u.get("status"), "atime", time(last, "yyyy-MM-dd HH:mm"), "message", last.get("content"),
                        "num", String.valueOf(num)));
            }
            return out;
        });
        s.on("Message/Prisetread", r -> {
            String me = id(r.me(store));
            for (Map<String, Object> l : unread(store, me, "letters", "toid")) {
                if (text(l.get("userid")).equals(r.get("userid"))) l.put("read", "1");
            }
            return null;
        });
        // The conversation with "id", oldest first; identity 1 is the other user, 2 is me.
        s.on("Message/GetMess", r -> {
            String me = id(r.me(store));
            List<Map<String, Object>> all = newest(letters(store, me, r.need("id", "缺少用户")));
            List<Object> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> l = all.get(i);
                boolean mine = text(l.get("userid")).equals(me);
                out.add(row("identity", mine ? 2 : 1, "avatarimg", user(store, l.get("userid")).get("avatarimg"),
                        "message", l.get("content"), "atime", time(l, "yyyy-MM-dd HH:mm:ss")));
            }
            return out;
        });
        s.on("Message/SendMess", r -> {
            String me = id(r.me(store));
            String to = r.need("id", "缺少收信人");
            String content = r.need("content", "请输入内容");
            if (to.equals(me) || store.find("users", "userid", to) == null) throw new StubServer.Fail(400, "用户不存在");
            store.insert("letters", row("id", store.newId(), "userid", me, "toid", to, "content", content,
                    "ctime", now(), "read", "0"));
            return null;
        });
    }

    private static String id(Map<String, Object> user) {
        return text(user.get("userid"));
    }


    /** The row's "ctime" (Unix seconds) in the given pattern. */
    private static String time(Map<String, Object> row, String pattern) {
        long secs = Long.parseLong(text(row.get("ctime")).isEmpty() ? "0" : text(row.get("ctime")));
        return new SimpleDateFormat(pattern).format(new Date(secs * 1000));
    }

    /** The rows by "ctime", the newest first (the later id first within a second). */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Map<String, Object> m) -> number(m.get("ctime")))
                .thenComparing(m -> number(m.get("id"))).reversed());
        return out;
    }

    private static long number(Object v) {
        try {
            return Long.parseLong(text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The page "pagenum" (from 0) of the list. */
    private static <T> List<T> page(StubServer.Request r, List<T> all) {
        return Store.page(all, r.getInt("pagenum", 0) + 1, PAGE);
    }

    private static Map<String, Object> user(Store store, Object userid) {
        Map<String, Object> u = store.find("users", "userid", userid);
        return u == null ? row() : u;
    }

    private static Map<String, Object> work(Map<String, Object> w, Object... more) {
        String img = text(w.get("img"));
        Map<String, Object> out = row("id", w.get("id"), "img", img.split(",")[0], "title", w.get("title"),
                "summary", w.get("content"));
        out.putAll(row(more));
        return out;
    }

    /** The rows of the table addressed to me (field) that are not read. */
    private static List<Map<String, Object>> unread(Store store, String me, String table, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.where(table, field, me)) {
            if (!"1".equals(m.get("read"))) out.add(m);
        }
        return out;
    }

    /** The comments, likes or collects of others on the work that its owner has not seen. */
    private static List<Map<String, Object>> unseenOn(Store store, Map<String, Object> work, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store.where(table, "workid", work.get("id"))) {
            if (!"1".equals(m.get("seen")) && !text(m.get("userid")).equals(text(work.get("userid")))) out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> unseen(Store store, String me, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : store.where("works", "userid", me)) out.addAll(unseenOn(store, w, table));
        return out;
    }

    private static List<Map<String, Object>> unseenFollows(Store store, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : store.where("follows", "focusid", me)) {
            if (!"1".equals(f.get("seen"))) out.add(f);
        }
        return out;
    }

    /** My works that have rows in the table, the one with the newest row first. */
    private static List<Map<String, Object>> worksWith(Store store, String me, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : newest(store.table(table))) {
            Map<String, Object> w = store.find("works", "id", m.get("workid"));
            if (w != null && text(w.get("userid")).equals(me) && !out.contains(w)) out.add(w);
        }
        return out;
    }

    private static Object see(Store store, StubServer.Request r, String workid, String table) {
        Map<String, Object> w = store.find("works", "id", workid);
        if (w == null || !text(w.get("userid")).equals(id(r.me(store)))) throw new StubServer.Fail(400, "作品不存在");
        for (Map<String, Object> m : unseenOn(store, w, table)) m.put("seen", "1");
        return null;
    }

    private static boolean noticeRead(Store store, String me, Map<String, Object> notice) {
        for (Map<String, Object> n : store.where("noticereads", "userid", me)) {
            if (text(n.get("noticeid")).equals(text(notice.get("id")))) return true;
        }
        return false;
    }

    private static boolean follows(Store store, String me, Object other) {
        for (Map<String, Object> f : store.where("follows", "userid", me)) {
            if (text(f.get("focusid")).equals(text(other))) return true;
        }
        return false;
    }

    /** The users both follow. */
    private static int common(Store store, String me, Object other) {
        int n = 0;
        for (Map<String, Object> f : store.where("follows", "userid", other)) {
            if (follows(store, me, f.get("focusid"))) n++;
        }
        return n;
    }

    private static List<Map<String, Object>> suggestions(Store store, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : store.table("users")) {
            if (!id(u).equals(me)) out.add(u);
        }
        out.sort(Comparator.comparing((Map<String, Object> u) -> common(store, me, u.get("userid"))).reversed());
        return out;
    }

    private static boolean seenBy(Store store, String me, Object friend) {
        for (Map<String, Object> f : store.where("friendseen", "userid", me)) {
            if (text(f.get("friendid")).equals(text(friend))) return true;
        }
        return false;
    }

    /** The letters between me and other (any user when null). */
    private static List<Map<String, Object>> letters(Store store, String me, String other) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : store.table("letters")) {
            boolean mine = text(l.get("userid")).equals(me) || text(l.get("toid")).equals(me);
            if (mine && (other == null || other(l, me).equals(other))) out.add(l);
        }
        return out;
    }

    private static String other(Map<String, Object> letter, String me) {
        return text(letter.get("userid")).equals(me) ? text(letter.get("toid")) : text(letter.get("userid"));
    }
}
