/*
 * Robolectric tests of the tutor and student home pages, follow and fan lists, new-follower list
 * and the question-and-answer screens, run against a local server whose store is seeded from two
 * JSON files. Each test signs in a viewer before opening a screen, because the screen loads its
 * data as that user. The test then drives the screen through the helpers below: opening, tapping,
 * switching tabs and reaching list rows and dialogs. Checks compare on-screen texts with rows in
 * server.store (users, follows, asks, hits) and with request paths in server.log. A screen that
 * another screen starts is opened from the Intent that screen started, so its extras come from the
 * app.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tangs.ftkj.server.Store;
import com.example.tangs.ftkj.ui.acitity.AnswerActivity;
import com.example.tangs.ftkj.ui.acitity.AnswerDetailActivity;
import com.example.tangs.ftkj.ui.acitity.AttentionActivity;
import com.example.tangs.ftkj.ui.acitity.IgnoreMsgActivity;
import com.example.tangs.ftkj.ui.acitity.LeaveMsgActivity;
import com.example.tangs.ftkj.ui.acitity.MyFansActivity;
import com.example.tangs.ftkj.ui.acitity.MyInterestActivity;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tutor and student home pages, follows and fans, questions and answers (seed: tutor 901, students 902 and 903). */
@Config(qualifiers = "h3000dp")
public class PeopleTest extends AppTestBase {

    /**
     * Both seed files apply to every test here; the counts asserted below come from them, such as
     * tutor 901's three dynamics and the single waiting ask 9301.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-people.json"};
    }


    /** Starts the screen and lets its pull-to-refresh animation run. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass changes the given Intent and returns it. A caller can therefore pass a fresh
        // Intent holding only extras, or the Intent from nextStarted, and either way it targets
        // the screen class; setup() takes the activity through create, start and resume before the
        // idle.
        T started = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idleFor(1000);
        return started;
    }

    /**
     * The viewer is signed in before the page opens, so follow labels and question filters are
     * computed for that user. The page always shows tutor 901, and it is returned only once its
     * dynamics adapter holds the three seeded rows.
     */
    private TutorHPActivity tutorPage(String viewer) {
        signIn(viewer);
        TutorHPActivity page = open(TutorHPActivity.class, new Intent().putExtra("id", "901"));
        waitFor("the tutor's dynamics", () -> rows(page.getWindow().getDecorView(), R.id.rv_dynamic) == 3);
        return page;
    }

    /**
     * texts returns a collection, and contains compares whole elements, so a label such as "动态 3"
     * must match one view's text exactly; a substring of a longer text does not count.
     */
    private static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** A tap, then the looper runs (ButterKnife takes no second tap before that). */
    private static void tap(View view) {
        // performClick invokes the listener directly, with no touch events.
        view.performClick();
        idleFor(500);
    }

