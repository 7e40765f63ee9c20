/*
 * Exercises the course screens against two seed files: details (introduction, catalogue,
 * comments), commenting, replying, liking and deleting, playing a chapter, buying through
 * SettlementActivity, and the paged, type-filtered course list. Each test signs in user "2" and
 * builds activities directly with Robolectric. It uses FindTest's await, tap and layOut, so the
 * looper clock advances while it polls. Assertions combine the text on screen with rows in the
 * server's store and its request log.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.ui.acitity.CourseListActivity;
import com.example.tangs.ftkj.ui.acitity.MyCourseActivity;
import com.example.tangs.ftkj.ui.acitity.MyHavePaidActivity;
import com.example.tangs.ftkj.ui.acitity.SettlementActivity;
import com.example.tangs.ftkj.ui.frg.CourseCataloFragment;
import com.example.tangs.ftkj.ui.frg.CourseCommentFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.example.tangs.ftkj.FindTest.await;
import static com.example.tangs.ftkj.FindTest.layOut;
import static com.example.tangs.ftkj.FindTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Courses: the list by type, details, comments, purchase. */
public class CourseTest extends AppTestBase {

    @Override
    protected String[] seeds() {
        // Only these two seed files are loaded instead of all of Store.SEEDS. The counts asserted
        // below (6 other courses, 5 catalogue rows, 8 courses over two pages) depend on them.
        return new String[]{"seed.json", "seed-find.json"};
    }


    /** The view of the activity's fragment of the given class. */
    static View page(FragmentActivity a, Class<?> type) {
        // Returns the first fragment of that class in the activity's support fragment manager.
        // Child fragments are not searched, and the result is null if the fragment has no view
        // yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static CourseDetailsActivity details(String id) {
        // Opens details for one course id, with an empty zid extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", id).putExtra("zid", "");
        // setup() takes the activity through create, start and resume and returns it with its
        // requests still in flight, so callers await the results.
        return Robolectric.buildActivity(CourseDetailsActivity.class, open).setup().get();
    }

    /** Types the text into the open dialog's input and taps send. */
    static void send(Activity a, String tag, String text) {
        // Advances 100 ms first so the dialog shown by the previous tap is attached and can be
        // found by tag. The lookup uses the framework fragment manager, not the support one.
        idleFor(100);
        View dialog = a.getFragmentManager().findFragmentByTag(tag).getView();
        ((TextView) dialog.findViewById(R.id.et_content)).setText(text);
        tap(dialog.findViewById(R.id.tv_send));
    }

    @Test
    public void courseDetailsShowIntroductionCatalogueAndComments() {
        signIn("2");
        CourseDetailsActivity a = details("5001");
        View root = a.findViewById(android.R.id.content);
        // The title appearing means the details request has answered. The later awaits cover parts
        // that load separately: thumbnail, introduction, other courses and catalogue.
        await("the details", () -> texts(root).contains("服装设计入门"));
        assertTrue(texts(root).containsAll(Arrays.asList("¥99.00", "3讲 | 服装时尚", "120人已观看", "评论 1")));
        await("the course's picture", () -> ((MyJzvdStd) a.findViewById(R.id.jz_videoplay)).thumbImageView.getDrawable() != null);
        await("the introduction", () -> texts(root).contains("王老师"));
        RecyclerView others = a.findViewById(R.id.rv_course);
        await("the other courses", () -> others.getAdapter() != null && others.getAdapter().getItemCount() == 6);
        RecyclerView catalogue = page(a, CourseCataloFragment.class).findViewById(R.id.recyclerview);
        await("the catalogue", () -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 5);
        // Laid out at a fixed size so the adapter's rows exist as child views that texts can read.
        layOut(catalogue);
        assertTrue(texts(catalogue).containsAll(Arrays.asList("第一章 基础", "认识面料", "版型基础", "免费观看", "可试看", "付费观看")));
    }

