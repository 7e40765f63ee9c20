/*
 * Shows the grouped entries returned by "Course/Coursedetail" for one course as an expandable
 * list. newInstance stores the id, the zid and a tab index as arguments. initViews reads them
 * back, disables both pull gestures, sets up the empty-state text and image, and sends the
 * request. detailCallback turns the returned groups into header items with sub-items through
 * buildItems, installs the adapter, passes it the tab index and expands every header; when there
 * are no groups it shows the empty layout.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.ExpandableItemAdapter;
import com.example.tangs.ftkj.bean.CataloBean;
import com.example.tangs.ftkj.bean.CourseDetailsBean;
import com.example.tangs.ftkj.bean.Level1Item;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程详情页面的 目录
 *
 */

public class CourseCataloFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String courseId;
    private String courseZid;
    private ExpandableItemAdapter adapter;
    private ArrayList<MultiItemEntity> items;
    /**
     * Stays 1 only when no arguments were set; with arguments that lack "index", getInt yields 0.
     */
    private int tabIndex = 1;

    /**
     * The second parameter is stored under the "zid" key, and initViews reads the same three keys
     * back.
     */
    public static CourseCataloFragment newInstance(String s, String type, int tabIndex) {
        Bundle args = new Bundle();
        CourseCataloFragment fragment = new CourseCataloFragment();
        args.putString("id", s);
        args.putString("zid", type);
        args.putInt("index", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_ attributes are not applied at
        // inflation time.
        return inflater.inflate(R.layout.course_catalo_fragment, null);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("id");
            courseZid = bundle.getString("zid");
            tabIndex = bundle.getInt("index");
        }
        // Both pull gestures are off: the whole catalogue comes from a single request.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        // The layout manager is set before the request so the adapter can be attached as soon as
        // the response arrives.
        LinearLayoutManager nLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(nLayoutManager);
        loadCatalog();
    }

    private void loadCatalog() {
        HashMap<String, String> params = new HashMap<>();
        // zid takes priority; id is sent only when zid is null or empty, for example zid "" and id
        // "7" sends {id=7}.
        if (!TextUtils.isEmpty(courseZid)) {
            params.put("zid", courseZid);
        } else {
            params.put("id", courseId);
        }
        ApiClient.getInstance().post(detailCallback, params, "Course/Coursedetail");
    }

    ResultCallback detailCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            CourseDetailsBean courseDetailsBean = JsonUtils.fromJson(data, CourseDetailsBean.class);
            List<CourseDetailsBean.DataBean.CoursedataBean> coursedata = courseDetailsBean.getData().getCoursedata();
            // A null or empty list hides the refresh layout and shows the empty layout instead.
            if (coursedata != null && coursedata.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRlEmptyLayout.setVisibility(View.GONE);
                // items and adapter are rebuilt from scratch on every successful response.
                items = buildItems(coursedata);
                adapter = new ExpandableItemAdapter(items);
                mRecyclerview.setAdapter(adapter);
                // The tab index from the arguments (1 by default) reaches the adapter after it is
                // attached and before every header is expanded.
                adapter.setSelectedPosition(tabIndex);
                adapter.expandAll();
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(String msg) {
        }
    };

    /**
     * Builds one Level1Item per element of data, in order, each holding copies of that element's
     * course entries as sub-items; for example, two elements with 3 and 0 entries give a list of 2
     * headers, the first with 3 sub-items. The returned list itself holds only the headers.
     */
    private ArrayList<MultiItemEntity> buildItems(List<CourseDetailsBean.DataBean.CoursedataBean> data) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Level1Item header = new Level1Item(data.get(i).getTitle(),data.get(i).getId());
            List<CataloBean> oneList = data.get(i).getCourse();
            // A null course list still produces a header, just one with no sub-items.
            if (oneList != null) {
                for (int j = 0; j < oneList.size(); j++) {
                    // Only these seven fields are copied into the new CataloBean; any other field
                    // keeps its default value.
                    CataloBean cataloBean = new CataloBean();
                    cataloBean.setCover(oneList.get(j).getCover());
                    cataloBean.setFree_time(oneList.get(j).getFree_time());
                    cataloBean.setIs_free(oneList.get(j).getIs_free());
                    cataloBean.setTitle(oneList.get(j).getTitle());
                    cataloBean.setVedio(oneList.get(j).getVedio());
                    cataloBean.setZid(oneList.get(j).getZid());
                    cataloBean.setIsbuy(oneList.get(j).getIsbuy());
                    header.addSubItem(cataloBean);
                }
            }
            items.add(header);
        }
        return items;
    }
}
