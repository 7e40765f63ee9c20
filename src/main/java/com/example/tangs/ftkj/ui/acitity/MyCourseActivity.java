/*
 * Shows the user's purchased courses from the Course/Mybuycourse endpoint in a RecyclerView inside
 * a pull-to-refresh layout. initView sets the empty-state text and image, attaches one adapter
 * over dataList, registers loadData as the refresh action and starts an automatic refresh. Each
 * response either swaps the list contents or shows the empty layout, and it ends the refresh in
 * every case.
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
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.MyBuyCourseAdapter;
import com.example.tangs.ftkj.bean.MyBuyCourseBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.toolbar_tv_left)
    TextView          mToolbarTvLeft;
    @BindView(R.id.recyclerview)
    RecyclerView      mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout      mRefreshlayout;
    @BindView(R.id.iv_empty_img)
    ImageView         mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView          mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout    mRlEmptyLayout;

    private List<MyBuyCourseBean.DataBean> dataList = new ArrayList<>();
    private MyBuyCourseAdapter adapter;

    /**
     * Opens this screen with no extras; the request itself sends an empty parameter map.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyCourseActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {
        mToolbarTvLeft.setText("已购课程");
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once over dataList. Later results replace the contents of that same list.
        adapter = new MyBuyCourseAdapter(dataList);
        mRecyclerview.setAdapter(adapter);
        // Every pull fetches the whole list again, since the request carries no page parameter.
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // Load-more starts off; onSuccess turns it on only when items arrive.
        mRefreshlayout.setEnableLoadMore(false);
        // autoRefresh triggers onRefresh, so the first loadData call comes from here rather than
        // from a direct call.
        mRefreshlayout.autoRefresh();
    }

    /**
     * 网络请求
     */
    private void loadData() {
        HashMap<String, String> requestParams = new HashMap<>();
        ApiClient.getInstance().post(callback, requestParams, "Course/Mybuycourse");
    }

    private ResultCallback callback = new ResultCallback() {

        @Override
        public void onSuccess(String result) {
            MyBuyCourseBean myBuyCourseBean = JsonUtils.fromJson(result, MyBuyCourseBean.class);
            List<MyBuyCourseBean.DataBean> data = myBuyCourseBean.getData();
            // A null data list hides the whole refresh layout, while an empty list hides only the
            // RecyclerView, so pull-to-refresh stays reachable only in the empty case.
            if (data == null) {
                mRlEmptyLayout.setVisibility(View.VISIBLE);
                mRefreshlayout.setVisibility(View.GONE);
                mRefreshlayout.setEnableLoadMore(false);

            }
            else if (data.size() == 0) {
                mRlEmptyLayout.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
                mRefreshlayout.setEnableLoadMore(false);

            }
            else {
                mRlEmptyLayout.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);

                // New items are swapped in for the existing ones.
                dataList.clear();
                dataList.addAll(data);
                // setNewData receives dataList itself, and notifyDataSetChanged then redraws every
                // row.
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
                mRefreshlayout.setEnableLoadMore(true);
            }
            // Reached after all three branches, so the header stops whether or not items came
            // back.
            mRefreshlayout.finishRefresh();

        }

        // A failure shows a toast and ends the refresh, and the views keep their current state.
        @Override
        public void onFailure(String result) {
            JsonUtils.showToast(MyCourseActivity.this, result);
            mRefreshlayout.finishRefresh();
        }
    };

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        this.finish();
    }
}
