/*
 * Sums and empties the internal and external cache folders, walking each tree recursively; the
 * external folder may be null, which both paths treat as empty.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存: the app's internal and external cache folders.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Deletes what is inside each folder but keeps the folders themselves; a file that can't
        // be deleted is left without notice.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because a directory must be empty before delete can
            // remove it.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Each unit is 1024 of the one below. Example: 1536 bytes is 1.5 KB, shown as 1.50KB;
     * Locale.US keeps a dot as the decimal mark.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
