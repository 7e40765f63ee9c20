/*
 * Checks sign-in and the identity set-up screens against the test server and the SpUtils
 * preferences. The login tests fetch a token, ask for an SMS code, read that code back from the
 * server's store, and check where the app routes next. The set-up tests walk the occupation,
 * interest, details and tutor-verification screens, then compare the saved user row with what was
 * tapped. The tap and shown helpers find views by their visible text or hint, scroll them into
 * sight and check they are really visible, so a label hidden off screen fails as it would for a
 * user.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tangs.ftkj.server.Store;
import com.example.tangs.ftkj.ui.acitity.AgreementActivity;
import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.ModifierTeacherActivity;
import com.example.tangs.ftkj.ui.acitity.OccupationActivity;
import com.example.tangs.ftkj.ui.acitity.PersonInfoSelectActivity;
import com.example.tangs.ftkj.ui.acitity.PersonInfoSelectActivity2;
import com.example.tangs.ftkj.ui.acitity.SuccessfullyActivity;
import com.example.tangs.ftkj.ui.acitity.TeacherUserActivity;
import com.example.tangs.ftkj.ui.acitity.TypeLeafActivity;
import com.example.tangs.ftkj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with phone and SMS code, the splash's routes, and the identity set-up. */
public class SignInTest extends AppTestBase {

    private LoginActivity openLogin() {
        // The login screen fetches a token as it starts. The code and login calls come after it,
        // so tests must wait until it is stored.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the token", () -> !SpUtils.getString("token").isEmpty());
        return login;
    }

