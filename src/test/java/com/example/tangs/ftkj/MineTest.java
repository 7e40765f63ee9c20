package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.example.tangs.ftkj.ui.acitity.AgreementActivity;
import com.example.tangs.ftkj.ui.acitity.HelpActivity;
import com.example.tangs.ftkj.ui.acitity.IntegralActivity;
import com.example.tangs.ftkj.ui.acitity.InterestedActivity;
import com.example.tangs.ftkj.ui.acitity.InterestingActivity;
import com.example.tangs.ftkj.ui.acitity.InviteActivity;
import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.ModiPersonalDataActivity;
import com.example.tangs.ftkj.ui.acitity.MyFavoriteActivity;
import com.example.tangs.ftkj.ui.acitity.MyReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.MySettingActivity;
import com.example.tangs.ftkj.ui.acitity.MyTakePartInAcitity;
import com.example.tangs.ftkj.ui.acitity.RegardActivity;
import com.example.tangs.ftkj.ui.acitity.ShieldActivity;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.UserFeedbackActivity;
import com.example.tangs.ftkj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the screens it opens: profile, settings, feedback, shields, points, invites, lists. */
public class MineTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(100);
    }

    @Test
    public void mineTabShowsTheUsersDetailsAndCountsAndOpensEachEntry() {
        signIn("2");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.settings_tab);
        View mine = main.fragments.get(R.id.settings_tab).getView();
        waitFor("the profile", () -> texts(mine).contains("小林"));
        // 801 follows 小林, who follows 王老师, has 30 points, two releases and two favourites.
        assertEquals("1", text(mine, R.id.number));
        assertEquals("1", text(mine, R.id.number2));
        assertEquals("30", text(mine, R.id.number3));
        assertEquals("2", text(mine, R.id.figure));
        assertEquals("2", text(mine, R.id.figure2));
        assertEquals("上海", text(mine, R.id.site2));
        assertEquals("双鱼", text(mine, R.id.constellation));
        assertEquals("00后", text(mine, R.id.age));

        Object[][] entries = {{R.id.integral, IntegralActivity.class}, {R.id.my_favorite, MyFavoriteActivity.class},
                {R.id.my_release, MyReleaseActivity.class}, {R.id.my_take_part_in, MyTakePartInAcitity.class},
                {R.id.system_setting, MySettingActivity.class}, {R.id.user_feedback, UserFeedbackActivity.class},
                {R.id.help, HelpActivity.class}, {R.id.invite_friends, InviteActivity.class},
                {R.id.hand2, ModiPersonalDataActivity.class}, {R.id.tv, StudentHPActivity.class}};
        for (Object[] entry : entries) {
            mine.findViewById((Integer) entry[0]).performClick();
            Intent next = nextStarted(main);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            idleFor(100);
        }
    }

    @Test
    public void editedPersonalDataIsSavedAndComesBack() {
        signIn("2");
        ModiPersonalDataActivity edit = open(ModiPersonalDataActivity.class);
        waitFor("the details", () -> texts(edit.getWindow().getDecorView()).contains("小林"));
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("林林");
        ((EditText) edit.findViewById(R.id.et_signature)).setText("天天画画");
        ((EditText) edit.findViewById(R.id.et_motto)).setText("勤能补拙");
        tap(edit, R.id.ll_sex);
        pick(0);
        tap(edit, R.id.ll_age);
        pick(3);
        tap(edit, R.id.ll_constellation);
        pick(2);
        tap(edit, R.id.ll_location);
        // The provinces are read from assets/city.json off the main thread; the two-column picker follows.
        waitFor("the city picker", () -> pickers(ShadowDialog.getLatestDialog()).size() == 2);
        pick(2, 0);
        tap(edit, R.id.tv_title_right);
        waitFor("the save", edit::isFinishing);
        assertEquals("修改成功", lastToast());

        ModiPersonalDataActivity again = open(ModiPersonalDataActivity.class);
        waitFor("the saved details", () -> "林林".equals(((EditText) again.findViewById(R.id.et_user_name)).getText().toString()));
        assertEquals("男", text(again.getWindow().getDecorView(), R.id.tv_sex));
        assertEquals("90后", text(again.getWindow().getDecorView(), R.id.tv_age_num));
        assertEquals("白羊座", text(again.getWindow().getDecorView(), R.id.tv_constellation));
        assertEquals("浙江·杭州", text(again.getWindow().getDecorView(), R.id.tv_location));
        assertEquals("天天画画", text(again.getWindow().getDecorView(), R.id.et_signature));
        assertEquals("勤能补拙", text(again.getWindow().getDecorView(), R.id.et_motto));
    }

    @Test
    public void settingsShowTheCountsAndWorkTheSwitchesCacheAndEntries() throws Exception {
        signIn("2");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        Files.write(junk.toPath(), new byte[2048]);
        MySettingActivity settings = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        waitFor("the settings", () -> "2个".equals(text(settings, R.id.tv_shield_num)));
        assertEquals("1类", text(settings, R.id.interested2));
        assertEquals("2.00KB", text(settings, R.id.cleanf));
        tap(settings, R.id.clean);
        assertEquals("0B", text(settings, R.id.cleanf));
        assertFalse(junk.exists());
        tap(settings, R.id.wifiset);
        assertEquals("0", SpUtils.getString("playMode"));
        tap(settings, R.id.wifiset);
        assertEquals("", SpUtils.getString("playMode"));
        tap(settings, R.id.pushset);
        assertEquals("当前模式下,不接受系统推送", lastToast());
        Object[][] entries = {{R.id.interested, InterestingActivity.class}, {R.id.regard, RegardActivity.class},
                {R.id.shield, ShieldActivity.class}, {R.id.data, ModiPersonalDataActivity.class}};
        for (Object[] entry : entries) {
            tap(settings, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(settings).getComponent().getClassName());
        }
    }

    @Test
    public void logOutReturnsToLogin() {
        signIn("2");
        MySettingActivity settings = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        tap(settings, R.id.exit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popup_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals("", SpUtils.getString("token"));
        assertEquals("", server.store.find("tokens", "token", "token-2").get("userid"));
    }

    @Test
    public void identityCheckIsSentAndShownUnderReview() {
        signIn("1");
        MySettingActivity settings = open(new Intent().putExtra("type", "2"), MySettingActivity.class);
        waitFor("the settings", () -> "未认证".equals(text(settings, R.id.interested2)));
        tap(settings, R.id.interested);
        InterestedActivity form = open(nextStarted(settings), InterestedActivity.class);
        ((EditText) form.findViewById(R.id.et1)).setText("王明");
        ((EditText) form.findViewById(R.id.et2)).setText("110101198001010011");
        ((EditText) form.findViewById(R.id.et3)).setText("美术学院");
        tap(form, R.id.tv1);
        tap(form, R.id.tv7);
        tap(form, R.id.but);
        waitFor("the identity check", form::isFinishing);
        assertEquals("提交成功", lastToast());
        assertEquals("纯艺术,数字艺术", server.store.find("users", "userid", "1").get("personality"));
        waitFor("the new state", () -> "审核中".equals(text(settings, R.id.interested2)));
        assertFalse(settings.findViewById(R.id.interested).isEnabled());
    }

    @Test
    public void identityCheckFormRefusesMissingOrShortFields() {
        signIn("1");
        InterestedActivity form = open(new Intent().putExtra("certificate", ""), InterestedActivity.class);
        tap(form, R.id.but);
        assertEquals("请填写真实姓名", lastToast());
        ((EditText) form.findViewById(R.id.et1)).setText("王明");
        ((EditText) form.findViewById(R.id.et2)).setText("11010119800101001");
        tap(form, R.id.but);
        assertEquals("身份证号码不能低于18位", lastToast());
        ((EditText) form.findViewById(R.id.et2)).setText("");
        tap(form, R.id.but);
        assertEquals("请填写您所在的学校,以便于我们审核", lastToast());
        ((EditText) form.findViewById(R.id.et3)).setText("美术学院");
        tap(form, R.id.but);
        assertEquals("请选择您的专业领域", lastToast());
        assertFalse(server.log.contains("Member/Teasetatt"));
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
        waitFor("the saved interests", () -> server.log.contains("Member/Getperson"));
        idleFor(200);
        tap(interests, R.id.login);
        assertEquals("请选择感兴趣的类型", lastToast());
        tap(interests, R.id.iv1);
        tap(interests, R.id.iv9);
        tap(interests, R.id.login);
        waitFor("the save", interests::isFinishing);
        assertEquals("服装时尚,纯艺术", server.store.find("users", "userid", "2").get("personality"));
        MySettingActivity settings = open(new Intent().putExtra("type", "1"), MySettingActivity.class);
        waitFor("the count", () -> "2类".equals(text(settings, R.id.interested2)));
    }

    @Test
    public void aboutTellsOfTheAppAndOpensTheAgreement() {
        RegardActivity about = open(RegardActivity.class);
        assertTrue(text(about, R.id.versions).contains("云帆艺课"));
        tap(about, R.id.user);
        assertEquals(AgreementActivity.class.getName(), nextStarted(about).getComponent().getClassName());
    }

    /** Sets the latest picker dialog's columns and confirms. */
    private static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = pickers(dialog);
        for (int i = 0; i < values.length; i++) columns.get(i).setValue(values[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private static List<NumberPicker> pickers(android.app.Dialog dialog) {
        List<NumberPicker> out = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectPickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
