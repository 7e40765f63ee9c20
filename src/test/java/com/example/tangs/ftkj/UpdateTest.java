/*
 * Tests the app-update path, the first-run guide over MainActivity and the WeChat pay answer.
 * newerRelease makes the installed version 0.9, sets isforce on the store's 1.0 entry, and waits
 * for UpdateDialog. acceptUpdate then taps through and runs UpdataService by hand. downloaded
 * plays the DownloadManager's part: it copies the file, gives the archive a signature and
 * broadcasts completion, after which the app's receiver decides whether to start the installer.
 * The pay tests build the entry activity, hand it a PayResp, and check whether SettlementActivity
 * queries the server.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.example.tangs.ftkj.common.UpdataService;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.SettlementActivity;
import com.example.tangs.ftkj.ui.guide.GuideView;
import com.example.tangs.ftkj.view.UpdateDialog;
import com.example.tangs.ftkj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check and update, the first-time guide, and the WeChat pay answer. */
public class UpdateTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the looper for a second, long enough for the stand-in's answer to be handled. */
    private static void settle() {
        // Measures wall-clock time while waitFor keeps the looper running, so queued answers are
        // handled in that second.
        long from = System.currentTimeMillis();
        waitFor("a second", () -> System.currentTimeMillis() - from > 1000);
    }

    private ActivityController<MainActivity> openMain() {
        signIn("1");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens an older build of the app (0.9) than the stand-in's release 1.0, which shows the update dialog. */
    private MainActivity newerRelease(String isforce) {
        // Installed version 0.9 is lower than the store's 1.0 release, which makes the check offer
        // the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // isforce is written into the store before MainActivity opens, so the version answer
        // carries it; "1" forces the update.
        server.store.find("versions", "version", "1.0").put("isforce", isforce);
        MainActivity main = openMain().get();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    private static void tapUpdateNow() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata_now));
    }

    /** Runs the update service the app started. */
    private static void runService(MainActivity main) {
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpdataService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(UpdataService.class, service).create().startCommand(0, 1);
    }

    /** Accepts the update, installs from unknown sources allowed. */
    private void acceptUpdate() {
        // With install permission granted, tapping update downloads at once instead of opening
        // settings.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = newerRelease("0");
        tapUpdateNow();
        assertEquals("正在下载中，请稍后...", lastToast());
        runService(main);
    }

    /**
     * Does what the phone's DownloadManager does with the app's request: fetches the file from the
     * stand-in into the request's destination and reports completion. The archive reads as signed
     * with the given signature. Answers the file's bytes.
     */
    private byte[] downloaded(String signature) throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // As on a phone, the public Download folder lies in the external storage's root.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Request 0 is the only one acceptUpdate makes.
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        File apk = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature(signature)};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // The installed package reads as signed "0a0b0c"; the install starts only when the
        // archive's signature, the argument, is the same.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c")};
        // Broadcasts completion for download id 1, and idling afterward lets the app's receiver
        // run.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        idleFor(100);
        return Files.readAllBytes(apk.toPath());
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        acceptUpdate();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        assertEquals(1, sdm.getRequestCount());
        DownloadManager.Request request = sdm.getRequest(0);
        // The request URL is built from the server's base plus the release's file name.
        assertEquals(server.base() + "download/ftkj-1.0.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/appupdate_1.0.apk"));

        // Passing the installed signature lets the install go ahead.
        byte[] release = downloaded("0a0b0c");
        assertTrue(release.length > 0);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install data is a content URI from the app's file provider, not a file path.
        assertEquals("content://com.example.appupdate.fileprovider/download/appupdate_1.0.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer reads the downloaded file through the app's MyProvider.
        byte[] read = new byte[release.length];
        // Reading the URI back through the ContentResolver checks that the provider serves the
        // same bytes that were downloaded.
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            new DataInputStream(in).readFully(read);
        }
        assertArrayEquals(release, read);
    }

    @Test
    public void sameVersionShowsNoDialog() {
        openMain();
        // Waits until the version request is logged, then settles so its answer is handled before
        // the check that no dialog exists.
        waitFor("the version check", () -> server.log.contains("Hit/Getversion"));
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateWithoutInstallPermissionOpensSettingsThenDownloads() {
        MainActivity main = newerRelease("1");
        // A forced update hides the "not now" row, so the dialog cannot be dismissed.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_updata_not).getVisibility());
        tapUpdateNow();
        assertEquals("请您手动允许安装未知应用", lastToast());
        // Without install permission the app opens the unknown-sources settings for a result and
        // starts no service yet.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertNull(shadowOf(main).getNextStartedService());
        // Returning RESULT_OK from settings is what starts the update service.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        runService(main);
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void archiveSignedOtherwiseIsNotInstalled() throws Exception {
        acceptUpdate();
        // A signature different from the installed one means no installer activity is started.
        downloaded("0d0e0f");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static GuideView guide(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Only direct children of the decor view are searched; null means no guide is shown.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) return (GuideView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void firstTimeGuideShowsOverMainOnce() {
        ActivityController<MainActivity> first = openMain();
        GuideView guide = guide(first.get());
        assertTrue(guide != null && guide.isShown());
        // One click dismisses the guide. It does not return after pause and resume, nor in a
        // freshly built MainActivity, so the shown-once state outlives the activity.
        click(guide);
        assertNull(guide(first.get()));
        first.pause().resume();
        assertNull(guide(first.get()));
        assertNull(guide(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    private SettlementActivity openSettlement() {
        signIn("2");
        // The settlement needs a course id, name and price to open.
        Intent intent = new Intent(app, SettlementActivity.class).putExtra("id", "1").putExtra("name", "素描").putExtra("price", "99.00");
        return Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
    }

    private WXPayEntryActivity answer(int errCode) {
        // The pay entry activity is built plainly, and onResp is called directly with a PayResp
        // carrying only errCode.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void weChatPayAnswerReachesSettlementWhichAsksTheServerAndStaysUnpaid() {
        SettlementActivity settlement = openSettlement();
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(entry.isFinishing());
        // ERR_OK makes the settlement ask the server through Pay/Issuccess; after the answer is
        // handled, the screen still stays open.
        waitFor("the payment query", () -> server.log.contains("Pay/Issuccess"));
        settle();
        assertFalse("unpaid: the screen stays", settlement.isFinishing());
    }

    @Test
    public void cancelledPayLeavesTheCourseUnpaid() {
        SettlementActivity settlement = openSettlement();
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(entry.isFinishing());
        assertEquals("支付取消", lastToast());
        idleFor(200);
        // A cancelled payment shows a toast, sends no query and leaves the settlement open.
        assertFalse(server.log.contains("Pay/Issuccess"));
        assertFalse(settlement.isFinishing());
    }
}