    /** Types the phone, asks for the code and types the one the stand-in "sent". */
    private void enterPhoneAndCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.phone)).setText(mobile);
        TextView send = login.findViewById(R.id.send);
        // After a send, the button is disabled and shows a countdown ending in "秒后获取". This shows
        // the request succeeded and the timer started.
        assertTrue(send.isEnabled());
        click(send);
        waitFor("the code to be sent", () -> String.valueOf(lastToast()).contains("验证码发送成功"));
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后获取"));
        // The code the server recorded for this mobile is typed back in, so the test needs no
        // fixed code.
        Map<String, Object> sent = server.store.find("codes", "mobile", mobile);
        ((EditText) login.findViewById(R.id.auth_code)).setText(Store.text(sent.get("code")));
    }

    @Test
    public void newUserSignsInAndIsSentToChooseAnIdentity() {
        LoginActivity login = openLogin();
        enterPhoneAndCode(login, "13912345678");
        click(login.findViewById(R.id.login));
        Intent next = nextStarted(login);
        assertEquals(OccupationActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> user = server.store.find("users", "mobile", "13912345678");
        // A new mobile creates a user row. Its userid is stored locally, but userinfo stays empty,
        // which routes the user on to choosing an identity.
        assertEquals(Store.text(user.get("userid")), SpUtils.getString("userid"));
        assertEquals("", SpUtils.getString("userinfo"));
    }

    @Test
    public void userWithAnIdentitySignsInToTheMainScreen() {
        LoginActivity login = openLogin();
        enterPhoneAndCode(login, "13800000002");
        click(login.findViewById(R.id.login));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", SpUtils.getString("userid"));
        assertEquals("1", SpUtils.getString("type"));
        assertTrue(SpUtils.getString("userinfo").contains("小林"));
    }

    @Test
    public void missingOrWrongCodeIsRefused() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000002");
        // With no code entered, login is refused on the device. No Member/Login request reaches
        // the server.
        click(login.findViewById(R.id.login));
        assertEquals("账号或密码不对", lastToast());
        assertFalse(server.log.contains("Member/Login"));

        ((EditText) login.findViewById(R.id.auth_code)).setText("000000");
        click(login.findViewById(R.id.login));
        waitFor("the refusal", () -> "验证码出错".equals(lastToast()));
        assertEquals("", SpUtils.getString("userid"));
    }

    @Test
    public void lookingAroundOpensTheMainScreenWithoutSigningIn() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.random));
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the home tab", () -> server.log.contains("Page/Focusisred"));
        // After the home request, a further second passes, and still no other screen (such as
        // login) must have been started.
        idleFor(1000);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void agreementOpensFromLogin() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.agreement));
        assertEquals(AgreementActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** The view that shows the text (or, as a field, the hint), scrolled into sight as a user would. */
    private static TextView shown(Activity screen, String text) {
        // Returns the first match in a depth-first walk from the decor view, comparing either the
        // text or the hint. This is why fields can be found by their hint.
        TextView found = find(screen.getWindow().getDecorView(), text);
        assertTrue(text + " is on the screen", found != null);
        // Passing true asks the parents to scroll at once, without animation. getGlobalVisibleRect
        // then returns false for a view still clipped out of sight.
        found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
        assertTrue(text + " is shown", found.isShown() && found.getGlobalVisibleRect(new Rect()));
        return found;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(((TextView) v).getHint())))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps what the shown word names: the word's own view, or the picture beside it that it labels. */
    private static void tap(Activity screen, String text) {
        // If the label itself does not take taps, the siblings under the same parent are tried in
        // order, and the first clickable one is tapped. The label's parent must be a ViewGroup.
        View target = shown(screen, text);
        ViewGroup group = (ViewGroup) target.getParent();
        for (int i = 0; !target.isClickable() && i < group.getChildCount(); i++) target = group.getChildAt(i);
        assertTrue(text + " takes a tap", target.isClickable());
        click(target);
    }

    /** The colour of the box a label stands on. */
    private static int box(TextView label) {
        // The label's parent must have a GradientDrawable background. The colour is read from its
        // default state.
        return ((GradientDrawable) ((View) label.getParent()).getBackground()).getColor().getDefaultColor();
    }

    private String splashRoute() {
        // launch() returns the Intent the splash started, so only the target class is compared.
        return launch().getComponent().getClassName();
    }

    @Test
    public void splashOnLaterLaunchesRoutesByStoredUser() {
        SpUtils.put("i", "1");
        // With no signed-in user, the splash goes to login.
        assertEquals(LoginActivity.class.getName(), splashRoute());
        signIn("2");
        assertEquals(MainActivity.class.getName(), splashRoute());
        // A user whose stored userinfo is empty still has to choose an identity, so the splash
        // sends them to OccupationActivity instead of the main screen.
        SpUtils.put("userinfo", "");
        assertEquals(OccupationActivity.class.getName(), splashRoute());
    }

    @Test
    public void studentChoosesInterestsAndDetails() {
        signIn("2");
        Map<String, Object> me = server.store.find("users", "userid", "2");
        // Clearing usertype on the stored row makes this signed-in user start without an identity,
        // so the saved value can only come from this run.
        me.put("usertype", "");

        OccupationActivity occupation = Robolectric.buildActivity(OccupationActivity.class).setup().get();
        click(occupation.findViewById(R.id.login));
        assertEquals("请先选择身份", lastToast());
        ((RadioButton) occupation.findViewById(R.id.rb_student)).setChecked(true);
        click(occupation.findViewById(R.id.login));
        Intent leafIntent = nextStarted(occupation);
        assertEquals(TypeLeafActivity.class.getName(), leafIntent.getComponent().getClassName());

        TypeLeafActivity leaf = Robolectric.buildActivity(TypeLeafActivity.class, leafIntent).setup().get();
        tap(leaf, "服装时尚");
        tap(leaf, "纯艺术");
        click(leaf.findViewById(R.id.login));
        Intent detailsIntent = nextStarted(leaf);
        // The chosen interests travel as one comma-joined extra, here in tap order.
        assertEquals("服装时尚,纯艺术", detailsIntent.getStringExtra("personality"));

        PersonInfoSelectActivity2 details = Robolectric.buildActivity(PersonInfoSelectActivity2.class, detailsIntent).setup().get();
        idleFor(1000);
        tap(details, "男");
        // The ages show side by side, the chosen one on its blue box: 90后 first, then the tapped 80后.
        assertEquals(Arrays.asList(0xFF2D8CF0, 0xFFE5E5E5), Arrays.asList(box(shown(details, "90后")), box(shown(details, "80后"))));
        // The label itself is not tapped but its box, the view that takes the tap and carries the
        // colour.
        click((View) shown(details, "80后").getParent());
        idleFor(1000);
        assertEquals(Arrays.asList(0xFFE5E5E5, 0xFF2D8CF0), Arrays.asList(box(shown(details, "90后")), box(shown(details, "80后"))));
        // 巨蟹座 is never tapped, yet it is saved, so the value in view when moving on is the one
        // stored.
        shown(details, "巨蟹座");
        tap(details, "下一步");
        assertEquals(MainActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        // Choosing student saves usertype "1". "男" is stored as sex "1", and the interests are
        // stored as they were passed along.
        assertEquals("1", me.get("usertype"));
        assertEquals("1", me.get("sex"));
        assertEquals("巨蟹座", me.get("constellation"));
        assertEquals("80后", me.get("age"));
        assertEquals("服装时尚,纯艺术", me.get("personality"));
        assertTrue(SpUtils.getString("userinfo").contains("\"usertype\":\"1\""));
    }

    @Test
    public void tutorChoosesDetailsThenSkipsVerification() {
        signIn("2");
        Map<String, Object> me = server.store.find("users", "userid", "2");
        OccupationActivity occupation = Robolectric.buildActivity(OccupationActivity.class).setup().get();
        ((RadioButton) occupation.findViewById(R.id.rb_teacher)).setChecked(true);
        click(occupation.findViewById(R.id.login));
        Intent infoIntent = nextStarted(occupation);
        // Choosing tutor passes type 2 to the details screen, where the student path went to the
        // interest screen.
        assertEquals(2, infoIntent.getIntExtra("type", 0));

        PersonInfoSelectActivity info = Robolectric.buildActivity(PersonInfoSelectActivity.class, infoIntent).setup().get();
        idleFor(1000);
        tap(info, "男");
        // The later tap wins: "女" is sent on as sex "2".
        tap(info, "女");
        ((RecyclerView) info.findViewById(R.id.vp2)).smoothScrollToPosition(0);
        idleFor(1000);
        shown(info, "水瓶座");
        tap(info, "下一步");
        Intent teacherIntent = nextStarted(info);
        assertEquals(TeacherUserActivity.class.getName(), teacherIntent.getComponent().getClassName());
        assertEquals("2", teacherIntent.getStringExtra("sex"));
        assertEquals("水瓶座", teacherIntent.getStringExtra("xingzuo"));

        TeacherUserActivity teacher = Robolectric.buildActivity(TeacherUserActivity.class, teacherIntent).setup().get();
        // Skipping verification still saves the identity and details, and goes straight to the
        // main screen.
        click(teacher.findViewById(R.id.toolbar_tv_right));
        assertEquals(MainActivity.class.getName(), nextStarted(teacher).getComponent().getClassName());
        assertEquals("2", me.get("usertype"));
        assertEquals("2", me.get("sex"));
        assertEquals("水瓶座", me.get("constellation"));
    }

    @Test
    public void tutorVerificationIsSubmittedAndEdited() throws Exception {
        signIn("2");
        Map<String, Object> me = server.store.find("users", "userid", "2");
        Intent intent = new Intent().putExtra("sex", "2").putExtra("xingzuo", "双鱼座");
        TeacherUserActivity teacher = Robolectric.buildActivity(TeacherUserActivity.class,
                intent.setClassName("com.example.tangs.ftkj", TeacherUserActivity.class.getName())).setup().get();
        // The checks run in order: name first, then an ID number shorter than 18 characters (the
        // empty field passes as optional), then the specialty.
        click(teacher.findViewById(R.id.but));
        assertEquals("请填写真实姓名", lastToast());
        shown(teacher, "真实姓名").setText("王一");
        shown(teacher, "身份证号码(选填)").setText("12345");
        click(teacher.findViewById(R.id.but));
        assertEquals("身份证号码不能低于18位", lastToast());
        shown(teacher, "身份证号码(选填)").setText("");
        shown(teacher, "所在院校/机构").setText("美术学院");
        click(teacher.findViewById(R.id.but));
        assertEquals("请选择您的专业领域", lastToast());
        tap(teacher, "影视戏剧");
        tap(teacher, "音乐乐器");
        tap(teacher, "纯艺术");
        PublishTest.picture("certificate.png");
        click(teacher.findViewById(R.id.button_photo));
        PublishTest.answer(teacher, com.luck.picture.lib.PictureSelectorActivity.class);
        click(teacher.findViewById(R.id.but));
        Intent next = nextStarted(teacher);
        assertEquals(SuccessfullyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", me.get("usertype"));
        assertEquals("王一", me.get("realname"));
        assertEquals("美术学院", me.get("institution"));
        // The saved specialties are not in the order they were tapped.
        assertEquals("纯艺术,影视戏剧,音乐乐器", me.get("personality"));
        assertFalse(Store.text(me.get("certificate")).isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.settings_tab));
        // The settings tab's fragment shows the verification row only once it knows the user is a
        // tutor, hence the wait.
        View row = main.fragments.get(R.id.settings_tab).getView().findViewById(R.id.authentication);
        waitFor("the tutor's verification row", () -> row.getVisibility() == View.VISIBLE);
        click(row);
        Intent modifyIntent = nextStarted(main);
        assertEquals(ModifierTeacherActivity.class.getName(), modifyIntent.getComponent().getClassName());
        ModifierTeacherActivity modify = Robolectric.buildActivity(ModifierTeacherActivity.class, modifyIntent).setup().get();
        shown(modify, "真实姓名").setText("王二");
        shown(modify, "所在院校/机构").setText("艺术学院");
        tap(modify, "服装时尚");
        click(modify.findViewById(R.id.but));
        assertEquals(SuccessfullyActivity.class.getName(), nextStarted(modify).getComponent().getClassName());
        assertEquals("王二", me.get("realname"));
        // After the edit, the specialty is just the one tapped on the edit screen, and the new
        // name replaces the old one.
        assertEquals("服装时尚", me.get("personality"));

        SuccessfullyActivity done = Robolectric.buildActivity(SuccessfullyActivity.class).setup().get();
        click(done.findViewById(R.id.btn));
        assertEquals(MainActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }
}
