/*
 * Robolectric tests that drive the Messages tab and the screens it opens against seeded backend
 * data, then check views, started intents and the server's stored rows. Each test signs in a user
 * and builds a screen. It waits for the server's answers, then reads rows through helpers that lay
 * out the RecyclerView so view holders exist. assertOpens taps a view and checks the next started
 * intent, returning it so a test can read its extras or open the target screen with it. One test
 * also registers the instance on the default EventBus, where counted tallies each RefreshTabMsg
 * the tab posts.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tangs.ftkj.eventbean.RefreshTabMsg;
import com.example.tangs.ftkj.server.Store;
import com.example.tangs.ftkj.ui.acitity.AtCommentActivity;
import com.example.tangs.ftkj.ui.acitity.AttentionActivity;
import com.example.tangs.ftkj.ui.acitity.CollectActivity;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.ui.acitity.FindFriendActivity;
import com.example.tangs.ftkj.ui.acitity.InformActivity;
import com.example.tangs.ftkj.ui.acitity.InformDetailActivity;
import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.PrivateLetterActivity;
import com.example.tangs.ftkj.ui.acitity.PrivateLetterDetailActivity;
import com.example.tangs.ftkj.ui.acitity.TopicDetailActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.ui.frg.InformationFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab and the lists it opens, against the backend stand-in. */
public class MessageTest extends AppTestBase {

    /**
     * The expected totals below come from these two seed files together: three notices, one
     * conversation, one comment and one mention exist before any test inserts rows.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-message.json"};
    }


    /** Taps MainActivity's Messages tab and returns the tab's view. */
    private static View messagesTab(MainActivity main) {
        // The tap swaps in the Messages fragment; idling lets that transaction run so the
        // fragment's view exists when it is looked up.
        main.findViewById(R.id.contact_tab).performClick();
        idleFor(100);
        // The fragments map is keyed by the tab's view id, the same id that was just clicked.
        return main.fragments.get(R.id.contact_tab).getView();
    }

