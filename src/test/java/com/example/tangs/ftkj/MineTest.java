package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.example.tangs.ftkj.ui.acitity.HelpActivity;
import com.example.tangs.ftkj.ui.acitity.IntegralActivity;
import com.example.tangs.ftkj.ui.acitity.InviteActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.ModiPersonalDataActivity;
import com.example.tangs.ftkj.ui.acitity.MyFavoriteActivity;
import com.example.tangs.ftkj.ui.acitity.MyReleaseActivity;
import com.example.tangs.ftkj.ui.acitity.MySettingActivity;
import com.example.tangs.ftkj.ui.acitity.MyTakePartInAcitity;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.UserFeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
