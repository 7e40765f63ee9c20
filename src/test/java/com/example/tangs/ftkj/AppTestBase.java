/*
 * Sets up every Robolectric test in the app. Before each test it starts a StubServer from the
 * class's seed files and publishes the server's base address in the ftkj.api.base system property.
 * It also grants permissions, simulates a network location and gives the Places geocoder shadow
 * its answer. Tests then drive screens with helpers that advance the main looper (idleFor,
 * waitFor, quiet, settle) while the server answers on its own threads. They read results back from
 * views, toasts and the server's log and store. After each test, quiet lets outstanding requests
 * finish before the server stops, so one test's traffic never reaches the next.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tangs.ftkj.server.StubServer;
import com.example.tangs.ftkj.ui.acitity.SplashActivity;
import com.example.tangs.ftkj.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in on this machine, with the app pointed at it,
 * in the start's graphics mode. The device stands at the host's place: Beijing, 东城区
 * (39.9042, 116.4074), its last known location, which the platform's geocoder names.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.Places.class)
public abstract class AppTestBase {

    /** The platform's geocoder, answering with the place a test sets (the host's, at first). */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static answer shared by every Geocoder instance. startServer resets it before each test,
         * so a test that changes it affects only itself.
         */
        static List<Address> found;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so code that checks Geocoder.isPresent goes on to
            // call getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and the max count: whatever place is asked about, the answer
            // is the list held in found.
            return found;
        }
    }

    /**
     * Builds a one-entry Address list with only locality and sub-locality set. The list comes from
     * Collections.singletonList, so it cannot be added to.
     */
    static List<Address> place(String city, String district) {
        Address place = new Address(Locale.CHINA);
        place.setLocality(city);
        place.setSubLocality(district);
        return Collections.singletonList(place);
    }

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // seeds() is overridable, so a subclass's choice of seed files takes effect here. The
        // server must be running before its base() is read on the next line.
        server = new StubServer(seeds()).start();
        // Set before any activity is built in the test, so every request the app makes goes to
        // this test's server rather than one left over from an earlier test.
        System.setProperty("ftkj.api.base", server.base());
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps runtime permission checks from stopping the screens that
        // need storage, location or phone state.
        shadowOf(app).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        // Gives the LocationManager shadow this fix as a network location, so the app finds these
        // coordinates as its last known place.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Places.found = place("北京市", "东城区");
    }

    /** Starts the app as a user does (SplashActivity, past its delay) and returns the screen it goes to. */
    protected static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by 1300 ms, so delayed posts on the splash up to that
        // long run and it starts its next screen.
        idleFor(1300);
        return nextStarted(splash);
    }

    /** The seed files the stand-in starts from: all of them, unless a test class needs fewer. */
    protected String[] seeds() {
        return com.example.tangs.ftkj.server.Store.SEEDS;
    }

    /** Runs the main looper until the app has sent no request for a while (3 s at most). */
    protected void quiet() throws InterruptedException {
        int seen = -1;
        long end = System.currentTimeMillis() + 3000;
        // Ends once the request log's size has stayed the same for four checks in a row, 50 ms
        // apart, or after 3 s of wall time. Because seen starts at -1, the first check never
        // counts as still. For example, sizes 5, 5, 5, 5, 5 give still 0, 1, 2, 3, 4 and the loop
        // stops.
        for (int still = 0; still < 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Real sleep rather than looper time, since the server answers on its own threads in
            // wall-clock time.
            Thread.sleep(50);
            still = server.log.size() == seen ? still + 1 : 0;
            seen = server.log.size();
        }
    }

    @After
    public void stopServer() throws InterruptedException {
        // ButterKnife takes no tap until its re-enable, posted on a tap, has run: let it run. And
        // let the requests the test's screens started be answered while those screens are there,
        // rather than in the next test.
        quiet();
        // Stopped only after quiet, so responses to requests already sent are delivered while
        // their screens still exist.
        server.stop();
    }

    /** Runs the main looper (and the app's background requests) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock limit of 10 s. Each pass runs the tasks due now on the main looper without
        // moving its clock, then checks the condition.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of quietly ending the wait early.
                throw new AssertionError(e);
            }
        }
        // One last check after the timeout; if it still fails, the message names what was being
        // awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Taps the view as a user would, one frame at a time (ButterKnife drops a second tap in a frame). */
    protected static void click(View view) {
        view.performClick();
        // idle() runs what the click posted, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, as a user would, until the list is done with any refresh (it takes no new one before). */
    protected static void settle(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        long end = System.currentTimeMillis() + 10000;
        // RefreshState.None is the idle state. Each pass advances the clock 50 ms so the refresh
        // animation can finish. After 10 s the loop just stops without failing, and the caller
        // goes on.
        while (layout.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None && System.currentTimeMillis() < end) {
            idleFor(50);
        }
    }

    /** Pulls the list up for more once it has settled. */
    protected static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        settle(layout);
        // Returns as soon as the load-more has started; callers wait for the new rows themselves.
        layout.autoLoadMore();
    }

    protected static void idleFor(long millis) {
        // Unlike idle(), idleFor moves the looper's clock forward, so delayed posts and animations
        // due within that time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        // The lambda cannot assign a local, so it stores the polled intent in a one-element array.
        // Each call of getNextStartedActivity takes the next intent off the shadow's list, so a
        // second nextStarted waits for a new start.
        waitFor("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs the seeded user in as the login screen leaves it: token, user id, type and details. */
    protected Map<String, Object> signIn(String userid) {
        Map<String, Object> user = server.store.find("users", "userid", userid);
        // The token is built from the id, for example "token-2". Inserting it into the server's
        // tokens table lets the server recognise requests that carry it.
        String token = "token-" + userid;
        server.store.insert("tokens", com.example.tangs.ftkj.server.Store.row("token", token, "userid", userid));
        SpUtils.put("token", token);
        SpUtils.put("userid", userid);
        SpUtils.put("type", user.get("usertype"));
        SpUtils.put("i", "1");
        // The stored user info is a response-shaped JSON envelope: status 200, an empty msg, and
        // the user's row as data, serialized with the server's own Gson.
        SpUtils.put("userinfo", "{\"status\":200,\"msg\":\"\",\"data\":" + StubServer.GSON.toJson(user) + "}");
        return user;
    }

    /** Whether the first view under root with each id is a picture with its image loaded. */
    protected static boolean pictured(View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            // Returns false at the first id that is missing, is not an ImageView, or has no
            // drawable yet. With no ids at all, the result is true.
            if (!(v instanceof ImageView) || ((ImageView) v).getDrawable() == null) return false;
        }
        return true;
    }

    /** The first picture of a youth Banner (its page holder, then the page's image). */
    protected static ImageView bannerPicture(View banner) {
        // The casts assume the banner is a ViewGroup whose first child is also a ViewGroup. Any
        // other structure throws instead of returning null.
        return (ImageView) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. A view's own text is added before its children's, so the order
        // is depth-first from the top of the tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
