/*
 * Backend stand-in (see StubServer): the actions of the Mine tab, settings and profile —
 * the profile with its counts (profile(), answered by Member/Userdetail), settings, saved details,
 * interests, feedback, points, invites, the shield list, favourites, releases and taken-part-in.
 * Lists page by "pagenum", counted from 0, PAGE rows a page.
 */
package com.example.tangs.ftkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.tangs.ftkj.server.Store.now;
import static com.example.tangs.ftkj.server.Store.row;
import static com.example.tangs.ftkj.server.Store.num;
import static com.example.tangs.ftkj.server.Store.text;

class MineActions {

    static final int PAGE = 10;
    /** Points a task earns once a day (Member/Intelist), by the kind of its "integrals" rows, and the flag naming it. */
    private static final String[][] TASKS = {{"tp_text", "5", "istext"}, {"coll_content", "2", "iscoll"},
            {"tp_video", "5", "isvedio"}, {"share_content", "2", "isshare"}, {"read_content", "1", "isread"},
            {"link_friend", "10", "isrecommend"}, {"discuss", "2", "isdiscuss"}, {"buy_course", "20", "isbuy"}};
    /** Points needed for levels 1 to 10. */
    private static final int[] LEVELS = {0, 50, 100, 200, 400, 800, 1500, 3000, 6000, 10000};

