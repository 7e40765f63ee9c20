/*
 * Drives the special-columns screen under Robolectric against the seeded server store. The first
 * test taps each of the five indicator titles in turn and waits for that tab's fragment page to
 * show an expected text and then its pictures. The second test opens a hot-tide card two ways,
 * into the topic web page and into the wave grid. The third test loads the topic web page
 * directly. Signing in as user "2" comes first in every test, and each activity is built only
 * after that.
 */
package com.example.tangs.ftkj;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.ui.acitity.HotWaveActivity;
import com.example.tangs.ftkj.ui.acitity.LoginActivity;
import com.example.tangs.ftkj.ui.acitity.SpecialActivity;
import com.example.tangs.ftkj.ui.acitity.TopicWebActivity;
import com.example.tangs.ftkj.ui.frg.ArtHomeFragment;
import com.example.tangs.ftkj.ui.frg.FamousColumnFragment;
import com.example.tangs.ftkj.ui.frg.FunWorldFragment;
import com.example.tangs.ftkj.ui.frg.HotTideFragment;
import com.example.tangs.ftkj.ui.frg.ReviewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static com.example.tangs.ftkj.CourseTest.page;
import static com.example.tangs.ftkj.FindTest.await;
import static com.example.tangs.ftkj.FindTest.layOut;
import static com.example.tangs.ftkj.FindTest.openIntent;
import static com.example.tangs.ftkj.FindTest.opens;
import static com.example.tangs.ftkj.FindTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The special columns: five tabs, the hot wave's grid, the topic web page. */
public class SpecialTest extends AppTestBase {

    /**
     * Seed files loaded into the server's store for these tests; the ids and texts expected below,
     * such as special 5503, are looked up in that store.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-find.json"};
    }


    @Test
    public void specialColumnsShowFiveTabs() {
        signIn("2");
        SpecialActivity a = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        View root = a.findViewById(android.R.id.content);
        String[] titles = {"大咖专栏", "灵感艺仓", "热点浪潮", "FUN视界", "经典回顾"};
        String[] shown = {"10", "20", "本周热点", "趣味视界", "50"};
        // For each tab, the view ids that must all carry a loaded picture; the second tab, for
        // example, needs both iv_pic and iv_child.
        int[][] pictures = {{R.id.iv_pic}, {R.id.iv_pic, R.id.iv_child}, {R.id.iv_bg, R.id.iv1}, {R.id.iv_pic}, {R.id.iv_pic}};
        Class<?>[] tabs = {FamousColumnFragment.class, ArtHomeFragment.class, HotTideFragment.class, FunWorldFragment.class, ReviewFragment.class};
        // The four arrays are parallel, so index i ties a title, an expected text, its picture ids
        // and its fragment class; a tab added to one array must be added to all four.
        for (int i = 0; i < 5; i++) {
            ArrayList<View> title = new ArrayList<>();
            // The search runs only inside magic_indicator, so the same text elsewhere on screen is
            // not matched; get(0) throws if the title is absent.
            a.findViewById(R.id.magic_indicator).findViewsWithText(title, titles[i], View.FIND_VIEWS_WITH_TEXT);
            tap(title.get(0));
            String text = shown[i];
            Class<?> tab = tabs[i];
            // The current text and tab are copied into locals because the lambdas can capture only
            // effectively final values, and i is not.
            await(text, () -> texts(page(a, tab)).contains(text));
            layOut(page(a, tab));
            int[] picture = pictures[i];
            // The picture check waits for the text check, so it runs against a page whose data has
            // arrived.
            await(text + "'s picture", () -> pictured(page(a, tab), picture));
        }
        // After the loop the review tab is the current one; the first row of its list must open
        // BannerActivity.
        View review = page(a, ReviewFragment.class);
        layOut(review);
        assertEquals(BannerActivity.class.getName(), opens(a, ((RecyclerView) review.findViewById(R.id.recyclerview)).getChildAt(0)));
    }

    @Test
    public void hotTideCardsOpenTheirPageAndTheirWave() {
        signIn("2");
        SpecialActivity a = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        View tide = page(a, HotTideFragment.class);
        await("the hot tide", () -> texts(tide).containsAll(Arrays.asList("本周热点", "潮流插画", "街头涂鸦")));
        // Takes the first card of the tide's inner pager: its container opens the web page and its
        // cover opens the wave.
        ViewGroup card = (ViewGroup) ((ViewPager) tide.findViewById(R.id.view_pager)).getChildAt(0);
        Intent web = openIntent(a, card.findViewById(R.id.container));
        assertEquals(TopicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/special/3", web.getStringExtra("url"));
        Intent wave = openIntent(a, card.findViewById(R.id.iv_cover));
        assertEquals(HotWaveActivity.class.getName(), wave.getComponent().getClassName());
        // Opening the wave changes special 5503's readnum in the store, which is read back as the
        // string "31".
        assertEquals("31", server.store.find("specials", "id", "5503").get("readnum"));

        // The captured intent is reused to build HotWaveActivity, so the grid gets exactly the
        // extras the card put in it.
        HotWaveActivity grid = Robolectric.buildActivity(HotWaveActivity.class, wave).setup().get();
        RecyclerView items = grid.findViewById(R.id.recyclerview);
        await("the wave's grid", () -> items.getAdapter().getItemCount() == 2);
        layOut(items);
        // Both the header cover and the first grid cell's cover must have a picture before the
        // texts are checked.
        await("the wave's pictures", () -> pictured(grid.findViewById(android.R.id.content), R.id.iv_cover) && pictured(items.getChildAt(0), R.id.iv_cover));
        assertTrue(texts(grid.findViewById(android.R.id.content)).containsAll(Arrays.asList("本周热点", "潮流插画", "5", "街头涂鸦", "7")));
    }

    @Test
    public void topicWebPageLoadsWithTheTokenAndSendsLoginLinksToLogin() {
        signIn("2");
        String url = "http://app.example/special/3";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicWebActivity.class).putExtra("url", url);
        TopicWebActivity a = Robolectric.buildActivity(TopicWebActivity.class, open).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        // The WebView shadow records the last URL that was loaded, which must be the url extra
        // unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The signed-in user "2" must appear in the page's cookie as token=token-2.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=token-2"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "activity://login");
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
