/*
 * Shows a short toast with the given text, just as JsonUtils.showToast does.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