    static void register(StubServer s) {
        final Store store = s.store;
        // "0" while a question to the user waits for an answer (the badge on 留言管理), else "1".
        s.on("Member/Askisred", r -> {
            Object me = r.me(store).get("userid");
            for (Map<String, Object> ask : store.where("asks", "tutorid", me)) {
                if (text(ask.get("answer")).isEmpty() && !"1".equals(text(ask.get("ignored")))) return "0";
            }
            return "1";
        });
        s.on("Member/Setsys", r -> {
            Map<String, Object> me = r.me(store);
            String interests = text(me.get("personality"));
            return row("type", status(me), "realname", text(me.get("realname")), "personality", interests,
                    "idcard", text(me.get("idcard")), "certificate", text(me.get("certificate")),
                    "institution", text(me.get("institution")),
                    "interestnum", String.valueOf(interests.isEmpty() ? 0 : interests.split(",").length),
                    "shieldnum", String.valueOf(store.where("shields", "userid", me.get("userid")).size()));
        });
        s.on("Member/Logout", r -> {
            r.me(store);
            store.find("tokens", "token", r.token).put("userid", "");
            return null;
        });
        // A student's details; a tutor's add the intro and whether the real name shows.
        s.on("Member/Saveinfo", r -> saveInfo(r.me(store), r));
        s.on("Member/Teasaveinfo", r -> saveInfo(r.me(store), r));
        s.on("Member/Getperson", r -> text(r.me(store).get("personality")));
        s.on("Member/Setpersonality", r -> {
            r.me(store).put("personality", r.need("personality", "请选择感兴趣的类型"));
            return null;
        });
        s.on("Member/Feedback", r -> {
            Object me = r.me(store).get("userid");
            store.insert("feedbacks", row("userid", me, "content", r.need("content", "请填写反馈内容"),
                    "email", r.get("email"), "othercontact", r.get("othercontact"), "ctime", now()));
            return null;
        });
        s.on("Member/Intelist", r -> {
            Map<String, Object> me = r.me(store);
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i < LEVELS.length; i++) data.put("lv" + (i + 1), String.valueOf(LEVELS[i]));
            String today = day(now());
            int todayPoints = 0;
            for (String[] task : TASKS) {
                data.put(task[0], task[1]);
                data.put(task[2], "0");
            }
            for (Map<String, Object> got : store.where("integrals", "userid", me.get("userid"))) {
                if (!day(text(got.get("ctime"))).equals(today)) continue;
                todayPoints += (int) num(got.get("num"));
                for (String[] task : TASKS) {
                    if (task[0].equals(text(got.get("kind")))) data.put(task[2], "1");
                }
            }
            data.put("today_integral", String.valueOf(todayPoints));
            data.put("all_integral", text(me.get("integral")));
            return data;
        });
        s.on("Member/Invitefriend", r -> {
            Object me = r.me(store).get("userid");
            return row("friendnum", String.valueOf(store.where("invites", "userid", me).size()),
                    "url", "http://h5.site.example/v111/invite.html?userid=" + text(me));
        });
        s.on("Member/Friendlist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> invite : store.where("invites", "userid", r.me(store).get("userid"))) {
                out.add(row("mobile", text(invite.get("mobile")), "atime", day(text(invite.get("ctime")))));
            }
            return out;
        });
        // type "1": shielded users, "2": shielded works; "id" is the shield's own id, which Shieldoff takes.
        s.on("Hit/Shieldlist", r -> {
            Object me = r.me(store).get("userid");
            boolean ofWorks = "2".equals(r.get("type"));
            List<Map<String, Object>> users = new ArrayList<>();
            List<Map<String, Object>> works = new ArrayList<>();
            for (Map<String, Object> shield : store.where("shields", "userid", me)) {
                ("user".equals(shield.get("kind")) ? users : works).add(shield);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shield : Store.page(ofWorks ? works : users, page(r), PAGE)) {
                out.add(ofWorks ? shieldedWork(store, shield) : shieldedUser(store, shield));
            }
            return new StubServer.Top().with("usernum", String.valueOf(users.size()))
                    .with("pronum", String.valueOf(works.size())).with("data", out);
        });
        s.on("Hit/Shieldoff", r -> {
            Object me = r.me(store).get("userid");
            List<String> ids = Arrays.asList(r.need("ids", "请选择").split(","));
            store.table("shields").removeIf(sh -> text(sh.get("userid")).equals(text(me)) && ids.contains(text(sh.get("id"))));
            return null;
        });
        // Collected works of a type ("1" picture-and-text, "2" video), newest collect first.
        s.on("Collection/ListData", r -> {
            Object me = r.me(store).get("userid");
            List<Map<String, Object>> pics = new ArrayList<>();
            List<Map<String, Object>> videos = new ArrayList<>();
            List<Map<String, Object>> wanted = new ArrayList<>();
            for (Map<String, Object> collect : store.where("collects", "userid", me)) {
                Map<String, Object> work = store.find("works", "id", collect.get("workid"));
                String type = work == null ? "" : text(work.get("type"));
                if ("1".equals(type)) pics.add(collect);
                if ("2".equals(type)) videos.add(collect);
                if (type.equals(r.get("type"))) wanted.add(work);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> work : Store.page(wanted, page(r), PAGE)) {
                Map<String, Object> author = store.find("users", "userid", work.get("userid"));
                out.add(row("id", text(work.get("id")), "userid", text(work.get("userid")), "img", cover(work),
                        "avatarimg", author == null ? "" : text(author.get("avatarimg")),
                        "nickname", author == null ? "" : text(author.get("nickname")),
                        "title", text(work.get("title")), "typename", text(work.get("typename")),
                        "collnum", String.valueOf(store.where("collects", "workid", work.get("id")).size()),
                        "isdeleted", text(work.get("isdeleted")), "summary", text(work.get("content")),
                        "atime", day(text(work.get("ctime")))));
            }
            return new StubServer.Top().with("tunum", String.valueOf(pics.size()))
                    .with("shinum", String.valueOf(videos.size())).with("data", out);
        });
        // The user's own works of a type, newest first.
        s.on("Topic/ListData", r -> {
            Object me = r.me(store).get("userid");
            int pics = 0;
            int videos = 0;
            List<Map<String, Object>> wanted = new ArrayList<>();
            for (Map<String, Object> work : store.where("works", "userid", me)) {
                if ("1".equals(text(work.get("type")))) pics++;
                if ("2".equals(text(work.get("type")))) videos++;
                if (text(work.get("type")).equals(r.get("type"))) wanted.add(work);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> work : Store.page(wanted, page(r), PAGE)) {
                int collects = store.where("collects", "workid", work.get("id")).size();
                out.add(row("id", text(work.get("id")), "img", cover(work), "title", text(work.get("title")),
                        "summary", text(work.get("content")), "atime", day(text(work.get("ctime"))),
                        "collnum", String.valueOf(collects), "collectnum", collects));
            }
            return new StubServer.Top().with("tunum", String.valueOf(pics))
                    .with("shinum", String.valueOf(videos)).with("data", out);
        });
        s.on("Topic/DelData", r -> {
            Object me = r.me(store).get("userid");
            Map<String, Object> work = store.find("works", "id", r.need("id", "请选择作品"));
            if (work == null || !text(work.get("userid")).equals(text(me))) throw new StubServer.Fail(400, "作品不存在");
            store.table("works").remove(work);
            return null;
        });
        s.on("Activity/MyList", r -> Store.page(store.where("takeparts", "userid", r.me(store).get("userid")), page(r), PAGE));
    }

    /** The user's record with the counts the Mine tab shows; Member/Userdetail answers it. */
    static Map<String, Object> profile(Store store, Map<String, Object> user) {
        Object id = user.get("userid");
        Map<String, Object> p = new LinkedHashMap<>(user);
        int answered = 0;
        List<Map<String, Object>> asks = store.where("asks", "tutorid", id);
        for (Map<String, Object> ask : asks) {
            if (!text(ask.get("answer")).isEmpty()) answered++;
        }
        int bought = 0;
        for (Map<String, Object> order : store.where("orders", "userid", id)) {
            if ("1".equals(text(order.get("paid")))) bought++;
        }
        if (text(user.get("city")).isEmpty()) p.put("city", "未知区域");
        p.put("integral", text(user.get("integral")).isEmpty() ? "0" : text(user.get("integral")));
        p.put("status", status(user));
        p.put("fansnum", String.valueOf(store.where("follows", "focusid", id).size()));
        p.put("focusnum", String.valueOf(store.where("follows", "userid", id).size()));
        p.put("buynum", String.valueOf(bought));
        p.put("relenum", String.valueOf(store.where("works", "userid", id).size()));
        p.put("collnum", String.valueOf(store.where("collects", "userid", id).size()));
        p.put("answernum", String.valueOf(answered));
        p.put("allanswernum", String.valueOf(asks.size()));
        return p;
    }

    /** The identity check: the stored status, else "0" (under review) once a real name was sent, else "1" (none). */
    private static String status(Map<String, Object> user) {
        if (!text(user.get("status")).isEmpty()) return text(user.get("status"));
        return text(user.get("realname")).isEmpty() ? "1" : "0";
    }

    /** The fields sent, under the names the user's record keeps: the edit screen sends its signature as "personality". */
    private static Object saveInfo(Map<String, Object> me, StubServer.Request r) {
        String[][] fields = {{"nickname", "nickname"}, {"constellation", "constellation"}, {"sex", "sex"},
                {"city", "city"}, {"personality", "signature"}, {"con_famous", "con_famous"}, {"agearea", "age"},
                {"summary", "summary"}, {"isreal", "isreal"}};
        for (String[] f : fields) {
            if (r.params.containsKey(f[0])) me.put(f[1], r.get(f[0]));
        }
        if (!r.get("avatarimg").isEmpty()) me.put("avatarimg", "data:image/jpeg;base64," + r.get("avatarimg"));
        return null;
    }

    private static Map<String, Object> shieldedUser(Store store, Map<String, Object> shield) {
        Object id = shield.get("targetid");
        Map<String, Object> u = store.find("users", "userid", id);
        if (u == null) u = row();
        return row("id", text(shield.get("id")), "userid", text(id), "avatarimg", text(u.get("avatarimg")),
                "username", text(u.get("nickname")), "sex", text(u.get("sex")), "city", text(u.get("city")),
                "level", text(u.get("level")), "usertype", text(u.get("usertype")), "status", status(u),
                "publishnum", String.valueOf(store.where("works", "userid", id).size()),
                "fansnum", String.valueOf(store.where("follows", "focusid", id).size()));
    }

    private static Map<String, Object> shieldedWork(Store store, Map<String, Object> shield) {
        Map<String, Object> w = store.find("works", "id", shield.get("targetid"));
        if (w == null) w = row();
        return row("id", text(shield.get("id")), "img", cover(w), "title", text(w.get("title")),
                "content", text(w.get("content")), "atime", day(text(shield.get("ctime"))));
    }

    private static String cover(Map<String, Object> work) {
        return text(work.get("img")).split(",")[0];
    }

    private static int page(StubServer.Request r) {
        return r.getInt("pagenum", 0) + 1;
    }


    /** Awards the user a task's points (TASKS) when its action is done, once a day: a row of "integrals" and the total. */
    static void award(Store store, Map<String, Object> user, String kind) {
        for (Map<String, Object> got : store.where("integrals", "userid", user.get("userid"))) {
            if (kind.equals(text(got.get("kind"))) && day(text(got.get("ctime"))).equals(day(now()))) return;
        }
        for (String[] task : TASKS) {
            if (!task[0].equals(kind)) continue;
            store.insert("integrals", row("userid", text(user.get("userid")), "kind", kind, "num", task[1], "ctime", now()));
            user.put("integral", String.valueOf(num(user.get("integral")) + Long.parseLong(task[1])));
        }
    }

    /** Unix seconds as "yyyy-MM-dd"; other text as it is. */
    private static String day(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
