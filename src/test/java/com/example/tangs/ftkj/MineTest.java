/*
 * Signs in seeded users, opens the Mine tab and each screen reachable from it under Robolectric,
 * and checks what those screens show, what they write to server.store, and which activity each
 * entry starts. Unlike HomeTest there is no shared activity field: each test builds the screens it
 * needs with the open overloads and passes that activity to tap and text. Helpers at the end click
 * RecyclerView rows by position, wait while letting the main looper run, and drive picker dialogs
 * through their NumberPicker columns. Some tests reuse PublishTest's static helpers to supply a
 * picture and publish a work.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tangs.ftkj.ui.acitity.AgreementActivity;
import com.example.tangs.ftkj.ui.acitity.DoImageTextReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.HelpActivity;
import com.example.tangs.ftkj.ui.acitity.IntegralActivity;
import com.example.tangs.ftkj.ui.acitity.InterestedActivity;
import com.example.tangs.ftkj.ui.acitity.InterestingActivity;
import com.example.tangs.ftkj.ui.acitity.InviteActivity;
import com.example.tangs.ftkj.ui.acitity.InvitedToRecordActivity;
import com.example.tangs.ftkj.ui.acitity.LeaveMsgActivity;
import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.ModiPersonalDataActivity;
import com.example.tangs.ftkj.ui.acitity.MyCourseActivity;
import com.example.tangs.ftkj.ui.acitity.MyFansActivity;
import com.example.tangs.ftkj.ui.acitity.MyFavoriteActivity;
import com.example.tangs.ftkj.ui.acitity.MyHavePaidActivity;
import com.example.tangs.ftkj.ui.acitity.MyInterestActivity;
import com.example.tangs.ftkj.ui.acitity.MyReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.MySettingActivity;
import com.example.tangs.ftkj.ui.acitity.MyTakePartInAcitity;
import com.example.tangs.ftkj.ui.acitity.RegardActivity;
import com.example.tangs.ftkj.ui.acitity.ShieldActivity;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.UserFeedbackActivity;
import com.example.tangs.ftkj.utils.SpUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.example.tangs.ftkj.server.Store.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the screens it opens: profile, settings, feedback, shields, points, invites, lists. */
public class MineTest extends AppTestBase {

    @Override
    protected String[] seeds() {
        // Adds the Mine rows to the common seed; counts such as the 30 points, the seeded shields,
        // and the single favourite and release of each kind come from there.
        return new String[]{"seed.json", "seed-mine.json"};
    }


    private static <T extends Activity> T open(Class<T> screen) {
        // No controller is kept, so a screen opened this way cannot be paused later; the test that
        // needs pause and resume builds its own controller.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // For screens that read extras, such as MySettingActivity's "type" or a form started from
        // another screen's intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // The idle lets the click's posted work, a started request or an opened dialog, run before
        // the caller checks it.
        idleFor(100);
    }

    @Test
    public void mineTabShowsTheUsersDetailsAndCountsAndOpensEachEntry() {
        signIn("2");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.settings_tab);
        View mine = main.fragments.get(R.id.settings_tab).getView();
        // The profile has loaded once the user's name appears anywhere under the tab.
        waitFor("the profile", () -> texts(mine).contains("小林"));
        // 801 follows 小林, who follows 王老师, has 30 points, two releases and two favourites.
        assertEquals("1", text(mine, R.id.number));
        // Per the comment above, both follow counts are 1.
        assertEquals("1", text(mine, R.id.number2));
        // Each label names what its count shows and its tap opens (fans: MyFansActivity).
        assertEquals(Arrays.asList("1", "粉丝"), texts(mine.findViewById(R.id.attention)));
        assertEquals(Arrays.asList("1", "关注"), texts(mine.findViewById(R.id.fans)));
        // number3 is the points total, figure the releases and figure2 the favourites.
        assertEquals("30", text(mine, R.id.number3));
        assertEquals("2", text(mine, R.id.figure));
        assertEquals("2", text(mine, R.id.figure2));
        assertEquals("上海", text(mine, R.id.site2));
        assertEquals("双鱼", text(mine, R.id.constellation));
        assertEquals("00后", text(mine, R.id.age));

