/*
 * The backend stand-in's in-memory store: named collections of records (JSON objects as maps),
 * seeded from stubs/server/data/seed.json. Part of the stand-in described in StubServer.
 */
package com.example.tangs.ftkj.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<Map<String, Object>>> tables;
    private int nextId = 10000;

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    /** seed.json (the users), then each area's seed file that is there, table by table. */
    public static final String[] SEEDS = {"seed.json", "seed-home.json", "seed-find.json", "seed-work.json",
            "seed-message.json", "seed-mine.json", "seed-people.json", "seed-publish.json", "seed-update.json"};

    static Store seeded(String... seeds) {
        Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
        for (String seed : seeds) {
            java.io.InputStream in = Store.class.getResourceAsStream("/" + seed);
            if (in == null) continue;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> t = StubServer.GSON.fromJson(r,
                        new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
                for (Map.Entry<String, List<Map<String, Object>>> e : t.entrySet()) {
                    if (!tables.containsKey(e.getKey())) tables.put(e.getKey(), new ArrayList<Map<String, Object>>());
                    tables.get(e.getKey()).addAll(e.getValue());
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Store(tables);
    }

    /** Names each seeded picture (a path "art/…" in stubs/server/data, alone or in a list) by its address under base. */
    void nameFiles(String base) {
        for (List<Map<String, Object>> t : tables.values()) {
            for (Map<String, Object> row : t) {
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    if (e.getValue() instanceof String) {
                        e.setValue(((String) e.getValue()).replaceAll("(^|,)art/", "$1" + base + "art/"));
                    }
                }
            }
        }
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The first record of the table whose field, as text, equals value; null if none. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (text(row.get(field)).equals(text(value))) return row;
        }
        return null;
    }

    /** Every record whose field, as text, equals value. */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (text(row.get(field)).equals(text(value))) out.add(row);
        }
        return out;
    }

    /** Adds the record with a fresh "id" (when it has none) at the head of the table. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) row.put("id", String.valueOf(nextId++));
        table(table).add(0, row);
        return row;
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Page (1-based) of the list, size rows a page. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A number read from JSON (a double) or a string, as text without ".0". */
    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.floor((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** The time now, in Unix seconds as text, as the records' times are stored. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A number field as a long; a missing or empty one is 0. */
    public static long num(Object v) {
        String t = text(v).trim();
        return t.isEmpty() ? 0 : Long.parseLong(t);
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
