// Stand-in for PictureSelector (com.luck.picture.lib), written from the app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The picker screen. With no gallery to show, it picks at once and closes: the media already
 * picked, then the newest files of the asked kind in the app's pictures folder
 * (getExternalFilesDir(DIRECTORY_PICTURES)), up to the allowed count. With nothing to hand back
 * it closes as cancelled.
 */
public class PictureSelectorActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        int max = intent.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 9);
        boolean isGif = intent.getBooleanExtra(PictureSelectionModel.EXTRA_IS_GIF, false);
        boolean compress = intent.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);

        ArrayList<LocalMedia> result = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        List<LocalMedia> selected = (List<LocalMedia>) intent.getSerializableExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (selected != null) {
            for (LocalMedia media : selected) {
                result.add(media);
                paths.add(media.getPath());
            }
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    int byTime = Long.compare(b.lastModified(), a.lastModified());
                    return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
                }
            });
            for (File file : files) {
                if (result.size() >= max) {
                    break;
                }
                String type = file.isFile() ? PictureMimeType.fileToType(file) : null;
                if (type == null || paths.contains(file.getAbsolutePath())
                        || (!isGif && type.equals("image/gif"))) {
                    continue;
                }
                int kind = PictureMimeType.isPictureType(type);
                if (mimeType != PictureMimeType.ofAll() && mimeType != kind) {
                    continue;
                }
                // The duration is always 0 here, for videos too; the library's gallery reads each
                // video's real length.
                LocalMedia media = new LocalMedia(file.getAbsolutePath(), 0, kind, type);
                if (compress) {
                    // no compressor here: the original file stands for the compressed copy
                    media.setCompressPath(media.getPath());
                    media.setCompressed(true);
                }
                result.add(media);
            }
        }
        setResult(result.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
