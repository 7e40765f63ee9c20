/*
 * Shows a paged list of suggested friends fetched from the "Message/FindFriMess" endpoint, with
 * pull-up loading only. initView posts page 0 through loadCallback. Each load-more raises pageNum,
 * writes it into the shared params map and posts through refreshCallback, which appends to
 * dataList and either builds the adapter or hands it the grown list. flags runs beside dataList
 * and marks the first entry with "1". readContacts separately collects the name and phone number
 * of each device contact from the contacts provider.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.RecFindFriendAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.FindFriendBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindFriendActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.blank_page)
    ImageView blankPage;
    private RecFindFriendAdapter adapter;
    /**
     * Index of the last page requested; it starts at 0 to match the first request.
     */
    private int pageNum = 0;
    /**
     * One map is reused for every request, so only the pagenum entry changes between calls.
     */
    private HashMap<String, String> params = new HashMap<>();
    private List<FindFriendBean.DataBean> dataList = new ArrayList<>();
    /**
     * Filled when the adapter is built, with one flag per dataList entry: "1" for index 0 and "0"
     * for the rest. The flags are passed to the adapter together with the data.
     */
    private List<String> flags = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView() {
        toolbarTvLeft.setText("发现好友");
        ButterKnife.bind(this);
        toolbarTvLeft.getPaint().setFakeBoldText(true);
        // The first page goes through loadCallback, which shows the blank page when that page is
        // empty.
        params.put("pagenum", "0");
        ApiClient.getInstance().post(loadCallback, params, "Message/FindFriMess");
        srl.setRefreshHeader(new ClassicsHeader(this));
        srl.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down refresh is off, so more data comes only from load-more at the bottom.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum advances before the request and is lowered again on failure, so the next
                // load-more asks for the same page.
                pageNum += 1;
                params.put("pagenum", "" + pageNum);
                ApiClient.getInstance().post(refreshCallback, params, "Message/FindFriMess");
            }
        });
    }

    /**
     * Returns one map per raw contact, holding keys "phone" and "name" when such data rows exist.
     * The list is empty if the provider query returns null.
     */
    private ArrayList<HashMap<String, String>> readContacts() {
        String[] PROJECTION = {ContactsContract.RawContacts.CONTACT_ID};
        String AUTHORITY = "com.android.contacts";
        String CONTACT_URI = "content://" + AUTHORITY + "/raw_contacts";
        String DATA_URI = "content://" + AUTHORITY + "/data";
        Uri uriCONTACT = Uri.parse(CONTACT_URI);
        Uri uriData = Uri.parse(DATA_URI);
        ArrayList<HashMap<String, String>> nodeList = new ArrayList<HashMap<String, String>>();

        Cursor cursor = this.getContentResolver().query(uriCONTACT, PROJECTION, null,
                null, null);

        if (null != cursor) {
            while (cursor.moveToNext()) {
                // For each raw contact, a second query reads that contact's data rows, keeping
                // DATA1 and the MIME type that says what DATA1 holds.
                String CONTACT_ID = cursor.getString(0);
                Cursor cursorFromData = this.getContentResolver().query(uriData, new String[]{
                                ContactsContract.Data.DATA1,
                                ContactsContract.Data.MIMETYPE},
                        ContactsContract.Data.CONTACT_ID + "=?",
                        new String[]{CONTACT_ID}, null);
                if (null != cursorFromData) {
                    HashMap<String, String> nodeDataMap = new HashMap<String, String>();
                    while (cursorFromData.moveToNext()) {
                        String data = cursorFromData.getString(0); //需要什么信息 可以看Phone类中的属性
                        String typeData = cursorFromData.getString(1);
                        // These are the contacts provider MIME types for phone numbers and
                        // structured names; other rows are ignored. A contact with several numbers
                        // keeps only the last one read, because put overwrites.
                        if ("vnd.android.cursor.item/phone_v2".equals(typeData)) {
                            nodeDataMap.put("phone", data);
                        } else if ("vnd.android.cursor.item/name".equals(typeData)) {
                            nodeDataMap.put("name", data);
                        }
                    }
                    // A map is added even when no phone or name row matched, so the list can hold
                    // empty maps.
                    nodeList.add(nodeDataMap);
                    // Each inner cursor is closed right after its rows are read, and the outer
                    // cursor after the loop.
                    cursorFromData.close();
                }
            }
            cursor.close();
        }
        return nodeList;
    }

    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            Log.d("FindFriendActivity", "onSuccess: " + result);
            FindFriendBean jsonBean = JsonUtils.fromJson(result, FindFriendBean.class);
            // Any status other than 200 is ignored, and the screen stays as it was.
            if (jsonBean.getStatus() == 200) {
                List<FindFriendBean.DataBean> data = jsonBean.getData();
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    // Example: when three entries arrive, flags becomes "1", "0", "0".
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == 0) {
                            flags.add("1");
                        } else {
                            flags.add("0");
                        }
                    }

                    // A successful first page builds the adapter and the layout manager; later
                    // pages arrive through refreshCallback.
                    adapter = new RecFindFriendAdapter(FindFriendActivity.this, dataList, flags);
                    LinearLayoutManager manager = new LinearLayoutManager(FindFriendActivity.this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);
                } else {
                    // An empty first page hides the list and shows the blank image and text
                    // instead.
                    recyclerView.setVisibility(View.GONE);
                    blankPage.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            JsonUtils.showToast(FindFriendActivity.this, errMsg);
        }
    };

    private ResultCallback refreshCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            FindFriendBean jsonBean = JsonUtils.fromJson(result, FindFriendBean.class);
            // Ends the load-more animation before the status check, so it stops whether or not the
            // response carries data.
            srl.finishLoadMore(0);
            if (jsonBean.getStatus() == 200) {
                List<FindFriendBean.DataBean> data = jsonBean.getData();
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    // The adapter is still null when the first page was empty. The first later
                    // page with data then builds it and switches from the blank page to the list.
                    if (adapter == null) {
                        for (int i = 0; i < dataList.size(); i++) {
                            flags.add(i == 0 ? "1" : "0");
                        }
                        adapter = new RecFindFriendAdapter(FindFriendActivity.this, dataList, flags);
                        LinearLayoutManager manager = new LinearLayoutManager(FindFriendActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        blankPage.setVisibility(View.GONE);
                        tv.setVisibility(View.GONE);
                    } else {
                        // Otherwise the existing adapter receives the same dataList object, now
                        // grown.
                        adapter.setDataList(dataList);
                    }
                } else {
                    // An empty page only shows a toast and keeps pageNum at the page just
                    // requested.
                    JsonUtils.showToast(FindFriendActivity.this, "暂无数据");
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            pageNum--;
            srl.finishLoadMore(0);
            JsonUtils.showToast(FindFriendActivity.this, errMsg);
        }
    };


    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        // The toolbar back icon closes the screen.
        finish();
    }

}
