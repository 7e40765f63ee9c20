/*
 * Shows keyword search results in three tabs (hot overview, works, users) and a suggestion list
 * while the user types. The keyword arrives through the intent extra written by start and is
 * placed in the edit box by initView. Every search path goes through loadSearchResults: resume,
 * the IME search key, a suggestion tap, a tab or "more" click, or clearing the box. Its callback
 * refills the shared works and users lists, notifies all four adapters, and picks visible panels
 * from currentTab and the returned counts. Typing instead posts to a hot-key endpoint whose
 * callback fills hotKeywords, which the suggestion click handler indexes by position.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.SearchNameAdapter;
import com.example.tangs.ftkj.adapter.SearchUserAdapter;
import com.example.tangs.ftkj.adapter.SearchWorkAdapter;
import com.example.tangs.ftkj.bean.HotKeyBean;
import com.example.tangs.ftkj.bean.SearchListBean;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.view.HeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    @BindView(R.id.hlv_search)
    HeightListView mHlvSearch;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.rv_work)
    RecyclerView mRvWork;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.rv_hot_work)
    RecyclerView mRvHotWork;
    @BindView(R.id.tv_all_work)
    TextView mTvAllWork;
    @BindView(R.id.v_work)
    View mVWork;
    @BindView(R.id.ll_hot_work)
    LinearLayout mLlHotWork;
    @BindView(R.id.rv_hot_user)
    RecyclerView mRvHotUser;
    @BindView(R.id.tv_all_user)
    TextView mTvAllUser;
    @BindView(R.id.v_user)
    View mVUser;
    @BindView(R.id.ll_hot_user)
    LinearLayout mLlHotUser;
    @BindView(R.id.sv_hot)
    ScrollView mSvHot;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    /**
     * Last submitted keyword; resume, tab clicks and clearing the edit box all re-search with this
     * value rather than the current box text.
     */
    private String searchKeyword;
    private SearchWorkAdapter hotWorkAdapter;
    private SearchWorkAdapter workListAdapter;
    private SearchUserAdapter hotUserAdapter;
    private SearchUserAdapter userListAdapter;
    private CommonShieldingDialog shieldDialog;

    /**
     * Shared by hotWorkAdapter and workListAdapter (users likewise by the two user adapters), so
     * one clear/addAll in searchResultCallback feeds both tab layouts.
     */
    private List<SearchListBean.DataBean.ComparrBean.WorksarrBean> works = new ArrayList<>();
    private List<SearchListBean.DataBean.ComparrBean.UserarrBean> users = new ArrayList<>();
    // 热门 0  作品 1 用户2
    private int currentTab = 0;
    /**
     * Analytics map reused across searches, so keys persist: "location" is only written on success
     * and stays from earlier calls.
     */
    private Map<String, Object> resultParams = new HashMap<>();
    /**
     * Cleared when a suggestion is tapped, so the programmatic setText does not request
     * suggestions again; it is only set back once the box becomes empty.
     */
    private boolean textWatchEnabled = true;

    /**
     * The extra must be non-null, because initView calls length() on it for the cursor position.
     */
    public static void start(Context context, String data) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra("searchdata", data);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        searchKeyword = getIntent().getStringExtra("searchdata");
        mTvEmptyText.setText("没有查找到任何蛛丝马迹哟");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        // Work lists use two-column grids and user lists are vertical lists, in both the hot
        // section and the full tab.
        mRvHotWork.setLayoutManager(new GridLayoutManager(this, 2));
        mRvWork.setLayoutManager(new GridLayoutManager(this, 2));
        mRvHotUser.setLayoutManager(new LinearLayoutManager(this));
        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        // Each list is wrapped by two adapters differing only in the boolean flag, one for the hot
        // section and one for the full tab.
        hotUserAdapter = new SearchUserAdapter(SearchResultActivity.this, users, false);
        userListAdapter = new SearchUserAdapter(SearchResultActivity.this, users, true);
        hotWorkAdapter = new SearchWorkAdapter(SearchResultActivity.this, works, false);
        workListAdapter = new SearchWorkAdapter(SearchResultActivity.this, works, true);
        mRvHotWork.setAdapter(hotWorkAdapter);
        mRvWork.setAdapter(workListAdapter);
        mRvHotUser.setAdapter(hotUserAdapter);
        mRvUser.setAdapter(userListAdapter);

        // 设置屏蔽事件
        hotWorkAdapter.setWorkClickListener(new SearchWorkAdapter.OnWorkClickListener() {
            @Override
            public void onWorkClick(String workId, String userId) {
                showShieldDialog(workId, userId);
            }
        });
        workListAdapter.setWorkClickListener(new SearchWorkAdapter.OnWorkClickListener() {
            @Override
            public void onWorkClick(String workId, String userId) {
                showShieldDialog(workId, userId);
            }
        });

        // Set before bindSearchListeners, so this initial text does not trigger the TextWatcher
        // and its suggestion request; the cursor is moved to the end.
        mEtSearch.setText(searchKeyword);
        mEtSearch.setSelection(searchKeyword.length());
        // Only styles tab 0 here; the first load happens in onResume.
        selectTab(currentTab);
        bindSearchListeners();
    }

    /**
     * 显示屏蔽操作框
     */
    private void showShieldDialog(String vid, String userId) {
        // Created lazily once and reused; each call retargets it to the clicked work and its user.
        if (shieldDialog == null) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(true);
        }
        shieldDialog.setShieldTargets(this, userId, vid, "1");
        // Skips show() when the fragment is already added, so a second tap while it is open does
        // not add it twice.
        if (!shieldDialog.isAdded()) {
            shieldDialog.show(getFragmentManager(), "ShieldDialog");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-running the search on every resume refreshes results when returning from another
        // screen, including the first start.
        loadSearchResults(searchKeyword);
    }

    private void bindSearchListeners() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box hides suggestions, re-enables the watcher, and reloads results
                // for the last submitted keyword, not the empty text.
                if (TextUtils.isEmpty(s.toString())) {
                    mHlvSearch.setVisibility(View.GONE);
                    mLlSearchResult.setVisibility(View.VISIBLE);
                    textWatchEnabled = true;
                    loadSearchResults(searchKeyword);
                } else {
                    // Suggestions are requested with the current text only while the watcher is
                    // enabled; the response is handled by hotKeyCallback.
                    if (textWatchEnabled) {
                        LogUtils.log("enter-");
                        mHlvSearch.setVisibility(View.VISIBLE);
                        mLlSearchResult.setVisibility(View.GONE);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("keyword", s.toString());
                        ApiClient.getInstance().post(hotKeyCallback, params, "Search/Hotsearch");
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action submits; the typed text becomes searchKeyword so later
                // tab clicks use it. Returning false leaves default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mHlvSearch.setVisibility(View.GONE);
                    mLlSearchResult.setVisibility(View.VISIBLE);
                    searchKeyword = mEtSearch.getText().toString();
                    loadSearchResults(searchKeyword);
                }
                return false;
            }
        });

        mHlvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textWatchEnabled = false;       // 执行关键字查询时禁用edittext的TextWatcher
                mHlvSearch.setVisibility(View.GONE);
                mLlSearchResult.setVisibility(View.VISIBLE);
                // The position indexes hotKeywords, which hotKeyCallback filled with the same list
                // the suggestion adapter shows.
                searchKeyword = hotKeywords.get(position);
                mEtSearch.setText(searchKeyword);
                loadSearchResults(searchKeyword);
            }
        });
    }

    /**
     * Shows loading before posting; both branches of searchResultCallback call hideLoading.
     */
    private void loadSearchResults(String keyword) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        ApiClient.getInstance().post(searchResultCallback, params, "Search/ListData");
    }

    ResultCallback searchResultCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            SearchListBean bean = JsonUtils.fromJson(response, SearchListBean.class);
            // On unparseable JSON the flag is recorded but nothing is tracked, the lists and
            // panels keep their previous contents, and loading is hidden.
            if (bean == null) {
                resultParams.put("has_result", false);
                hideLoading();
                return;
            }
            works.clear();
            users.clear();
            // Counts arrive as strings: compared against "0" and parsed with Integer.parseInt
            // below, so a non-numeric value throws NumberFormatException.
            String ourCompNums = bean.getData().getCompnums();
            String ourWorks = bean.getData().getWorksnums();
            String ourUser = bean.getData().getUsernums();

            // Tracked on every successful load, including tab switches and resumes, not only new
            // keywords.
            resultParams.put("has_result", true);
            resultParams.put("location", "1");
            AnalysysTracker.trackSearch(getApplicationContext(), resultParams);

            works.addAll(bean.getData().getComparr().getWorksarr());
            users.addAll(bean.getData().getComparr().getUserarr());

            // 根据当前tab和数目 控制界面的显隐
            if (currentTab == 0) {
                // On the hot tab a zero total also hides the tab bar; the works and users branches
                // never touch mLlTab, so it keeps its last visibility.
                if ("0".equals(ourCompNums)) {
                    mLlTab.setVisibility(View.GONE);
                    mSvHot.setVisibility(View.GONE);
                    mRvWork.setVisibility(View.GONE);
                    mRvUser.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mLlTab.setVisibility(View.VISIBLE);
                    mSvHot.setVisibility(View.VISIBLE);
                    mRvWork.setVisibility(View.GONE);
                    mRvUser.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.GONE);
                }
            } else if (currentTab == 1) {
                // 作品tab
                if ("0".equals(ourWorks)) {
                    mSvHot.setVisibility(View.GONE);
                    mRvWork.setVisibility(View.GONE);
                    mRvUser.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mSvHot.setVisibility(View.GONE);
                    mRvWork.setVisibility(View.VISIBLE);
                    mRvUser.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.GONE);
                }
            } else {
                // 用户tab
                if ("0".equals(ourUser)) {
                    mSvHot.setVisibility(View.GONE);
                    mRvWork.setVisibility(View.GONE);
                    mRvUser.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mSvHot.setVisibility(View.GONE);
                    mRvWork.setVisibility(View.GONE);
                    mRvUser.setVisibility(View.VISIBLE);
                    mRlEmptyLayout.setVisibility(View.GONE);
                }
            }
            // Caps the hot label, e.g. "150" gives "热门 99+" and "42" gives "热门 42".
            if (99 < Integer.parseInt(ourCompNums)) {
                mTvHot.setText(JsonUtils.concat("热门 ", "99+"));
            } else {
                mTvHot.setText(JsonUtils.concat("热门 ", ourCompNums));
            }
            // Zero works hides the hot works section. Above 99 the label shows "99+" and "查看更多" is
            // always visible. Otherwise the link appears only above 3, e.g. "3" hides it and "4"
            // shows it.
            if ("0".equals(ourWorks)) {
                mTvWork.setText("作品 ");
                mLlHotWork.setVisibility(View.GONE);
            } else if (99 < Integer.parseInt(ourWorks)) {
                mLlHotWork.setVisibility(View.VISIBLE);
                mTvAllWork.setVisibility(View.VISIBLE);
                mTvWork.setText(JsonUtils.concat("作品 ", "99+"));
                mTvAllWork.setText("查看更多");
            } else {
                mLlHotWork.setVisibility(View.VISIBLE);

                if (Integer.parseInt(ourWorks) > 3) {
                    mTvAllWork.setVisibility(View.VISIBLE);
                } else {
                    mTvAllWork.setVisibility(View.GONE);
                }
                mTvWork.setText(JsonUtils.concat("作品 ", ourWorks));
                mTvAllWork.setText("查看更多");
            }
            // Same thresholds as works, but the user "more" link also carries the count, e.g.
            // "查看更多12" or "查看更多99+".
            if ("0".equals(ourUser)) {
                mTvUser.setText("用户 ");
                mLlHotUser.setVisibility(View.GONE);
            } else if (99 < Integer.parseInt(ourUser)) {
                mLlHotUser.setVisibility(View.VISIBLE);
                mTvAllUser.setVisibility(View.VISIBLE);
                mTvUser.setText(JsonUtils.concat("用户 ", "99+"));
                mTvAllUser.setText("查看更多99+");
            } else {
                mLlHotUser.setVisibility(View.VISIBLE);

                if (Integer.parseInt(ourUser) > 3) {
                    mTvAllUser.setVisibility(View.VISIBLE);
                } else {
                    mTvAllUser.setVisibility(View.GONE);
                }
                mTvUser.setText(JsonUtils.concat("用户 ", ourUser));
                mTvAllUser.setText("查看更多" + ourUser);
            }
            // Both adapters of each pair must be notified because they share the list refilled
            // above.
            hotUserAdapter.notifyDataSetChanged();
            userListAdapter.notifyDataSetChanged();
            hotWorkAdapter.notifyDataSetChanged();
            workListAdapter.notifyDataSetChanged();
            hideLoading();
        }

        @Override
        public void onFailure(String response) {
            // Failure hides loading and toasts the response; lists and panel visibility are left
            // unchanged.
            hideLoading();

            JsonUtils.showToast(SearchResultActivity.this, response);
        }
    };

    /**
     * The parameter shadows the field. Each child of mLlTab must be a LinearLayout whose child 0
     * is a TextView and child 1 the indicator, with child index matching tab numbers 0, 1 and 2.
     */
    private void selectTab(int currentTab) {
        for (int i = 0; i < mLlTab.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mLlTab.getChildAt(i);
            TextView tv_tab = (TextView) tab.getChildAt(0);
            View v_tab = tab.getChildAt(1);
            if (currentTab == i) {
                tv_tab.setTextColor(ColorUtils.getColor(R.color.textblack));
                v_tab.setVisibility(View.VISIBLE);
            } else {
                tv_tab.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                v_tab.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * hotKeyTypes runs parallel to hotKeywords with the same size; every entry is "2".
     */
    private ArrayList<String> hotKeywords = new ArrayList<>();
    private ArrayList<String> hotKeyTypes = new ArrayList<>();
    private ResultCallback hotKeyCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            HotKeyBean bean = JsonUtils.fromJson(response, HotKeyBean.class);
            List<String> data = bean == null ? null : bean.getData();
            // A null bean, null data or empty list hides the suggestion list instead of showing
            // stale entries.
            if (data != null && data.size() > 0) {
                mHlvSearch.setVisibility(View.VISIBLE);
                hotKeywords.clear();
                hotKeywords.addAll(data);
                hotKeyTypes.clear();
                for (int i = 0; i < hotKeywords.size(); i++) {
                    hotKeyTypes.add("2");
                }
                // A new adapter is built for each response rather than notifying the old one.
                SearchNameAdapter adapter = new SearchNameAdapter(hotKeywords, hotKeyTypes, 1);
                mHlvSearch.setAdapter(adapter);
            } else {
                mHlvSearch.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFailure(String response) {
            JsonUtils.showToast(SearchResultActivity.this, response);
        }
    };


    /**
     * Tab and "more" clicks only set currentTab and re-search; which panel shows is decided in
     * searchResultCallback. The "more" links jump to the matching full tab.
     */
    @OnClick({R.id.tv_cancle, R.id.ll_tab_hot, R.id.ll_tab_work, R.id.ll_tab_user, R.id.tv_all_work, R.id.tv_all_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                hideKeyboard();
                finish();
                break;
            case R.id.ll_tab_hot:
                currentTab = 0;
                selectTab(currentTab);
                loadSearchResults(searchKeyword);
                break;
            case R.id.ll_tab_work:
            case R.id.tv_all_work:
                currentTab = 1;
                selectTab(currentTab);
                loadSearchResults(searchKeyword);
                break;
            case R.id.ll_tab_user:
            case R.id.tv_all_user:
                currentTab = 2;
                selectTab(currentTab);
                loadSearchResults(searchKeyword);
                break;
        }
    }
}
