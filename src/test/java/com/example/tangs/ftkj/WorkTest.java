/*
 * Robolectric tests of the work detail screen, each run against the StubServer that the test base
 * starts with the store seeded from seeds(). A typical test signs in, opens a work through
 * launchWork or openWork, drives views with tap and send, and then checks both the screen and the
 * rows or request names held in server.store and server.log. Data a test inserts before opening
 * the screen is what the screen loads, so the order is insert, sign in, open. Screens that the
 * detail starts are built from the exact intent it sent, through follow or nextStarted.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tangs.ftkj.server.Store;
import com.example.tangs.ftkj.server.StubServer;
import com.example.tangs.ftkj.ui.acitity.CommentsActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.MyCollectActivity;
import com.example.tangs.ftkj.ui.acitity.MyInterestActivity;
import com.example.tangs.ftkj.ui.acitity.ReportActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work details: the work, likes, follows, comments, collectors, share, shield, report, the photo viewer. */
public class WorkTest extends AppTestBase {

    @Override
    protected String[] seeds() {
        // The ids the tests use, such as works 601 and 602 and comment 6011, must exist in the
        // data these two files seed.
        return new String[]{"seed.json", "seed-work.json"};
    }


    /** Opens a work as the feeds do (WorkDetailActivity.launch). */
    private static WorkDetailActivity launchWork(String id) {
        // A plain Activity acts as the caller so that the intent launch starts can be read back
        // from it by nextStarted.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        WorkDetailActivity.launch(feed, id);
        // Building from the intent that launch produced means its extras reach onCreate just as
        // they would in the app.
        return Robolectric.buildActivity(WorkDetailActivity.class, nextStarted(feed)).setup().get();
    }

    private static WorkDetailActivity openWork(String id) {
        WorkDetailActivity a = launchWork(id);
        // workType stays null until the detail has loaded, which makes it the ready signal here;
        // the shield tests use launchWork instead because there it never gets set.
        waitFor("the work's detail", () -> a.workType != null);
        return a;
    }

    /** Like waitFor, with the clock running, for the lists' refresh and load-more animations. */
    private static void await(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            // The clock is advanced 50 ms before each check, so animations that only finish as
            // time passes can complete between polls.
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        // Fails at once if the tap started some other screen, rather than building the wrong
        // activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling 100 ms lets the click's posted work and short animations run before the caller
        // looks.
        idleFor(100);
    }

