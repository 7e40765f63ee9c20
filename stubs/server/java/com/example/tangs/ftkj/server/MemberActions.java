/*
 * Backend stand-in (see StubServer): sign-in and the user's identity set-up — Member/Token,
 * Sendcode, Login, Userdetail, Stucomplete, Teacomplete, Teasetatt.
 */
package com.example.tangs.ftkj.server;

import java.security.SecureRandom;
import java.util.Map;

import static com.example.tangs.ftkj.server.Store.row;

class MemberActions {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Store store = s.store;
        s.on("Member/Token", r -> {
            String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            store.insert("tokens", row("token", token, "userid", ""));
            return row("value", token);
        });
        // The code a real server would send by SMS is kept in "codes", where a test reads it.
        s.on("Member/Sendcode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail(400, "手机号格式不对");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.where("codes", "mobile", mobile).forEach(c -> store.table("codes").remove(c));
            store.insert("codes", row("mobile", mobile, "code", code));
            return null;
        });
        s.on("Member/Login", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            Map<String, Object> sent = store.find("codes", "mobile", mobile);
            if (sent == null || !Store.text(sent.get("code")).equals(r.get("code"))) {
                throw new StubServer.Fail(203, "验证码错误");
            }
            store.table("codes").remove(sent);
            Map<String, Object> user = store.find("users", "mobile", mobile);
            if (user == null) {
                String id = store.newId();
                user = store.insert("users", row("userid", id, "mobile", mobile, "usertype", "",
                        "nickname", "用户" + mobile.substring(7), "avatarimg", "", "sex", "", "age", "",
                        "constellation", "", "level", "1", "integral", "0"));
            }
            Map<String, Object> tokenRow = store.find("tokens", "token", r.token);
            if (tokenRow == null) throw new StubServer.Fail(401, "请先获取token");
            tokenRow.put("userid", user.get("userid"));
            return new StubServer.Top().with("userid", user.get("userid")).with("type", user.get("usertype"));
        });
        s.on("Member/Userdetail", r -> MineActions.profile(store, r.me(store)));
        // A student's details (PersonInfoSelectActivity2) make the user a student.
        s.on("Member/Stucomplete", r -> {
            Map<String, Object> me = r.me(store);
            me.put("sex", r.need("sex", "请选择性别"));
            me.put("age", r.get("agearea"));
            me.put("constellation", r.need("constellation", "请选择星座"));
            me.put("personality", r.get("personality"));
            me.put("usertype", "1");
            return null;
        });
        // A tutor's details (TeacherUserActivity), with the verification fields when they are filled in.
        s.on("Member/Teacomplete", r -> {
            Map<String, Object> me = r.me(store);
            me.put("sex", r.need("sex", "请选择性别"));
            me.put("constellation", r.need("constellation", "请选择星座"));
            me.put("usertype", "2");
            verification(me, r);
            return null;
        });
        s.on("Member/Teasetatt", r -> {
            verification(r.me(store), r);
            return null;
        });
    }

    private static void verification(Map<String, Object> me, StubServer.Request r) {
        if (r.get("realname").isEmpty()) return;
        for (String field : new String[]{"realname", "idcard", "institution", "personality", "certificate"}) {
            if (r.params.containsKey(field)) me.put(field, r.get(field));
        }
    }
}
