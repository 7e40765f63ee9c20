/*
 * Backend stand-in (see StubServer): the actions of the Find tab, courses, purchase, topics and special columns.
 * Orders made by Pay/MakeOrder stay unpaid ("paid" "0"): no payment service is reached here, and only a
 * test's own call on the store may mark one paid.
 */
package com.example.tangs.ftkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.text;

class FindActions {

    static final int PAGE = 6;

    static void register(StubServer s) {
        Store store = s.store;
        s.on("Find/Bannerlist", r -> store.table("findbanners"));
        s.on("Find/Activitylist", r -> store.table("activities"));
        s.on("Find/Subjectlist", r -> store.table("subjects"));
        s.on("Find/Topiclist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : store.table("topics")) {
                out.add(row("id", t.get("id"), "title", t.get("title"), "img", imgs(t).get(0), "hot", num(t, "hot")));
            }
            out.sort((a, b) -> (Integer) b.get("hot") - (Integer) a.get("hot"));
            return Store.page(out, 1, 5);
        });

        // Courses
        s.on("Course/Courselist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(store.table("courses"), 1, 4)) out.add(course(store, c, viewer(store, r)));
            return out;
        });
        s.on("Course/Courselistall", r -> {
            String type = r.get("type");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : store.table("courses")) {
                if (type.isEmpty() || "0".equals(type) || type.equals(text(c.get("typeid")))) out.add(course(store, c, viewer(store, r)));
            }
            return row("coursedata", Store.page(out, r.getInt("pagenum", 0) + 1, PAGE));
        });
        s.on("Course/Coursedetail", r -> {
            Map<String, Object> chapter = r.get("zid").isEmpty() ? null : store.find("chapters", "zid", r.get("zid"));
            Map<String, Object> c = store.find("courses", "id", chapter == null ? r.get("id") : chapter.get("courseid"));
            if (c == null) throw new StubServer.Fail(400, "课程不存在");
            String me = viewer(store, r);
            List<Map<String, Object>> chapters = store.where("chapters", "courseid", c.get("id"));
            if (chapter == null && !chapters.isEmpty()) chapter = chapters.get(0);
            Map<String, Object> d = course(store, c, me);
            Map<String, Object> author = store.find("users", "userid", c.get("userid"));
            d.put("img", c.get("imageurl"));
            d.put("content", c.get("content"));
            d.put("vedio", chapter == null ? "" : chapter.get("vedio"));
            d.put("is_free", chapter == null ? "0" : chapter.get("is_free"));
            d.put("free_time", chapter == null ? "0" : chapter.get("free_time"));
            d.put("typename", c.get("typename"));
            d.put("discussnum", String.valueOf(store.where("discuss", "targetid", "c" + c.get("id")).size()));
            d.put("userdata", row("avatarimg", author.get("avatarimg"), "name", author.get("nickname"), "des", author.get("personality")));
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> o : store.table("courses")) {
                if (!o.get("id").equals(c.get("id")) && text(o.get("typeid")).equals(text(c.get("typeid")))) others.add(course(store, o, me));
            }
            d.put("otherdata", others);
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> sec : store.where("sections", "courseid", c.get("id"))) {
                List<Object> course = new ArrayList<>();
                for (Map<String, Object> ch : store.where("chapters", "sectionid", sec.get("id"))) {
                    Map<String, Object> item = new LinkedHashMap<>(ch);
                    item.put("isbuy", d.get("isbuy"));
                    course.add(item);
                }
                sections.add(row("id", sec.get("id"), "title", sec.get("title"), "course", course));
            }
            d.put("coursedata", sections);
            return d;
        });
        s.on("Course/Coursediscuss", r -> {
            Map<String, Object> chapter = store.find("chapters", "zid", r.get("zid"));
            String id = r.get("zid").isEmpty() || chapter == null ? r.get("id") : text(chapter.get("courseid"));
            return discussPage(store, "c" + id, viewer(store, r), r.getInt("pagenum", 0));
        });
        s.on("Course/Adddata", r -> addDiscuss(store, r, "c" + r.need("id", "缺少课程"), "", ""));
        s.on("Course/Replaydata", r -> reply(store, r));
        s.on("Course/Deldata", r -> deleteDiscuss(store, r));
        s.on("Course/Hiton", r -> hit(store, r));
        s.on("Course/Sharecourse", r -> {
            Map<String, Object> c = store.find("courses", "id", r.get("id"));
            if (c == null) throw new StubServer.Fail(400, "课程不存在");
            return share(c.get("title"), c.get("content"), c.get("imageurl"));
        });
        s.on("Course/Mybuycourse", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : paidOrders(store, text(r.me(store).get("userid")), "1")) {
                Map<String, Object> c = store.find("courses", "id", o.get("courseid"));
                out.add(row("id", c.get("id"), "title", c.get("title"), "cover", c.get("imageurl"),
                        "atime", time(o.get("ctime")), "coursenum", c.get("coursenum"), "price", c.get("price")));
            }
            return out;
        });

        // Purchase: an order is made unpaid; nothing here pays it.
        s.on("Pay/MakeOrder", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> c = store.find("courses", "id", r.get("id"));
            if (c == null) throw new StubServer.Fail(400, "课程不存在");
            String sn = "FT" + store.newId();
            String payType = "2".equals(r.get("pay_type")) ? "2" : "1";
            store.insert("orders", row("ordersn", sn, "userid", me.get("userid"), "courseid", c.get("id"), "type", "1",
                    "pay_type", payType, "price", c.get("price"), "paid", "0", "ctime", now()));
            // The Alipay SDK expects a full signed order string with the app id, method and sign.
            // The order string here holds only out_trade_no, so no real Alipay payment can start
            // from it.
            if ("2".equals(payType)) return new StubServer.Top().with("data", "out_trade_no=" + sn).with("ordersn", sn);
            // A real WeChat Pay prepay answer carries the merchant's app id, partner id, a prepay
            // id issued by WeChat and a signature over these fields. Here appid, partnerid and
            // sign are empty and the prepayid is built from the order number, so the WeChat SDK
            // cannot complete a payment with them.
            return new StubServer.Top().with("ordersn", sn).with("data", row("appid", "", "partnerid", "",
                    "prepayid", "prepay-" + sn, "package", "Sign=WXPay", "noncestr", sn, "timestamp", now(), "sign", ""));
        });
        s.on("Pay/Issuccess", r -> {
            Map<String, Object> o = store.find("orders", "ordersn", r.get("ordersn"));
            if (o == null || !o.get("userid").equals(r.me(store).get("userid")) || !"1".equals(o.get("paid"))) {
                throw new StubServer.Fail(201, "未支付");
            }
            return null;
        });
        s.on("Pay/Payed", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : paidOrders(store, text(r.me(store).get("userid")), r.get("type"))) {
                Map<String, Object> c = store.find("courses", "id", o.get("courseid"));
                out.add(row("img", c.get("imageurl"), "title", c.get("title"), "summary", c.get("content"),
                        "atime", time(o.get("ctime")), "price", "¥" + o.get("price")));
            }
            return Store.page(out, r.getInt("pagenum", 0) + 1, PAGE);
        });

        // Topics
        s.on("Newtopic/Topiclist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : Store.page(store.table("topics"), r.getInt("pagenum", 0) + 1, PAGE)) {
                out.add(row("id", t.get("id"), "img", imgs(t).get(0), "title", t.get("title"), "hot", num(t, "hot"),
                        "looknum", num(t, "looknum"), "joinnum", joinnum(store, t)));
            }
            return out;
        });
        s.on("Newtopic/Topicdetail", r -> {
            Map<String, Object> t = topic(store, r.get("id"));
            t.put("looknum", String.valueOf(num(t, "looknum") + 1));
            return row("title", t.get("title"), "content", t.get("content"), "flag", t.get("flag"), "type", t.get("type"),
                    "img", imgs(t), "hot", num(t, "hot"), "joinnum", joinnum(store, t), "looknum", num(t, "looknum"),
                    "supportnum", String.valueOf(votes(store, t, "1")), "no_supportnum", String.valueOf(votes(store, t, "2")));
        });
        s.on("Newtopic/Topicdiscuss", r -> {
            Map<String, Object> t = topic(store, r.get("id"));
            return new StubServer.Top().with("discussnum", String.valueOf(store.where("discuss", "targetid", "t" + t.get("id")).size()))
                    .with("data", discussPage(store, "t" + t.get("id"), viewer(store, r), r.getInt("pagenum", 0)));
        });
        s.on("Newtopic/Adddata", r -> addDiscuss(store, r, "t" + topic(store, r.get("id")).get("id"), "", ""));
        s.on("Newtopic/Replaydata", r -> reply(store, r));
        s.on("Newtopic/Deldata", r -> deleteDiscuss(store, r));
        s.on("Newtopic/Hiton", r -> hit(store, r));
        s.on("Newtopic/Sharetopic", r -> {
            Map<String, Object> t = topic(store, r.get("id"));
            return share(t.get("title"), t.get("content"), imgs(t).get(0));
        });
        // A vote for a side sets the viewer's vote ("+"); the same side again takes it back ("-").
        s.on("Support/Addsupport", r -> {
            String me = text(r.me(store).get("userid"));
            Map<String, Object> t = topic(store, r.get("id"));
            String type = "2".equals(r.get("type")) ? "2" : "1";
            Map<String, Object> mine = null;
            for (Map<String, Object> v : store.where("supports", "topicid", t.get("id"))) {
                if (me.equals(text(v.get("userid")))) mine = v;
            }
            store.table("supports").remove(mine);
            if (mine != null && type.equals(mine.get("type"))) return "-";
            store.insert("supports", row("userid", me, "topicid", t.get("id"), "type", type));
            return "+";
        });

        // Special columns
        s.on("Special/Biglist", r -> store.where("specials", "kind", "1"));
        s.on("Special/Inlpilist", r -> specials(store, "2"));
        s.on("Special/Hotlist", r -> specials(store, "3"));
        s.on("Special/Funlist", r -> store.where("specials", "kind", "4"));
        s.on("Special/Classiclist", r -> store.where("specials", "kind", "5"));
        s.on("Special/Hotlistwo", r -> {
            Map<String, Object> sp = store.find("specials", "id", r.get("id"));
            if (sp == null) throw new StubServer.Fail(400, "专题不存在");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : store.where("specialitems", "specialid", sp.get("id"))) {
                items.add(row("subject_img", i.get("subject_img"), "title", i.get("title"), "readnum", num(i, "readnum")));
            }
            List<Object> one = new ArrayList<>();
            one.add(row("act_name", sp.get("act_name"), "act_img", sp.get("act_img"),
                    "childdata", Store.page(items, r.getInt("pagenum", 0) + 1, PAGE)));
            return one;
        });
        s.on("Special/Addcover", r -> read(store, "specials", r.get("id")));
        s.on("Special/Addspecial", r -> read(store, "specialitems", r.get("id")));
    }

    /** The user the request's token is bound to, "" when none: lists and details are readable signed out. */
    static String viewer(Store store, StubServer.Request r) {
        Map<String, Object> t = store.find("tokens", "token", r.token);
        return r.token.isEmpty() || t == null ? "" : text(t.get("userid"));
    }

    private static Map<String, Object> course(Store store, Map<String, Object> c, String me) {
        boolean bought = false;
        for (Map<String, Object> o : paidOrders(store, me, "1")) bought |= text(o.get("courseid")).equals(text(c.get("id")));
        return row("id", c.get("id"), "title", c.get("title"), "imageurl", c.get("imageurl"), "price", c.get("price"),
                "coursenum", c.get("coursenum"), "try_watch_num", c.get("try_watch_num"), "isbuy", bought ? "1" : "0");
    }

    private static List<Map<String, Object>> paidOrders(Store store, String userid, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : store.where("orders", "userid", userid)) {
            if ("1".equals(o.get("paid")) && type.equals(text(o.get("type")))) out.add(o);
        }
        return out;
    }

    private static Map<String, Object> topic(Store store, String id) {
        Map<String, Object> t = store.find("topics", "id", id);
        if (t == null) throw new StubServer.Fail(400, "话题不存在");
        return t;
    }

    private static List<String> imgs(Map<String, Object> t) {
        return Arrays.asList(text(t.get("img")).split(",", -1));
    }

    private static int num(Map<String, Object> m, String field) {
        String v = text(m.get(field));
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** Everyone who commented on or voted for the topic, once each. */
    private static int joinnum(Store store, Map<String, Object> t) {
        Set<String> users = new HashSet<>();
        for (Map<String, Object> d : store.where("discuss", "targetid", "t" + t.get("id"))) users.add(text(d.get("userid")));
        for (Map<String, Object> v : store.where("supports", "topicid", t.get("id"))) users.add(text(v.get("userid")));
        return users.size();
    }

    private static int votes(Store store, Map<String, Object> t, String type) {
        int n = 0;
        for (Map<String, Object> v : store.where("supports", "topicid", t.get("id"))) n += type.equals(text(v.get("type"))) ? 1 : 0;
        return n;
    }

    private static List<Object> specials(Store store, String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sp : store.where("specials", "kind", kind)) {
            Map<String, Object> m = new LinkedHashMap<>(sp);
            m.put("childdata", store.where("specialitems", "specialid", sp.get("id")));
            out.add(m);
        }
        return out;
    }

    private static Object read(Store store, String table, String id) {
        Map<String, Object> m = store.find(table, "id", id);
        if (m == null) throw new StubServer.Fail(400, "专题不存在");
        m.put("readnum", String.valueOf(num(m, "readnum") + 1));
        return null;
    }

    private static List<Object> share(Object title, Object content, Object img) {
        List<Object> out = new ArrayList<>();
        out.add(row("title", title, "content", content, "url", "http://app.example/share", "img", img));
        return out;
    }

    // Comments of courses ("c" + id) and topics ("t" + id) in the table "discuss": a reply has pid, the
    // top-level comment it is listed under, and touserid, whom it answers. Likes are in "discusslikes".

    private static List<Object> discussPage(Store store, String target, String me, int pagenum) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : store.where("discuss", "targetid", target)) {
            if (!text(d.get("pid")).isEmpty()) continue;
            Map<String, Object> m = discuss(store, d, me);
            List<Object> hf = new ArrayList<>();
            List<Map<String, Object>> replies = store.where("discuss", "pid", d.get("id"));
            for (int i = replies.size() - 1; i >= 0; i--) hf.add(discuss(store, replies.get(i), me));
            m.put("hfdata", hf);
            out.add(m);
        }
        return Store.page(out, pagenum + 1, PAGE);
    }

    private static Map<String, Object> discuss(Store store, Map<String, Object> d, String me) {
        Map<String, Object> u = store.find("users", "userid", d.get("userid"));
        boolean liked = false;
        for (Map<String, Object> l : store.where("discusslikes", "discussid", d.get("id"))) liked |= me.equals(text(l.get("userid")));
        List<Object> at = new ArrayList<>();
        for (String id : text(d.get("userids")).split(",")) {
            Map<String, Object> a = store.find("users", "userid", id);
            if (a != null) at.add(row("userid", id, "username", a.get("nickname"), "usertype", a.get("usertype")));
        }
        Map<String, Object> to = store.find("users", "userid", d.get("touserid"));
        List<Object> hfUser = new ArrayList<>();
        if (to != null) hfUser.add(row("userid", to.get("userid"), "username", to.get("nickname"), "usertype", to.get("usertype")));
        List<String> img = new ArrayList<>();
        for (String i : text(d.get("img")).split(",")) if (!i.isEmpty()) img.add("data:image/jpeg;base64," + i);
        return row("id", d.get("id"), "userid", u.get("userid"), "usertype", u.get("usertype"), "avatarimg", u.get("avatarimg"),
                "username", u.get("nickname"), "sex", u.get("sex"), "city", u.get("city"), "level", u.get("level"),
                "atime", time(d.get("ctime")), "content", d.get("content"), "ismy", me.equals(text(u.get("userid"))) ? "1" : "0",
                // "0" is a comment the viewer has liked, as the comment lists read it
                "ishit", liked ? "0" : "1", "laudnum", String.valueOf(store.where("discusslikes", "discussid", d.get("id")).size()),
                "at_user", at, "hf_user", hfUser, "img", img, "video", "", "cover", d.get("cover"));
    }

    private static Object addDiscuss(Store store, StubServer.Request r, String target, String pid, Object touserid) {
        Map<String, Object> me = r.me(store);
        String content = r.get("content").trim();
        if (content.isEmpty() && r.get("img").isEmpty() && r.get("video").isEmpty()) throw new StubServer.Fail(400, "请输入评论内容");
        String cover = r.get("video").isEmpty() ? "" : "data:image/jpeg;base64," + r.get("video").split("\\|")[0];
        MineActions.award(store, me, "discuss");
        store.insert("discuss", row("targetid", target, "userid", me.get("userid"), "content", content, "pid", pid,
                "touserid", touserid, "userids", r.get("userids"), "img", r.get("img"), "cover", cover, "ctime", now()));
        // "c" and "t" targets are a course's and a topic's comments.
        MessageActions.mention(store, me, r.get("userids"), target.startsWith("c") ? "2" : "3", target.substring(1));
        return null;
    }

    /** A reply to a comment or to a reply: listed under the top-level comment, answering the replied one's author. */
    private static Object reply(Store store, StubServer.Request r) {
        Map<String, Object> to = store.find("discuss", "id", r.need("id", "缺少评论"));
        if (to == null) throw new StubServer.Fail(400, "评论不存在");
        String pid = text(to.get("pid")).isEmpty() ? text(to.get("id")) : text(to.get("pid"));
        return addDiscuss(store, r, text(to.get("targetid")), pid, to.get("userid"));
    }

    private static Object deleteDiscuss(Store store, StubServer.Request r) {
        Map<String, Object> d = store.find("discuss", "id", r.get("id"));
        if (d == null || !text(d.get("userid")).equals(text(r.me(store).get("userid")))) throw new StubServer.Fail(400, "只能删除自己的评论");
        store.table("discuss").remove(d);
        store.table("discuss").removeAll(store.where("discuss", "pid", d.get("id")));
        return null;
    }

    private static Object hit(Store store, StubServer.Request r) {
        String me = text(r.me(store).get("userid"));
        if (store.find("discuss", "id", r.get("id")) == null) throw new StubServer.Fail(400, "评论不存在");
        for (Map<String, Object> l : store.where("discusslikes", "discussid", r.get("id"))) {
            if (me.equals(text(l.get("userid")))) {
                store.table("discusslikes").remove(l);
                return null;
            }
        }
        store.insert("discusslikes", row("userid", me, "discussid", r.get("id")));
        return null;
    }


    private static String time(Object seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(Long.parseLong(text(seconds)) * 1000));
    }
}
