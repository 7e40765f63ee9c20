/*
 * Stand-in for the app's backend, for the tests and the start (README). The real server can't be
 * had here: this one is a plain JDK HTTP server on 127.0.0.1 that keeps an in-memory store,
 * seeded from stubs/server/data/seed.json, and computes every answer from that store and the
 * request. The app reaches it through api.ApiClient when the system property ftkj.api.base
 * points at base(). It also serves the files it keeps under base(): uploads ("files"), and the
 * seeds' pictures (art/) and release packages (download/) in stubs/server/data.
 */
package com.example.tangs.ftkj.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** An action's answer for a refused request: {"status": status, "msg": msg}. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** An action's answer whose fields stand beside "status" and "msg" rather than in "data". */
    public static class Top extends LinkedHashMap<String, Object> {
        public Top with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    public interface Action {
        /** Returns the "data" of the answer (a Map, List, String, number or null). */
        Object handle(Request request);
    }

    public static class Request {
        public final String action;
        public final Map<String, String> params;
        /** Uploaded files by field name (multipart requests). */
        public final Map<String, byte[]> files = new HashMap<>();
        public String token = "";

        /** The signed-in user the request's token is bound to; refused with 401 when there is none. */
        public Map<String, Object> me(Store store) {
            Map<String, Object> tokenRow = store.find("tokens", "token", token);
            Map<String, Object> user = tokenRow == null ? null : store.find("users", "userid", tokenRow.get("userid"));
            if (token.isEmpty() || user == null) throw new Fail(401, "请先登录");
            return user;
        }

        Request(String action, Map<String, String> params) {
            this.action = action;
            this.params = params;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The field, refused with the given message when it is empty. */
        public String need(String name, String msg) {
            String v = get(name).trim();
            if (v.isEmpty()) throw new Fail(400, msg);
            return v;
        }

        public int getInt(String name, int dflt) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    /** Every request handled, oldest first, as "Controller/Action". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer http;

    public StubServer() {
        this(Store.SEEDS);
    }

    /** A stand-in whose store holds only the given seed files. */
    public StubServer(String... seeds) {
        store = Store.seeded(seeds);
        MemberActions.register(this);
        HomeActions.register(this);
        FindActions.register(this);
        WorkActions.register(this);
        MessageActions.register(this);
        MineActions.register(this);
        PeopleActions.register(this);
        PublishActions.register(this);
        UpdateActions.register(this);
    }

    public void on(String action, Action handler) {
        if (actions.put(action, handler) != null) throw new IllegalStateException("registered twice: " + action);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        store.nameFiles(base());
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The API base the app is pointed at (ftkj.api.base). */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v111/";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = file(path.replaceFirst("^/v111/", ""));
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        String[] parts = path.replaceAll("/+$", "").split("/");
        String name = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(name, params);
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, request.files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = params.containsKey("token") ? params.get("token") : ex.getRequestHeaders().getFirst("token");
        request.token = token == null ? "" : token;
        log.add(name);
        Map<String, Object> answer = new LinkedHashMap<>();
        Action handler = actions.get(name);
        int code = 200;
        if (handler == null) {
            code = 404;
            answer.put("status", 404);
            answer.put("msg", "no such action: " + name);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                answer.put("status", 200);
                answer.put("msg", "成功");
                if (data instanceof Top) answer.putAll((Top) data);
                else answer.put("data", data);
            } catch (Fail f) {
                answer.put("status", f.status);
                answer.put("msg", f.getMessage());
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The file kept at the path under base(): an upload, or a file of stubs/server/data's art/ or download/; null if none. */
    private byte[] file(String path) throws IOException {
        synchronized (store) {
            Map<String, Object> upload = store.find("files", "url", base() + path);
            if (upload != null) return (byte[]) upload.get("bytes");
        }
        InputStream in = path.matches("(art|download)/[^/]+") ? StubServer.class.getResourceAsStream("/" + path) : null;
        return in == null ? null : readAll(in);
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
