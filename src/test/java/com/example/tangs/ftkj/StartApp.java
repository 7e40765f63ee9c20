/*
 * Starts the app from the manifest's launcher intent and follows the chain of activities it
 * starts, printing each screen's texts and saving a PNG of it. start opens a screen, lets it run,
 * then polls for the next started activity; it stops when none comes within five seconds or after
 * twenty screens. open resolves the intent's component to its concrete Activity class through the
 * package manager, and show draws the decor view into a bitmap. Nothing is asserted, so a run
 * passes whatever screens it reaches.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the manifest's LAUNCHER activity against the backend
 * stand-in, lets the app run as it would, and prints and saves every screen it reaches under
 * target/screens/. Not a test; run it with -Dtest=StartApp (and -Dftkj.start.user=2 to start as
 * a signed-in user).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // -Dftkj.start.user=<userid>: start as that stand-in user, signed in on an earlier run.
        String user = System.getProperty("ftkj.start.user", "");
        // An unset or empty property skips signIn.
        if (!user.isEmpty()) signIn(user);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        // The mkdirs result is ignored; a directory that already exists is fine.
        dir.mkdirs();
        Activity screen = open(launch);
        // The cap of 20 screens ends runs where screens keep starting one another.
        for (int n = 1; screen != null && n <= 20; n++) {
            idleFor(500);
            // Files are numbered in the order reached, for example 1-SplashActivity.png.
            show(screen, new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png"));
            Intent next = null;
            // Polls every 100 ms for up to 5000 ms, 50 polls in all, so a screen that moves on by
            // a timer shorter than five seconds is still followed.
            for (int waited = 0; next == null && waited < 5000; waited += 100) {
                idleFor(100);
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : open(next);
        }
    }

    private static Activity open(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        // The class comes from the manifest entry's name; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        for (String text : texts(root)) System.out.println("   " + text);
        // Math.max(1, ...) keeps the size positive, because createBitmap rejects a zero width or
        // height; a decor view that was never laid out gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }
}
