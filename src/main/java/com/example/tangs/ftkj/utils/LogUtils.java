/*
 * Writes debug and info log lines under the single tag "ftkj".
 */
package com.example.tangs.ftkj.utils;

import android.util.Log;

/**
 * 日志, all under one tag.
 */
public class LogUtils {

    private static final String TAG = "ftkj";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
