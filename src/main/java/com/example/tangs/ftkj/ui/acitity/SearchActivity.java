/*
 * Runs a search screen that offers three sources of keywords: hot keywords handed in through the
 * starting intent and shown as a tag cloud, a search history saved through SpUtils under
 * "searchhistory", and server suggestions requested as the user types. All listeners share
 * displayItems, itemModes, searchHistory, adapter and showAll, so each path rebuilds or mutates
 * these same lists before refreshing resultList. The first element of itemModes acts as a mode
 * flag: "1" means the list shows history and "2" means it shows suggestions. Every search path
 * moves the chosen keyword to the front of searchHistory and opens SearchResultActivity with the
 * extra "searchdata". initView builds the history from storage, and onDestroy writes it back.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.SearchNameAdapter;
import com.example.tangs.ftkj.bean.HotKeyBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.view.HeightListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv)
    ImageView searchButton;
    @BindView(R.id.et)
    EditText searchEdit;
    @BindView(R.id.tv)
    TextView backButton;
    @BindView(R.id.vvv)
    View hotContainer;
    @BindView(R.id.tv1)
    TextView historyTitle;
    @BindView(R.id.hlv)
    HeightListView resultList;
    @BindView(R.id.v)
    View divider;
    @BindView(R.id.tv2)
    TextView clearAllButton;
    @BindView(R.id.resou)
    TextView resou;
    @BindView(R.id.fl)
    TagFlowLayout tagLayout;


    //控制展开全部或者收起全部
    private boolean showAll = true;
    /**
     * Holds either the list passed in the "sdata" extra or the latest suggestion list parsed in
     * hotKeyCallback.
     */
    private List<String> hotKeys;
    /**
     * Reused for every suggestion request; only "keyword" is put, so each request overwrites the
     * previous text.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Backing list of the current adapter; paths that call notifyDataSetChanged mutate it in
     * place, while the others install a new adapter over it.
     */
    private ArrayList<String> displayItems;
    /**
     * Newest entry first; the insert paths cap it at 10 by dropping index 9 before adding at index
     * 0.
     */
    private List<String> searchHistory;
    private SearchNameAdapter adapter;
    /**
     * A one-element list whose single value is read as the list mode ("1" history, "2"
     * suggestions).
     */
    private ArrayList<String> itemModes;
    /**
     * Receives the response of the suggestion request sent from afterTextChanged.
     */
    private ResultCallback hotKeyCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("TAGhothot", "onSuccess: =" + result);
            HotKeyBean hotKeyBean = JsonUtils.fromJson(result, HotKeyBean.class);
            hotKeys = hotKeyBean.getData();
            // A null or empty suggestion list leaves the screen as it is.
            if (hotKeys != null && hotKeys.size() > 0) {
                tagLayout.setVisibility(View.GONE);
                resou.setVisibility(View.GONE);
                hotContainer.setVisibility(View.GONE);
                if (adapter != null) {
                    //清除原来的数据加载新数据
                    displayItems.clear();
                    for (int i = 0; i < hotKeys.size(); i++) {
                        displayItems.add(hotKeys.get(i));
                    }
                    // itemModes exists whenever adapter does, because every path that creates an
                    // adapter creates itemModes first.
                    itemModes.set(0, "2");
                    // A fresh adapter is installed instead of notifying the old one, so the mode
                    // flag is read again.
                    adapter = new SearchNameAdapter(displayItems, itemModes, 1);
                    resultList.setAdapter(adapter);
                } else {
                    // First-time path: neither list exists yet, so both are created here with mode
                    // "2".
                    displayItems = new ArrayList<>();
                    for (int i = 0; i < hotKeys.size(); i++) {
                        displayItems.add(hotKeys.get(i));
                    }
                    itemModes = new ArrayList<>();
                    itemModes.add("2");
                    adapter = new SearchNameAdapter(displayItems, itemModes, 1);
                    resultList.setAdapter(adapter);
                }
                historyTitle.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                clearAllButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            JsonUtils.showToast(SearchActivity.this, errorMsg);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        //展示热搜关键字
        ButterKnife.bind(this);

        // The caller may pass the hot keyword list under "sdata"; without it the tag cloud stays
        // empty.
        Serializable serialHots = getIntent().getSerializableExtra("sdata");
        if (serialHots != null) {

            hotKeys = (List<String>) serialHots;

            if (hotKeys != null && hotKeys.size() > 0) {

                // Copied to an array so that the position from a tag click indexes the same
                // keyword the adapter displayed.
                final String[] ss = hotKeys.toArray(new String[hotKeys.size()]);

                final LayoutInflater inflater = LayoutInflater.from(this);
                TagAdapter<String> staticAda = new TagAdapter<String>(ss) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) inflater.inflate(R.layout.flow_tv,
                                tagLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };

                tagLayout.setAdapter(staticAda);

                tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        //统计数据
                        Map<String, Object> object = new HashMap<>();
                        // Sent to AnalysysTracker to mark this search as coming from a tag.
                        object.put("key_word", true);
                        AnalysysTracker.trackSearch(getApplicationContext(), object);
                        String key = ss[position];
                        LogUtils.log("key:" + "----------" + key);
                        //有一个搜索记录集合来保存记录
                        //先判断是否已经包含该记录 如果是则移动记录到首位
                        if (searchHistory != null) {
                            if (!searchHistory.contains(key)) {
                                // Example: with 10 entries and a new key, index 9 is dropped and
                                // the key is inserted at 0, so the size stays 10.
                                if (searchHistory.size() < 10) {
                                    searchHistory.add(0, key);
                                } else {
                                    //先移除最后一个 再添加
                                    searchHistory.remove(9);
                                    searchHistory.add(0, key);
                                }
                            } else {
                                // An existing key is removed and reinserted at 0 instead of being
                                // added twice.
                                int i = searchHistory.indexOf(key);
                                searchHistory.remove(i);
                                searchHistory.add(0, key);
                            }
                        } else {
                            //第一次创建集合 并添加数据
                            searchHistory = new ArrayList<>();
                            searchHistory.add(key);
                        }
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("searchdata", key);
                        startActivity(intent);

                        // Returning false reports the click as not handled by this listener.
                        return false;
                    }
                });
            }
        }

        // Stored by onDestroy as the history entries joined with commas, newest first.
        String history = SpUtils.getString("searchhistory");

        if (!TextUtils.isEmpty(history)) {
            historyTitle.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
            String[] items = history.split(",");
            // Wrapped in a new ArrayList because the list from Arrays.asList has a fixed size, and
            // the later add and remove calls would throw UnsupportedOperationException on it.
            searchHistory = new ArrayList(Arrays.asList(items));


            displayItems = new ArrayList<>();
            itemModes = new ArrayList<>();

            itemModes.add("1");
            // Example: 7 stored entries show only the first 5, and showAll becomes true so the
            // button below expands the list; with 5 or fewer all are shown and the button clears
            // them.
            if (searchHistory.size() > 5) {
                displayItems.add(searchHistory.get(0));
                displayItems.add(searchHistory.get(1));
                displayItems.add(searchHistory.get(2));
                displayItems.add(searchHistory.get(3));
                displayItems.add(searchHistory.get(4));
                showAll = true;
                // Label for the expand state, paired with showAll = true.
                clearAllButton.setText("\u5168\u90e8\u641c\u7d22\u8bb0\u5f55");
            } else {
                //全部添加
                displayItems.addAll(searchHistory);
                showAll = false;
                clearAllButton.setText("\u6e05\u9664\u641c\u7d22\u8bb0\u5f55");
            }
            adapter = new SearchNameAdapter(displayItems, itemModes, 0);
            resultList.setAdapter(adapter);
        } else {
            //设置搜索历史暂无
            historyTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            resultList.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
        }

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes displayItems, which holds either history entries or suggestions
                // depending on the mode flag.
                String key = displayItems.get(position);

                // A suggestion tap adds a new keyword to the history, using the same 10-entry cap
                // as the other paths.
                if (itemModes != null && itemModes.get(0).equals("2")) {
                    //添加到历史记录
                    if (searchHistory != null) {
                        if (!searchHistory.contains(key)) {
                            if (searchHistory.size() == 10) {
                                searchHistory.remove(9);
                                searchHistory.add(0, key);
                            } else {
                                searchHistory.add(0, key);
                            }
                        } else {
                            int i = searchHistory.indexOf(key);
                            searchHistory.remove(i);
                            searchHistory.add(0, key);
                        }
                    } else {
                        //第一次创建集合 并添加数据
                        searchHistory = new ArrayList<>();
                        searchHistory.add(key);
                    }
                } else if (itemModes != null && itemModes.get(0).equals("1")) {
                    //在历史记录中点击 移动到首位
                    int i = searchHistory.indexOf(key);
                    searchHistory.remove(i);
                    searchHistory.add(0, key);
                }

                //统计
                Map<String, Object> object = new HashMap<>();
                // Every tap in the list is sent with the "is_recommended" flag, whatever the mode.
                object.put("is_recommended", true);
                AnalysysTracker.trackSearch(getApplicationContext(), object);

                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("searchdata", key);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        //编辑框监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shown on every keystroke; afterTextChanged runs after this and hides them again
                // when the text is not empty.
                resou.setVisibility(View.VISIBLE);
                tagLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String et = s.toString();
                // Empty text brings back the hot tags and the history; any other text switches to
                // suggestions.
                if (et.length() == 0) {
                    resou.setVisibility(View.VISIBLE);
                    tagLayout.setVisibility(View.VISIBLE);
                    hotContainer.setVisibility(View.VISIBLE);
                    //如果搜索历史为null或者没有 则不予展示
                    if (searchHistory != null && searchHistory.size() > 0) {
                        //显示搜索历史
                        if (itemModes != null && itemModes.size() > 0) {
                            // Switches the shared flag back to history mode before a new adapter
                            // is built.
                            itemModes.set(0, "1");
                        } else {
                            itemModes = new ArrayList<>();
                            itemModes.add("1");
                        }

                        if (displayItems != null) {
                            displayItems.clear();
                        } else {
                            displayItems = new ArrayList<>();
                        }
                        // Same 5-entry truncation as in initView, applied to the in-memory
                        // history.
                        if (searchHistory.size() > 5) {
                            displayItems.add(searchHistory.get(0));
                            displayItems.add(searchHistory.get(1));
                            displayItems.add(searchHistory.get(2));
                            displayItems.add(searchHistory.get(3));
                            displayItems.add(searchHistory.get(4));
                            showAll = true;
                            clearAllButton.setText("\u67e5\u770b\u5168\u90e8\u8bb0\u5f55");
                        } else {
                            //全部添加
                            displayItems.addAll(searchHistory);
                            showAll = false;
                            clearAllButton.setText("\u6e05\u9664\u641c\u7d22\u8bb0\u5f55");
                        }
                        adapter = new SearchNameAdapter(displayItems, itemModes, 1);
                        resultList.setAdapter(adapter);
                        historyTitle.setVisibility(View.VISIBLE);
                        resultList.setVisibility(View.VISIBLE);
                        clearAllButton.setVisibility(View.VISIBLE);

                    } else {
                        //清除原来数据 再更新
                        if (displayItems != null) {
                            displayItems.clear();
                            adapter.notifyDataSetChanged();
                            historyTitle.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                            resultList.setVisibility(View.GONE);
                            clearAllButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //向服务器请求关键字数据
                    resou.setVisibility(View.GONE);
                    tagLayout.setVisibility(View.GONE);
                    historyTitle.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    resultList.setVisibility(View.VISIBLE);
                    clearAllButton.setVisibility(View.GONE);
                    // Old rows are cleared and mode "2" set before the request, so earlier history
                    // or suggestions are not shown while waiting for the response.
                    if (displayItems != null && adapter != null && itemModes != null) {
                        //首先清除原来的数据

                        displayItems.clear();
                        itemModes.set(0, "2");
                        adapter = new SearchNameAdapter(displayItems, itemModes, 1);
                        resultList.setAdapter(adapter);
                    }
                    // The current text is sent as "keyword"; the response is handled in
                    // hotKeyCallback.
                    requestParams.put("keyword", et);
                    ApiClient.getInstance().post(hotKeyCallback, requestParams, "Search/Hotsearch");

                }
            }
        });

        //设置软键盘搜索按钮监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                // Only the IME search action is handled; other actions return false and keep their
                // default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard of the focused view before leaving the screen.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }

                        // Same move-to-front insert with a cap of 10 as the tag and list click
                        // paths.
                        if (searchHistory != null) {
                            if (!searchHistory.contains(text)) {
                                if (searchHistory.size() < 10) {
                                    searchHistory.add(0, text);
                                } else {
                                    searchHistory.remove(9);
                                    searchHistory.add(0, text);
                                }
                            } else {
                                int i = searchHistory.indexOf(text);
                                searchHistory.remove(i);
                                searchHistory.add(0, text);
                            }
                        } else {
                            searchHistory = new ArrayList<>();
                            searchHistory.add(text);
                        }

                        Map<String, Object> object = new HashMap<>();
                        object.put("is_recommended", true);
                        AnalysysTracker.trackSearch(getApplicationContext(), object);
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("searchdata", text);
                        startActivity(intent);
                    }

                    // The search action is consumed even when the text is empty, so an empty
                    // search does nothing.
                    res = true;
                }

                return res;
            }
        });

        // Both branches keep resultList visible; losing focus also brings back the hot tags and
        // their container.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resultList.setVisibility(View.VISIBLE);
                } else {
                    resultList.setVisibility(View.VISIBLE);
                    tagLayout.setVisibility(View.VISIBLE);
                    resou.setVisibility(View.VISIBLE);
                    hotContainer.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, since this activity is the click listener of the search icon,
        // back text and clear button.
        switch (v.getId()) {
            case R.id.iv:
                String searchMsg = searchEdit.getText().toString();
                //数据统计
                Map<String, Object> object = new HashMap<>();
                object.put("is_history", true);
                AnalysysTracker.trackSearch(getApplicationContext(), object);

                // The icon search uses the current text as the keyword and applies the same
                // history update as the other paths.
                if (searchHistory != null) {
                    if (!searchHistory.contains(searchMsg)) {
                        if (searchHistory.size() < 10) {
                            searchHistory.add(0, searchMsg);
                        } else {
                            //先移除最后一个 再添加
                            searchHistory.remove(9);
                            searchHistory.add(0, searchMsg);
                        }
                    } else {
                        int i = searchHistory.indexOf(searchMsg);
                        searchHistory.remove(i);
                        searchHistory.add(0, searchMsg);
                    }
                } else {
                    //第一次创建集合 并添加数据
                    searchHistory = new ArrayList<>();
                    searchHistory.add(searchMsg);
                }
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("searchdata", searchMsg);
                startActivity(intent);
                break;
            case R.id.tv:
                //隐藏软键盘 关闭界面
                hideKeyboard();
                finish();
                break;
            // showAll true means the list is cut to 5 and this tap expands it; false means the
            // full list is shown and this tap clears the whole history.
            case R.id.tv2:
                //展开切换
                if (!showAll) {
                    //清除所有记录
                    displayItems.clear();
                    // Clearing searchHistory here makes onDestroy store an empty string, so the
                    // next initView shows no history.
                    searchHistory.clear();

                    //清空集合 刷新界面
                    adapter.notifyDataSetChanged();
                    historyTitle.setVisibility(View.GONE);
                    // v is the clear button itself, since this branch handles its id.
                    v.setVisibility(View.GONE);
                    resultList.setVisibility(View.GONE);
                    clearAllButton.setVisibility(View.GONE);

                } else {
                    //展示全部历史
                    displayItems.clear();
                    // Shows the whole history, up to 10 entries, and switches the button to its
                    // clear role.
                    displayItems.addAll(searchHistory);
                    itemModes.set(0, "1");
                    adapter.notifyDataSetChanged();
                    clearAllButton.setText("\u6e05\u9664\u641c\u7d22\u8bb0\u5f55");
                    historyTitle.setVisibility(View.VISIBLE);
                    v.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.VISIBLE);
                    clearAllButton.setVisibility(View.VISIBLE);
                    showAll = false;
                }

                break;
        }
    }

    /**
     * Saves the history before the activity goes away so initView can load it next time.
     */
    @Override
    protected void onDestroy() {
        //保存搜索历史
        if (searchHistory != null && searchHistory.size() > 0) {
            String sh = "";
            // Example: ["a","b"] builds "a,b," and the substring below trims it to "a,b".
            for (int i = 0; i < searchHistory.size(); i++) {
                sh += searchHistory.get(i) + ",";
            }
            sh = sh.substring(0, sh.length() - 1);
            SpUtils.putString("searchhistory", sh);
        } else {
            // An empty string is stored so that initView takes its no-history branch.
            SpUtils.putString("searchhistory", "");
        }
        super.onDestroy();
    }

    /**
     * position indexes searchHistory; the shown history rows are the first entries of
     * searchHistory in the same order, so the positions match.
     */
    public void removeHistoryItem(int position) {
        searchHistory.remove(position);
        if (searchHistory.size() == 0) {
            //历史记录没了 ui消失
            displayItems.clear();
            adapter.notifyDataSetChanged();
            historyTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            resultList.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
        } else {
            //有记录 ui也要对应
            if (showAll) {
                //由于少了一个item不足5个item 更改显示状态
                if (searchHistory.size() < 6) {
                    //不超过5个item 替换之前的集合
                    showAll = false;
                    clearAllButton.setText("\u6e05\u9664\u6240\u6709\u8bb0\u5f55");
                    displayItems.clear();
                    displayItems.addAll(searchHistory);
                    adapter.notifyDataSetChanged();
                } else {
                    //取前5个刷新
                    displayItems.clear();
                    displayItems.add(searchHistory.get(0));
                    displayItems.add(searchHistory.get(1));
                    displayItems.add(searchHistory.get(2));
                    displayItems.add(searchHistory.get(3));
                    displayItems.add(searchHistory.get(4));
                    adapter.notifyDataSetChanged();
                }
            } else {
                //直接刷新
                displayItems.clear();
                displayItems.addAll(searchHistory);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts whether onResume has run before; the first call is skipped because initView has just
     * built the list.
     */
    int resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCount == 0) {
            resumeCount = 1;
            Log.d("TAGff5", "afterTextChanged: ");

        } else {

            // When coming back with an empty box, the history list is rebuilt from memory in
            // history mode.
            if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                if (displayItems == null) {
                    displayItems = new ArrayList<>();
                } else {
                    displayItems.clear();
                }

                if (itemModes == null) {
                    itemModes = new ArrayList<>();
                } else {
                    itemModes.clear();
                }
                itemModes.add("1");
                // Without any history the list stays empty with mode "1".
                if (searchHistory == null) {
                    return;
                }
                if (searchHistory.size() > 5) {
                    displayItems.add(searchHistory.get(0));
                    displayItems.add(searchHistory.get(1));
                    displayItems.add(searchHistory.get(2));
                    displayItems.add(searchHistory.get(3));
                    displayItems.add(searchHistory.get(4));
                    showAll = true;
                    clearAllButton.setText("\u67e5\u770b\u5168\u90e8\u8bb0\u5f55");
                } else {
                    //全部添加
                    displayItems.addAll(searchHistory);
                    showAll = false;
                    clearAllButton.setText("\u6e05\u9664\u641c\u7d22\u8bb0\u5f55");
                }

                adapter = new SearchNameAdapter(displayItems, itemModes, 0);
                resultList.setAdapter(adapter);
                historyTitle.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.VISIBLE);
                clearAllButton.setVisibility(View.VISIBLE);
                Log.d("TAGff4", "afterTextChanged: ");
            } else {
                //清除文本  刷新历史记录
                Log.d("TAGff3", "afterTextChanged: ");
                resetFlag = 1;
                // Clearing the text triggers afterTextChanged with empty text, which rebuilds the
                // history view.
                searchEdit.setText("");
            }

        }
    }

    private int resetFlag = 0;
}
