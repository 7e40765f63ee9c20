/*
 * Keeps one process-wide LoadingManager holding the latest loading dialog. Each init call builds a
 * fresh non-cancelable dialog, with the text "请稍后...", for the given activity. A dialog from an
 * earlier init that is still showing is dismissed before it is replaced.
 */
package com.example.tangs.ftkj.utils;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds the loading dialog of the screen it was last initialised with.
 */
public class LoadingManager {

    /**
     * Created lazily on the first getInstance; synchronized, so two threads can't make two
     * instances.
     */
    private static LoadingManager instance;

    /**
     * Tied to the activity of the last init call, which stays referenced until the next init.
     */
    private Dialog dialog;

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        // The old dialog is dismissed before the reference is overwritten, since nothing here
        // could reach it afterwards.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogUtils.createLoadingDialog(activity, "请稍后...", false);
    }
}
