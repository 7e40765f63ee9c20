/*
 * Checks the Find tab of MainActivity. Its topics, courses, banners and activities must load and
 * show their pictures, and each tappable part must start the expected activity. The file also
 * holds await, tap, layOut and openIntent, which CourseTest reuses. Unlike AppTestBase's waitFor
 * and click, these advance the looper clock on every step.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.ui.acitity.CourseListActivity;
import com.example.tangs.ftkj.ui.acitity.MainActivity;
import com.example.tangs.ftkj.ui.acitity.SpecialActivity;
import com.example.tangs.ftkj.ui.acitity.TopicDetailActivity;
import com.example.tangs.ftkj.ui.acitity.TopicListActivity;
import com.example.tangs.ftkj.view.simplebanner.recycler.LoopRecyclerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Find tab and the screens it opens. */
public class FindTest extends AppTestBase {

    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-find.json"};
    }


    /** Taps the view and returns the intent of the screen it opens. */
    static Intent openIntent(Activity from, View tap) {
        tap(tap);
        // Taking the next started intent here means each call consumes exactly one start.
        return nextStarted(from);
    }

    static String opens(Activity from, View tap) {
        // Reads the class name from the intent's component, so only explicit intents can be
        // compared this way.
        return openIntent(from, tap).getComponent().getClassName();
    }

    /** Like waitFor, with the clock running, for the lists' refresh and load-more animations. */
    static void await(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll advances 50 ms of looper time before checking, so delayed posts and
            // animations move forward. The 10 s limit is still wall-clock time, from waitFor.
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /** Taps as a user does: ButterKnife takes one click per frame. */
    static void tap(View v) {
        v.performClick();
        // Advances 100 ms of clock instead of idle(), so delayed work that follows the tap also
        // runs before the test goes on.
        idleFor(100);
    }

    static void layOut(View v) {
        // Measures at exactly 1080 px wide and at most 1920 px high, then lays out at the measured
        // height. This creates the list or pager rows as children that getChildAt can reach.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    @Test
    public void findTabShowsBannersCoursesTopicsActivitiesAndOpensThem() {
        signIn("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.record_tab));
        // fragments is keyed by tab view id; the Find page is stored under record_tab.
        View page = main.fragments.get(R.id.record_tab).getView();
        waitFor("the topics", () -> texts(page).contains("速写要不要先学素描"));
        RecyclerView courses = page.findViewById(R.id.recyclerview);
        waitFor("the courses", () -> courses.getAdapter().getItemCount() == 4);
        LoopRecyclerViewPager banners = page.findViewById(R.id.recyclerview_pager);
        // getActualItemCount counts the real banners, not the repeats the looping pager adds.
        assertEquals(2, banners.getActualItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_activities).getVisibility());
        assertTrue(texts(page).contains("服装设计入门"));
        layOut(banners);
        layOut(courses);
        // Pictures load asynchronously, so the test waits until every checked ImageView has a
        // drawable before tapping anything.
        waitFor("the pictures", () -> pictured(page, R.id.iv_topic1, R.id.iv_topic2, R.id.iv_activities1, R.id.iv_activities2)
                && pictured(banners.getChildAt(0), R.id.image_view) && pictured(courses.getChildAt(0), R.id.iv_course));

        // Each opens call consumes one started intent, so the order of the taps pairs each view
        // with the activity it starts.
        assertEquals(TopicDetailActivity.class.getName(), opens(main, page.findViewById(R.id.iv_topic1)));
        assertEquals(BannerActivity.class.getName(), opens(main, page.findViewById(R.id.iv_activities1)));
        assertEquals(CourseListActivity.class.getName(), opens(main, page.findViewById(R.id.tv_more_course)));
        assertEquals(TopicListActivity.class.getName(), opens(main, page.findViewById(R.id.tv_more_topic)));
        assertEquals(SpecialActivity.class.getName(), opens(main, page.findViewById(R.id.tv_more_special)));
        assertEquals(BannerActivity.class.getName(), opens(main, banners.getChildAt(0).findViewById(R.id.image_view)));
        assertEquals(CourseDetailsActivity.class.getName(), opens(main, courses.getChildAt(0).findViewById(R.id.ll_find_course)));
    }
}
