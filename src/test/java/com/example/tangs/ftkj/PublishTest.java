/*
 * Robolectric tests that drive the publishing screens one step at a time and then check what
 * reached the server's store or the shared preferences. The static helpers chain screens: a tap
 * records a started intent, follow or answer reads it with nextStarted and builds that activity,
 * and finishFor hands a finished child's result back to its caller. Most tests call signIn first,
 * and some preload the SpUtils keys Draft_box and searchhistory, which the draft and search
 * screens read and rewrite. Places.found, server.store and server.log are shared with the base
 * class and carry the picked place, stored rows and request paths between the app and the
 * assertions.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.ui.acitity.AtFriendActivity;
import com.example.tangs.ftkj.ui.acitity.DoImageTextReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.DoVideoReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.DraftsActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.MapActivity;
import com.example.tangs.ftkj.ui.acitity.SearchActivity;
import com.example.tangs.ftkj.ui.acitity.SearchResultActivity;
import com.example.tangs.ftkj.ui.acitity.SignActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.utils.SpUtils;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing: the entry screen, picture-and-text and video works, @-friends, place and drafts. */
public class PublishTest extends AppTestBase {

    /**
     * The signed-in users, friends and type names these tests look up by id or name are not
     * created anywhere in this class, so they must come from these seeds, listed shared one first.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-publish.json"};
    }


    /** Starts the activity an earlier screen asked for, checking which one it is. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Consumes the intent the earlier screen started; calling this twice for one tap would
        // read a different intent.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views and any loading
        // it begins at start are ready when it is returned.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the screen the activity started for a result and hands its answer back. */
    static void answer(Activity from, Class<? extends Activity> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The child must finish itself during setup, as the picker does here, because nothing taps
        // inside it before finishFor checks isFinishing.
        Activity child = Robolectric.buildActivity(type, next).setup().get();
        finishFor(from, next, child);
    }