    private static View heart(Activity a) {
        // The lookup starts from the bottom like bar because comment rows also contain a smallbang
        // view.
        return a.findViewById(R.id.ll_work_bottom_like).findViewById(R.id.smallbang);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown row of the list holding the text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        // The message lists every text shown, so a failure shows what the list held instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static View dialog(Activity a, String tag) {
        // Only a platform DialogFragment shown under this exact tag is found; if the tag is absent
        // the cast result is null and the chained call throws a NullPointerException.
        return ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Types the text into the open comment box and taps send. */
    private static void send(Activity a, String text) {
        // The comment dialog must already be open; every caller taps a comment entry first.
        View box = dialog(a, "CommentDialog");
        ((TextView) box.findViewById(R.id.et_content)).setText(text);
        tap(box.findViewById(R.id.tv_send));
    }

    private Map<String, Object> comment(String content) {
        // Returns null until the server has stored the content, which is what waitForComment polls
        // on.
        return server.store.find("comments", "content", content);
    }

    private void waitForComment(String content) {
        waitFor("comment " + content, () -> comment(content) != null);
    }

    @Test
    public void openWorkShowsPicturesTextAuthorLikesAndComments() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        String shown = texts(a.getWindow().getDecorView()).toString();
        for (String s : new String[]{"静物油画练习", "午后的光，送给@小林", "王老师", "北京市朝阳区", "画得真好", "王老师: 谢谢", "查看3条评论", "速写视频"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // No tap has happened yet, so this is the seeded like count that later tests raise to 2 or
        // lower to 0.
        assertEquals("1", text(a, R.id.tv_work_like_num));
        // Work 601 has three pictures, one indicator dot each, matching the 2/3 and 3/3 indexes in
        // the photo viewer test.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_indicator)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        // The adapter holds only top-level comments; the reply "王老师: 谢谢" is drawn inside the row
        // of 画得真好.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
    }

    /** The picture the work page shows first: the banner's page, or a video's cover. */
    static ImageView firstPicture(WorkDetailActivity a) {
        // A video work hides the banner, so its player's cover image is the first picture shown.
        if (a.findViewById(R.id.banner).getVisibility() != View.VISIBLE) {
            return ((MyJzvdStd) a.findViewById(R.id.jz_videoplay)).thumbImageView;
        }
        return bannerPicture(a.findViewById(R.id.banner));
    }

    /** Restarts the stand-in as the start has it, from every seed file. */
    private void startWithAllSeeds() throws Exception {
        server.stop();
        server = new StubServer().start();
        // The property is reset to the new server's address before any screen opens, so later
        // requests go to it and not to the stopped one.
        System.setProperty("ftkj.api.base", server.base());
    }

    @Test
    public void everySeededWorkOpensWithItsPicturesFromTheStandIn() throws Exception {
        startWithAllSeeds();
        // Every stored work is opened in turn, and because firstPicture switches between cover and
        // banner, both video and picture works are checked.
        for (Map<String, Object> work : server.store.table("works")) {
            WorkDetailActivity a = openWork(Store.text(work.get("id")));
            waitFor("the pictures of " + work.get("title"), () -> firstPicture(a).getDrawable() != null);
        }
    }

    @Test
    public void videoWorkShowsThePlayerInsteadOfPictures() {
        signIn("2");
        WorkDetailActivity a = openWork("602");
        assertEquals(View.VISIBLE, a.findViewById(R.id.jz_videoplay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());
        // Work 602 has no comments, so the empty-comment view replaces the list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty_comment).getVisibility());
    }

    @Test
    public void likeCollectsTheWorkAndFollowStoresTheAuthor() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        tap(heart(a));
        // The like writes a collects row for user 2, so the count goes from the seeded 1 to 2.
        waitFor("the collection", () -> "2".equals(text(a, R.id.tv_work_like_num)));
        assertNotNull(server.store.find("collects", "userid", "2"));
        assertTrue(heart(a).isSelected());
        tap(a.findViewById(R.id.tv_is_focused));
        waitFor("the follow", () -> "已关注".equals(text(a, R.id.tv_is_focused)));
        // Work 601's author is user 1, stored as the focusid of user 2's follows row.
        assertEquals("1", Store.text(server.store.find("follows", "userid", "2").get("focusid")));
    }

    @Test
    public void likeAndFollowUndoneWhenAlreadyDone() {
        // Seeding the collect and the follow before opening makes the page start in the done
        // state, so the same taps undo them.
        server.store.insert("collects", Store.row("userid", "2", "workid", "601"));
        server.store.insert("follows", Store.row("userid", "2", "focusid", "1"));
        signIn("2");
        WorkDetailActivity a = openWork("601");
        assertTrue(heart(a).isSelected());
        assertEquals("已关注", text(a, R.id.tv_is_focused));
        tap(heart(a));
        // The inserted collect shows as 2 on open, and undoing it brings the count back to 1.
        waitFor("the collection undone", () -> "1".equals(text(a, R.id.tv_work_like_num)));
        assertFalse(heart(a).isSelected());
        assertNull(server.store.find("collects", "userid", "2"));
        tap(a.findViewById(R.id.tv_is_focused));
        waitFor("the follow undone", () -> "关注".equals(text(a, R.id.tv_is_focused)));
        assertTrue(server.store.table("follows").isEmpty());
    }

    @Test
    public void unfollowingFromTheWorkPageAtTheStartLeavesMyFollows() throws Exception {
        startWithAllSeeds();
        signIn("2");
        WorkDetailActivity a = openWork("601");
        // With every seed file loaded, user 2 already follows the author of 601.
        assertEquals("已关注", text(a, R.id.tv_is_focused));
        tap(a.findViewById(R.id.tv_is_focused));
        waitFor("the follow undone", () -> "关注".equals(text(a, R.id.tv_is_focused)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.settings_tab));
        View mine = main.fragments.get(R.id.settings_tab).getView();
        waitFor("the profile", () -> texts(mine).contains("小林"));
        tap(mine.findViewById(R.id.fans));
        MyInterestActivity follows = Robolectric.buildActivity(MyInterestActivity.class, nextStarted(main)).setup().get();
        // Waiting for the Focus/Focuser request and then for quiet means the list checked is the
        // one fetched after the unfollow.
        waitFor("my follows", () -> server.log.contains("Focus/Focuser"));
        quiet();
        assertFalse(texts(follows.getWindow().getDecorView()).contains("王老师"));
    }

    @Test
    public void followOnOnesOwnWorkSendsNothing() {
        signIn("1");
        WorkDetailActivity a = openWork("601");
        // User 1 is the author here, so the follow tap must send nothing.
        tap(a.findViewById(R.id.tv_is_focused));
        tap(heart(a));
        // Waiting for the like, which follows the follow tap, gives any follow request time to be
        // logged; the count falls from 1 to 0, so this tap undoes a collect already held by user
        // 1.
        waitFor("the like after it", () -> "0".equals(text(a, R.id.tv_work_like_num)));
        assertFalse(server.log.contains("Focus/FocusOn"));
    }

    @Test
    public void commentReplyAndReplyToAReplyAreStoredAndShown() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        RecyclerView list = a.findViewById(R.id.rv_comment);
        tap(a.findViewById(R.id.ll_work_bottom_comment));
        send(a, "很棒的作品");
        waitForComment("很棒的作品");
        waitFor("the new comment shown", () -> texts(list).contains("很棒的作品"));
        assertEquals("评论成功", lastToast());
        // A pid of 0 marks a top-level comment.
        assertEquals("0", comment("很棒的作品").get("pid"));

        tap(row(list, "很棒的作品").findViewById(R.id.tv_comment));
        send(a, "补充一句");
        waitForComment("补充一句");
        // A reply to a top-level comment stores that comment's id as its pid.
        assertEquals(comment("很棒的作品").get("id"), comment("补充一句").get("pid"));
        waitFor("the reply shown", () -> texts(list).contains("小林: 补充一句"));

        tap(row(list, "王老师: 谢谢").findViewById(R.id.item));
        send(a, "不客气");
        waitForComment("不客气");
        // A reply to a reply is stored under the top-level comment 6011, with touserid set to the
        // author of the reply it answers, user 1.
        assertEquals("6011", comment("不客气").get("pid"));
        assertEquals("1", comment("不客气").get("touserid"));
        // The added reply gives 画得真好 two replies, so its row folds them behind the expand label.
        waitFor("the replies folded", () -> texts(row(list, "画得真好")).contains("展开2条评论"));
    }

    @Test
    public void emptyCommentIsNotSent() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        tap(a.findViewById(R.id.tv_content));
        // Sending empty text must leave the dialog open and send no request.
        send(a, "");
        assertTrue(((DialogFragment) a.getFragmentManager().findFragmentByTag("CommentDialog")).getDialog().isShowing());
        send(a, "好");
        waitForComment("好");
        // Exactly one Topic/TalkData request proves the empty send reached the server not at all.
        assertEquals(1, server.log.stream().filter("Topic/TalkData"::equals).count());
    }

