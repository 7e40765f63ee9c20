/*
 * Drives MainActivity under Robolectric with a seeded user signed in, and checks tab switching,
 * the unread badge, and the Home tab's banner, search bar, focus feed, nearby list and category
 * pages against rows in server.store. Each test first calls open, or signIn plus a launch intent,
 * which fills the shared main field. The find, tap, category and nearby helpers all read through
 * main's fragments map, so they only work after that. Checks wait on visible views or on
 * server.log entries, then compare with store rows that a test may also change directly before or
 * after opening the screen.
 */
package com.example.tangs.ftkj;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tangs.ftkj.server.Store;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.SearchActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.ui.frg.FindPageFragment;
import com.example.tangs.ftkj.ui.frg.HomeLableFragment;
import com.example.tangs.ftkj.ui.frg.HomeNearbyFragment;
import com.example.tangs.ftkj.ui.frg.HomePageFragment;
import com.example.tangs.ftkj.ui.frg.InformationFragment;
import com.example.tangs.ftkj.ui.frg.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs and the Home tab, signed in, against the backend stand-in. */
public class HomeTest extends AppTestBase {

    /**
     * Adds the Home rows to the common seed; counts asserted below depend on them, such as a
     * 10-row first page followed by 12 rows in the focus feed or 13 in the art category.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-home.json"};
    }


    /**
     * Set by open and also directly by the device-city test; every helper below dereferences it,
     * so calling one before it is set throws a NullPointerException.
     */
    private MainActivity main;
    /**
     * Kept so a test can pause and resume the same activity; the device-city test builds
     * MainActivity itself and leaves this unset.
     */
    private ActivityController<MainActivity> controller;

    /** Signs the user in and opens MainActivity . */
    private void open(String userid) {
        signIn(userid);
        // setup() takes the activity through create, start and resume, so the tab fragments have
        // views by the time main is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** A view of the Home tab (other tabs' layouts reuse some of its ids). */
    private <T extends View> T find(int id) {
        // Searches under the Home fragment's root rather than the activity, so an id repeated in
        // another tab resolves to the Home copy. The unchecked generic return lets callers assign
        // the result to any View type; a wrong type fails with ClassCastException at the call
        // site.
        return main.fragments.get(R.id.today_tab).getView().findViewById(id);
    }

    private void tap(int id) {
        find(id).performClick();
        // The 100 ms idle lets work posted by the click handler run before the caller asserts.
        idleFor(100);
    }

    /** Waits until the list shows n rows, laid out. */
    private static void rows(RecyclerView list, int n) {
        // The adapter is null-checked first because it may not be set yet. An exact count also
        // means a list that grows past n keeps waiting instead of passing.
        waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // A matching item count does not mean children are bound; the extra idle lets the list lay
        // out rows so getChildAt returns them.
        idleFor(100);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row does not contain it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private HomeLableFragment category(String type) {
        // Category pages are child fragments of the Home fragment's moreFragment, told apart by
        // their "type" argument; for example, category("6") returns the first HomeLableFragment
        // whose arguments carry type "6".
        for (Fragment f : ((HomePageFragment) main.fragments.get(R.id.today_tab)).moreFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeLableFragment && type.equals(f.getArguments().getString("type"))) return (HomeLableFragment) f;
        }
        // Fails the test outright instead of returning null, so a missing page shows up under its
        // type.
        throw new AssertionError("no category " + type);
    }

    private View nearby() {
        // Unlike category, this searches the Home fragment's own child fragments and returns the
        // first HomeNearbyFragment's view.
        for (Fragment f : main.fragments.get(R.id.today_tab).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeNearbyFragment) return f.getView();
        }
        throw new AssertionError("no nearby list");
    }

    @Test
    public void tabsSwitchBetweenTheirFragments() {
        open("402");
        Fragment home = main.fragments.get(R.id.today_tab);
        assertTrue(home.isVisible());
        // The clicks end on the today tab, so the loop also checks that Home comes back after the
        // other three.
        int[] tabs = {R.id.record_tab, R.id.contact_tab, R.id.settings_tab, R.id.today_tab};
        Class<?>[] shown = {FindPageFragment.class, InformationFragment.class, MineFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idleFor(100);
            for (int t : tabs) {
                Fragment f = main.fragments.get(t);
                // For each click, only the fragment whose class matches shown[i] may be unhidden;
                // every other tab's fragment must be hidden. The class name is the failure
                // message.
                assertEquals(f.getClass().getSimpleName(), f.getClass() == shown[i], !f.isHidden());
            }
        }
    }