    @Test
    public void commentAndReplyOnACourse() {
        signIn("2");
        CourseDetailsActivity a = details("5001");
        View root = a.findViewById(android.R.id.content);
        await("the comments", () -> texts(root).contains("欢迎来学习"));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        tap(a.findViewById(R.id.tv_content));
        send(a, "CommentDialog", "讲得很清楚");
        // Both must hold: the new text is shown and the comment count goes from 1 to 2.
        await("the new comment", () -> texts(root).contains("讲得很清楚") && texts(root).contains("评论 2"));
        assertEquals("评论成功", lastToast());

        RecyclerView comments = page(a, CourseCommentFragment.class).findViewById(R.id.recyclerview);
        layOut(comments);
        // After posting, the earlier comment sits in row 1, and the reply below is aimed at it.
        assertTrue(texts(comments.getChildAt(1)).contains("欢迎来学习"));
        tap(comments.getChildAt(1).findViewById(R.id.tv_comment));
        send(a, "CommentDialog", "谢谢老师");
        await("the reply", () -> {
            // The list is laid out again on every poll, because the reply changes the rows after
            // the first layout.
            layOut(comments);
            return texts(comments.getChildAt(1)).contains("小林: 回复王老师: 谢谢老师");
        });
    }

    @Test
    public void likeAndDeleteCourseComments() {
        signIn("2");
        CourseDetailsActivity a = details("5001");
        RecyclerView comments = page(a, CourseCommentFragment.class).findViewById(R.id.recyclerview);
        await("the comments", () -> comments.getAdapter().getItemCount() == 1);
        layOut(comments);
        View tutors = comments.getChildAt(0);
        // The seeded comment's delete button stays hidden for this user. The comment the user
        // posts later does show one, which is tapped at the end.
        assertEquals(View.GONE, tutors.findViewById(R.id.tv_delete_main).getVisibility());
        TextView likes = tutors.findViewById(R.id.tv_comment_praise_num);
        // Two taps toggle the like: the count goes from 0 to 1 with the button selected, then back
        // to 0.
        tap(tutors.findViewById(R.id.smallbang));
        await("the like", () -> "1".equals(likes.getText().toString()));
        assertTrue(tutors.findViewById(R.id.smallbang).isSelected());
        tap(tutors.findViewById(R.id.smallbang));
        await("the like taken back", () -> "0".equals(likes.getText().toString()));

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        tap(a.findViewById(R.id.tv_content));
        send(a, "CommentDialog", "写错了");
        await("my comment", () -> comments.getAdapter().getItemCount() == 2);
        layOut(comments);
        // The comment just posted is row 0. Deleting it must show the success toast and bring the
        // count back to 1.
        tap(comments.getChildAt(0).findViewById(R.id.tv_delete_main));
        await("the deletion", () -> "删除成功".equals(lastToast()) && comments.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aChosenChapterPlaysAndIsResumedWhenTheCourseIsOpenedAgain() {
        signIn("2");
        CourseDetailsActivity a = details("5001");
        RecyclerView catalogue = page(a, CourseCataloFragment.class).findViewById(R.id.recyclerview);
        await("the catalogue", () -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 5);
        View root = a.findViewById(android.R.id.content);
        assertTrue(texts(root).contains("¥99.00"));
        layOut(catalogue);
        // Row 2 of the catalogue is expected to be a free chapter. Choosing it hides rl_btn.
        tap(catalogue.getChildAt(2));
        await("the free chapter", () -> texts(root).contains("免费"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_btn).getVisibility());
        tap(a.findViewById(R.id.iv_back));
        // A new details activity for the same course shows the chapter chosen before, so the
        // choice outlives the first activity.
        View again = details("5001").findViewById(android.R.id.content);
        await("the resumed chapter", () -> texts(again).contains("免费"));
    }

    @Test
    public void buyingACourseMakesAnUnpaidOrderUntilTheTestMarksItPaid() {
        signIn("2");
        CourseDetailsActivity a = details("5001");
        View root = a.findViewById(android.R.id.content);
        await("the details", () -> texts(root).contains("立即购买"));
        tap(a.findViewById(R.id.tv_right));
        Intent buy = nextStarted(a);
        // Built from the intent the details screen sent, so the payment screen gets the same
        // extras the app gave it.
        SettlementActivity pay = Robolectric.buildActivity(SettlementActivity.class, buy).setup().get();
        View page = pay.findViewById(android.R.id.content);
        assertTrue(texts(page).containsAll(Arrays.asList("结算中心", "服装设计入门", "¥99.00")));
        // WeChat is the chosen method at first.
        Drawable.ConstantState checked = pay.getDrawable(R.drawable.ic_common_check_small).getConstantState();
        assertEquals(checked, ((ImageView) pay.findViewById(R.id.iv_wepay)).getDrawable().getConstantState());
        assertNotEquals(checked, ((ImageView) pay.findViewById(R.id.iv_alipay)).getDrawable().getConstantState());
        tap(pay.findViewById(R.id.tv_settlement));
        await("the WeChat payment", () -> "无法打开微信支付".equals(lastToast()));
        tap(pay.findViewById(R.id.ll_alipay));
        assertEquals(checked, ((ImageView) pay.findViewById(R.id.iv_alipay)).getDrawable().getConstantState());
        tap(pay.findViewById(R.id.tv_settlement));
        // Both payment attempts end in a toast without paying, yet each creates an order, hence
        // the two orders for course 5001.
        await("the Alipay payment", () -> "支付取消".equals(lastToast()));
        List<Map<String, Object>> orders = server.store.where("orders", "courseid", "5001");
        assertEquals(2, orders.size());
        // A payment reported as done is checked with the server, which answers unpaid.
        pay.onWeChatPayResult(new PayResp());
        await("the check", () -> server.log.contains("Pay/Issuccess"));
        idleFor(500);
        assertFalse(pay.isFinishing());
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        await("no bought course", () -> mine.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);

        // Marking the first order paid in the store changes what the next check answers, so the
        // payment screen finishes.
        orders.get(0).put("paid", "1");
        pay.onWeChatPayResult(new PayResp());
        await("the paid order", () -> pay.isFinishing());
        MyCourseActivity bought = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView list = bought.findViewById(R.id.recyclerview);
        await("the bought course", () -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertTrue(texts(list).containsAll(Arrays.asList("服装设计入门", "共3讲", "¥99.00")));
        ((SmartRefreshLayout) bought.findViewById(R.id.refreshlayout)).autoRefresh();
        idleFor(1000);
        assertEquals(1, list.getAdapter().getItemCount());
        MyHavePaidActivity paid = Robolectric.buildActivity(MyHavePaidActivity.class).setup().get();
        await("the paid course", () -> texts(paid.findViewById(R.id.fragment_have_paid)).contains("服装设计入门"));
        View details = details("5001").findViewById(android.R.id.content);
        await("the bought details", () -> texts(details).contains("已购"));
    }

    @Test
    public void courseListPagesAndFiltersByType() {
        signIn("2");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.recyclerview);
        // The first page holds 6 courses. Load-more brings the total to 8, so the second page adds
        // the remaining 2.
        await("the first page", () -> courses.getAdapter().getItemCount() == 6);
        layOut(courses);
        await("the course pictures", () -> pictured(courses.getChildAt(0), R.id.iv_course));
        loadMore((SmartRefreshLayout) list.findViewById(R.id.refreshlayout));
        await("the second page", () -> courses.getAdapter().getItemCount() == 8);

        // Lets the load-more finish before the type list is laid out and tapped.
        idleFor(1000);
        RecyclerView types = list.findViewById(R.id.rv_type);
        layOut(types);
        // Type row 3 is expected to hold one course. Row 2, tapped next, holds none, which shows
        // the empty layout and hides the course list.
        tap(types.getChildAt(3).findViewById(R.id.tv_course_type));
        await("the digital art courses", () -> courses.getAdapter().getItemCount() == 1);
        layOut(courses);
        assertTrue(texts(courses).contains("数字绘画"));
        idleFor(1000);
        tap(types.getChildAt(2).findViewById(R.id.tv_course_type));
        await("the empty list", () -> list.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, courses.getVisibility());
    }
}
