/*
 * Reads and writes string values in the private SharedPreferences file "ftkj" through the
 * application context. get and getString read the same way, and put turns any value into text
 * before storing it with putString.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tangs.ftkj.App;

/**
 * 本地存储: string values in the app's SharedPreferences. A missing key reads as "".
 */
public class SpUtils {

    private static final String FILE_NAME = "ftkj";

    /**
     * Fetched on every call; the framework hands back the same instance for the same name.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the in-memory value is updated at once, so a
        // read right after sees it.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Stores the value's text; null stores "".
     */
    public static void put(String key, Object value) {
        // String.valueOf gives "5" for 5 and "true" for true; reading back always gives text.
        putString(key, value == null ? "" : String.valueOf(value));
    }
}
