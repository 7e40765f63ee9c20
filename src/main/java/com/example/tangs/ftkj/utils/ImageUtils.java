/*
 * Prepares pictures and videos for the server. encodeImage decodes a file twice: first for its
 * size alone, then scaled down by a power of two, and it returns the JPEG bytes as one line of
 * Base64. getVideoDuration reads metadata through MediaMetadataRetriever, and the upload methods
 * check the file locally before passing it to ApiClient. Unreadable input gives "" rather than an
 * exception, and the reason is logged where one is known.
 */
package com.example.tangs.ftkj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;

import com.example.tangs.ftkj.api.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Pictures for the server: Base64 JPEG text for form fields, or uploaded files. Runs off the
 * main thread.
 */
public class ImageUtils {

    /** Longest side of an image sent as text. */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality, on the 0 to 100 scale, for the re-encoded image.
     */
    private static final int QUALITY = 80;

    /**
     * The image file scaled to at most 1280 px, as Base64 JPEG (no line breaks); "" when it
     * can't be read.
     */
    public static String encodeImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds only, decodeFile reads the header and fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Finds the smallest power of two that brings the longer side to 1280 or less. A 4000 x
        // 3000 photo tries 4000, then 2000, then 1000, and stops at sample 4, so the decode comes
        // out near 1000 x 750. A side of 1281 already needs sample 2.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Must be turned off again, or the second decode would also return only the size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is missing or is not an image the decoder can read.
        if (bitmap == null) {
            LogUtils.log("图片读取失败: " + path);
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // The pixels are no longer needed once compressed into the stream, so their memory is
        // freed at once.
        bitmap.recycle();
        // NO_WRAP keeps the whole text on one line for a form field.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The video's length in whole seconds, as text; "" when it can't be read.
     */
    public static String getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is milliseconds as text. Integer division drops the remainder, so
            // "125400" gives "125".
            return TextUtils.isEmpty(ms) ? "" : String.valueOf(Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            LogUtils.log("视频时长读取失败: " + e);
            return "";
        } finally {
            // release is wrapped on its own, so an error there is only logged and cannot replace
            // the value already being returned.
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
        }
    }

    /**
     * Uploads the image file; the url the server stored it under, or "".
     */
    public static String uploadImage(String path) {
        return upload(path, "Upload/Image");
    }

    public static String uploadVideo(String path) {
        return upload(path, "Upload/Video");
    }

    /**
     * Only a non-empty path naming an existing regular file reaches ApiClient; a folder or a
     * missing file gives "" without any request. The action string is passed through unchanged to
     * ApiClient.upload.
     */
    private static String upload(String path, String action) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return "";
        }
        return ApiClient.getInstance().upload(new File(path), action);
    }
}
