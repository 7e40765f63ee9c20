/*
 * Backend stand-in (see StubServer): the actions of the Home tab and MainActivity —
 * banners, hot words, the focus feed, nearby works, the category lists, the nine recommendation
 * sections, collecting a work and following a user.
 * Conventions: lists page by "pagenum" from 0, ten a page; "iscoll"/"isfocus" "0" means yes.
 */
package com.example.tangs.ftkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.num;
import static com.example.tangs.ftkj.server.Store.text;

class HomeActions {

    private static final int SIZE = 10;

    static void register(StubServer s) {
        Store store = s.store;
        s.on("Page/Banner", r -> store.table("banners"));
        s.on("Search/Hotkeyword", r -> hotWords(store));
        s.on("Search/Indexrecomm", r -> hotWords(store).isEmpty() ? "" : hotWords(store).get(0));
        // A visitor (LoginActivity's "look around") follows no one and has no new works to see.
        s.on("Page/Isfocus", r -> {
            Map<String, Object> me = optionalMe(store, r);
            return me == null || store.where("follows", "userid", me.get("userid")).isEmpty() ? "1" : "0";
        });
        // "0" while a followed user has a work newer than the last look at the focus feed.
        s.on("Page/Focusisred", r -> {
            Map<String, Object> me = optionalMe(store, r);
            if (me == null) return "1";
            long seen = num(me.get("focusread"));
            return followed(store, me).stream().anyMatch(w -> num(w.get("ctime")) > seen) ? "0" : "1";
        });
        s.on("Page/IndexFocus", r -> {
            Map<String, Object> me = r.me(store);
            int page = r.getInt("pagenum", 0) + 1;
            if (!store.where("follows", "userid", me.get("userid")).isEmpty()) {
                if (page == 1) me.put("focusread", now());
                return cards(store, me, Store.page(followed(store, me), page, SIZE));
            }
            // No one followed yet: the users to follow, tutors and the most followed first.
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> u : store.table("users")) {
                if (u == me || "".equals(text(u.get("usertype")))) continue;
                users.add(row("id", u.get("userid"), "userimg", u.get("avatarimg"), "username", u.get("nickname"),
                        "usertype", u.get("usertype"), "status", u.get("status"), "sex", u.get("sex"), "city", u.get("city"),
                        "level", u.get("level"), "reseasenum", String.valueOf(store.where("works", "userid", u.get("userid")).size()),
                        "fansnum", String.valueOf(store.where("follows", "focusid", u.get("userid")).size())));
            }
            users.sort(Comparator.comparing((Map<String, Object> u) -> !"2".equals(u.get("usertype")))
                    .thenComparing(u -> -(int) num(u.get("fansnum"))));
            return Store.page(users, page, SIZE);
        });
        s.on("Page/Moretype", r -> {
            String type = r.need("type", "缺少栏目");
            return cards(store, optionalMe(store, r), Store.page(works(store, r, w -> text(w.get("typeid")).equals(type), newest()),
                    r.getInt("pagenum", 0) + 1, SIZE));
        });
        s.on("Topic/NearbyData", r -> {
            double lat = Double.parseDouble(r.need("latitude", "缺少位置")), lng = Double.parseDouble(r.need("longitude", "缺少位置"));
            List<Map<String, Object>> near = works(store, r, w -> !text(w.get("lat")).isEmpty()
                    && km(lat, lng, w) <= 50, Comparator.comparingDouble(w -> km(lat, lng, w)));
            List<Map<String, Object>> out = cards(store, optionalMe(store, r), Store.page(near, r.getInt("pagenum", 0) + 1, SIZE));
            for (Map<String, Object> c : out) c.put("distance", String.format("%.1fkm", km(lat, lng, store.find("works", "id", c.get("id")))));
            return out;
        });
        s.on("Page/ArtworkOne", r -> section(store, r, w -> "2".equals(author(store, w).get("usertype")), mostCollected(store), 4));
        s.on("Page/ArtworkTwo", r -> section(store, r, w -> "1".equals(author(store, w).get("usertype")), mostCollected(store), 6));
        s.on("Page/ArtworkThree", r -> section(store, r, w -> true, newest(), 4));
        s.on("Page/ArtworkFour", r -> section(store, r, w -> store.where("picks", "section", "primary").stream()
                .anyMatch(p -> text(p.get("workid")).equals(text(w.get("id")))), newest(), 6));
        s.on("Page/ArtworkFive", r -> store.table("subjects").isEmpty() ? null : store.table("subjects").get(0));
        // Lessons: the tutors' video works, with the tutor.
        s.on("Page/ArtworkSix", r -> {
            List<Map<String, Object>> out = section(store, r, w -> "2".equals(w.get("type")) && "2".equals(author(store, w).get("usertype")), newest(), 4);
            for (Map<String, Object> c : out) {
                Map<String, Object> u = store.find("users", "userid", c.get("userid"));
                c.put("userjob", u.get("institution"));
                c.put("userdes", c.get("title"));
            }
            return out;
        });
        // Hot: the most read works.
        s.on("Page/ArtworkSeven", r -> {
            List<Map<String, Object>> out = section(store, r, w -> true,
                    Comparator.comparingInt(w -> -(int) num(w.get("readnum"))), 4);
            for (Map<String, Object> c : out) c.put("imgtitle", c.get("typename"));
            return out;
        });
        // Tutors with their two newest works.
        s.on("Page/ArtworkEight", r -> {
            Map<String, Object> me = optionalMe(store, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : store.where("users", "usertype", "2")) {
                if (u == me) continue;
                out.add(row("id", u.get("userid"), "usertype", u.get("usertype"), "username", u.get("nickname"),
                        "userimg", u.get("avatarimg"), "userjob", u.get("institution"), "isfocus", follows(store, me, u.get("userid")) ? 0 : 1,
                        "works", cards(store, me, works(store, r, w -> text(w.get("userid")).equals(text(u.get("userid"))), newest())
                                .stream().limit(2).collect(Collectors.toList()))));
            }
            return out;
        });
        // Guess: the most read works of others that I have not collected.
        s.on("Page/ArtworkNine", r -> {
            Map<String, Object> me = optionalMe(store, r);
            return section(store, r, w -> me == null || !text(w.get("userid")).equals(text(me.get("userid")))
                    && !collected(store, me, w.get("id")), Comparator.comparingInt(w -> -(int) num(w.get("readnum"))), 6);
        });
        s.on("Collection/AddData", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> work = store.find("works", "id", r.need("id", "缺少作品"));
            if (work == null) throw new StubServer.Fail(400, "作品不存在");
            if (toggle(store, "collects", row("userid", me.get("userid"), "workid", work.get("id")), "workid")) {
                MineActions.award(store, me, "coll_content");
            }
            return null;
        });
        s.on("Focus/FocusOn", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> user = store.find("users", "userid", r.need("id", "缺少用户"));
            if (user == null) throw new StubServer.Fail(400, "用户不存在");
            if (user == me) throw new StubServer.Fail(400, "不能关注自己");
            if (!toggle(store, "follows", row("userid", me.get("userid"), "focusid", user.get("userid"),
                    "ctime", now()), "focusid")) return null;
            return null;
        });
    }

    private static List<String> hotWords(Store store) {
        return store.table("hotwords").stream().sorted(Comparator.comparingInt(h -> -(int) num(h.get("hits"))))
                .map(h -> text(h.get("word"))).collect(Collectors.toList());
    }

    /** The signed-in user, or null for a visitor. */
    private static Map<String, Object> optionalMe(Store store, StubServer.Request r) {
        try {
            return r.me(store);
        } catch (StubServer.Fail f) {
            return null;
        }
    }

    /** The works matching the filter, less those the viewer shielded (or whose author he shielded), sorted. */
    private static List<Map<String, Object>> works(Store store, StubServer.Request r, Predicate<Map<String, Object>> filter,
                                                   Comparator<Map<String, Object>> order) {
        Map<String, Object> me = optionalMe(store, r);
        List<Map<String, Object>> shields = me == null ? new ArrayList<>() : store.where("shields", "userid", me.get("userid"));
        return store.table("works").stream().filter(filter).filter(w -> shields.stream().noneMatch(sh ->
                text(sh.get("targetid")).equals(text("work".equals(sh.get("kind")) ? w.get("id") : w.get("userid")))))
                .sorted(order).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> followed(Store store, Map<String, Object> me) {
        List<Object> ids = store.where("follows", "userid", me.get("userid")).stream().map(f -> text(f.get("focusid"))).collect(Collectors.toList());
        return store.table("works").stream().filter(w -> ids.contains(text(w.get("userid")))).sorted(newest()).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> section(Store store, StubServer.Request r, Predicate<Map<String, Object>> filter,
                                                     Comparator<Map<String, Object>> order, int size) {
        return cards(store, optionalMe(store, r), works(store, r, filter, order).stream().limit(size).collect(Collectors.toList()));
    }

    private static Comparator<Map<String, Object>> newest() {
        return Comparator.comparingLong(w -> -num(w.get("ctime")));
    }

    private static Comparator<Map<String, Object>> mostCollected(Store store) {
        return Comparator.comparingInt((Map<String, Object> w) -> -store.where("collects", "workid", w.get("id")).size()).thenComparing(newest());
    }

    private static Map<String, Object> author(Store store, Map<String, Object> work) {
        Map<String, Object> u = store.find("users", "userid", work.get("userid"));
        return u == null ? row() : u;
    }

    private static boolean follows(Store store, Map<String, Object> me, Object userid) {
        return me != null && store.where("follows", "userid", me.get("userid")).stream().anyMatch(f -> text(f.get("focusid")).equals(text(userid)));
    }

    private static boolean collected(Store store, Map<String, Object> me, Object workid) {
        return me != null && store.where("collects", "userid", me.get("userid")).stream().anyMatch(c -> text(c.get("workid")).equals(text(workid)));
    }

    private static String first(Map<String, Object> work) {
        return text(work.get("img")).split(",")[0];
    }

    /** Work cards as the home feeds' beans name their fields. */
    private static List<Map<String, Object>> cards(Store store, Map<String, Object> me, List<Map<String, Object>> works) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : works) {
            Map<String, Object> u = author(store, w);
            Map<String, Object> type = store.find("worktypes", "classid", w.get("typeid"));
            List<String> imgs = new ArrayList<>();
            for (String img : text(w.get("img")).split(",")) if (!img.isEmpty()) imgs.add(img);
            if ("2".equals(w.get("type"))) imgs = Arrays.asList(first(w), text(w.get("video")));
            String collnum = String.valueOf(store.where("collects", "workid", w.get("id")).size());
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : store.where("comments", "workid", w.get("id"))) {
                Map<String, Object> cu = author(store, c);
                if (comments.size() < 2 && Arrays.asList("", "0").contains(text(c.get("pid")))) {
                    comments.add(row("id", c.get("id"), "userid", c.get("userid"), "usertype", cu.get("usertype"),
                            "avatarimg", cu.get("avatarimg"), "username", cu.get("nickname"), "content", c.get("content"), "atime", date(c)));
                }
            }
            out.add(row("id", w.get("id"), "userid", w.get("userid"), "usertype", u.get("usertype"),
                    "username", u.get("nickname"), "nickname", u.get("nickname"), "userimg", u.get("avatarimg"), "avatarimg", u.get("avatarimg"),
                    "sex", u.get("sex"), "city", u.get("city"), "level", u.get("level"), "title", w.get("title"), "des", w.get("content"),
                    "address", w.get("address"), "atime", date(w), "type", w.get("type"), "istype", w.get("type"),
                    "typename", type == null ? "" : type.get("typename"), "img", first(w), "imgs", imgs, "at_user", new ArrayList<>(),
                    "readnum", text(w.get("readnum")), "sharenum", text(w.get("sharenum")), "commnum",
                    String.valueOf(store.where("comments", "workid", w.get("id")).size()), "collnum", collnum, "collectnum", collnum,
                    "iscoll", collected(store, me, w.get("id")) ? "0" : "1", "commdata", comments));
        }
        return out;
    }

    private static String date(Map<String, Object> record) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(record.get("ctime")) * 1000));
    }

    private static double km(double lat, double lng, Map<String, Object> w) {
        double la = Math.toRadians(Double.parseDouble(text(w.get("lat")))), lo = Math.toRadians(Double.parseDouble(text(w.get("lng"))));
        double a = Math.pow(Math.sin((la - Math.toRadians(lat)) / 2), 2)
                + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin((lo - Math.toRadians(lng)) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Adds the record, or removes the one with the same userid and key; true when it was added. */
    private static boolean toggle(Store store, String table, Map<String, Object> record, String key) {
        for (Map<String, Object> old : store.where(table, "userid", record.get("userid"))) {
            if (text(old.get(key)).equals(text(record.get(key)))) {
                store.table(table).remove(old);
                return false;
            }
        }
        store.insert(table, record);
        return true;
    }

}
