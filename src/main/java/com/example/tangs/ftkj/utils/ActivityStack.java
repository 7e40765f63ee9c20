/*
 * Keeps weak references to activities in push order, so the list never keeps a screen alive; push
 * prunes dead or finishing entries, finishAll finishes what is left, and findActivity searches
 * newest first. All three lock the single instance.
 */
package com.example.tangs.ftkj.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, in the order they were created (BaseActivity pushes each one).
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void push(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Pruning happens only here, so entries of closed screens stay until the next push or
            // finishAll.
            if (a == null || a.isFinishing()) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        // Clears the list after finishing, so later pushes start a fresh stack.
        activities.clear();
    }

    /**
     * The newest open screen of that class, or null.
     */
    public static Activity findActivity(Class<? extends Activity> cls) {
        synchronized (instance) {
            for (int i = instance.activities.size() - 1; i >= 0; i--) {
                Activity a = instance.activities.get(i).get();
                // Matches the exact class only; an instance of a subclass of cls is not returned.
                if (a != null && a.getClass() == cls) {
                    return a;
                }
            }
        }
        return null;
    }
}