    /** Opens the screen and lets its first refresh run (its animation included). */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create through resume and visible, so requests sent from onCreate or
        // onResume are already out before the clock is advanced.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idleFor(1000);
        return a;
    }

    /**
     * Only VISIBLE and GONE are compared, so a view left INVISIBLE fails both shown == true and
     * shown == false.
     */
    private static void assertShown(View v, int id, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, v.findViewById(id).getVisibility());
    }

    private static void assertShown(Activity a, int id, boolean shown) {
        // Searching the decor view covers the whole window, toolbar included, not just the content
        // view.
        assertShown(a.getWindow().getDecorView(), id, shown);
    }

    /**
     * The tap must start an activity synchronously; an intent with no explicit component throws at
     * getComponent() instead of failing the equality.
     */
    private static Intent assertOpens(Activity a, View tapped, Class<?> screen) {
        tapped.performClick();
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as zero rows, so waitFor conditions can poll before
        // the first answer binds one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position, laid out. */
    private static View row(RecyclerView list, int position) {
        // An exact 480 by 8000 measure followed by layout binds every row that fits, so positions
        // beyond the first screen still have view holders; without a layout pass
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        // The id must name a TextView or a subclass; any other view type throws
        // ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Incremented by EventBus on each RefreshTabMsg and read by the waitFor poll in the tab test;
     * it starts at zero for each test instance.
     */
    private int answers;

    /** The tab posts this on each answer with the unread counts. */
    @Subscribe
    public void counted(RefreshTabMsg answer) {
        answers++;
    }

    @Test
    public void messagesTabShowsUnreadCountsAndOpensEachList() {
        // User 701 is the account the message seed gives unread letters, notices, comments and
        // mentions.
        signIn("701");
        // Registering before MainActivity is built is needed, or the answer to the resume-time
        // request is missed and the count never reaches three.
        EventBus.getDefault().register(this);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messagesTab(main);
        // The tab asks for the counts on resume, when shown and when tapped: let all three answers in.
        waitFor("the unread counts", () -> answers == 3);
        // With the seeded counts, number3 stays hidden while the other badges and both dots show.
        assertShown(tab, R.id.number1, true);
        assertShown(tab, R.id.number2, true);
        assertShown(tab, R.id.number3, false);
        assertShown(tab, R.id.number4, true);
        assertShown(tab, R.id.tv_g1, true);
        assertShown(tab, R.id.tv_g2, true);
        // The first badge is cleared inside the click handler itself, since the next assertion
        // follows with no idling.
        assertOpens(main, tab.findViewById(R.id.private_letter), PrivateLetterActivity.class);
        assertShown(tab, R.id.number1, false);
        assertOpens(main, tab.findViewById(R.id.collect), CollectActivity.class);
        assertOpens(main, tab.findViewById(R.id.attention), AttentionActivity.class);
        assertOpens(main, tab.findViewById(R.id.comment), AtCommentActivity.class);
        assertOpens(main, tab.findViewById(R.id.inform), InformActivity.class);
        // Opening the notices list clears the second dot in the same way.
        assertShown(tab, R.id.tv_g2, false);
        // Without the granted permission the tap asks for contacts access instead of opening the
        // screen, as findingFriendsAsksForTheContactsFirst shows.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        assertOpens(main, tab.findViewById(R.id.find), FindFriendActivity.class);
        assertTrue(texts(tab).containsAll(Arrays.asList("私信", "赞和收藏")));
        // The default EventBus outlives the test, so the instance is removed to stop it receiving
        // posts from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void noticesArePagedRefreshedAndAllMarkedRead() {
        signIn("701");
        // Ten inserted notices plus the three seeded give 13, so the first page holds 10 and the
        // load-more adds the remaining 3.
        for (int i = 0; i < 10; i++) {
            server.store.insert("notices", Store.row("title", "通知" + i, "summary", "内容" + i, "ctime", "16000000" + i));
        }
        InformActivity inform = open(InformActivity.class, null);
        RecyclerView list = inform.findViewById(R.id.recyclerview);
        waitFor("the first page", () -> rows(list) == 10);
        // Row 0 is a seeded notice, not one of the ten inserted here, so the inserted rows sort
        // after it.
        assertEquals("系统维护通知", text(row(list, 0), R.id.tv_title));
        // v_msg is the unread dot; it shows while the notice is unread.
        assertShown(row(list, 0), R.id.v_msg, true);
        loadMore((SmartRefreshLayout) inform.findViewById(R.id.refreshlayout));
        waitFor("the second page", () -> rows(list) == 13);
        // Lets the load-more animation finish before the title-bar action is tapped.
        idleFor(1000);
        // The right-hand title action marks every notice read and then reloads the list.
        inform.findViewById(R.id.tv_title_right).performClick();
        waitFor("the answer", () -> "标为已读成功".equals(lastToast()));
        idleFor(1000);
        // After the reload the list holds only the first page again (13 rows back to 10), and row
        // 0 has lost its unread dot.
        waitFor("the list read again", () -> rows(list) == 10
                && row(list, 0).findViewById(R.id.v_msg).getVisibility() == View.GONE);
    }

    @Test
    public void aNoticeOpensItsDetail() {
        signIn("701");
        InformActivity inform = open(InformActivity.class, null);
        RecyclerView list = inform.findViewById(R.id.recyclerview);
        // Only the three seeded notices exist here.
        waitFor("the notices", () -> rows(list) == 3);
        Intent next = assertOpens(inform, row(list, 1), InformDetailActivity.class);
        // The dot on the tapped row is hidden straight away, with no idling after the tap.
        assertShown(row(list, 1), R.id.v_msg, false);
        // The intent from the list is what carries the chosen notice to the detail screen, so the
        // detail is built from it.
        InformDetailActivity detail = open(InformDetailActivity.class, next);
        assertEquals("新功能上线", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("私信功能已上线，快去和老师聊聊吧。", text(detail.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void commentsAndMentionsOpenTheirWorksAndAreRead() {
        signIn("701");
        AtCommentActivity at = open(AtCommentActivity.class, null);
        // Fragment 0 is the comments page; fragment 1 exists only after the right-hand tab is
        // tapped.
        RecyclerView comments = at.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The wait also covers the num2 badge, which is shown from a separate answer.
        waitFor("the comments", () -> rows(comments) == 1 && at.findViewById(R.id.num2).getVisibility() == View.VISIBLE);
        assertTrue(texts(row(comments, 0)).contains("光影处理得很好"));
        assertEquals("7101", assertOpens(at, row(comments, 0), WorkDetailActivity.class).getStringExtra("id"));
        // The comments table marks a row opened through its seen column, while mentions use read.
        assertEquals("1", server.store.find("comments", "id", "7201").get("seen"));

        // Switching tabs creates the mentions fragment, so it is looked up only after this tap.
        at.findViewById(R.id.rl_right).performClick();
        RecyclerView mentions = at.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor("the mentions", () -> rows(mentions) == 1);
        assertTrue(texts(row(mentions, 0)).contains("周老师"));
        assertEquals("7101", assertOpens(at, row(mentions, 0), WorkDetailActivity.class).getStringExtra("id"));
        assertEquals("1", server.store.find("ats", "id", "7301").get("read"));
        // The mention row's unread count is hidden once the row has been opened.
        assertShown(row(mentions, 0), R.id.tv_letter_num, false);
    }

    @Test
    public void likesAndCollectionsOfMyWorksInTwoTabs() {
        signIn("701");
        CollectActivity collect = open(CollectActivity.class, null);
        RecyclerView likes = collect.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor("the likes", () -> rows(likes) == 1);
        assertShown(collect, R.id.num2, true);
        // The row's texts come in layout order: the work's title, its text, the like count and the
        // unread count.
        assertEquals(Arrays.asList("静物素描", "第一次画静物，请老师指点", "2人已赞", "1"), texts(row(likes, 0)));
        assertEquals("7101", assertOpens(collect, row(likes, 0), WorkDetailActivity.class).getStringExtra("id"));
        // Opening the row hides its unread count.
        assertShown(row(likes, 0), R.id.num, false);

        // tv_right switches to the collections page, adding the second fragment.
        collect.findViewById(R.id.tv_right).performClick();
        RecyclerView collects = collect.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor("the collections", () -> rows(collects) == 1);
        assertTrue(texts(row(collects, 0)).contains("1人已收藏"));
        assertEquals("7101", assertOpens(collect, row(collects, 0), WorkDetailActivity.class).getStringExtra("id"));
        // The num2 badge clears only after the counts are fetched again, so it is polled instead
        // of checked once.
        waitFor("the badge read again", () -> collect.findViewById(R.id.num2).getVisibility() == View.GONE);
    }

    @Test
    public void friendSuggestionsArePagedAndOneIsFollowed() {
        // Eight users added here plus the seeded suggestions make 12: a first page of 10 and a
        // second of 2.
        for (int i = 0; i < 8; i++) {
            server.store.table("users").add(Store.row("userid", "79" + i, "nickname", "同学" + i, "sex", "1", "usertype", "1"));
        }
        signIn("701");
        FindFriendActivity find = open(FindFriendActivity.class, null);
        RecyclerView list = find.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> rows(list) == 10);
        // The row's view is kept across the load-more, so later taps and reads hit the same
        // on-screen row.
        View first = row(list, 0);
        assertEquals("周老师", text(first, R.id.name));
        assertEquals("有1位共同好友", text(first, R.id.number2));
        loadMore((SmartRefreshLayout) find.findViewById(R.id.srl));
        waitFor("the second page", () -> rows(list) == 12);
        first.findViewById(R.id.atention).performClick();
        waitFor("the follow", () -> "已关注".equals(text(first, R.id.atention)));
        // User 701 has one seeded follow, so a follow makes two rows and the unfollow brings it
        // back to one.
        assertEquals(2, server.store.where("follows", "userid", "701").size());
        first.findViewById(R.id.atention).performClick();
        waitFor("the unfollow", () -> "关注".equals(text(first, R.id.atention)));
        assertEquals(1, server.store.where("follows", "userid", "701").size());
    }

    @Test
    public void aConversationIsOpenedReadAndALetterSent() {
        signIn("701");
        PrivateLetterActivity letters = open(PrivateLetterActivity.class, null);
        RecyclerView list = letters.findViewById(R.id.recycler);
        waitFor("the conversations", () -> rows(list) == 1);
        View conversation = row(list, 0);
        assertEquals("周老师", text(conversation, R.id.tv_user_name));
        assertEquals("你好，作品很棒", text(conversation, R.id.tv_letter_content));
        // The conversation row shows one unread letter.
        assertEquals("1", text(conversation, R.id.tv_letter_num));
        Intent next = assertOpens(letters, conversation, PrivateLetterDetailActivity.class);
        // Opening the conversation marks the seeded letter 7502 read on the server.
        assertEquals("1", server.store.find("letters", "id", "7502").get("read"));

        PrivateLetterDetailActivity chat = open(PrivateLetterDetailActivity.class, next);
        RecyclerView talk = chat.findViewById(R.id.activity_friend_chat_rv);
        waitFor("the letters", () -> rows(talk) == 2);
        assertEquals("周老师", text(chat.getWindow().getDecorView(), R.id.toolbar_tv_left));
        // Row 0 is a letter sent by the signed-in user and row 1 one received, so each shows a
        // different bubble.
        assertShown(row(talk, 0), R.id.rl_send, true);
        assertShown(row(talk, 1), R.id.rl_receive, true);
        assertEquals("你好，作品很棒", text(row(talk, 1), R.id.tv_receive_msg));
        // The received letter's time is hidden here, while the newly sent letter below shows its
        // time.
        assertShown(row(talk, 1), R.id.tv_time, false);
        // An empty send goes first; the final log check proves it sent no request, since only one
        // SendMess is counted after both taps.
        chat.findViewById(R.id.activity_friend_chat_send).performClick();
        idleFor(100);
        ((TextView) chat.findViewById(R.id.activity_friend_chat_et)).setText("周六有课吗");
        chat.findViewById(R.id.activity_friend_chat_send).performClick();
        // The sent letter appears after the conversation is listed again from the server, as a
        // third row.
        waitFor("the letter listed back", () -> rows(talk) == 3);
        assertEquals("周六有课吗", text(row(talk, 2), R.id.tv_send_msg));
        assertShown(row(talk, 2), R.id.tv_time, true);
        assertEquals(1, server.log.stream().filter("Message/SendMess"::equals).count());
    }

    @Test
    public void signedOutTheTabOpensLogin() {
        // Hosted on its own: signed out, MainActivity's Home tab opens login before any tab is tapped.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its start-up check has run before the
        // next started intent is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InformationFragment()).commitNow();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void findingFriendsAsksForTheContactsFirst() {
        signIn("701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        messagesTab(main).findViewById(R.id.find).performClick();
        // Without the granted permission the tap requests READ_CONTACTS first.
        assertEquals(android.Manifest.permission.READ_CONTACTS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        // Nothing else was started, so FindFriendActivity waits for the permission answer.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noNoticesShowTheEmptyPage() {
        signIn("701");
        // The table is emptied after sign-in but before the screen asks for its first page.
        server.store.table("notices").clear();
        InformActivity inform = open(InformActivity.class, null);
        waitFor("the empty page", () -> inform.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
        assertShown(inform, R.id.recyclerview, false);
    }

    @Test
    public void aMentionOpensACourseOrATopicByItsKind() {
        signIn("701");
        // Kinds 2 and 3 carry the target's id in cid; with the seeded mention there are three
        // rows.
        server.store.insert("ats", Store.row("userid", "702", "touserid", "701", "dtype", "2", "cid", "31", "ctime", "1700000700"));
        server.store.insert("ats", Store.row("userid", "703", "touserid", "701", "dtype", "3", "cid", "41", "ctime", "1700000800"));
        AtCommentActivity at = open(AtCommentActivity.class, null);
        at.findViewById(R.id.rl_right).performClick();
        RecyclerView mentions = at.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor("the mentions", () -> rows(mentions) == 3);
        // Row 0 is the kind-3 mention with the larger ctime and opens a topic; row 1 is kind 2 and
        // opens a course, each passing cid as the id extra.
        assertEquals("41", assertOpens(at, row(mentions, 0), TopicDetailActivity.class).getStringExtra("id"));
        assertEquals("31", assertOpens(at, row(mentions, 1), CourseDetailsActivity.class).getStringExtra("id"));
    }
}
