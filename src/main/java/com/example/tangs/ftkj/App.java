package com.example.tangs.ftkj;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static helpers (SpUtils, ColorUtils…).
 */
public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