    @Test
    public void likeACommentAndDeleteOnesOwnCommentAndReply() {
        signIn("1");
        WorkDetailActivity a = openWork("601");
        RecyclerView list = a.findViewById(R.id.rv_comment);
        tap(row(list, "画得真好").findViewById(R.id.smallbang));
        waitFor("the comment like", () -> "1".equals(((TextView) row(list, "画得真好").findViewById(R.id.tv_comment_praise_num)).getText().toString()));
        // Comment 6011 is 画得真好; the like is stored under the signed-in user 1.
        assertEquals("1", Store.text(server.store.find("commentlikes", "commentid", "6011").get("userid")));

        // User 1 wrote both the reply "谢谢" and the comment 光影再亮一点, so both offer delete here.
        tap(row(list, "王老师: 谢谢").findViewById(R.id.tv_delete));
        waitFor("the reply gone", () -> !texts(list).contains("王老师: 谢谢"));
        // The reply's stored content is just "谢谢"; the row shows it prefixed with its author's
        // name.
        assertNull(comment("谢谢"));
        tap(row(list, "光影再亮一点").findViewById(R.id.tv_delete_main));
        waitFor("the comment gone", () -> !texts(list).contains("光影再亮一点"));
        assertEquals("删除成功", lastToast());
        assertNull(comment("光影再亮一点"));
    }

