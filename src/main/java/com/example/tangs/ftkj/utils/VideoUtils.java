/*
 * Saves a frame of a video as a JPEG in the app's cache folder and returns the file's path.
 * MediaMetadataRetriever opens the video and supplies the frame. The output stream and the
 * retriever are each closed in their own finally block, and any read or write failure is logged
 * and turned into "".
 */
package com.example.tangs.ftkj.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.example.tangs.ftkj.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtils {

    /**
     * Saves the video's first frame as a JPEG in the cache folder and returns its path, or ""
     * when no frame can be read.
     */
    public static String getThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return "";
            }
            // The millisecond time in the name gives each call a new file rather than replacing an
            // earlier cover.
            File file = new File(App.getContext().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 90 out of 100.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // Closed even when compress throws, so the file handle is not left open.
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            LogUtils.log("视频封面读取失败: " + e);
            return "";
        } finally {
            // An error from release is only logged, so it cannot replace the path or "" already
            // being returned.
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
        }
    }
}
