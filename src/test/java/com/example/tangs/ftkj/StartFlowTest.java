/*
 * Checks the start flow in three tests. The splash stores a flag and starts the introduction after
 * a delay, then finishes. The introduction pager has four pages, hides its indicator on the last
 * page, and leads to login from a clickable page. A screen built with no active network starts the
 * no-network screen.
 */
package com.example.tangs.ftkj;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.tangs.ftkj.ui.acitity.AgreementActivity;
import com.example.tangs.ftkj.ui.acitity.IntroductionActivity;
import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.ui.acitity.NoInternetActivity;
import com.example.tangs.ftkj.ui.acitity.SplashActivity;
import com.example.tangs.ftkj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, the introduction pages, and the no-network screen. */
public class StartFlowTest extends AppTestBase {

    @Test
    public void firstLaunchShowsSplashThenIntroduction() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash writes "1" under the "i" key during setup, before any idling.
        assertEquals("1", SpUtils.getString("i"));
        // After 1000 ms nothing has started, and after 1300 ms the introduction has, so the splash
        // delay lies between those two times.
        idleFor(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(300);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void introductionPagesLeadToLogin() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        View indicator = intro.findViewById(R.id.ll_indicator);
        pager.setCurrentItem(1);
        // The indicator is shown on an inner page (index 1) and hidden on the last one (index 3).
        assertEquals(View.VISIBLE, indicator.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.GONE, indicator.getVisibility());
        // The pager keeps several page views as children, so every child that has a click listener
        // is clicked, whichever of them carries the button.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        }
        Intent next = nextStarted(intro);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void screenOpenedWithoutNetworkOpensNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network info reads as no connection to the app's check.
        shadowOf(cm).setActiveNetworkInfo(null);
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The no-network screen is started during setup, so no idling is needed before reading it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());
    }
}