        // Each pair is a view id on the Mine tab and the activity its click must start. attention
        // starts MyFansActivity and fans starts MyInterestActivity, matching the labels asserted
        // above.
        Object[][] entries = {{R.id.integral, IntegralActivity.class}, {R.id.my_favorite, MyFavoriteActivity.class},
                {R.id.my_release, MyReleaseActivity.class}, {R.id.my_take_part_in, MyTakePartInAcitity.class},
                {R.id.system_setting, MySettingActivity.class}, {R.id.user_feedback, UserFeedbackActivity.class},
                {R.id.help, HelpActivity.class}, {R.id.invite_friends, InviteActivity.class},
                {R.id.hand2, ModiPersonalDataActivity.class}, {R.id.tv, StudentHPActivity.class},
                {R.id.attention, MyFansActivity.class}, {R.id.fans, MyInterestActivity.class},
                {R.id.have_paid, MyHavePaidActivity.class}, {R.id.ll_my_buy, MyCourseActivity.class}};
        for (Object[] entry : entries) {
            // Each intent is read right after its own click, so an entry that starts nothing, or
            // the wrong screen, fails on that entry.
            mine.findViewById((Integer) entry[0]).performClick();
            Intent next = nextStarted(main);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            idleFor(100);
        }
    }

    @Test
    public void tutorsMineTabShowsUnansweredQuestionsAndVerification() {
        signIn("1");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.settings_tab);
        View mine = main.fragments.get(R.id.settings_tab).getView();
        waitFor("the profile", () -> texts(mine).contains("王老师"));
        // One question from 小林 waits for an answer.
        waitFor("the badge", () -> mine.findViewById(R.id.tv_have_msg).getVisibility() == View.VISIBLE);
        // number4 counts the tutor's unanswered questions.
        assertEquals("1", text(mine, R.id.number4));
        assertEquals("未认证", text(mine, R.id.authentication2));
        // The questions entry is shown for this tutor.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.msg).getVisibility());
        mine.findViewById(R.id.msg).performClick();
        assertEquals(LeaveMsgActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Opening the questions screen hides the badge.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_have_msg).getVisibility());
    }

    @Test
    public void tutorsEditShowsIntroAndRealNameSwitchAndSavesThem() {
        signIn("802");
        ModiPersonalDataActivity edit = open(ModiPersonalDataActivity.class);
        waitFor("the details", () -> "陈静".equals(text(edit, R.id.tv_real_name)));
        // For this user the age row is labelled as a birthday.
        assertEquals("生日", text(edit, R.id.tv_age_name));
        // Tapping the real-name row flips its switch; the save stores that as isreal "0".
        tap(edit, R.id.ll_real_name);
        ((EditText) edit.findViewById(R.id.et_intro)).setText("雕塑十年");
        tap(edit, R.id.tv_title_right);
        waitFor("the save", edit::isFinishing);
        Map<String, Object> saved = server.store.find("users", "userid", "802");
        assertEquals("0", saved.get("isreal"));
        assertEquals("雕塑十年", saved.get("summary"));
        // Opened again, the screen shows the summary read back from the server.
        ModiPersonalDataActivity again = open(ModiPersonalDataActivity.class);
        waitFor("the saved intro", () -> "雕塑十年".equals(text(again, R.id.et_intro)));
    }

    @Test
    public void editedPersonalDataIsSavedAndComesBack() {
        signIn("2");
        // A controller is kept here, unlike open, so the screen can be paused and resumed below.
        ActivityController<ModiPersonalDataActivity> screen = Robolectric.buildActivity(ModiPersonalDataActivity.class).setup();
        ModiPersonalDataActivity edit = screen.get();
        waitFor("the details", () -> texts(edit.getWindow().getDecorView()).contains("小林"));
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("林林");
        // Leaving the screen and coming back keeps what was typed.
        screen.pause().resume();
        // The idle lets the resumed screen finish anything it reloads before more fields are
        // typed, so the check covers the typed name surviving that.
        idleFor(1000);
        ((EditText) edit.findViewById(R.id.et_signature)).setText("天天画画");
        ((EditText) edit.findViewById(R.id.et_motto)).setText("勤能补拙");
        // Each pick sets the single column of the dialog just opened. The readback shows 0 gives
        // the sex, 3 gives the age bracket and 2 gives the sign asserted below.
        tap(edit, R.id.ll_sex);
        pick(0);
        tap(edit, R.id.ll_age);
        pick(3);
        tap(edit, R.id.ll_constellation);
        pick(2);
        tap(edit, R.id.ll_location);
        // The provinces are read from assets/city.json off the main thread; the two-column picker follows.
        waitFor("the city picker", () -> pickers(ShadowDialog.getLatestDialog()).size() == 2);
        // Province column 2 and city column 0, read back below as "province·city".
        pick(2, 0);
        tap(edit, R.id.tv_title_right);
        waitFor("the save", edit::isFinishing);
        // A successful save finishes the screen and shows the success toast.
        assertEquals("修改成功", lastToast());

        // A fresh screen must show every field as stored by the server.
        ModiPersonalDataActivity again = open(ModiPersonalDataActivity.class);
        waitFor("the saved details", () -> "林林".equals(((EditText) again.findViewById(R.id.et_user_name)).getText().toString()));
        assertEquals("男", text(again, R.id.tv_sex));
        assertEquals("90后", text(again, R.id.tv_age_num));
        assertEquals("白羊座", text(again, R.id.tv_constellation));
        assertEquals("浙江·杭州", text(again, R.id.tv_location));
        assertEquals("天天画画", text(again, R.id.et_signature));
        assertEquals("勤能补拙", text(again, R.id.et_motto));
    }

    @Test
    public void settingsShowTheCountsAndWorkTheSwitchesCacheAndEntries() throws Exception {
        signIn("2");
        // A 2048-byte file in the cache dir makes the cache size read 2048 / 1024 = 2.00KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        Files.write(junk.toPath(), new byte[2048]);
        // With type "1" the interests row shows a count of chosen kinds; with type "2" (see the
        // identity test) it shows the verification state.
        MySettingActivity settings = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        // The shield count is 2 for user 2's seeded shields.
        waitFor("the settings", () -> "2个".equals(text(settings, R.id.tv_shield_num)));
        assertEquals("1类", text(settings, R.id.interested2));
        assertEquals("2.00KB", text(settings, R.id.cleanf));
        // Clearing the cache resets the label to "0B" and deletes the file.
        tap(settings, R.id.clean);
        assertEquals("0B", text(settings, R.id.cleanf));
        assertFalse(junk.exists());
        // wifiset toggles the stored playMode: the first tap stores "0", the second stores the
        // empty string.
        tap(settings, R.id.wifiset);
        assertEquals("0", SpUtils.getString("playMode"));
        tap(settings, R.id.wifiset);
        assertEquals("", SpUtils.getString("playMode"));
        // pushset reports the new push mode only through a toast; this first tap turns pushes off.
        tap(settings, R.id.pushset);
        assertEquals("当前模式下,不接受系统推送", lastToast());
        // Leaves wifiset switched, with "0" stored, before the screen is opened again.
        tap(settings, R.id.wifiset);
        // Opened again, the switches start as they were left: a tap turns each back on.
        MySettingActivity again = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        tap(again, R.id.wifiset);
        assertEquals("", SpUtils.getString("playMode"));
        tap(again, R.id.pushset);
        assertEquals("当前模式下,接收系统推送", lastToast());
        Object[][] entries = {{R.id.interested, InterestingActivity.class}, {R.id.regard, RegardActivity.class},
                {R.id.shield, ShieldActivity.class}, {R.id.data, ModiPersonalDataActivity.class}};
        for (Object[] entry : entries) {
            // These taps go to the first settings screen, which still starts each entry.
            tap(settings, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(settings).getComponent().getClassName());
        }
    }

    @Test
    public void logOutReturnsToLogin() {
        signIn("2");
        MySettingActivity settings = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        tap(settings, R.id.exit);
        // The confirm sits in a PopupWindow, reached through the application shadow's latest popup
        // window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popup_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // Logging out clears the stored token locally and blanks the token row's userid on the
        // server.
        assertEquals("", SpUtils.getString("token"));
        assertEquals("", server.store.find("tokens", "token", "token-2").get("userid"));
    }

    @Test
    public void identityCheckIsSentAndShownUnderReview() throws Exception {
        signIn("1");
        // Type "2" makes the interests row show the verification state instead of a count.
        MySettingActivity settings = open(new Intent().putExtra("type", "2"), MySettingActivity.class);
        waitFor("the settings", () -> "未认证".equals(text(settings, R.id.interested2)));
        tap(settings, R.id.interested);
        // The form is built from the intent settings started, so it receives that intent's extras.
        InterestedActivity form = open(nextStarted(settings), InterestedActivity.class);
        ((EditText) form.findViewById(R.id.et1)).setText("王明");
        ((EditText) form.findViewById(R.id.et2)).setText("110101198001010011");
        ((EditText) form.findViewById(R.id.et3)).setText("美术学院");
        // tv1 and tv7 select two fields; they are stored comma-joined in that order.
        tap(form, R.id.tv1);
        tap(form, R.id.tv7);
        // Supplies the picture that the picker result below returns as the certificate.
        PublishTest.picture("certificate.png");
        tap(form, R.id.iv_photo);
        PublishTest.answer(form, com.luck.picture.lib.PictureSelectorActivity.class);
        // Submitting with every field filled sends the check and finishes the form.
        tap(form, R.id.but);
        waitFor("the identity check", form::isFinishing);
        assertEquals("提交成功", lastToast());
        Map<String, Object> me = server.store.find("users", "userid", "1");
        assertEquals("纯艺术,数字艺术", me.get("personality"));
        // The certificate column must hold a non-empty value after upload.
        assertFalse(String.valueOf(me.get("certificate")).isEmpty());
        waitFor("the new state", () -> "审核中".equals(text(settings, R.id.interested2)));
        // Under review, the entry shows the new state and is disabled.
        assertFalse(settings.findViewById(R.id.interested).isEnabled());
    }

    @Test
    public void identityCheckFormRefusesMissingOrShortFields() {
        signIn("1");
        // An empty certificate extra is passed so the form opens without a stored certificate.
        InterestedActivity form = open(new Intent().putExtra("certificate", ""), InterestedActivity.class);
        tap(form, R.id.but);
        // Checks run in order, and each submit stops at the first failing field: name, then id
        // length, then school, then field of study.
        assertEquals("请填写真实姓名", lastToast());
        ((EditText) form.findViewById(R.id.et1)).setText("王明");
        ((EditText) form.findViewById(R.id.et2)).setText("11010119800101001");
        tap(form, R.id.but);
        // A 17-character id number is refused.
        assertEquals("身份证号码不能低于18位", lastToast());
        ((EditText) form.findViewById(R.id.et2)).setText("");
        // An empty id is not refused by the length check; the form moves on to ask for the school.
        tap(form, R.id.but);
        assertEquals("请填写您所在的学校,以便于我们审核", lastToast());
        ((EditText) form.findViewById(R.id.et3)).setText("美术学院");
        tap(form, R.id.but);
        assertEquals("请选择您的专业领域", lastToast());
        // No submission reached the server while any check failed.
        assertFalse(server.log.contains("Member/Teasetatt"));
        // Four fields are tapped in the order tv1, tv2, tv3, tv4.
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4}) tap(form, id);
        tap(form, R.id.but);
        waitFor("the identity check", form::isFinishing);
        // A fourth field is not taken.
        assertEquals("纯艺术,服装时尚,视觉传达", server.store.find("users", "userid", "1").get("personality"));
    }

    @Test
    public void interestsAreSavedAndCounted() {
        signIn("2");
        InterestingActivity interests = open(InterestingActivity.class);
        // The saved interests are loaded first so the taps below start from them.
        waitFor("the saved interests", () -> server.log.contains("Member/Getperson"));
        idleFor(200);
        tap(interests, R.id.login);
        // Saving with nothing selected is refused with a toast.
        assertEquals("请选择感兴趣的类型", lastToast());
        tap(interests, R.id.iv1);
        tap(interests, R.id.iv9);
        tap(interests, R.id.login);
        waitFor("the save", interests::isFinishing);
        // After taps on iv1 and iv9, the stored personality holds exactly the two kinds named.
        assertEquals("服装时尚,纯艺术", server.store.find("users", "userid", "2").get("personality"));
        MySettingActivity settings = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        // The settings count then reads 2 kinds.
        waitFor("the count", () -> "2类".equals(text(settings, R.id.interested2)));
    }

    @Test
    public void aboutTellsOfTheAppAndOpensTheAgreement() {
        RegardActivity about = open(RegardActivity.class);
        // The version text names the app.
        assertTrue(text(about, R.id.versions).contains("云帆艺课"));
        tap(about, R.id.user);
        assertEquals(AgreementActivity.class.getName(), nextStarted(about).getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsContentAndIsSent() {
        signIn("2");
        UserFeedbackActivity feedback = open(UserFeedbackActivity.class);
        tap(feedback, R.id.login);
        // Empty content sends nothing.
        assertFalse(server.log.contains("Member/Feedback"));
        ((EditText) feedback.findViewById(R.id.edit1)).setText("希望多些水彩课");
        // The counter shows typed characters out of 500; the content here is 7 characters long.
        assertEquals("7/500", text(feedback, R.id.number));
        ((EditText) feedback.findViewById(R.id.edit2)).setText("lin@mail.example");
        tap(feedback, R.id.login);
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("反馈成功", lastToast());
        Map<String, Object> sent = server.store.find("feedbacks", "userid", "2");
        assertEquals("希望多些水彩课", sent.get("content"));
        // Both the content and the contact address are stored with the user's id.
        assertEquals("lin@mail.example", sent.get("email"));
    }

    @Test
    public void helpPageLoadsAndTitlesItsSections() {
        HelpActivity help = open(HelpActivity.class);
        WebView web = help.findViewById(R.id.web);
        // The help centre's root page loads first.
        assertEquals("http://h5.site.example/v111/helpcenter.html#/", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The toolbar title follows the fragment of each finished page: account, works, and back
        // to the default title for the root.
        client.onPageFinished(web, "http://h5.site.example/v111/helpcenter.html#/account");
        assertEquals("账户问题", text(help, R.id.toolbar_tv_left));
        client.onPageFinished(web, "http://h5.site.example/v111/helpcenter.html#/works");
        assertEquals("作品问题", text(help, R.id.toolbar_tv_left));
        client.onPageFinished(web, "http://h5.site.example/v111/helpcenter.html#/");
        assertEquals("帮助中心", text(help, R.id.toolbar_tv_left));
    }

    @Test
    public void shieldListPagesAndUnshieldsOnlyTheSelected() {
        signIn("2");
        for (int i = 0; i < 10; i++) {
            // Ten more shields of user 1 are added, so the list needs a second page.
            server.store.insert("shields", row("userid", "2", "targetid", "1", "kind", "user", "ctime", "1700800000"));
        }
        ShieldActivity shield = open(ShieldActivity.class);
        RecyclerView users = shield.findViewById(R.id.recycler_user);
        until("the shielded users", () -> users.getAdapter().getItemCount() == 10);
        // 11 users: the 10 added plus one seeded shield; the works count is 1.
        assertEquals("11", text(shield, R.id.tv_user_num));
        assertEquals("1", text(shield, R.id.tv_work_num));
        // The unshield action is disabled until a row is selected.
        assertFalse(shield.findViewById(R.id.tv_title_right).isEnabled());
        loadMore((SmartRefreshLayout) shield.findViewById(R.id.refresh_user));
        until("the next page", () -> users.getAdapter().getItemCount() == 11);
        // Select two, then change the mind about the second: only the first is unshielded.
        clickRow(users, 0);
        // Selecting row 1 and clicking it again deselects it.
        clickRow(users, 1);
        clickRow(users, 1);
        // The idle lets the selection state settle before the action runs.
        idleFor(1000);
        tap(shield, R.id.tv_title_right);
        until("the unshield", () -> users.getAdapter().getItemCount() == 10);
        assertEquals("取消屏蔽成功", lastToast());
        // One of the ten user-1 shields is removed (10 - 1 = 9).
        assertEquals(9, server.store.where("shields", "targetid", "1").size());
        // The seeded shield of 801 is untouched.
        assertEquals(1, server.store.where("shields", "targetid", "801").size());

        tap(shield, R.id.ll_work);
        RecyclerView works = shield.findViewById(R.id.recycler_work);
        until("the shielded works", () -> works.getAdapter().getItemCount() == 1);
        clickRow(works, 0);
        idleFor(1000);
        tap(shield, R.id.tv_title_right);
        until("the empty list", () -> shield.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
        // Unshielding the only work empties the list and deletes its row, 8005.
        assertNull(server.store.find("shields", "targetid", "8005"));
    }

    @Test
    public void publishingAPictureWorkEarnsTodaysPointsShownWithLevelsAndTasks() throws Exception {
        signIn("2");
        // Supplies the picture that the picker returns to the editor.
        PublishTest.picture("a.png");
        DoImageTextReleaseActivity editor = open(DoImageTextReleaseActivity.class);
        PublishTest.tap(editor, R.id.ll_choose_media);
        PublishTest.answer(editor, PictureSelectorActivity.class);
        PublishTest.type(editor, R.id.et1, "窗外");
        PublishTest.type(editor, R.id.et, "随手画");
        PublishTest.publishAs(editor, "纯艺术");
        until("the work", () -> server.store.find("works", "title", "窗外") != null);
        IntegralActivity points = open(IntegralActivity.class);
        // 35 = the 30 seeded points + 5 for today's published work.
        until("the points", () -> "35".equals(text(points, R.id.number2)));
        // number is today's points, and the first task's label shows the +5 earned.
        assertEquals("5", text(points, R.id.number));
        assertEquals("+5", text(points, R.id.tv1));
        // lv10 shows the points needed for the top level.
        assertEquals("10000", text(points, R.id.lv10));
        // Today's task done shows in blue, the others in grey.
        assertEquals(0xFF3777CC, ((TextView) points.findViewById(R.id.tv1)).getCurrentTextColor());
        // A task not done today keeps the grey 0xFF666666 text colour; the done task's blue is
        // 0xFF3777CC.
        assertEquals(0xFF666666, ((TextView) points.findViewById(R.id.tv2)).getCurrentTextColor());
    }

    @Test
    public void inviteFriendsSharesTheLinkAndListsTheInvited() {
        signIn("2");
        InviteActivity invite = open(InviteActivity.class);
        // The invited count comes from the server.
        until("the count", () -> "已经邀请1位好友".equals(text(invite, R.id.number)));
        tap(invite, R.id.login);
        android.app.DialogFragment share = (android.app.DialogFragment) invite.getFragmentManager().findFragmentByTag("ShareDialog");
        share.getDialog().findViewById(R.id.ll_wechat).performClick();
        idleFor(100);
        // The share result is written to the log under the "ftkj" tag.
        assertTrue(ShadowLog.getLogsForTag("ftkj").stream().anyMatch(l -> "分享成功".equals(l.msg)));
        tap(invite, R.id.toolbar_tv_right);
        InvitedToRecordActivity record = open(nextStarted(invite), InvitedToRecordActivity.class);
        // The record screen lists invitees by masked phone number.
        until("the invited", () -> texts(record.getWindow().getDecorView()).contains("138****0801"));
    }

    @Test
    public void favouritesListBothKindsAndPage() {
        signIn("2");
        for (int i = 0; i < 10; i++) {
            Map<String, Object> work = server.store.insert("works", row("userid", "1", "type", "1", "title", "画" + i, "img", ""));
            // Ten pictures by user 1 are added and each is collected by user 2, forcing a second
            // page.
            server.store.insert("collects", row("userid", "2", "workid", work.get("id")));
        }
        MyFavoriteActivity favourites = open(MyFavoriteActivity.class);
        // 11 = the 10 added + 1 seeded favourite picture; 1 video.
        until("the counts", () -> "图文 11".equals(text(favourites, R.id.tv_left)));
        assertEquals("短视频 1", text(favourites, R.id.tv_left2));
        // Fragment 0 is the pictures list; fragment 1, reached through tv_left2, holds the videos.
        RecyclerView pictures = favourites.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        until("the first page", () -> pictures.getAdapter().getItemCount() == 10);
        // The list's parent is its refresh layout, which takes the load-more.
        loadMore((SmartRefreshLayout) pictures.getParent());
        until("the next page", () -> pictures.getAdapter().getItemCount() == 11);
        tap(favourites, R.id.tv_left2);
        View videos = favourites.getSupportFragmentManager().getFragments().get(1).getView();
        until("the videos", () -> texts(videos).contains("素描示范"));
        // Video favourites show the author's name.
        assertTrue(texts(videos).contains("王老师"));
    }

    @Test
    public void releasesListBothKindsPageAndDelete() throws InterruptedException {
        signIn("2");
        for (int i = 0; i < 10; i++) {
            // Ten more releases by user 2, so pictures span two pages (10 + 1 seeded = 11).
            server.store.insert("works", row("userid", "2", "type", "1", "title", "习作" + i, "img", "", "ctime", "1700000000"));
        }
        MyReleaseActivity releases = open(MyReleaseActivity.class);
        until("the counts", () -> "图文 11".equals(text(releases, R.id.tv_left)));
        assertEquals("短视频 1", text(releases, R.id.tv_right));
        RecyclerView pictures = releases.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        until("the first page", () -> pictures.getAdapter().getItemCount() == 10);
        loadMore((SmartRefreshLayout) pictures.getParent());
        until("the next page", () -> pictures.getAdapter().getItemCount() == 11);
        tap(releases, R.id.tv_right);
        View videos = releases.getSupportFragmentManager().getFragments().get(1).getView();
        until("the videos", () -> texts(videos).contains("街头速写"));
        quiet();
        // The videos list's refresh layout is settled before the delete is pressed.
        settle((SmartRefreshLayout) videos.findViewById(R.id.refreshlayout));
        videos.findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the deletion", () -> videos.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
        // Deleting the only video empties the list and removes work 8002 from the store.
        assertNull(server.store.find("works", "id", "8002"));
    }

    @Test
    public void takenPartInListsAndPages() {
        signIn("2");
        for (int i = 0; i < 10; i++) {
            // Ten joined events added to the seeded one, giving 11 over two pages.
            server.store.insert("takeparts", row("userid", "2", "title", "活动" + i, "img", "", "commentnum", "0", "sharenum", "0", "viewnum", "1"));
        }
        MyTakePartInAcitity takenPart = open(MyTakePartInAcitity.class);
        RecyclerView list = takenPart.findViewById(R.id.recyclerView);
        until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        loadMore((SmartRefreshLayout) takenPart.findViewById(R.id.srl));
        until("the next page", () -> list.getAdapter().getItemCount() == 11);
        // Position 10 is the seeded event; scrolling there binds it so its title is among the
        // list's texts.
        list.scrollToPosition(10);
        idleFor(100);
        assertTrue(texts(list).contains("春季写生大赛"));
    }

    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position without a bound row, so the
        // scroll and idle must come first or the click throws a NullPointerException.
        list.scrollToPosition(position);
        idleFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The idle lets the row's click handler update its selection before the next click.
        idleFor(100);
    }

    /** Like waitFor, letting the app's clock run (refresh animations, delayed loads). */
    private static void until(String what, BooleanSupplier condition) {
        // Each check first runs the main looper for 50 ms, so delayed posts and animations advance
        // between checks.
        waitFor(what, () -> {
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /** Sets the latest picker dialog's columns and confirms. */
    private static void pick(int... values) {
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = pickers(dialog);
        // values[i] goes to the i-th column in view order; columns without a value keep their
        // current value, and more values than columns throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) columns.get(i).setValue(values[i]);
        // Confirming with the positive button applies the chosen values.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private static List<NumberPicker> pickers(android.app.Dialog dialog) {
        List<NumberPicker> out = new ArrayList<>();
        // Walks the whole dialog window from its decor view, so pickers inside custom layouts are
        // found.
        collectPickers(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectPickers(View v, List<NumberPicker> out) {
        // Depth-first and pre-order, so columns come in layout order; a NumberPicker's own
        // children are not searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectPickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String text(Activity a, int id) {
        // Reads from the activity's whole window, including views outside its content view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
