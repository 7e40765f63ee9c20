// Stand-in for PictureSelector (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib.config;

import java.io.File;
import java.util.Locale;

/** Which media a picker shows, and the media type of a file from its name. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** "image/png", "video/mp4"... from the file's extension, or null when it is neither. */
    public static String fileToType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "webp":
            case "bmp":
            case "gif":
                return "image/" + ext;
            case "mp4":
            case "3gp":
            case "webm":
            case "mkv":
                return "video/" + ext;
            case "mov":
                return "video/quicktime";
            default:
                return null;
        }
    }

    /** ofImage() or ofVideo() for a type from fileToType. */
    public static int isPictureType(String pictureType) {
        return pictureType.startsWith("video") ? ofVideo() : ofImage();
    }
}
