/*
 * Shows a paged list of courses filtered by a type chosen from a side list. The type names and
 * type ids come from two parallel string arrays, and typeIndex picks the id sent with each
 * request. A refresh calls loadCourses for page 0 and a load-more calls loadMoreCourses for the
 * next page. Both post to the same endpoint and share courseCallback, which reads pageNum to
 * decide whether to replace the list or append to it. An empty first page shows the empty layout,
 * and a page with no items turns load-more off.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.CourseAdapter;
import com.example.tangs.ftkj.adapter.CourseTypeAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CourseAllBean;
import com.example.tangs.ftkj.bean.CourseBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListActivity extends BaseActivity {

    @BindView(R.id.toolbar_tv_left)
    TextView mToolbarTvLeft;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    private CourseAdapter courseAdapter;
    /**
     * The adapter is built with this list, and onSuccess clears and refills it whenever page 0
     * arrives.
     */
    private List<CourseBean> courses = new ArrayList<>();
    /**
     * The index reported by the type adapter is used directly as an index into this list, so
     * tab_type_id must have the same order and length as tab_type, or get throws.
     */
    private List<String> typeIds;
    private int typeIndex = 0;
    /**
     * Holds 0 after a refresh and goes up by one for each load-more. The callback reads it to tell
     * which kind of request answered.
     */
    private int pageNum = 0;

    /**
     * Starts the activity without extras. From a non-Activity context, Android needs
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initView() {
        mToolbarTvLeft.setText("灵感课程");
        mToolbarTvLeft.setTextSize(20);
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_common_empty);
        // This must be filled before the first autoRefresh below, because onRefresh reads it.
        typeIds = Arrays.asList(getResources().getStringArray(R.array.tab_type_id));
        mRvType.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        CourseTypeAdapter courseTypeAdapter = new CourseTypeAdapter(Arrays.asList(getResources().getStringArray(R.array.tab_type)));
        mRvType.setAdapter(courseTypeAdapter);
        courseTypeAdapter.setOnTypeSelectListener(new CourseTypeAdapter.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(int typeIndex) {
                // A new type is taken only while both isRefreshing() and isLoading() return false. Otherwise the tap
                // is dropped and typeIndex keeps the type of the pending request.
                if (!mRefreshlayout.isRefreshing() && !mRefreshlayout.isLoading()) {
                    CourseListActivity.this.typeIndex = typeIndex;
                    mRefreshlayout.autoRefresh();
                }
            }
        });
        courseAdapter = new CourseAdapter(courses);
        mRecyclerview.setAdapter(courseAdapter);
        // typeIndex is read when the refresh fires, so setting it just before autoRefresh loads
        // the newly chosen type.
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCourses(typeIds.get(typeIndex));
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreCourses(typeIds.get(typeIndex));
            }
        });
        // Starts the first load with typeIndex 0. The listeners above have to be set before this
        // call, because it triggers onRefresh.
        mRefreshlayout.autoRefresh();
    }


    private void loadCourses(String type) {
        // Going back to 0 makes the callback replace the list. For example, after two load-mores
        // pageNum is 2, and a refresh sets it to 0 so page 0 is requested again.
        pageNum = 0;
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        AnalysysTracker.trackMoreCourse(getApplicationContext(), type);
        AnalysysTracker.setAccountId(type);
        map.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(courseCallback, map, "Course/Courselistall");
    }

    private void loadMoreCourses(String type) {
        // Incremented before posting, so the first load-more asks for "1" and the next one for
        // "2". A failed request is rolled back in the callback.
        pageNum++;
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(courseCallback, map, "Course/Courselistall");
    }

    private ResultCallback courseCallback = new ResultCallback() {
        @Override
        public void onSuccess(String success) {
            // The response is parsed into CourseAllBean, and the items are read from
            // data.coursedata.
            CourseAllBean courseAllBean = JsonUtils.fromJson(success, CourseAllBean.class);
            List<CourseBean> courseData = courseAllBean.getData().getCoursedata();
            // page 0 replaces the list, later pages append to it
            if (pageNum == 0) {
                courses.clear();
                // A null page 0 and an empty page 0 are handled alike: the empty layout is shown,
                // the list is hidden, and setEnableLoadMore(false) is called.
                if(courseData == null){
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(false);
                }else if (courseData.size() == 0) {
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(false);
                } else {
                    mRlEmptyLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    courses.addAll(courseData);
                    // The adapter is given the refilled list and then redrawn in full.
                    courseAdapter.setNewData(courses);
                    courseAdapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                }
                // Ending the refresh state lets isRefreshing() return false again, so the type
                // list accepts taps once more.
                mRefreshlayout.finishRefresh();
            } else {
                // A null or empty later page calls setEnableLoadMore(false). Only a page with items calls setEnableLoadMore(true).
                if (courseData != null && courseData.size() > 0) {
                    courseAdapter.addData(courseData);
                    courseAdapter.notifyDataSetChanged();
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                }
                // Ending the load-more state likewise lets the type list accept a new selection.
                mRefreshlayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String msg) {
            // The message is shown and the list stays as it is. A failed later page steps pageNum back.
            JsonUtils.showToast(CourseListActivity.this, msg);
            // pageNum tells which request failed, so the matching refresh or load-more state is
            // ended.
            if (pageNum == 0) {
                mRefreshlayout.finishRefresh();
            } else {
                // For example, if page 3 fails, pageNum goes back to 2 and the next load-more asks
                // for page 3 again.
                pageNum--;
                mRefreshlayout.finishLoadMore();
            }
        }
    };

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }
}
