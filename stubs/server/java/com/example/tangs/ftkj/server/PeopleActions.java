/*
 * Backend stand-in (see StubServer): the actions of tutor and student home pages, follows, fans, questions and answers.
 * Focus/FocusOn, Focus/Fans, Topic/Sharecenter and Hit/Shieldon serve other screens too; they are here with these pages.
 */
package com.example.tangs.ftkj.server;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.text;

class PeopleActions {

    private static final int PAGE_SIZE = 10;
    /** Seconds before the same user may ask the same tutor again. */
    private static final long ASK_INTERVAL = 180;
    private static final String[] PROFILE = {"nickname", "avatarimg", "sex", "age", "city", "level", "constellation",
            "signature", "personality", "con_famous", "summary"};

    static void register(StubServer s) {
        Store store = s.store;
        s.on("Member/Teacenter", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> u = visibleUser(store, me, r.get("id"));
            Object id = u.get("userid");
            Map<String, Object> data = profile(store, me, u);
            data.put("userid", id);
            data.put("isattest", text(u.get("status")));
            data.put("dynum", String.valueOf(dynamics(store, me, u).size()));
            data.put("worksnum", String.valueOf(works(store, me, id, null).size()));
            data.put("asknum", String.valueOf(tutorAsks(store, id, null).size()));
            return data;
        });
        s.on("Member/Center", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> u = visibleUser(store, me, r.get("id"));
            Map<String, Object> data = profile(store, me, u);
            data.put("id", u.get("userid"));
            List<Object> list = new ArrayList<>();
            list.add(data);
            return new StubServer.Top().with("tunum", String.valueOf(works(store, me, u.get("userid"), "1").size()))
                    .with("shinum", String.valueOf(works(store, me, u.get("userid"), "2").size())).with("data", list);
        });
        s.on("Member/Centertu", r -> workPage(store, r, "1"));
        s.on("Member/Centershi", r -> workPage(store, r, "2"));
        s.on("Member/Teacenterworks", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> u = visibleUser(store, me, r.get("id"));
            return new StubServer.Top().with("userid", u.get("userid")).with("data", workPage(store, r, null));
        });
        s.on("Member/Teacenterpro", r -> {
            Map<String, Object> me = r.me(store);
            return page(dynamics(store, me, visibleUser(store, me, r.get("id"))), r);
        });
        s.on("Member/Teacenterask", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> u = visibleUser(store, me, r.get("id"));
            // isall "0": only the viewer's own questions.
            Object asker = "0".equals(r.get("isall")) ? me.get("userid") : null;
            return page(askRows(store, me, tutorAsks(store, u.get("userid"), asker)), r);
        });
        s.on("Member/Ask", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> tutor = visibleUser(store, me, r.get("id"));
            String ask = r.need("ask", "请输入需要留言的问题");
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> a : store.where("asks", "userid", me.get("userid"))) {
                if (text(a.get("teaid")).equals(text(tutor.get("userid"))) && now - seconds(a.get("wtime")) < ASK_INTERVAL) {
                    throw new StubServer.Fail(400, "重复留言需要间隔3分钟");
                }
            }
            store.insert("asks", row("userid", me.get("userid"), "teaid", tutor.get("userid"), "ask", ask,
                    "wtime", String.valueOf(now), "status", "0", "answer", "", "dtime", "", "readnum", "0"));
            return null;
        });
        // The tutor's own questions: waiting ("0"), answered ("1"), ignored ("2"). Asklist without a page lists all.
        s.on("Member/Asklist", r -> myAsks(store, r, "0"));
        s.on("Member/Answerlist", r -> myAsks(store, r, "1"));
        s.on("Member/Ignorelist", r -> myAsks(store, r, "2").get("data"));
        s.on("Member/Ignore", r -> {
            myAsk(store, r.me(store), r.get("id")).put("status", "2");
            return null;
        });
        // arr: [{"id": question id, "answer": text}, …]
        s.on("Member/Answer", r -> {
            Map<String, Object> me = r.me(store);
            List<Map<String, Object>> answers = StubServer.GSON.fromJson(r.need("arr", "请输入答复"),
                    new TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> answer : answers) {
                Map<String, Object> a = myAsk(store, me, text(answer.get("id")));
                a.put("answer", text(answer.get("answer")));
                a.put("dtime", now());
                a.put("status", "1");
            }
            return null;
        });
        s.on("Member/Askdetail", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> a = store.find("asks", "id", r.get("id"));
            if (a == null) throw new StubServer.Fail(400, "留言不存在");
            a.put("readnum", String.valueOf(seconds(a.get("readnum")) + 1));
            Map<String, Object> asker = user(store, a.get("userid"));
            Map<String, Object> tutor = user(store, a.get("teaid"));
            List<Object> list = new ArrayList<>();
            list.add(row("t_userid", asker.get("userid"), "t_avatarimg", text(asker.get("avatarimg")),
                    "t_nickname", text(asker.get("nickname")), "t_city", text(asker.get("city")), "t_sex", text(asker.get("sex")),
                    "t_level", text(asker.get("level")), "t_status", text(asker.get("status")), "t_type", text(asker.get("usertype")),
                    "wtime", date(a.get("wtime")), "d_userid", tutor.get("userid"), "d_avatarimg", text(tutor.get("avatarimg")),
                    "d_nickname", text(tutor.get("nickname")), "d_type", text(tutor.get("usertype")), "answer", text(a.get("answer")),
                    "dtime", date(a.get("dtime")), "laudnum", String.valueOf(store.where("hits", "askid", a.get("id")).size()),
                    "ishit", hit(store, me, a) ? "1" : "0", "ask", text(a.get("ask"))));
            return list;
        });
        // Praise of an answer, toggled.
        s.on("Hit/Addhit", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> a = store.find("asks", "id", r.get("id"));
            if (a == null) throw new StubServer.Fail(400, "留言不存在");
            Map<String, Object> done = null;
            for (Map<String, Object> h : store.where("hits", "askid", a.get("id"))) {
                if (text(h.get("userid")).equals(text(me.get("userid")))) done = h;
            }
            if (done != null) store.table("hits").remove(done);
            else store.insert("hits", row("userid", me.get("userid"), "askid", a.get("id")));
            return null;
        });
        s.on("Focus/Focuser", r -> followList(store, r, "userid", "focusid"));
        s.on("Focus/Fans", r -> followList(store, r, "focusid", "userid"));
        // The users who followed me, newest first, with the time they did.
        s.on("Message/FocusMess", r -> {
            Map<String, Object> me = r.me(store);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newest(store.where("follows", "focusid", me.get("userid")), "ctime")) {
                Map<String, Object> u = store.find("users", "userid", f.get("userid"));
                if (u == null) continue;
                Map<String, Object> card = userCard(store, me, u);
                card.put("wtime", text(f.get("ctime")));
                card.put("isfocused", Integer.valueOf(text(card.get("isfocused"))));
                out.add(card);
            }
            return page(out, r);
        });
        s.on("Message/Focussetread", r -> {
            for (Map<String, Object> f : store.where("follows", "focusid", r.me(store).get("userid"))) f.put("seen", "1");
            return null;
        });
    }

    private static Map<String, Object> user(Store store, Object id) {
        Map<String, Object> u = store.find("users", "userid", id);
        if (u == null) throw new StubServer.Fail(400, "用户不存在");
        return u;
    }

    /** The user, refused with 230 when the viewer shielded them or they shielded the viewer. */
    private static Map<String, Object> visibleUser(Store store, Map<String, Object> me, Object id) {
        Map<String, Object> u = user(store, id);
        if (shielded(store, me.get("userid"), id, "user") || shielded(store, id, me.get("userid"), "user")) {
            throw new StubServer.Fail(230, "该用户已被屏蔽");
        }
        return u;
    }

    private static boolean shielded(Store store, Object userid, Object target, String kind) {
        for (Map<String, Object> sh : store.where("shields", "userid", userid)) {
            if (kind.equals(sh.get("kind")) && text(sh.get("targetid")).equals(text(target))) return true;
        }
        return false;
    }

    private static Map<String, Object> follow(Store store, Object userid, Object focusid) {
        for (Map<String, Object> f : store.where("follows", "userid", userid)) {
            if (text(f.get("focusid")).equals(text(focusid))) return f;
        }
        return null;
    }

    /** The profile fields with the follow counts; isfocused "0" when the viewer follows the user, else "1". */
    private static Map<String, Object> profile(Store store, Map<String, Object> me, Map<String, Object> u) {
        Map<String, Object> m = row();
        for (String field : PROFILE) m.put(field, text(u.get(field)));
        m.put("focusnum", String.valueOf(store.where("follows", "userid", u.get("userid")).size()));
        m.put("fansnum", String.valueOf(store.where("follows", "focusid", u.get("userid")).size()));
        m.put("isfocused", follow(store, me.get("userid"), u.get("userid")) != null ? "0" : "1");
        return m;
    }

    private static Map<String, Object> userCard(Store store, Map<String, Object> me, Map<String, Object> u) {
        Map<String, Object> m = profile(store, me, u);
        List<Map<String, Object>> works = works(store, me, u.get("userid"), null);
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> w : Store.page(works, 1, 3)) cards.add(workCard(store, me, w));
        m.put("userid", u.get("userid"));
        m.put("usertype", text(u.get("usertype")));
        m.put("status", text(u.get("status")));
        m.put("publishnum", String.valueOf(works.size()));
        m.put("worksarr", cards);
        return m;
    }

    /** The users that id (default: the viewer) follows ("userid" → "focusid") or that follow id. */
    private static Object followList(Store store, StubServer.Request r, String by, String other) {
        Map<String, Object> me = r.me(store);
        Object id = r.get("id").isEmpty() ? me.get("userid") : r.get("id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : newest(store.where("follows", by, id), "ctime")) {
            Map<String, Object> u = store.find("users", "userid", f.get(other));
            if (u != null) out.add(userCard(store, me, u));
        }
        return page(out, r);
    }

    /** The user's works of the type (all when null), newest first, less the works the viewer shielded. */
    private static List<Map<String, Object>> works(Store store, Map<String, Object> me, Object userid, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : store.where("works", "userid", userid)) {
            if ((type == null || type.equals(text(w.get("type")))) && !shielded(store, me.get("userid"), w.get("id"), "work")) {
                out.add(w);
            }
        }
        return newest(out, "ctime");
    }

    private static Object workPage(Store store, StubServer.Request r, String type) {
        Map<String, Object> me = r.me(store);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : works(store, me, visibleUser(store, me, r.get("id")).get("userid"), type)) {
            out.add(workCard(store, me, w));
        }
        return page(out, r);
    }

    /** iscoll "0" when the viewer collected the work. */
    private static Map<String, Object> workCard(Store store, Map<String, Object> me, Map<String, Object> w) {
        boolean collected = false;
        for (Map<String, Object> c : store.where("collects", "workid", w.get("id"))) {
            collected |= text(c.get("userid")).equals(text(me.get("userid")));
        }
        return row("id", w.get("id"), "img", text(w.get("img")).split(",")[0], "title", text(w.get("title")),
                "typename", text(w.get("typename")), "atime", date(w.get("ctime")),
                "collnum", String.valueOf(store.where("collects", "workid", w.get("id")).size()), "iscoll", collected ? "0" : "1");
    }

    /** What the user did: the works they published, collected and commented on, newest first. */
    private static List<Map<String, Object>> dynamics(Store store, Map<String, Object> me, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : works(store, me, u.get("userid"), null)) out.add(dynamic(store, me, u, w, "发布作品", w.get("ctime")));
        String[][] acts = {{"collects", "收藏作品"}, {"comments", "评论作品"}};
        for (String[] act : acts) {
            for (Map<String, Object> done : store.where(act[0], "userid", u.get("userid"))) {
                Map<String, Object> w = store.find("works", "id", done.get("workid"));
                if (w != null && !shielded(store, me.get("userid"), w.get("id"), "work")) {
                    out.add(dynamic(store, me, u, w, act[1], done.get("ctime")));
                }
            }
        }
        out.sort((a, b) -> text(b.get("atime")).compareTo(text(a.get("atime"))));
        return out;
    }

    private static Map<String, Object> dynamic(Store store, Map<String, Object> me, Map<String, Object> u,
                                               Map<String, Object> w, String typename, Object time) {
        Map<String, Object> m = workCard(store, me, w);
        List<String> img = new ArrayList<>();
        for (String i : text(w.get("img")).split(",")) if (!i.isEmpty()) img.add(i);
        if ("2".equals(text(w.get("type")))) img.add(text(w.get("video")));
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : store.where("comments", "workid", w.get("id"))) {
            Map<String, Object> by = store.find("users", "userid", c.get("userid"));
            if (by != null && text(c.get("pid")).isEmpty() && comments.size() < 2) {
                comments.add(row("id", c.get("id"), "userid", by.get("userid"), "usertype", text(by.get("usertype")),
                        "username", text(by.get("nickname")), "avatarimg", text(by.get("avatarimg")),
                        "content", text(c.get("content")), "at_user", new ArrayList<>()));
            }
        }
        m.putAll(row("type", text(w.get("type")), "typename", typename, "username", text(u.get("nickname")),
                "avatarimg", text(u.get("avatarimg")), "sex", text(u.get("sex")), "city", text(u.get("city")),
                "level", text(u.get("level")), "content", text(w.get("content")), "address", text(w.get("city")),
                "atime", date(time), "img", img, "readnum", text(w.get("readnum")).isEmpty() ? "0" : text(w.get("readnum")),
                "sharenum", text(w.get("sharenum")).isEmpty() ? "0" : text(w.get("sharenum")), "at_user", new ArrayList<>(),
                "commdata", comments));
        return m;
    }

    /** Questions to the tutor that were not ignored, from the asker when one is given, newest first. */
    private static List<Map<String, Object>> tutorAsks(Store store, Object tutorId, Object asker) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.where("asks", "teaid", tutorId)) {
            if (!"2".equals(a.get("status")) && (asker == null || text(asker).equals(text(a.get("userid"))))) out.add(a);
        }
        return newest(out, "wtime");
    }

    private static List<Map<String, Object>> askRows(Store store, Map<String, Object> me, List<Map<String, Object>> asks) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : asks) {
            Map<String, Object> by = user(store, a.get("userid"));
            out.add(row("id", a.get("id"), "userid", by.get("userid"), "usertype", text(by.get("usertype")),
                    "username", text(by.get("nickname")), "avatarimg", text(by.get("avatarimg")), "sex", text(by.get("sex")),
                    "city", text(by.get("city")), "level", text(by.get("level")), "status", text(by.get("status")),
                    "ask", text(a.get("ask")), "wtime", text(a.get("wtime")), "answer", text(a.get("answer")),
                    "dtime", text(a.get("dtime")), "readnum", text(a.get("readnum")),
                    "laudnum", String.valueOf(store.where("hits", "askid", a.get("id")).size()), "ishit", hit(store, me, a) ? "1" : "0"));
        }
        return out;
    }

    private static boolean hit(Store store, Map<String, Object> me, Map<String, Object> a) {
        for (Map<String, Object> h : store.where("hits", "askid", a.get("id"))) {
            if (text(h.get("userid")).equals(text(me.get("userid")))) return true;
        }
        return false;
    }

    /** The signed-in tutor's questions in the status, with their count as "num". */
    private static StubServer.Top myAsks(Store store, StubServer.Request r, String status) {
        Map<String, Object> me = r.me(store);
        List<Map<String, Object>> asks = new ArrayList<>();
        for (Map<String, Object> a : store.where("asks", "teaid", me.get("userid"))) {
            if (status.equals(a.get("status"))) asks.add(a);
        }
        List<Map<String, Object>> rows = askRows(store, me, newest(asks, "1".equals(status) ? "dtime" : "wtime"));
        return new StubServer.Top().with("num", String.valueOf(rows.size()))
                .with("data", r.get("pagenum").isEmpty() ? rows : page(rows, r));
    }

    private static Map<String, Object> myAsk(Store store, Map<String, Object> me, String id) {
        Map<String, Object> a = store.find("asks", "id", id);
        if (a == null || !text(a.get("teaid")).equals(text(me.get("userid")))) throw new StubServer.Fail(400, "留言不存在");
        return a;
    }

    /** The request's page; "pagenum" counts from 0. */
    private static <T> List<T> page(List<T> all, StubServer.Request r) {
        return Store.page(all, r.getInt("pagenum", 0) + 1, PAGE_SIZE);
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String field) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> seconds(m.get(field))).reversed());
        return out;
    }

    private static long seconds(Object v) {
        try {
            return Long.parseLong(text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(Object seconds) {
        long s = seconds(seconds);
        return s == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(s * 1000));
    }
}
