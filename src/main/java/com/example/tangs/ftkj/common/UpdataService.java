/*
 * Downloads an APK through the system DownloadManager, then installs it when the download
 * finishes. onStartCommand reads the URL and version, and startDownload queues the request,
 * records apkFile and registers an inner receiver. On completion the receiver checks install
 * permission on API 26+, verifies that the file's signatures match the running app, launches the
 * installer and stops the service. onDestroy unregisters the receiver.
 */
package com.example.tangs.ftkj.common;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

/**
 * 后台下载更新
 */

public class UpdataService extends Service {
    DownloadManager downloadManager;
    /**
     * Kept in a field so onDestroy can unregister it; it stays null if startDownload never ran.
     */
    DownloadCompleteReceiver completeReceiver;
    /**
     * Written in startDownload and read by the receiver. It is the only link between the queued
     * download and the later install.
     */
    private File apkFile;


    /**
     * For versionName "2.0" both the request destination and apkFile become appupdate_2.0.apk in
     * the public Downloads directory. These two names must stay identical or the install looks at
     * the wrong file.
     */
    private void startDownload(String url, String versionName) {
        //获取系统 服务
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //创建接收者
        completeReceiver = new DownloadCompleteReceiver();
        //创建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置下载的网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //设置下载时候通知栏显示的 标题
        request.setTitle("灵感视界");
        //设置下载时通知栏的描述
        request.setDescription(versionName);
        //显示下载界面
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This call replaces the VISIBILITY_VISIBLE set just above, so the notification shows
        // during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        externalFilesDir.mkdir();//检测文件是否存在，没有就创建

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "appupdate_" + versionName + ".apk");
        apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "appupdate_" + versionName + ".apk");


        request.setMimeType("application/vnd.android.package-archive");
        downloadManager.enqueue(request);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);//下载完成
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // The receiver is registered on this service's context, which is why onDestroy must
        // unregister it.
        registerReceiver(completeReceiver, intentFilter);
    }


    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果下载完成
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // -1 is the fallback when the extra is absent. The id is only printed, so the
                // branch acts on any completion broadcast this receiver gets.
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                System.out.println("downId" + downId);
                try {
                    // On API 26+ the app must be allowed to request installs. Without that, the
                    // user is sent to the settings screen, and the return skips stopSelf, so the
                    // service keeps running.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                        if (!haveInstallPermission) {//没有权限
                            Log.e("TAG", "没有权限");
                            openUnknownSourcesSettings(context);
                            return;
                        } else {
                            installApk(context);
                        }
                    } else {
                        installApk(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // stopSelf leads to onDestroy, which unregisters this receiver.
                UpdataService.this.stopSelf();//停掉服务自身

            } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                System.out.println("通知栏点击");
            }
        }

        // 下载到本地后执行安装
        private void installApk(Context context) {
            // The install is dropped, with only a log line, when the file is missing or its
            // signatures differ from the installed app.
            if (!hasSameSignature(context, apkFile)) {
                Log.e("TAG", "安装包签名不一致");
                return;
            }
            // NEW_TASK is needed because startActivity is called from a receiver context rather
            // than an activity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //兼容7.0

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24 a file Uri given to another app is refused. The file is therefore
            // exposed through FileProvider, and the authority string must match a provider
            // declared for this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context, "com.example.appupdate.fileprovider", apkFile);
                // 对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

        }

        // 校验安装包签名与当前应用一致
        private boolean hasSameSignature(Context context, File file) {
            if (file == null || !file.isFile()) {
                return false;
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Arrays.equals compares the signature arrays element by element in order, so a
                // differing count or order also fails.
                return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        // When the extras are absent, the URL falls back to a default, and the empty version name
        // yields the file name appupdate_.apk.
        String url = bundle.getString("updataUrl", "http://download.example/content/sdk/androiddown");
        String content = bundle.getString("versionName", "");
        startDownload(url, content);
        // If the process is killed, the service is not restarted, although DownloadManager keeps
        // the download going on its own.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means the service only runs when started and cannot be bound.
        return null;
    }


    @Override
    public void onDestroy() {
        // The guard covers a service destroyed before startDownload created the receiver.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Only called inside the API 26+ branch of onReceive, which satisfies this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
