/*
 * Saves the application context in a static field when the process starts. It also sets
 * process-wide defaults before any screen runs: a cookie sync manager for web views, and the
 * header and footer that every SmartRefreshLayout gets.
 */
package com.example.tangs.ftkj;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the application context for the static helpers (SpUtils, ColorUtils…).
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so a static helper that calls getContext earlier gets null.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // BannerActivity and TopicWebActivity sync cookies through CookieSyncManager.getInstance().
        android.webkit.CookieSyncManager.createInstance(this);
        // The screens' SmartRefreshLayouts name no header or footer: these pull to refresh and load more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new ClassicsHeader(c));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new ClassicsFooter(c));
    }
}