    @Test
    public void messageBadgeShowsWhenTheStandInHasUnread() {
        // Adds a friendseen row from user 402 to every user, so the follow inserted next is the
        // row this test adds for the badge.
        for (Map<String, Object> u : server.store.table("users")) {
            server.store.insert("friendseen", Store.row("userid", "402", "friendid", u.get("userid")));
        }
        Map<String, Object> follow = server.store.insert("follows", Store.row("userid", "401", "focusid", "402"));
        open("402");
        waitFor("the badge", () -> main.findViewById(R.id.num1).getVisibility() == View.VISIBLE);
        // The follow is marked seen before the contact tab is opened; the badge must then switch
        // to GONE.
        follow.put("seen", "1");
        main.findViewById(R.id.contact_tab).performClick();
        waitFor("the badge to go", () -> main.findViewById(R.id.num1).getVisibility() == View.GONE);
    }

    @Test
    public void bannerPagerShowsTheBannersAndATapOpensBannerActivity() {
        open("402");
        ViewPager pager = find(R.id.vp_banner);
        waitFor("banners", () -> pager.getAdapter() != null);
        // One pager page per row in the banners table.
        assertEquals(server.store.table("banners").size(), pager.getAdapter().getCount());
        idleFor(100);
        View page = pager.getChildAt(0);
        waitFor("the banner's picture", () -> ((ImageView) page).getDrawable() != null);
        long t = SystemClock.uptimeMillis();
        // The finger moves 20 px right and 50 px up in 50 ms, which is treated as a tap. The fold
        // test below moves 300 px up, from y=400 to y=100, instead.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 120, 250, 0));
        Intent next = nextStarted(main);
        assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the tapped banner's id as "id".
        assertEquals("401", next.getStringExtra("id"));
        // BannerActivity is built from the very intent the pager started, so the loaded page
        // checked next follows from that id.
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, next).setup().get();
        WebView web = banner.findViewById(R.id.web);
        assertEquals("https://app.example/banner/401.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void swipingTheBannerUpFoldsItAndBackUnfoldsIt() {
        open("402");
        ViewPager pager = find(R.id.vp_banner);
        waitFor("banners", () -> pager.getAdapter() != null);
        idleFor(100);
        View page = pager.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // 300 px up (400 to 100) with only 10 px sideways counts as an upward swipe.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 110, 100, 0));
        // 1.5 s gives the fold time to finish before the pager's visibility is read.
        idleFor(1500);
        assertEquals(View.GONE, pager.getVisibility());
        // The back arrow shown after folding restores the pager.
        tap(R.id.iv_back);
        idleFor(100);
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    @Test
    public void searchBarShowsTheHotWordAndHandsTheHotWordsToSearch() {
        open("402");
        // The search bar shows the first hot word once it has loaded.
        waitFor("the hot word", () -> "素描".equals(((TextView) find(R.id.tv_hot_key)).getText().toString()));
        // Waiting for the hot-word request in server.log keeps the tap below from racing it.
        waitFor("the hot words", () -> server.log.contains("Search/Hotkeyword"));
        idleFor(100);
        tap(R.id.ll_home_search);
        Intent next = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // SearchActivity gets all the hot words as a serializable "sdata" list, in the order the
        // server returns them.
        assertEquals(java.util.Arrays.asList("素描", "油画", "水彩"), next.getSerializableExtra("sdata"));
    }

    @Test
    public void focusListsTheFollowedUsersWorksAndLoadsMore() {
        open("402");
        View dot = find(R.id.tv_have_msg);
        // The dot beside the focus entry is shown while there are new works; opening the entry
        // must hide it.
        waitFor("the new-works dot", () -> dot.getVisibility() == View.VISIBLE);
        tap(R.id.ll_start);
        assertEquals(View.GONE, dot.getVisibility());
        RecyclerView feed = find(R.id.rv_dynamic);
        rows(feed, 10);
        // The first row is the newest followed work, with its title and author.
        assertEquals("肖像油画", text(feed.getChildAt(0), R.id.tv_title));
        assertEquals("李老师", text(feed.getChildAt(0), R.id.tv_user_name));
        SmartRefreshLayout srl = find(R.id.srl);
        // The first load-more adds 2 rows (10 + 2 = 12).
        loadMore(srl);
        idleFor(1000);
        rows(feed, 12);
        idleFor(1000);
        loadMore(srl);
        idleFor(1000);
        // Three IndexFocus requests are expected: the first page, the second page, and a third
        // that brings nothing. The count then stays at 12.
        waitFor("the end of the feed", () -> server.log.stream().filter("Page/IndexFocus"::equals).count() == 3);
        idleFor(500);
        assertEquals(12, feed.getAdapter().getItemCount());
    }

    @Test
    public void focusWithoutFollowsListsUsersToFollowAndFollowIsStored() {
        // Per the test name, user 2 starts with no follows, so the focus entry lists users to
        // follow instead of a feed.
        open("2");
        tap(R.id.ll_start);
        ListView users = find(R.id.lv_user);
        waitFor("users to follow", () -> users.getAdapter() != null && users.getChildCount() > 1);
        // The first user row is child 1 of the ListView, which is why the wait above needs more
        // than one child.
        View first = users.getChildAt(1);
        assertEquals("王老师", text(first, R.id.tv1));
        first.findViewById(R.id.tv8).performClick();
        waitFor("the follow", () -> "已关注".equals(text(first, R.id.tv8)));
        // A follow is stored as one follows row from user 2 whose focusid is the listed user, "1".
        assertEquals(1, server.store.where("follows", "userid", "2").size());
        assertEquals("1", Store.text(server.store.where("follows", "userid", "2").get(0).get("focusid")));
        // A second click on the same button unfollows and removes that row.
        first.findViewById(R.id.tv8).performClick();
        waitFor("the unfollow", () -> "关注".equals(text(first, R.id.tv8)));
        assertEquals(0, server.store.where("follows", "userid", "2").size());
    }

    @Test
    public void likeAWorkFromTheFeedIsStoredAndTogglesBack() {
        open("402");
        tap(R.id.ll_start);
        RecyclerView feed = find(R.id.rv_dynamic);
        rows(feed, 10);
        View row = feed.getChildAt(0);
        // smallbang toggles the like; the count, the selected state and a collects row for the
        // row's work 412 must all follow.
        row.findViewById(R.id.smallbang).performClick();
        waitFor("the like", () -> "1".equals(text(row, R.id.tv_focus_num)));
        assertTrue(row.findViewById(R.id.smallbang).isSelected());
        assertEquals(1, server.store.where("collects", "workid", "412").size());
        // Clicking again reverses all three: the count drops back to "0" and the collects row is
        // removed.
        row.findViewById(R.id.smallbang).performClick();
        waitFor("the unlike", () -> "0".equals(text(row, R.id.tv_focus_num)));
        assertEquals(0, server.store.where("collects", "workid", "412").size());
    }

    @Test
    public void shareAWorkFromTheFeedCountsTheShare() {
        open("402");
        tap(R.id.ll_start);
        RecyclerView feed = find(R.id.rv_dynamic);
        rows(feed, 10);
        View row = feed.getChildAt(0);
        row.findViewById(R.id.ll_share).performClick();
        idleFor(100);
        // The share dialog is a framework android.app.DialogFragment, found by tag in the
        // activity's framework fragment manager rather than the support one.
        android.app.DialogFragment share = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("ShareDialog");
        share.getDialog().findViewById(R.id.ll_wechat).performClick();
        // Choosing WeChat bumps the row's share count to 1 and sends a Sharetopic request.
        waitFor("the share", () -> "1".equals(text(row, R.id.tv_share_num)));
        assertTrue(server.log.contains("Topic/Sharetopic"));
    }

    @Test
    public void startShowsTheDeviceCityAndNearbyListsWorksNearestFirst() throws Exception {
        signIn("402");
        // Built from launch()'s intent rather than through open, so the Home tab shows the
        // device's city; controller is not set here.
        main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        assertEquals("北京市", text(main.fragments.get(R.id.today_tab).getView(), R.id.tv_location));
        tap(R.id.ll_mid);
        RecyclerView nearby = nearby().findViewById(R.id.recyclerview);
        rows(nearby, 10);
        assertEquals("静物素描", text(nearby.getChildAt(0), R.id.tv_other_name));
        // A load-more that fails is asked for again by the next one.
        server.stop();
        // With the server stopped, this load-more fails and must show the failure toast.
        loadMore(nearby().findViewById(R.id.refreshlayout));
        waitFor("the failure", () -> "网络请求失败".equals(lastToast()));
        server.start();
        // The app reads its API base from the ftkj.api.base property, so the property is pointed
        // at the restarted server before retrying.
        System.setProperty("ftkj.api.base", server.base());
        loadMore(nearby().findViewById(R.id.refreshlayout));
        // 11 rows: the retried load-more adds one row after the first 10, so the failed page was
        // requested again rather than skipped.
        rows(nearby, 11);
    }

    @Test
    public void nearbyWithoutAStoredPlaceShowsEmptyAndAsksNothing() {
        open("402");
        tap(R.id.ll_mid);
        idleFor(500);
        // With no stored place, the nearby page shows its empty layout and sends no NearbyData
        // request.
        assertEquals(View.VISIBLE, nearby().findViewById(R.id.rl_empty_layout).getVisibility());
        assertFalse(server.log.contains("Topic/NearbyData"));
        // The app is started again, which stores the device's place, and this screen comes back.
        launch();
        // Pausing and resuming the same activity makes the nearby page load again, now with a
        // stored place.
        controller.pause().resume();
        rows(nearby().findViewById(R.id.recyclerview), 10);
        // Once rows arrive, the refresh layout is shown in place of the empty layout.
        assertEquals(View.VISIBLE, nearby().findViewById(R.id.refreshlayout).getVisibility());
    }

    @Test
    public void moreShowsTheCategoriesTheirListsAndTheNineSections() {
        open("402");
        // The nine section containers of the more page; each must become visible.
        int[] sections = {R.id.ll_masterpiece, R.id.ll_adjective, R.id.ll_new_work, R.id.ll_primary, R.id.ll_subject,
                R.id.ll_lesson, R.id.ll_hot, R.id.ll_teacher, R.id.ll_guess};
        for (int id : sections) {
            // The resource entry name makes the failure message name the section that never
            // appeared.
            waitFor("section " + main.getResources().getResourceEntryName(id), () -> find(id).getVisibility() == View.VISIBLE);
        }
        List<String> shown = texts(find(R.id.magic_indicator));
        // 11 indicator titles, with the first real category at index 1.
        assertEquals(11, shown.size());
        assertEquals("纯艺术", shown.get(1));
        RecyclerView list = category("6").getView().findViewById(R.id.recyclerview);
        rows(list, 1);
        // Category "6" holds a single work.
        assertEquals("钢琴曲谱插画", text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent next = nextStarted(main);
        assertEquals(WorkDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tapping its ll_item opens WorkDetailActivity with that work's id, 415.
        assertEquals("415", next.getStringExtra("id"));
    }

    @Test
    public void categoryRefreshAndLoadMorePageThroughTheWorksAndSwitchLayout() {
        open("402");
        HomeLableFragment art = category("1");
        RecyclerView list = art.getView().findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = art.getView().findViewById(R.id.refreshlayout);
        rows(list, 10);
        loadMore(refresh);
        idleFor(1000);
        // One load-more adds 3 rows to the art category (10 + 3 = 13).
        rows(list, 13);
        // Back from a work, the category shows its first page again, once.
        controller.pause().resume();
        idleFor(1000);
        // After resume the list holds the first 10 again, not the 13 it had before.
        rows(list, 10);
        refresh.autoRefresh();
        idleFor(1000);
        // A pull refresh also leaves exactly the first page.
        rows(list, 10);
        ViewPager pages = find(R.id.view_pager);
        // The layout toggle is checked on pager page 1, where it must be visible.
        pages.setCurrentItem(1);
        idleFor(100);
        View change = find(R.id.iv_change_ui);
        assertEquals(View.VISIBLE, change.getVisibility());
        tap(R.id.iv_change_ui);
        // After the toggle the list's layout manager must be a LinearLayoutManager.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
    }
}
