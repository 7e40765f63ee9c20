/*
 * Backend stand-in (see StubServer): the actions of publishing, drafts, @-friends, place and search.
 * A published work becomes a row of the shared "works" table (type "1" picture-and-text with its
 * pictures in "img", "2" video with its cover in "img" and the video in "video"); each friend it
 * @-mentions gets a row of "ats"; the author earns the task's points. Uploaded and posted files are
 * kept in "files", named by the url StubServer serves them at.
 */
package com.example.tangs.ftkj.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.text;

class PublishActions {

    private static final int PAGE = 10;

    static void register(StubServer s) {
        Store store = s.store;
        // The classes a work can be published under, each once.
        s.on("Topic/Seltype", r -> {
            Set<String> seen = new LinkedHashSet<>();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : store.table("worktypes")) {
                if (seen.add(text(t.get("classid")))) out.add(row("classid", text(t.get("classid")), "typename", t.get("typename")));
            }
            return out;
        });
        s.on("Upload/Image", r -> keep(s, r, "jpg"));
        s.on("Upload/Video", r -> keep(s, r, "mp4"));
        // Picture works carry their pictures as Base64 JPEG joined by ","; video works "<cover url>|<video url>".
        s.on("Topic/AddData", r -> {
            Map<String, Object> me = r.me(store);
            String title = r.need("title", "请输入标题");
            String content = r.need("content", "请输入内容");
            String type = r.get("type");
            Map<String, Object> kind = store.find("worktypes", "classid", r.need("classid", "请选择类型"));
            if (kind == null) throw new StubServer.Fail(400, "请选择类型");
            String resouce = r.need("resouce", "2".equals(type) ? "请上传视频" : "请选择图片");
            String img;
            String video = "";
            if ("1".equals(type)) {
                List<String> urls = new ArrayList<>();
                for (String b64 : resouce.split(",")) {
                    try {
                        urls.add(store(s, me, Base64.getDecoder().decode(b64), "jpg"));
                    } catch (IllegalArgumentException e) {
                        throw new StubServer.Fail(400, "图片格式错误");
                    }
                }
                img = String.join(",", urls);
            } else if ("2".equals(type) && resouce.split("\\|").length == 2) {
                img = resouce.split("\\|")[0];
                video = resouce.split("\\|")[1];
            } else {
                throw new StubServer.Fail(400, "作品格式错误");
            }
            Map<String, Object> work = store.insert("works", row("userid", text(me.get("userid")), "type", type,
                    "title", title, "content", content, "userids", r.get("userids"), "img", img, "video", video,
                    "typeid", text(kind.get("classid")), "typename", kind.get("typename"), "ctime", now(),
                    "lat", r.get("latitude"), "lng", r.get("longitude"), "city", text(me.get("city"))));
            MessageActions.mention(store, me, r.get("userids"), "1", work.get("id"));
            MineActions.award(store, me, "1".equals(type) ? "tp_text" : "tp_video");
            return work.get("id");
        });
        // Users I follow or who follow me, a page from pagenum 0; and the ones I @-mentioned lately.
        s.on("Topic/Myfriend", r -> {
            String me = text(r.me(store).get("userid"));
            Set<String> ids = new LinkedHashSet<>();
            for (Map<String, Object> f : store.table("follows")) {
                if (me.equals(text(f.get("userid")))) ids.add(text(f.get("focusid")));
                if (me.equals(text(f.get("focusid")))) ids.add(text(f.get("userid")));
            }
            List<Object> friends = new ArrayList<>();
            for (String id : Store.page(new ArrayList<>(ids), r.getInt("pagenum", 0) + 1, PAGE)) {
                Map<String, Object> u = store.find("users", "userid", id);
                if (u != null) friends.add(friend(store, u));
            }
            Set<String> recent = new LinkedHashSet<>();
            for (Map<String, Object> a : store.where("ats", "userid", me)) recent.add(text(a.get("touserid")));
            List<Object> recents = new ArrayList<>();
            for (String id : recent) {
                Map<String, Object> u = store.find("users", "userid", id);
                if (u != null) recents.add(row("userid", id, "username", u.get("nickname"),
                        "avatarimg", u.get("avatarimg"), "usertype", u.get("usertype")));
            }
            return new StubServer.Top().with("frienddata", friends).with("recentdata", recents);
        });
        // Keywords that contain what is typed: hot words, work titles and user names, each once.
        s.on("Search/Hotsearch", r -> {
            String key = r.get("keyword").trim();
            Set<String> out = new LinkedHashSet<>();
            for (Map<String, Object> h : store.table("hotwords")) out.add(text(h.get("word")));
            for (Map<String, Object> w : store.table("works")) out.add(text(w.get("title")));
            for (Map<String, Object> u : store.table("users")) out.add(text(u.get("nickname")));
            List<String> found = new ArrayList<>();
            for (String word : out) {
                if (!key.isEmpty() && word.contains(key) && found.size() < PAGE) found.add(word);
            }
            return found;
        });
        // Works whose title or content holds the keyword, and users whose name does; the search counts as a hit of the word.
        s.on("Search/ListData", r -> {
            String key = r.need("keyword", "请输入关键字");
            Map<String, Object> token = store.find("tokens", "token", r.token);
            Object me = token == null ? "" : token.get("userid");
            Map<String, Object> hot = store.find("hotwords", "word", key);
            if (hot == null) store.insert("hotwords", row("word", key, "hits", "1"));
            else hot.put("hits", String.valueOf(Integer.parseInt(text(hot.get("hits"))) + 1));
            List<Object> works = new ArrayList<>();
            for (Map<String, Object> w : store.table("works")) {
                if (!(text(w.get("title")) + text(w.get("content"))).contains(key)) continue;
                Map<String, Object> u = store.find("users", "userid", w.get("userid"));
                Map<String, Object> kind = store.find("worktypes", "classid", w.get("typeid"));
                boolean mine = false;
                for (Map<String, Object> c : store.where("collects", "workid", w.get("id"))) mine |= text(me).equals(text(c.get("userid")));
                works.add(row("id", text(w.get("id")), "type", text(w.get("type")), "img", text(w.get("img")).split(",")[0],
                        "title", w.get("title"), "typename", kind == null ? "" : kind.get("typename"),
                        "userid", text(w.get("userid")), "usertype", u == null ? "" : u.get("usertype"),
                        "username", u == null ? "" : u.get("nickname"), "userimg", u == null ? "" : u.get("avatarimg"),
                        "collnums", String.valueOf(store.where("collects", "workid", w.get("id")).size()),
                        "iscoll", mine ? "0" : "1"));
            }
            List<Object> users = new ArrayList<>();
            for (Map<String, Object> u : store.table("users")) {
                if (text(u.get("nickname")).contains(key)) users.add(row("userid", text(u.get("userid")),
                        "usertype", u.get("usertype"), "username", u.get("nickname"), "userimg", u.get("avatarimg")));
            }
            return row("compnums", String.valueOf(works.size() + users.size()), "worksnums", String.valueOf(works.size()),
                    "usernums", String.valueOf(users.size()), "comparr", row("worksarr", works, "userarr", users));
        });
    }

    /** Keeps the uploaded part "file" and answers its url. */
    private static Object keep(StubServer s, StubServer.Request r, String ext) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new StubServer.Fail(400, "请选择文件");
        return store(s, r.me(s.store), file, ext);
    }

    /** Keeps the file, served at its url under the stand-in's base (StubServer). */
    private static String store(StubServer s, Map<String, Object> owner, byte[] bytes, String ext) {
        Store store = s.store;
        String id = store.newId();
        String url = s.base() + "file/" + id + "." + ext;
        store.insert("files", row("id", id, "userid", text(owner.get("userid")), "url", url, "bytes", bytes));
        return url;
    }

    private static Map<String, Object> friend(Store store, Map<String, Object> u) {
        String id = text(u.get("userid"));
        return row("id", id, "userid", id, "avatarimg", u.get("avatarimg"), "username", u.get("nickname"),
                "sex", u.get("sex"), "city", u.get("city"), "level", u.get("level"), "usertype", u.get("usertype"),
                "status", u.get("status"), "publishnum", String.valueOf(store.where("works", "userid", id).size()),
                "fansnum", String.valueOf(store.where("follows", "focusid", id).size()));
    }
}
