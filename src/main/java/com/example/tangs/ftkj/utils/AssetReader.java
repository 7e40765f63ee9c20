/*
 * Reads a whole asset file into a string in 8 KB chunks.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    /**
     * The asset's text (UTF-8), or "" when it can't be read.
     */
    public String readAsset(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream; the loop stops at any value that isn't
                // positive.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // Closing in finally releases the stream even when reading fails.
                in.close();
            }
        } catch (IOException e) {
            LogUtils.log("读取" + fileName + "失败: " + e);
            // An unreadable asset and an empty one both give "", so callers can't tell them apart.
            return "";
        }
    }
}
