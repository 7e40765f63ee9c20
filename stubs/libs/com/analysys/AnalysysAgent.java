// Stand-in for the Analysys analytics SDK (com.analysys), written from the app's callers.
package com.analysys;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Analytics entry point. No analytics server is used here: nothing is stored or uploaded; in
 * debug mode (any mode but 0) each call is written to the log.
 */
public class AnalysysAgent {

    private static final String TAG = "AnalysysAgent";
    private static int sDebugMode;

    public static void setDebugMode(Context context, int debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Only the app key is read, for the log; the real SDK starts its data collection from this
     * config.
     */
    public static void init(Context context, AnalysysConfig config) {
        log("init " + (config == null ? null : config.getAppKey()));
    }

    public static void setUploadURL(Context context, String url) {
        log("upload url " + url);
    }

    public static void alias(Context context, String aliasId, String originalId) {
        log("alias " + aliasId);
    }

    public static void profileSet(Context context, Map<String, Object> properties) {
        log("profile " + properties);
    }

    public static void track(Context context, String eventName) {
        track(context, eventName, null);
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        log("track " + eventName + " " + properties);
    }

    private static void log(String message) {
        if (sDebugMode != 0) {
            Log.d(TAG, message);
        }
    }
}
