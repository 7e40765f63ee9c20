package com.example.tangs.ftkj.common;

import android.support.v4.content.FileProvider;

/**
 * 适配安卓7.0及以上的安装包文件共享
 */

public class MyProvider extends FileProvider {
}
