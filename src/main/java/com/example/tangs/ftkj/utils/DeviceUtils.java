/*
 * Decides from the screen size class in the current configuration whether the device counts as a
 * tablet.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits. The size constants rise from small through normal and
        // large to xlarge, so one comparison accepts both large and xlarge, and an undefined size
        // (0) gives false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
