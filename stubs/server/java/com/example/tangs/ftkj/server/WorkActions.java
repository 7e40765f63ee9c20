/*
 * Backend stand-in (see StubServer): the actions of work details, comments, collections, report and share.
 * Comment likes are kept in "commentlikes" (userid, commentid); a comment's "touserid" is the user a second-level
 * reply answers, its "userids" the users it mentions.
 */
package com.example.tangs.ftkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.text;

class WorkActions {

    private static final int PAGE = 10;

    static void register(StubServer s) {
        Store store = s.store;
        s.on("Topic/Detail", r -> {
            Map<String, Object> viewer = viewer(store, r);
            Map<String, Object> w = work(store, r.get("id"));
            String me = viewer == null ? "" : text(viewer.get("userid"));
            if (shielded(store, me, w)) throw new StubServer.Fail(230, "内容已屏蔽");
            count(w, "viewnum");
            if (viewer != null) MineActions.award(store, viewer, "read_content");
            Map<String, Object> u = user(store, w.get("userid"));
            List<Object> collusers = new ArrayList<>();
            for (Map<String, Object> c : store.where("collects", "workid", w.get("id"))) {
                if (collusers.size() < 3) collusers.add(user(store, c.get("userid")).get("avatarimg"));
            }
            List<Map<String, Object>> top = topComments(store, w.get("id"));
            List<Object> comments = new ArrayList<>();
            for (Map<String, Object> c : Store.page(top, 1, 2)) comments.add(comment(store, me, c));
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> o : store.where("works", "userid", w.get("userid"))) {
                if (!text(o.get("id")).equals(text(w.get("id")))) others.add(workItem(store, o));
            }
            return row("type", w.get("type"), "title", w.get("title"), "summary", date(w.get("ctime"), "yyyy-MM-dd"),
                    "content", w.get("content"), "address", w.get("address"), "videourl", w.get("video"),
                    "imgs", imgs(w), "userid", u.get("userid"), "usertype", u.get("usertype"),
                    "username", u.get("nickname"), "avatarimg", u.get("avatarimg"), "sex", u.get("sex"),
                    "city", u.get("city"), "level", u.get("level"), "status", u.get("status"),
                    "isfocused", follows(store, me, u.get("userid")) ? 0 : 1, "iscoll", collected(store, me, w.get("id")) ? 0 : 1,
                    "viewnum", num(w, "viewnum"), "sharenum", num(w, "sharenum"),
                    "collectnum", String.valueOf(store.where("collects", "workid", w.get("id")).size()),
                    "commnum", String.valueOf(top.size()), "collusers", collusers, "at_user", atUsers(store, w.get("userids")),
                    "commdata", comments, "otherdata", others);
        });
        s.on("Topic/TalkData", r -> {
            Map<String, Object> me = r.me(store);
            Object workid = work(store, r.get("id")).get("id");
            return addComment(store, me, r, workid, "0", "");
        });
        s.on("Comment/ReplyData", r -> {
            Map<String, Object> c = comment(store, r.get("rid"));
            return addComment(store, r.me(store), r, c.get("workid"), c.get("id"), "");
        });
        // A reply to a reply stands under the same top comment and answers the reply's author.
        s.on("Comment/ReplyDatatwo", r -> {
            Map<String, Object> c = comment(store, r.get("rid"));
            return addComment(store, r.me(store), r, c.get("workid"), c.get("pid"), c.get("userid"));
        });
        s.on("Topic/Deldiscuss", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> c = comment(store, r.get("id"));
            if (!text(c.get("userid")).equals(text(me.get("userid")))) throw new StubServer.Fail(403, "只能删除自己的评论");
            store.table("comments").remove(c);
            store.table("comments").removeAll(store.where("comments", "pid", c.get("id")));
            return null;
        });
        s.on("Comment/DingData", r -> {
            String me = text(r.me(store).get("userid"));
            toggle(store, "commentlikes", row("userid", me, "commentid", comment(store, r.get("id")).get("id")));
            return null;
        });
        s.on("Comment/DelData", r -> {
            String me = text(r.me(store).get("userid"));
            Map<String, Object> like = find(store, "commentlikes", row("userid", me, "commentid", comment(store, r.get("id")).get("id")));
            if (like != null) store.table("commentlikes").remove(like);
            return null;
        });
        // Pages (from 0) of a work's top comments with their replies.
        s.on("Comment/Gettwocomm", r -> {
            Map<String, Object> viewer = viewer(store, r);
            String me = viewer == null ? "" : text(viewer.get("userid"));
            List<Map<String, Object>> top = topComments(store, work(store, r.get("id")).get("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(top, r.getInt("pagenum", 0) + 1, PAGE)) out.add(comment(store, me, c));
            return row("allnums", String.valueOf(top.size()), "commdata", out);
        });
        s.on("Comment/Getthreecomm", r -> {
            Map<String, Object> viewer = viewer(store, r);
            return comment(store, viewer == null ? "" : text(viewer.get("userid")), comment(store, r.get("id")));
        });
        // Pages (from 0) of the users who collected the work.
        s.on("Topic/Colllist", r -> {
            Map<String, Object> viewer = viewer(store, r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(store.where("collects", "workid", work(store, r.get("id")).get("id")),
                    r.getInt("pagenum", 0) + 1, PAGE)) {
                out.add(userItem(store, viewer, user(store, c.get("userid"))));
            }
            return out;
        });
        // type "1" shields a user, "2" a work.
        s.on("Hit/Shieldon", r -> {
            String me = text(r.me(store).get("userid"));
            String kind = "1".equals(r.get("type")) ? "user" : "work";
            Object id = "user".equals(kind) ? user(store, r.get("id")).get("userid") : work(store, r.get("id")).get("id");
            Map<String, Object> shield = row("userid", me, "targetid", id, "kind", kind);
            if (find(store, "shields", shield) == null) store.insert("shields", shield);
            return null;
        });
        s.on("Member/Report", r -> {
            Map<String, Object> me = r.me(store);
            store.insert("reports", row("userid", me.get("userid"), "targetid", r.need("id", "举报对象不存在"),
                    "type", r.need("type", "请选择举报类型"), "content", r.need("content", "请选择举报内容"), "ctime", now()));
            return null;
        });
        s.on("Topic/Sharetopic", r -> {
            Map<String, Object> w = work(store, r.get("id"));
            count(w, "sharenum");
            Map<String, Object> sharer = viewer(store, r);
            if (sharer != null) MineActions.award(store, sharer, "share_content");
            List<Object> imgs = imgs(w);
            return share(w.get("title"), w.get("content"), "share/topic?id=" + w.get("id"), imgs.isEmpty() ? "" : imgs.get(0));
        });
        s.on("Find/Sharebanner", r -> {
            // BannerActivity shows the Home tab's banners and the Find tab's alike.
            Map<String, Object> b = store.find("banners", "id", r.get("id"));
            if (b == null) b = store.find("findbanners", "id", r.get("id"));
            if (b == null) throw new StubServer.Fail(404, "广告不存在");
            return share(b.get("title"), b.get("title"), "share/banner?id=" + b.get("id"), b.get("img"));
        });
        s.on("Topic/Sharecenter", r -> {
            Map<String, Object> u = user(store, r.get("id"));
            return share(u.get("nickname") + "的主页", u.get("personality"), "share/center?id=" + u.get("userid"), u.get("avatarimg"));
        });
    }

    /** The signed-in user, or null when the request carries no known token. */
    static Map<String, Object> viewer(Store store, StubServer.Request r) {
        try {
            return r.me(store);
        } catch (StubServer.Fail f) {
            return null;
        }
    }

    static Map<String, Object> work(Store store, Object id) {
        Map<String, Object> w = store.find("works", "id", id);
        if (w == null) throw new StubServer.Fail(404, "作品不存在");
        return w;
    }

    static Map<String, Object> user(Store store, Object id) {
        Map<String, Object> u = store.find("users", "userid", id);
        if (u == null) throw new StubServer.Fail(404, "用户不存在");
        return u;
    }

    private static Map<String, Object> comment(Store store, Object id) {
        Map<String, Object> c = store.find("comments", "id", id);
        if (c == null) throw new StubServer.Fail(404, "评论不存在");
        return c;
    }

    /** Whether the viewer shielded the work or its author, or the author shielded the viewer. */
    static boolean shielded(Store store, String me, Map<String, Object> w) {
        return find(store, "shields", row("userid", me, "targetid", w.get("id"), "kind", "work")) != null
                || find(store, "shields", row("userid", me, "targetid", w.get("userid"), "kind", "user")) != null
                || find(store, "shields", row("userid", w.get("userid"), "targetid", me, "kind", "user")) != null;
    }

    static boolean follows(Store store, String me, Object userid) {
        return find(store, "follows", row("userid", me, "focusid", userid)) != null;
    }

    static boolean collected(Store store, String me, Object workid) {
        return find(store, "collects", row("userid", me, "workid", workid)) != null;
    }

    /** The first record whose fields all equal the given ones, as text. */
    static Map<String, Object> find(Store store, String table, Map<String, Object> fields) {
        for (Map<String, Object> rec : store.table(table)) {
            boolean all = true;
            for (Map.Entry<String, Object> e : fields.entrySet()) all &= text(rec.get(e.getKey())).equals(text(e.getValue()));
            if (all) return rec;
        }
        return null;
    }

    /** The work's counter as text, "0" when it has none. */
    private static String num(Map<String, Object> w, String field) {
        return text(w.get(field)).isEmpty() ? "0" : text(w.get(field));
    }

    /** Raises the work's counter by one. */
    private static void count(Map<String, Object> w, String field) {
        w.put(field, String.valueOf(Long.parseLong(num(w, field)) + 1));
    }

    /** Adds the record, or removes the one equal to it; true when it was added. */
    static boolean toggle(Store store, String table, Map<String, Object> rec) {
        Map<String, Object> old = find(store, table, rec);
        if (old != null) {
            store.table(table).remove(old);
            return false;
        }
        store.insert(table, rec);
        return true;
    }

    private static Object addComment(Store store, Map<String, Object> me, StubServer.Request r, Object workid, Object pid, Object touserid) {
        String content = r.need("content", "请输入评论内容");
        MineActions.award(store, me, "discuss");
        return store.insert("comments", row("workid", workid, "userid", me.get("userid"), "content", content, "pid", pid,
                "touserid", touserid, "userids", r.get("userids"), "ctime", now())).get("id");
    }

    private static List<Map<String, Object>> topComments(Store store, Object workid) {
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> c : store.where("comments", "workid", workid)) {
            if (text(c.get("pid")).isEmpty() || "0".equals(text(c.get("pid")))) top.add(c);
        }
        return top;
    }

    /** A comment as CommdataBean / ReplyBean read it; a top comment carries its replies, oldest first. */
    private static Map<String, Object> comment(Store store, String me, Map<String, Object> c) {
        Map<String, Object> u = user(store, c.get("userid"));
        Map<String, Object> out = row("id", c.get("id"), "userid", u.get("userid"), "usertype", u.get("usertype"),
                "avatarimg", u.get("avatarimg"), "username", u.get("nickname"), "sex", u.get("sex"), "city", u.get("city"),
                "level", u.get("level"), "atime", date(c.get("ctime"), "yyyy-MM-dd HH:mm"), "content", c.get("content"),
                "laudnum", String.valueOf(store.where("commentlikes", "commentid", c.get("id")).size()),
                "ishit", find(store, "commentlikes", row("userid", me, "commentid", c.get("id"))) != null ? "0" : "1",
                "ismy", me.equals(text(c.get("userid"))) ? "1" : "0", "at_user", atUsers(store, c.get("userids")),
                "hf_user", atUsers(store, c.get("touserid")));
        if ("0".equals(text(c.get("pid"))) || text(c.get("pid")).isEmpty()) {
            List<Map<String, Object>> replies = store.where("comments", "pid", c.get("id"));
            Collections.reverse(replies);
            List<Object> rs = new ArrayList<>();
            for (Map<String, Object> reply : replies) rs.add(comment(store, me, reply));
            out.put("replaydata", rs);
        }
        return out;
    }

    /** The users named by comma-separated ids, as AtUserBean reads them. */
    private static List<Object> atUsers(Store store, Object ids) {
        List<Object> out = new ArrayList<>();
        for (String id : text(ids).split(",")) {
            Map<String, Object> u = store.find("users", "userid", id.trim());
            if (!id.trim().isEmpty() && u != null) {
                out.add(row("userid", u.get("userid"), "username", u.get("nickname"), "usertype", u.get("usertype")));
            }
        }
        return out;
    }

    static List<Object> imgs(Map<String, Object> w) {
        List<Object> out = new ArrayList<>();
        for (String img : text(w.get("img")).split(",")) if (!img.trim().isEmpty()) out.add(img.trim());
        return out;
    }

    /** A work as WorksBean reads it. */
    static Map<String, Object> workItem(Store store, Map<String, Object> w) {
        List<Object> imgs = imgs(w);
        return row("id", w.get("id"), "img", imgs.isEmpty() ? "" : imgs.get(0), "title", w.get("title"),
                "typename", w.get("typename"), "collnum", String.valueOf(store.where("collects", "workid", w.get("id")).size()));
    }

    /** A user as MyFansBean.DataBean reads it; isfocused "0" when the viewer follows the user. */
    private static Map<String, Object> userItem(Store store, Map<String, Object> viewer, Map<String, Object> u) {
        List<Object> works = new ArrayList<>();
        for (Map<String, Object> w : store.where("works", "userid", u.get("userid"))) works.add(workItem(store, w));
        String me = viewer == null ? "" : text(viewer.get("userid"));
        return row("userid", u.get("userid"), "nickname", u.get("nickname"), "avatarimg", u.get("avatarimg"),
                "usertype", u.get("usertype"), "status", u.get("status"), "sex", u.get("sex"), "city", u.get("city"),
                "level", u.get("level"), "publishnum", String.valueOf(works.size()),
                "fansnum", String.valueOf(store.where("follows", "focusid", u.get("userid")).size()),
                "isfocused", follows(store, me, u.get("userid")) ? "0" : "1", "worksarr", works);
    }

    private static List<Object> share(Object title, Object content, String path, Object img) {
        List<Object> out = new ArrayList<>();
        out.add(row("title", title, "content", content, "url", "https://app.example/" + path, "img", img));
        return out;
    }


    private static String date(Object seconds, String pattern) {
        String s = text(seconds);
        return s.isEmpty() ? "" : new SimpleDateFormat(pattern).format(new Date(Long.parseLong(s) * 1000));
    }
}
