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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tutor and student home pages, follows and fans, questions and answers (seed: tutor 901, students 902 and 903). */
@Config(qualifiers = "h3000dp")
public class PeopleTest extends AppTestBase {

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private TutorHPActivity tutorPage(String viewer) {
        signIn(viewer);
        TutorHPActivity page = open(TutorHPActivity.class, new Intent().putExtra("id", "901"));
        waitFor("the tutor's dynamics", () -> rows(page.getWindow().getDecorView(), R.id.rv_dynamic) == 3);
        return page;
    }

    private static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** A tap, then the looper runs (ButterKnife takes no second tap before that). */
    private static void tap(View view) {
        view.performClick();
        idleFor(100);
    }

    /** Shows the tab and returns its page. */
    private static View tab(Activity page, int index) {
        ViewPager pager = page.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        idleFor(300);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The row of the list (the first shown list with that id) at the position. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    private static View dialogView(Activity screen, String tag, int id) {
        idleFor(100);
        return ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    private boolean follows(String userid, String focusid) {
        for (Map<String, Object> f : server.store.where("follows", "userid", userid)) {
            if (focusid.equals(f.get("focusid"))) return true;
        }
        return false;
    }

    private Map<String, Object> ask(String id) {
        return server.store.find("asks", "id", id);
    }

    /** Users 8000… who follow (or are followed by) the user, for paging. */
    private void moreFollows(int count, String user, boolean asFans) {
        for (int i = 0; i < count; i++) {
            String id = String.valueOf(8000 + i);
            server.store.insert("users", Store.row("userid", id, "usertype", "1", "nickname", "粉" + i));
            server.store.insert("follows", asFans ? Store.row("userid", id, "focusid", user, "ctime", "1600000000")
                    : Store.row("userid", user, "focusid", id, "ctime", "1600000000"));
        }
    }

    @Test
    public void tutorPageShowsProfileAndDynamics() {
        TutorHPActivity page = tutorPage("902");
        assertTrue(shows(page, "陈老师") && shows(page, "官方认证") && shows(page, "动态 3") && shows(page, "留言 2"));
        assertEquals(3, rows(page.getWindow().getDecorView(), R.id.rv_dynamic));
        assertTrue(shows(page, "收藏") && shows(page, "墨竹") && shows(page, "画竹示范"));
    }

    @Test
    public void tutorWorksTab() {
        TutorHPActivity page = tutorPage("902");
        View works = tab(page, 1);
        waitFor("the works", () -> rows(works, R.id.rv_dynamic) == 2);
        assertTrue(texts(works).containsAll(Arrays.asList("画竹示范", "墨竹", "国画")));
    }

    @Test
    public void tutorQuestionsTabAndAsking() {
        TutorHPActivity page = tutorPage("902");
        View questions = tab(page, 2);
        waitFor("the questions", () -> texts(questions).containsAll(Arrays.asList("宣纸怎么选？", "生宣适合写意", "怎么调墨色？")));
        assertFalse(texts(questions).contains("学费多少？"));
        EditText message = page.findViewById(R.id.et_msg);
        assertEquals(View.VISIBLE, ((View) message.getParent()).getVisibility());
        message.setText("怎么画竹节？");
        page.findViewById(R.id.tv_send).performClick();
        waitFor("the question listed", () -> texts(questions).contains("怎么画竹节？"));
        assertEquals("留言成功", lastToast());
        assertEquals("", message.getText().toString());
        Map<String, Object> asked = server.store.where("asks", "ask", "怎么画竹节？").get(0);
        assertEquals("902", asked.get("userid"));
        assertEquals("901", asked.get("teaid"));
    }

    @Test
    public void askingRules() {
        TutorHPActivity page = tutorPage("902");
        tab(page, 2);
        tap(page.findViewById(R.id.tv_send));
        assertEquals("请输入需要留言的问题", lastToast());
        EditText message = page.findViewById(R.id.et_msg);
        message.setText("第一问");
        tap(page.findViewById(R.id.tv_send));
        waitFor("asked", () -> "留言成功".equals(lastToast()));
        message.setText("第二问");
        tap(page.findViewById(R.id.tv_send));
        waitFor("refused", () -> "重复留言需要间隔3分钟哦~".equals(lastToast()));
        assertTrue(server.store.where("asks", "ask", "第二问").isEmpty());
    }

    @Test
    public void tutorAboutTab() {
        TutorHPActivity page = tutorPage("902");
        tab(page, 3);
        assertTrue(shows(page, "70后") && shows(page, "国画,书法") && shows(page, "天道酬勤") && shows(page, "教国画二十年"));
    }

    @Test
    public void followAndUnfollowOnTutorPage() {
        TutorHPActivity page = tutorPage("903");
        TextView focus = page.findViewById(R.id.tv_is_focused);
        assertEquals("已关注", focus.getText().toString());
        focus.performClick();
        waitFor("unfollowed", () -> "关注".equals(focus.getText().toString()));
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
        waitFor("the share content", () -> server.log.contains("Topic/Sharecenter"));
    }

    @Test
    @Config(qualifiers = "h470dp") // the shield notice's blurred snapshot of the screen fits the drawing cache
    public void shieldTutorFromDynamicThenPageIsShielded() {
        TutorHPActivity page = tutorPage("902");
        row(page.getWindow().getDecorView(), R.id.rv_dynamic, 0).findViewById(R.id.ll_shield).performClick();
        dialogView(page, "ShieldDialog", R.id.pop_shielded_user).performClick();
        waitFor("the page closed", page::isFinishing);
        assertEquals("屏蔽成功", lastToast());
        TutorHPActivity again;
        synchronized (server.store) { // the stand-in answers once the page is on screen, as a network would
            again = open(TutorHPActivity.class, new Intent().putExtra("id", "901"));
        }
        waitFor("the shield notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        notice.findViewById(R.id.iv_close_shield_pop).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void dynamicsAreNotRepeatedWhenTheTabIsShownAgain() {
        TutorHPActivity page = tutorPage("902");
        tab(page, 1);
        tab(page, 0);
        idleFor(500);
        waitFor("reloaded", () -> server.log.lastIndexOf("Member/Teacenterpro") > server.log.indexOf("Member/Teacenterworks"));
        idleFor(500);
        assertEquals(3, rows(page.getWindow().getDecorView(), R.id.rv_dynamic));
    }
}