    /**
     * Delivers the child's result code and intent to the caller's onActivityResult, matched by the
     * intent that started the child, so it must be that same intent.
     */
    static void finishFor(Activity from, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A small file in the app's pictures folder, where the picker finds it. */
    static File picture(String name) throws Exception {
        // The picker lists the app's external pictures directory, so each file written here
        // becomes one pickable item; mkdirs covers a first run where the directory does not exist
        // yet.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4 by 4 PNG rather than empty bytes, so anything that decodes the file gets a
            // bitmap; the quality of 100 has no effect on PNG output.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A tap, with the looper run after it as between a user's taps (ButterKnife ignores taps in one frame). */
    static void tap(Activity a, int id) {
        // Fails early when the view is hidden, since performClick would still fire on an invisible
        // view and mask a screen in the wrong state.
        assertTrue(a.findViewById(id).isShown());
        a.findViewById(id).performClick();
        idleFor(0);
    }

    /**
     * Sets the text in one step with no key events; text watchers still fire, and that is what
     * enables or disables the publish button in the tests below.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the publish button and the named type in the picker that the stand-in's types fill. */
    static void publishAs(Activity a, String typename) {
        tap(a, R.id.tv2);
        // The type list is shown in a popup window, not a dialog, so the test polls for the latest
        // popup the application has shown.
        waitFor("the type picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.lv_type_picker);
        // Every row whose item equals the name is clicked; a name missing from the list clicks
        // nothing and the later waitForWork times out instead.
        for (int i = 0; i < types.getCount(); i++) {
            if (typename.equals(types.getItemAtPosition(i))) types.performItemClick(null, i, i);
        }
    }

    Map<String, Object> waitForWork(String title) {
        // A one-slot array, because the lambda cannot assign a local; the row found by the last
        // poll is kept, so it is not looked up a second time.
        final Map<String, Object>[] work = new Map[1];
        waitFor("the work " + title, () -> (work[0] = server.store.find("works", "title", title)) != null);
        return work[0];
    }

    @Test
    public void signScreenShowsDraftCountAndOpensEachEditor() {
        signIn("1001");
        // Two saved drafts, so the sign screen's draft counter must read 2 each time it opens.
        SpUtils.putString("Draft_box", "{\"data\":[{\"title\":\"a\",\"type\":1,\"time\":1},{\"title\":\"b\",\"type\":2,\"time\":2}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.draft, R.id.ima_text, R.id.video};
        Class<?>[] opens = {DraftsActivity.class, DoImageTextReleaseActivity.class, DoVideoReleaseActivity.class};
        // Each pass opens a new sign screen, because tapping any of its three entries finishes it,
        // as the assertion at the end of the loop checks.
        for (int i = 0; i < ids.length; i++) {
            tap(main, R.id.sign_iv);
            SignActivity sign = follow(main, SignActivity.class);
            assertEquals("2", ((TextView) sign.findViewById(R.id.tv_drafts_num)).getText().toString());
            tap(sign, ids[i]);
            assertEquals(opens[i].getName(), nextStarted(sign).getComponent().getClassName());
            assertTrue(sign.isFinishing());
        }
    }

    /** Drags the map a little, as a finger does. */
    static void drag(MapView view) {
        // The down, move and up events share one down time and are 50 ms apart; the finger travels
        // 200 px across and 300 px down, from (100,100) to (300,400), so the map centre moves.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 400, 0));
    }

    @Test
    public void theMapOpensWithoutAStoredPlaceAndNamesThePlaceMovedTo() {
        signIn("1001");
        DoImageTextReleaseActivity editor = Robolectric.buildActivity(DoImageTextReleaseActivity.class).setup().get();
        // No place is stored for this editor, so the map opens with nothing to restore and must
        // still name the place after the drag.
        tap(editor, R.id.iv_b);
        MapActivity map = follow(editor, MapActivity.class);
        MapView view = map.findViewById(R.id.map);
        drag(view);
        waitFor("the place", () -> "北京市东城区".equals(((TextView) map.findViewById(R.id.tv_location)).getText().toString()));
    }

    @Test
    public void publishesPictureWorkWithFriendAndPlace() throws Exception {
        signIn("1001");
        launch();
        picture("a.png");
        picture("b.png");
        ActivityController<DoImageTextReleaseActivity> screen = Robolectric.buildActivity(DoImageTextReleaseActivity.class).setup();
        DoImageTextReleaseActivity editor = screen.get();
        tap(editor, R.id.ll_choose_media);
        answer(editor, PictureSelectorActivity.class);
        // Three adapter items after the picker returns with the two files written just above.
        assertEquals(3, ((RecyclerView) editor.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        type(editor, R.id.et1, "雨后");
        type(editor, R.id.et, "送给");

        tap(editor, R.id.tv_b);
        Intent started = nextStarted(editor);
        AtFriendActivity friends = Robolectric.buildActivity(AtFriendActivity.class, started).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_user);
        // The friend list fills asynchronously, so the two seeded friends are awaited before any
        // row is touched.
        waitFor("the friends", () -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // clickRow would see zero children and throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        clickRow(list, "赵老师");
        tap(friends, R.id.tv_title_right);
        // The friend screen must finish itself when the done button is tapped; its result then
        // puts the @mention into the body text.
        finishFor(editor, started, friends);
        assertTrue(((TextView) editor.findViewById(R.id.et)).getText().toString().contains("@赵老师"));

        tap(editor, R.id.iv_b);
        MapActivity map = follow(editor, MapActivity.class);
        assertEquals("北京市东城区", ((TextView) map.findViewById(R.id.tv_location)).getText().toString());
        // Sets the place the next drag should resolve to, so the label changes from the place
        // shown on opening to the one checked below.
        Places.found = place("成都市", "锦江区");
        MapView view = map.findViewById(R.id.map);
        drag(view);
        // The centre's latitude after the drag, as a string, which must be stored unchanged on the
        // work; the next line checks the drag really moved it off 39.9042.
        String chosen = "" + view.getMap().getMapStatus().target.latitude;
        assertFalse(chosen.equals("39.9042"));
        waitFor("the place", () -> "成都市锦江区".equals(((TextView) map.findViewById(R.id.tv_location)).getText().toString()));
        tap(map, R.id.back);
        // Pausing and resuming the editor, as coming back from the map would, before its address
        // label is read.
        screen.pause().resume();
        assertEquals("成都市锦江区", ((TextView) editor.findViewById(R.id.addr)).getText().toString());

        publishAs(editor, "纯艺术");
        Map<String, Object> work = waitForWork("雨后");
        assertEquals("1", work.get("type"));
        assertEquals("1", work.get("typeid"));
        assertEquals("1001", work.get("userid"));
        // userids holds the picked friend's id, 1002, which the friend-picker test below also uses
        // for the same friend.
        assertEquals("1002", work.get("userids"));
        // img holds comma-separated paths, one per picked picture, so two files give two parts.
        assertEquals(2, work.get("img").toString().split(",").length);
        assertEquals(chosen, work.get("lat"));
        assertNotNull(server.store.find("ats", "cid", work.get("id")));

        // The pictures come back from the stand-in on the work's page and in the viewer.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain activity stands in as the launcher, so follow can read the intent that launch
        // started from it.
        WorkDetailActivity.launch(feed, (String) work.get("id"));
        WorkDetailActivity page = follow(feed, WorkDetailActivity.class);
        // Waits until the page knows the work's type and the first picture has a drawable, that
        // is, the image has been fetched and decoded.
        waitFor("the picture", () -> page.workType != null && WorkTest.firstPicture(page).getDrawable() != null);
        WorkTest.firstPicture(page).performClick();
        PhotoViewActivity viewer = follow(page, PhotoViewActivity.class);
        // The photo pager's first child is the image shown first.
        ImageView photo = (ImageView) ((ViewGroup) viewer.findViewById(R.id.vp_photo)).getChildAt(0);
        waitFor("the picture in the viewer", () -> photo.getDrawable() != null);
    }

    @Test
    public void publishesVideoWorkThroughUploads() throws Exception {
        signIn("1001");
        launch();
        // The clip goes in the same pictures directory, so the picker offers it next to the cover
        // file.
        File clip = new File(picture("cover.png").getParentFile(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        // Registers a frame at time 1 for this path, so the app can pull a still from a clip whose
        // four bytes are not real video.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        DoVideoReleaseActivity editor = Robolectric.buildActivity(DoVideoReleaseActivity.class).setup().get();
        tap(editor, R.id.rl_iv1);
        answer(editor, PictureSelectorActivity.class);
        type(editor, R.id.et1, "速写");
        type(editor, R.id.et, "地铁里的人");
        assertTrue(editor.findViewById(R.id.tv2).isEnabled());
        publishAs(editor, "数字艺术");
        Map<String, Object> work = waitForWork("速写");
        assertEquals("2", work.get("type"));
        assertEquals("5", work.get("typeid"));
        // No place was picked in this test, so these are the coordinates the video work gets
        // without one.
        assertEquals("39.9042", work.get("lat"));
        assertEquals("116.4074", work.get("lng"));
        Map<String, Object> video = server.store.find("files", "url", work.get("video"));
        // The uploaded file's bytes are stored unchanged: the four bytes written above.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, (byte[]) video.get("bytes"));
        assertNotNull(server.store.find("files", "url", work.get("img")));
    }

    @Test
    public void incompleteWorksAreRefused() throws Exception {
        signIn("1001");
        DoImageTextReleaseActivity pictures = Robolectric.buildActivity(DoImageTextReleaseActivity.class).setup().get();
        // With every field empty, saving is refused with a toast and not stored as a draft, unlike
        // the titled save in the drafts test.
        tap(pictures, R.id.tv_b_b);
        assertEquals("请输入完整的发布信息", lastToast());
        type(pictures, R.id.et1, "题目");
        type(pictures, R.id.et, "内容");
        // Title and text are filled in, so the disabled button is due to the missing picture
        // alone.
        assertFalse("no picture chosen", pictures.findViewById(R.id.tv2).isEnabled());

        // A video the stand-in can't take (an empty file) leaves the work without it: refused.
        File clip = new File(picture("cover.png").getParentFile(), "empty.mp4");
        // A zero-byte clip still gets a frame, so it can be picked and shown, but its upload
        // fails.
        clip.createNewFile();
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        DoVideoReleaseActivity video = Robolectric.buildActivity(DoVideoReleaseActivity.class).setup().get();
        tap(video, R.id.rl_iv1);
        answer(video, PictureSelectorActivity.class);
        type(video, R.id.et1, "题目");
        // Title alone is not enough; the button stays disabled until the text is typed on the next
        // step.
        assertFalse("no text", video.findViewById(R.id.tv2).isEnabled());
        type(video, R.id.et, "内容");
        publishAs(video, "纯艺术");
        // The failed upload's status code is shown as the toast, the upload path was requested,
        // and no work with that title was stored.
        waitFor("the refusal", () -> "400".equals(lastToast()));
        assertTrue(server.log.contains("Upload/Video"));
        assertEquals(null, server.store.find("works", "title", "题目"));
    }

    @Test
    public void draftsAreSavedListedReopenedAndDeleted() {
        signIn("1001");
        DoImageTextReleaseActivity pictures = Robolectric.buildActivity(DoImageTextReleaseActivity.class).setup().get();
        type(pictures, R.id.et1, "草稿一");
        tap(pictures, R.id.tv_b_b);
        assertEquals("保存成功", lastToast());
        // Time passes between the two saves; the draft list checked below puts the later save
        // first.
        idleFor(5);
        DoVideoReleaseActivity video = Robolectric.buildActivity(DoVideoReleaseActivity.class).setup().get();
        type(video, R.id.et1, "草稿二");
        tap(video, R.id.iv);
        // The back button asks whether to keep the draft; the positive button saves it and
        // finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(video.isFinishing());
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        assertEquals("2", ((TextView) sign.findViewById(R.id.tv_drafts_num)).getText().toString());

        tap(sign, R.id.draft);
        // The drafts screen is kept as a controller, so it can later be paused and resumed to
        // reload the list.
        ActivityController<DraftsActivity> screen = Robolectric.buildActivity(DraftsActivity.class, nextStarted(sign)).setup();
        ListView list = screen.get().findViewById(R.id.lv);
        assertEquals("草稿二", title(list, 0));
        list.performItemClick(null, 0, 0);
        // Only the intent is checked for the video draft; the picture draft is the one actually
        // reopened.
        assertEquals(DoVideoReleaseActivity.class.getName(), nextStarted(screen.get()).getComponent().getClassName());
        list.performItemClick(null, 1, 1);
        DoImageTextReleaseActivity reopened = follow(screen.get(), DoImageTextReleaseActivity.class);
        assertEquals("草稿一", ((TextView) reopened.findViewById(R.id.et1)).getText().toString());
        type(reopened, R.id.et1, "草稿一续");
        idleFor(5);
        tap(reopened, R.id.tv_b_b);
        // Resuming reloads the list: re-saving the reopened draft replaced it instead of adding
        // one, so the count stays 2 and the edited title moves to the top.
        screen.pause().resume();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("草稿一续", title(list, 0));

        // Row 1 is now the video draft; its checkbox is ticked on a freshly built row view, and
        // tapping tv deletes it from both the list and Draft_box.
        row(list, 1).findViewById(R.id.cb_draft).performClick();
        tap(screen.get(), R.id.tv);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(SpUtils.getString("Draft_box").contains("草稿一续"));
        assertFalse(SpUtils.getString("Draft_box").contains("草稿二"));
        tap(screen.get(), R.id.selectall);
        tap(screen.get(), R.id.tv);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.rl_empty_layout).getVisibility());
        sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // With no drafts left, the counter shows an empty string, not 0.
        assertEquals("", ((TextView) sign.findViewById(R.id.tv_drafts_num)).getText().toString());
    }

    @Test
    public void searchKeepsHistoryNewestFirstTenAtMostWithoutRepeats() {
        signIn("1001");
        // Ten entries are stored, but only five are listed until the list is expanded.
        SpUtils.putString("searchhistory", "k1,k2,k3,k4,k5,k6,k7,k8,k9,k10");
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("sdata", new ArrayList<>(Arrays.asList("素描", "油画")));
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, opened).setup();
        SearchActivity search = screen.get();
        assertEquals(5, ((ListView) search.findViewById(R.id.hlv)).getAdapter().getCount());
        ((ViewGroup) search.findViewById(R.id.fl)).getChildAt(0).performClick();
        // Tapping the first hot keyword searches for it and adds it to the history.
        assertEquals("素描", nextStarted(search).getStringExtra("searchdata"));
        EditText box = search.findViewById(R.id.et);
        box.requestFocus();
        box.setText("k5");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("k5", nextStarted(search).getStringExtra("searchdata"));
        screen.pause().stop().destroy();
        // Worked order: the keyword tap gives 素描,k1..k9 with k10 dropped to keep ten; searching k5
        // moves it from its old place to the front, giving k5,素描,k1,k2,k3,k4,k6,k7,k8,k9, saved
        // when the screen is destroyed.
        assertEquals("k5,素描,k1,k2,k3,k4,k6,k7,k8,k9", SpUtils.getString("searchhistory"));
    }

    @Test
    public void typingSuggestsKeywordsThatOpenResults() {
        signIn("1001");
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        // With no history yet, leaving the app and coming back shows none.
        screen.pause().resume();
        SearchActivity search = screen.get();
        assertEquals(View.GONE, search.findViewById(R.id.tv2).getVisibility());
        ListView list = search.findViewById(R.id.hlv);
        type(search, R.id.et, "素");
        // Typing one character fetches suggestions; exactly one, 素描静物, is expected, and tapping it
        // searches for that keyword.
        waitFor("suggestions", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("素描静物", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals("素描静物", nextStarted(search).getStringExtra("searchdata"));
    }

    @Test
    public void resultsShowInHotWorksAndUsersTabs() {
        signIn("1001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et);
        box.setText("素描");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, nextStarted(search)).setup().get();
        TextView hot = results.findViewById(R.id.tv_hot);
        // The hot tab's label carries the result count, here 2 works, and no matching users are
        // shown on it.
        waitFor("results", () -> "热门 2".equals(hot.getText().toString()));
        assertTrue(hot.isShown());
        assertFalse(results.findViewById(R.id.hlv_search).isShown());
        assertEquals(2, ((RecyclerView) results.findViewById(R.id.rv_hot_work)).getAdapter().getItemCount());
        assertEquals(View.GONE, results.findViewById(R.id.ll_hot_user).getVisibility());
        tap(results, R.id.ll_tab_work);
        View works = results.findViewById(R.id.rv_work);
        waitFor("the works tab", () -> works.getVisibility() == View.VISIBLE);
        tap(results, R.id.ll_tab_user);
        // The user tab shows its empty layout for this keyword before a user search is made.
        waitFor("the users tab", () -> results.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);

        type(results, R.id.et_search, "赵");
        ListView suggestions = results.findViewById(R.id.hlv_search);
        waitFor("suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        suggestions.performItemClick(null, 0, 0);
        RecyclerView users = results.findViewById(R.id.rv_user);
        // Picking the suggestion for 赵 searches users, and the tab label then reports one found.
        waitFor("the found user", () -> users.getVisibility() == View.VISIBLE && users.getAdapter().getItemCount() == 1);
        assertEquals("用户 1", ((TextView) results.findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    public void friendPickerRestoresEarlierPicksAndReturnsSearchPicks() {
        signIn("1001");
        ArrayList<EditFriendBean> earlier = new ArrayList<>(Collections.singletonList(new EditFriendBean("赵老师", "1002")));
        Activity editor = Robolectric.buildActivity(DoImageTextReleaseActivity.class).setup().get();
        AtFriendActivity.launchForResult(editor, earlier, 1000);
        Intent started = nextStarted(editor);
        AtFriendActivity friends = Robolectric.buildActivity(AtFriendActivity.class, started).setup().get();
        TextView done = friends.findViewById(R.id.tv_title_right);
        // The done label counts the picks passed in, so 完成1 shows the earlier friend was restored.
        waitFor("the earlier pick", () -> "完成1".equals(done.getText().toString()));
        type(friends, R.id.et_search, "小");
        RecyclerView found = friends.findViewById(R.id.rv_search);
        assertEquals(1, found.getAdapter().getItemCount());
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        clickRow(found, "小宋");
        tap(friends, R.id.tv_title_right);
        // The returned list holds one friend, id 1003 from the search, and not the earlier pick
        // 1002.
        ArrayList<EditFriendBean> picked = (ArrayList<EditFriendBean>) shadowOf(friends).getResultIntent().getSerializableExtra("editFriendBeans");
        assertEquals(1, picked.size());
        assertEquals("1003", picked.get(0).getId());
    }

    @Test
    public void historyExpandsLosesOneAndClears() {
        SpUtils.putString("searchhistory", "a,b,c,d,e,f");
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.hlv);
        TextView button = screen.get().findViewById(R.id.tv2);
        // Six stored entries, five listed; the first tv2 tap shows all six.
        assertEquals(5, list.getAdapter().getCount());
        button.performClick();
        assertEquals(6, list.getAdapter().getCount());
        // Deletes the entry at position 1, b, through a freshly built row's delete button.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_search_delete).performClick();
        assertEquals(Arrays.asList("a", "c", "d", "e", "f"), items(list));
        // The second tv2 tap clears the history: the list is hidden and an empty string is saved
        // when the screen is destroyed.
        button.performClick();
        assertEquals(View.GONE, list.getVisibility());
        screen.pause().stop().destroy();
        assertEquals("", SpUtils.getString("searchhistory"));
    }

    /**
     * Items in adapter order, for comparing a whole list at once.
     */
    static List<Object> items(ListView list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(list.getAdapter().getItem(i));
        return out;
    }

    static View row(ListView list, int position) {
        // Builds a new row view on each call with no view to reuse, so it can be read or clicked
        // even if it was never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_draft_title)).getText().toString();
    }

    static void clickRow(RecyclerView list, String text) {
        // Only rows already laid out as children are searched, so the list must be measured and
        // laid out first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // The click goes to this view inside the row, not to the row itself.
                row.findViewById(R.id.ll_shield_user).performClick();
                return;
            }
        }
        // No matching laid-out row, so the test fails with the text it looked for.
        throw new AssertionError("no row " + text);
    }
}
