package com.example.tangs.ftkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tangs.ftkj.ui.acitity.CourseListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.example.tangs.ftkj.FindTest.await;
import static com.example.tangs.ftkj.FindTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Courses: the list by type, details, comments, purchase. */
public class CourseTest extends AppTestBase {

    @Test
    public void courseListPagesAndFiltersByType() {
        signIn("2");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.recyclerview);
        await("the first page", () -> courses.getAdapter().getItemCount() == 6);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshlayout)).autoLoadMore();
        await("the second page", () -> courses.getAdapter().getItemCount() == 8);

        idleFor(1000);
        RecyclerView types = list.findViewById(R.id.rv_type);
        layOut(types);
        types.getChildAt(3).findViewById(R.id.tv_course_type).performClick();
        await("the digital art courses", () -> courses.getAdapter().getItemCount() == 1);
        layOut(courses);
        assertTrue(texts(courses).contains("数字绘画"));
        idleFor(1000);
        types.getChildAt(2).findViewById(R.id.tv_course_type).performClick();
        await("the empty list", () -> list.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, courses.getVisibility());
    }
}