    @Test
    public void onlyOnesOwnCommentsAndRepliesOfferDelete() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        RecyclerView list = a.findViewById(R.id.rv_comment);
        // User 2 wrote 画得真好 but not 光影再亮一点, and the reply is user 1's, so only the first shows
        // delete.
        assertEquals(View.VISIBLE, row(list, "画得真好").findViewById(R.id.tv_delete_main).getVisibility());
        assertEquals(View.GONE, row(list, "光影再亮一点").findViewById(R.id.tv_delete_main).getVisibility());
        assertEquals(View.GONE, row(list, "王老师: 谢谢").findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void moreThanOneReplyFoldsUntilOpened() {
        // A second reply to comment 6011 is what makes its replies fold.
        server.store.insert("comments", Store.row("workid", "601", "userid", "2", "content", "学到了", "pid", "6011",
                "touserid", "1", "ctime", "1700000500"));
        signIn("2");
        WorkDetailActivity a = openWork("601");
        RecyclerView list = a.findViewById(R.id.rv_comment);
        assertTrue(texts(row(list, "画得真好")).contains("展开2条评论"));
        // The added reply is shown in the "name: 回复 name: content" form only after opening.
        assertFalse(texts(list).contains("小林: 回复王老师: 学到了"));
        tap(row(list, "画得真好").findViewById(R.id.tv_comment_close_open));
        waitFor("both replies", () -> texts(list).contains("小林: 回复王老师: 学到了") && texts(list).contains("收起回复"));
    }

    @Test
    public void commentsScreenPagesCommentsAndPostsCommentsAndReplies() {
        // Nine inserted top-level comments plus the three seeded ones give the 12 counted in the
        // title.
        for (int i = 0; i < 9; i++) {
            server.store.insert("comments", Store.row("workid", "601", "userid", "1", "content", "第" + i + "条", "pid", "0", "ctime", "1690000000"));
        }
        signIn("2");
        WorkDetailActivity detail = openWork("601");
        tap(detail.findViewById(R.id.tv_total_comment));
        CommentsActivity a = follow(detail, CommentsActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The first page holds 10 comments; loading more brings the remaining 2, giving 12.
        await("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("共12条回复", text(a, R.id.tv_title));
        loadMore((SmartRefreshLayout) a.findViewById(R.id.refreshlayout));
        await("the second page", () -> list.getAdapter().getItemCount() == 12);
        // The extra second lets the load-more settle before the bottom bar is tapped.
        idleFor(1000);
        tap(a.findViewById(R.id.ll_bottom_container));
        send(a, "新评论");
        waitForComment("新评论");
        // Posting reloads the first page, so the count drops back to 10 with the new comment at
        // the top.
        await("the new comment first", () -> list.getAdapter().getItemCount() == 10 && texts(list.getChildAt(0)).contains("新评论"));
        tap(list.getChildAt(0).findViewById(R.id.tv_comment));
        send(a, "新回复");
        waitForComment("新回复");
        assertEquals(comment("新评论").get("id"), comment("新回复").get("pid"));
    }

    @Test
    public void collectorsListPagesTheWorksCollectors() {
        // Ids are "69" plus i, so i = 10 gives user 6910; eleven collectors plus the seeded one
        // make 12.
        for (int i = 0; i < 11; i++) {
            server.store.insert("users", Store.row("userid", "69" + i, "usertype", "1", "nickname", "收藏者" + i));
            server.store.insert("collects", Store.row("userid", "69" + i, "workid", "601"));
        }
        signIn("2");
        WorkDetailActivity detail = openWork("601");
        tap(detail.findViewById(R.id.rl_collection));
        MyCollectActivity a = follow(detail, MyCollectActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(texts(list).toString(), texts(list).contains("收藏者10"));
        loadMore((SmartRefreshLayout) a.findViewById(R.id.srl));
        await("the second page", () -> list.getAdapter().getItemCount() == 12);
        // The seeded collector sits at the last position, which has to be scrolled into view
        // before its row is attached.
        list.scrollToPosition(11);
        idleFor(100);
        assertTrue(texts(list).contains("王老师"));
    }

    @Test
    public void collectorsListOfAnUncollectedWorkShowsTheBlankPage() {
        signIn("2");
        Intent intent = new Intent().putExtra("id", "602");
        // Built directly with an id extra, as the detail would start it; work 602 has no collects.
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class, intent).setup().get();
        waitFor("the blank page", () -> a.findViewById(R.id.blank_page).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void shareToAChannelReportsBackAndCountsTheShare() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        tap(a.findViewById(R.id.ll_work_bottom_share));
        tap(dialog(a, "ShareDialog").findViewById(R.id.ll_wechat));
        // Sharing to a channel raises the share count from 2 to 3, both on screen and in the works
        // row.
        waitFor("the share reported", () -> "3".equals(text(a, R.id.tv_work_share_num)));
        assertEquals("3", Store.text(server.store.find("works", "id", "601").get("sharenum")));
    }

    @Test
    public void shieldTheWorkClosesItAndItStaysHidden() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        tap(a.findViewById(R.id.iv_shielding));
        tap(dialog(a, "ShieldDialog").findViewById(R.id.pop_shielded_work));
        waitFor("the shield", () -> a.isFinishing());
        assertEquals("屏蔽成功", lastToast());
        Map<String, Object> shield = server.store.find("shields", "userid", "2");
        assertEquals("work", shield.get("kind"));
        assertEquals("601", shield.get("targetid"));
        // launchWork is used because a shielded work never sets workType, so openWork would wait
        // forever.
        WorkDetailActivity again = launchWork("601");
        waitFor("the shield popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertNull(again.workType);
    }

    @Test
    public void shieldTheAuthorHidesTheirOtherWorks() {
        signIn("2");
        WorkDetailActivity a = openWork("601");
        tap(a.findViewById(R.id.iv_shielding));
        tap(dialog(a, "ShieldDialog").findViewById(R.id.pop_shielded_user));
        waitFor("the shield", () -> a.isFinishing());
        assertEquals("user", server.store.find("shields", "userid", "2").get("kind"));
        assertEquals("1", server.store.find("shields", "userid", "2").get("targetid"));
        // Work 602 has the same author, user 1, so shielding that user also blocks it.
        launchWork("602");
        waitFor("the shield popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    }

    @Test
    public void reportSendsTypeAndReason() {
        signIn("2");
        WorkDetailActivity detail = openWork("601");
        tap(detail.findViewById(R.id.iv_shielding));
        tap(dialog(detail, "ShieldDialog").findViewById(R.id.pop_report));
        ReportActivity a = follow(detail, ReportActivity.class);
        // This tap picks the report type that is stored as "2".
        tap(a.findViewById(R.id.ll_video));
        ((RadioButton) a.findViewById(R.id.rb3)).setChecked(true);
        // Sending without a selection is refused; reportWithoutAReasonIsRefused covers that path.
        tap(a.findViewById(R.id.exit));
        waitFor("the report", () -> a.isFinishing());
        assertEquals("举报成功", lastToast());
        Map<String, Object> report = server.store.find("reports", "targetid", "601");
        assertEquals("2", report.get("type"));
        assertEquals("低俗色情", report.get("content"));
    }

    @Test
    public void reportWithoutAReasonIsRefused() {
        signIn("2");
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", "601")).setup().get();
        tap(a.findViewById(R.id.exit));
        idleFor(500);
        assertEquals("请选择举报内容", lastToast());
        // The refusal happens before any request, so Member/Report never reaches the log.
        assertFalse(server.log.contains("Member/Report"));
    }

    @Test
    public void tapAPictureShowsItAndPagesThroughTheOthers() {
        signIn("2");
        WorkDetailActivity detail = openWork("601");
        // The banner's first child is its ViewPager; setting the page before tapping controls
        // which picture the viewer opens on.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        banner.setCurrentItem(1);
        idleFor(100);
        tap(banner.getChildAt(1));
        PhotoViewActivity a = follow(detail, PhotoViewActivity.class);
        // The index is 1-based, so page 1 of 3 shows as 2/3.
        assertEquals("2/3", text(a, R.id.tv_photo_index));
        ((ViewPager) a.findViewById(R.id.vp_photo)).setCurrentItem(2);
        assertEquals("3/3", text(a, R.id.tv_photo_index));
    }
}