    /** Shows the tab and returns its page. */
    private static View tab(Activity page, int index) {
        // The pager is looked up on the activity, so only pages with a single ViewPager of this id
        // fit.
        ViewPager pager = page.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // The 300 ms idle lets the pager attach the selected fragment, so it has a view.
        idleFor(300);
        // The page view comes from getItem(index). The result is the page on screen only if the
        // adapter hands back the same fragment instance on each call.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The row at the position of the first list with that id. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The idle lets the list lay out. findViewHolderForAdapterPosition returns null for a
        // position with no bound view, and .itemView then throws, so only on-screen positions can
        // be asked for.
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This counts adapter items, including rows never laid out, and runs no idle first, so callers
     * wait for the count themselves.
     */
    private static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    private static View dialogView(Activity screen, String tag, int id) {
        idleFor(100);
        // This uses the platform DialogFragment and the activity's platform fragment manager. The
        // idle lets the pending show() commit run; an unknown tag makes the cast yield null and
        // the call throw.
        return ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    /**
     * The direction matters: a row means userid follows focusid. focusid is compared with
     * String.equals, so a non-string value in the store never matches.
     */
    private boolean follows(String userid, String focusid) {
        for (Map<String, Object> f : server.store.where("follows", "userid", userid)) {
            if (focusid.equals(f.get("focusid"))) return true;
        }
        return false;
    }

    private Map<String, Object> ask(String id) {
        // Tests read "status" and "answer" from the row this returns. The later checks show "1"
        // for answered and "2" for ignored.
        return server.store.find("asks", "id", id);
    }

    /** Users 8000… who follow (or are followed by) the user, for paging. */
    private void moreFollows(int count, String user, boolean asFans) {
        // Users 8000 to 8000+count-1 are added, all with usertype "1" and the same ctime. With
        // count 11 that is ids 8000 to 8010, enough to push a list past a first page of 10 rows.
        for (int i = 0; i < count; i++) {
            String id = String.valueOf(8000 + i);
            server.store.insert("users", Store.row("userid", id, "usertype", "1", "nickname", "粉" + i));
            // When asFans is true each new user follows user; otherwise user follows each new
            // user.
            server.store.insert("follows", asFans ? Store.row("userid", id, "focusid", user, "ctime", "1600000000")
                    : Store.row("userid", user, "focusid", id, "ctime", "1600000000"));
        }
    }

    @Test
    public void tutorPageShowsProfileAndDynamics() {
        TutorHPActivity page = tutorPage("902");
        // The labels carry counts: "动态 3" agrees with the three dynamics waited for, and "留言 2"
        // gives the question count.
        assertTrue(shows(page, "陈老师") && shows(page, "官方认证") && shows(page, "动态 3") && shows(page, "留言 2"));
        assertEquals(3, rows(page.getWindow().getDecorView(), R.id.rv_dynamic));
        assertTrue(shows(page, "收藏") && shows(page, "墨竹") && shows(page, "画竹示范"));
        // The ask bar (the page's, not a dynamic's ll_comment) belongs to the 留言 tab only.
        assertFalse(((View) page.findViewById(R.id.et_msg).getParent()).isShown());
    }

    @Test
    public void tutorWorksTab() {
        TutorHPActivity page = tutorPage("902");
        View works = tab(page, 1);
        // The search is rooted at the works page's own view. The first tab also has an rv_dynamic,
        // and searching the whole window would find that list first.
        waitFor("the works", () -> rows(works, R.id.rv_dynamic) == 2);
        assertTrue(texts(works).containsAll(Arrays.asList("画竹示范", "墨竹", "国画")));
    }

    @Test
    public void tutorQuestionsTabAndAsking() {
        TutorHPActivity page = tutorPage("902");
        View questions = tab(page, 2);
        waitFor("the questions", () -> texts(questions).containsAll(Arrays.asList("宣纸怎么选？", "生宣适合写意", "怎么调墨色？")));
        // "学费多少？" is the ignored ask 9303, which the ignored-questions screen lists instead, so
        // this tab leaves out ignored questions.
        assertFalse(texts(questions).contains("学费多少？"));
        EditText message = page.findViewById(R.id.et_msg);
        // On this tab the ask bar's parent is visible, unlike on the first tab.
        assertEquals(View.VISIBLE, ((View) message.getParent()).getVisibility());
        message.setText("怎么画竹节？");
        page.findViewById(R.id.tv_send).performClick();
        waitFor("the question listed", () -> texts(questions).contains("怎么画竹节？"));
        assertEquals("留言成功", lastToast());
        // A successful send clears the input.
        assertEquals("", message.getText().toString());
        // get(0) throws if no row was stored. userid is the signed-in asker and teaid is the
        // page's tutor.
        Map<String, Object> asked = server.store.where("asks", "ask", "怎么画竹节？").get(0);
        assertEquals("902", asked.get("userid"));
        assertEquals("901", asked.get("teaid"));
    }

    @Test
    public void questionsTabShowsOnlyMineOnRequest() {
        // Viewer 903 asked "怎么调墨色？", while "宣纸怎么选？" is 902's, so the filter keeps only the first.
        TutorHPActivity page = tutorPage("903");
        View questions = tab(page, 2);
        waitFor("all questions", () -> texts(questions).containsAll(Arrays.asList("宣纸怎么选？", "怎么调墨色？")));
        TextView filter = questions.findViewById(R.id.tv_show_all);
        tap(filter);
        waitFor("only mine", () -> !texts(questions).contains("宣纸怎么选？"));
        assertTrue(texts(questions).contains("怎么调墨色？"));
        // After filtering, the control's label switches to the way back to the full list.
        assertEquals("查看全部", filter.getText().toString());
    }

    @Test
    public void askingRules() {
        TutorHPActivity page = tutorPage("902");
        tab(page, 2);
        // An empty input gives a prompt toast before anything is asked.
        tap(page.findViewById(R.id.tv_send));
        assertEquals("请输入需要留言的问题", lastToast());
        EditText message = page.findViewById(R.id.et_msg);
        message.setText("第一问");
        tap(page.findViewById(R.id.tv_send));
        waitFor("asked", () -> "留言成功".equals(lastToast()));
        message.setText("第二问");
        // A second ask soon after the first is refused with a toast about a 3-minute gap.
        tap(page.findViewById(R.id.tv_send));
        waitFor("refused", () -> "重复留言需要间隔3分钟哦~".equals(lastToast()));
        // The refused ask leaves no row in the store.
        assertTrue(server.store.where("asks", "ask", "第二问").isEmpty());
    }

    @Test
    public void tutorAboutTab() {
        TutorHPActivity page = tutorPage("902");
        tab(page, 3);
        waitFor("the about tab", () -> shows(page, "70后") && shows(page, "国画,书法") && shows(page, "天道酬勤") && shows(page, "教国画二十年"));
    }

    @Test
    public void followAndUnfollowOnTutorPage() {
        TutorHPActivity page = tutorPage("903");
        TextView focus = page.findViewById(R.id.tv_is_focused);
        assertEquals("已关注", focus.getText().toString());
        // performClick is enough here because waitFor runs the looper before the next click.
        focus.performClick();
        waitFor("unfollowed", () -> "关注".equals(focus.getText().toString()));
        // The label change is checked against the store, not only the screen.
        assertFalse(follows("903", "901"));
        focus.performClick();
        waitFor("followed", () -> "已关注".equals(focus.getText().toString()));
        assertTrue(follows("903", "901"));
    }

    @Test
    public void shareTutorPage() {
        TutorHPActivity page = tutorPage("902");
        page.findViewById(R.id.iv_menu).performClick();
        dialogView(page, "ShareDialog", R.id.ll_wechat).performClick();
        // Only the request to Topic/Sharecenter is checked, not what the share does after it.
        waitFor("the share content", () -> server.log.contains("Topic/Sharecenter"));
    }

    @Test
    @Config(qualifiers = "h470dp") // the shield notice's blurred snapshot of the screen fits the drawing cache
    public void shieldTutorFromDynamicThenPageIsShielded() {
        TutorHPActivity page = tutorPage("902");
        // The shield control sits on the first dynamic's row, and the dialog offers shielding the
        // user.
        row(page.getWindow().getDecorView(), R.id.rv_dynamic, 0).findViewById(R.id.ll_shield).performClick();
        dialogView(page, "ShieldDialog", R.id.pop_shielded_user).performClick();
        waitFor("the page closed", page::isFinishing);
        assertEquals("屏蔽成功", lastToast());
        TutorHPActivity again;
        // open returns only after its 1000 ms idle, and the lock is held until then, so the
        // shielded response reaches a page already resumed.
        synchronized (server.store) { // the stand-in answers once the page is on screen, as a network would
            again = open(TutorHPActivity.class, new Intent().putExtra("id", "901"));
        }
        // The notice is the latest popup window known to the application's shadow.
        waitFor("the shield notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        notice.findViewById(R.id.iv_close_shield_pop).performClick();
        // Closing the notice finishes the reopened page.
        assertTrue(again.isFinishing());
    }

    @Test
    public void dynamicsAreNotRepeatedWhenTheTabIsShownAgain() {
        TutorHPActivity page = tutorPage("902");
        tab(page, 1);
        tab(page, 0);
        idleFor(500);
        // The dynamics request must appear in server.log after the works request, which shows that
        // returning to the first tab loaded the dynamics again.
        waitFor("reloaded", () -> server.log.lastIndexOf("Member/Teacenterpro") > server.log.indexOf("Member/Teacenterworks"));
        idleFor(500);
        // Still three rows after the reload: the list was replaced, not added to.
        assertEquals(3, rows(page.getWindow().getDecorView(), R.id.rv_dynamic));
    }

    private StudentHPActivity studentPage(String viewer) {
        signIn(viewer);
        // The page always shows student 902; only the viewer changes.
        StudentHPActivity page = open(StudentHPActivity.class, new Intent().putExtra("id", "902"));
        waitFor("the student's pictures", () -> shows(page, "静物素描"));
        return page;
    }

    @Test
    public void studentPageShowsProfileAndPictures() {
        StudentHPActivity page = studentPage("903");
        assertTrue(shows(page, "小周") && shows(page, "南京") && shows(page, "图文 1") && shows(page, "短视频 1"));
        // Viewer 903 does not follow 902 in the seed data.
        assertEquals("关注", ((TextView) page.findViewById(R.id.tv_is_focused)).getText().toString());
    }

    @Test
    public void studentVideosTab() {
        View videos = tab(studentPage("903"), 1);
        waitFor("the video", () -> texts(videos).contains("速写过程"));
        // The video tab lists videos only, not the picture post.
        assertFalse(texts(videos).contains("静物素描"));
    }

    @Test
    public void studentAboutTab() {
        View about = tab(studentPage("903"), 2);
        waitFor("about", () -> texts(about).containsAll(Arrays.asList("00后", "多看多画")));
    }

    @Test
    public void followOnStudentPage() {
        StudentHPActivity page = studentPage("903");
        TextView focus = page.findViewById(R.id.tv_is_focused);
        // tap, not performClick: each click needs the looper run before the next.
        tap(focus);
        waitFor("followed", () -> "已关注".equals(focus.getText().toString()));
        assertTrue(follows("903", "902"));
        tap(focus);
        waitFor("unfollowed", () -> "关注".equals(focus.getText().toString()));
        assertFalse(follows("903", "902"));
    }

    @Test
    public void ownStudentPageCannotBeFollowed() {
        StudentHPActivity page = studentPage("902");
        // On their own page the student can neither follow nor chat.
        assertFalse(page.findViewById(R.id.tv_is_focused).isEnabled());
        assertFalse(page.findViewById(R.id.tv_chat).isEnabled());
    }

    @Test
    public void shieldAStudentsPicture() {
        StudentHPActivity page = studentPage("903");
        // The first picture row's shield control opens the dialog; the option here shields the
        // work, not the user.
        row(page.getWindow().getDecorView(), R.id.recyclerview, 0).findViewById(R.id.ll_shielding).performClick();
        dialogView(page, "ShieldDialog", R.id.pop_shielded_work).performClick();
        waitFor("the page closed", page::isFinishing);
        StudentHPActivity again = open(StudentHPActivity.class, new Intent().putExtra("id", "902"));
        // Reopened, the page counts zero picture posts, so the shield applies to later loads.
        waitFor("the counts", () -> shows(again, "图文 0"));
        assertFalse(shows(again, "静物素描"));
    }

    @Test
    public void followsArePagedAndUnfollowed() {
        // 902 now follows the seeded 901 plus 11 added users, 12 in all. The first page holds 10
        // rows and loading more brings the count to 12.
        moreFollows(11, "902", false);
        StudentHPActivity page = studentPage("903");
        tap(page.findViewById(R.id.ll_focus));
        MyInterestActivity screen = open(MyInterestActivity.class, nextStarted(page));
        View root = screen.getWindow().getDecorView();
        waitFor("the first page", () -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertTrue(shows(screen, "TA的关注"));
        assertEquals(10, rows(root, R.id.recyclerView));
        loadMore((SmartRefreshLayout) screen.findViewById(R.id.srl));
        waitFor("the next page", () -> rows(root, R.id.recyclerView) == 12);
        // Row 0 is tutor 901, followed by viewer 903, which is why it reads followed before the
        // tap and follows("903", "901") is false after it.
        TextView focus = row(root, R.id.recyclerView, 0).findViewById(R.id.atention);
        assertEquals("已关注", focus.getText().toString());
        tap(focus);
        waitFor("unfollowed", () -> "关注".equals(focus.getText().toString()));
        assertFalse(follows("903", "901"));
    }

    @Test
    public void fansArePagedAndFollowedBack() {
        // 901's fans are the seeded 902 and 903 plus 11 added users, 13 in all, so the count after
        // loading more is 13.
        moreFollows(11, "901", true);
        TutorHPActivity page = tutorPage("901");
        tap(page.findViewById(R.id.ll_fans));
        MyFansActivity screen = open(MyFansActivity.class, nextStarted(page));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter() != null);
        assertTrue(shows(screen, "TA的粉丝"));
        loadMore((SmartRefreshLayout) screen.findViewById(R.id.srl));
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 13);
        // Scrolling far down lays out the last position, 12, showing all 13 rows can be bound.
        list.scrollBy(0, 100000);
        idleFor(100);
        assertNotNull("the last fan shown", list.findViewHolderForAdapterPosition(12));
        // Scrolling back lays out row 1 again, so row() can reach it.
        list.scrollBy(0, -100000);
        idleFor(100);
        TextView small = row(screen.getWindow().getDecorView(), R.id.recyclerView, 1).findViewById(R.id.name);
        assertEquals("小周", small.getText().toString());
        TextView focus = row(screen.getWindow().getDecorView(), R.id.recyclerView, 1).findViewById(R.id.atention);
        // 901 does not follow fan 902 (name "小周") yet, so the label offers to follow.
        assertEquals("关注", focus.getText().toString());
        tap(focus);
        waitFor("followed back", () -> "已关注".equals(focus.getText().toString()));
        assertTrue(follows("901", "902"));
    }

    @Test
    public void newFollowersAreFollowedBackAndMarkedRead() {
        signIn("901");
        AttentionActivity screen = open(AttentionActivity.class, new Intent());
        waitFor("the new followers", () -> shows(screen, "小吴") && shows(screen, "小周"));
        View root = screen.getWindow().getDecorView();
        // Row 0 is a follower 901 already follows back; row 1, 902, is not followed.
        assertEquals("已关注", ((TextView) row(root, R.id.recyclerview, 0).findViewById(R.id.tv_focus)).getText().toString());
        TextView focus = row(root, R.id.recyclerview, 1).findViewById(R.id.tv_focus);
        assertEquals("关注", focus.getText().toString());
        tap(focus);
        waitFor("followed back", () -> "已关注".equals(focus.getText().toString()));
        assertTrue(follows("901", "902"));
        // Opening the screen marks every follow of 901 as seen, stored as the string "1".
        for (Map<String, Object> f : server.store.where("follows", "focusid", "901")) assertEquals("1", f.get("seen"));
    }

    private LeaveMsgActivity questionsScreen() {
        // The tutor signs in, since this screen lists questions put to 901; it is returned once
        // ask 9301 shows.
        signIn("901");
        LeaveMsgActivity screen = open(LeaveMsgActivity.class, new Intent());
        waitFor("the waiting question", () -> shows(screen, "怎么调墨色？"));
        return screen;
    }

    @Test
    public void questionsWaitingAndAnswered() {
        LeaveMsgActivity screen = questionsScreen();
        // The waiting count is 1: ask 9301 is the only waiting question.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_wait_reply_num)).getText().toString());
        tap(screen.findViewById(R.id.ll_has_reply));
        waitFor("the answered question", () -> shows(screen, "宣纸怎么选？") && shows(screen, "生宣适合写意"));
        // The answered list does not show the waiting question.
        assertFalse(shows(screen, "怎么调墨色？"));
    }

    @Test
    public void ignoreAWaitingQuestion() {
        LeaveMsgActivity screen = questionsScreen();
        tap(row(screen.getWindow().getDecorView(), R.id.recycler_wait_reply, 0).findViewById(R.id.ll_ignore));
        waitFor("ignored", () -> "忽略留言成功".equals(lastToast()));
        // Ignoring sets status "2" on 9301.
        assertEquals("2", ask("9301").get("status"));
        // With its only question ignored, the waiting list shows its empty layout.
        waitFor("nothing waits", () -> screen.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void answerAWaitingQuestion() {
        LeaveMsgActivity screen = questionsScreen();
        // Tapping the row itself, not a control on it, starts the answer screen.
        tap(row(screen.getWindow().getDecorView(), R.id.recycler_wait_reply, 0));
        AnswerActivity answer = open(AnswerActivity.class, nextStarted(screen));
        waitFor("the question", () -> shows(answer, "怎么调墨色？") && shows(answer, "1/1"));
        // Nothing typed yet: nothing to submit.
        assertFalse(answer.findViewById(R.id.tv_title_right).isEnabled());
        // Before any text the button reads "完成" and is disabled.
        assertEquals("完成", ((TextView) answer.findViewById(R.id.tv_title_right)).getText().toString());
        ((EditText) answer.findViewById(R.id.edit1)).setText("  先淡后浓 ");
        // Typing changes the button's label, so it tracks the input.
        assertEquals("完成1", ((TextView) answer.findViewById(R.id.tv_title_right)).getText().toString());
        tap(answer.findViewById(R.id.tv_title_right));
        waitFor("answered", answer::isFinishing);
        assertEquals("答复成功", lastToast());
        // The answer is stored without its leading and trailing spaces.
        assertEquals("先淡后浓", ask("9301").get("answer"));
        // Answering sets status "1" and closes the answer screen.
        assertEquals("1", ask("9301").get("status"));
        waitFor("nothing waits", () -> !shows(screen, "怎么调墨色？"));
    }

    @Test
    public void ignoredQuestionsAreListedAndAnswered() {
        LeaveMsgActivity questions = questionsScreen();
        // The title's right control starts the ignored-questions screen.
        tap(questions.findViewById(R.id.tv_title_right));
        IgnoreMsgActivity screen = open(IgnoreMsgActivity.class, nextStarted(questions));
        waitFor("the ignored question", () -> shows(screen, "学费多少？"));
        // Waiting questions are not listed among ignored ones.
        assertFalse(shows(screen, "怎么调墨色？"));
        tap(row(screen.getWindow().getDecorView(), R.id.recyclerview, 0));
        AnswerActivity answer = open(AnswerActivity.class, nextStarted(screen));
        waitFor("the question", () -> shows(answer, "学费多少？"));
        ((EditText) answer.findViewById(R.id.edit1)).setText("请私信");
        tap(answer.findViewById(R.id.tv_title_right));
        waitFor("answered", answer::isFinishing);
        // Answering an ignored question moves 9303 to answered status.
        assertEquals("1", ask("9303").get("status"));
    }

    @Test
    public void answerDetailShowsTheAnswerAndTakesPraise() {
        LeaveMsgActivity questions = questionsScreen();
        tap(questions.findViewById(R.id.ll_has_reply));
        waitFor("the answered question", () -> shows(questions, "宣纸怎么选？"));
        // The click target is the row's item view, not the whole row.
        tap(row(questions.getWindow().getDecorView(), R.id.recycler_has_reply, 0).findViewById(R.id.item));
        AnswerDetailActivity detail = open(AnswerDetailActivity.class, nextStarted(questions));
        waitFor("the answer", () -> shows(detail, "生宣适合写意"));
        assertTrue(shows(detail, "宣纸怎么选？") && shows(detail, "小周") && shows(detail, "陈老师"));
        TextView praise = detail.findViewById(R.id.tv_praise_num);
        // Ask 9302 starts with one seeded praise.
        assertEquals("1", praise.getText().toString());
        tap(detail.findViewById(R.id.smallbang));
        waitFor("praised", () -> "2".equals(praise.getText().toString()));
        // The tap adds a second row to hits for 9302, and the count shown follows it.
        assertEquals(2, server.store.where("hits", "askid", "9302").size());
    }

    @Test
    public void answerDetailOpensTheAskersPageByType() {
        // An answered ask from user "1", so the detail screen can be opened directly by id with no
        // list.
        server.store.insert("asks", Store.row("id", "9309", "userid", "1", "teaid", "901", "ask", "如何装裱？",
                "wtime", "1700000000", "status", "1", "answer", "托底后上框", "dtime", "1700000100", "readnum", "0"));
        signIn("901");
        AnswerDetailActivity detail = open(AnswerDetailActivity.class, new Intent().putExtra("id", "9309"));
        waitFor("the answer", () -> shows(detail, "托底后上框"));
        // Tapping the asker's info starts a home page chosen by the asker's user row, and the test
        // expects the tutor page for user "1".
        tap(detail.findViewById(R.id.rl_user_info));
        Intent next = nextStarted(detail);
        assertEquals(TutorHPActivity.class.getName(), next.getComponent().getClassName());
        // The asker's userid is passed on as the page's "id" extra.
        assertEquals("1", next.getStringExtra("id"));
    }
}
