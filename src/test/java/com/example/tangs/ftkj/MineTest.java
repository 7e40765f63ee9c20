package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
