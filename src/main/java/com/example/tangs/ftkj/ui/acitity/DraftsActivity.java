/*
 * Shows the locally saved drafts, lets the user select some or all of them, deletes the selection
 * and opens a draft in the matching editor. All drafts are stored as one JSON string under the key
 * "Draft_box" in SpUtils. initView and onResume parse that string into the shared drafts list,
 * sorted newest first, which DraftsAdapter shows and whose items it flags as selected.
 * selectedCount and allSelected follow those select flags and drive the select-all label and the
 * delete button through updateDeleteState. deleteSelectedDrafts writes the remaining list back
 * under the same key.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.DraftsAdapter;
import com.example.tangs.ftkj.bean.DraftsBean;
import com.example.tangs.ftkj.bean.DraftsListBean;
import com.example.tangs.ftkj.eventbean.PulishSuccessEvent;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 草稿箱
 */
public class DraftsActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.selectall)
    TextView selectall;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_drafts_num)
    TextView mTvDraftsNum;
    /**
     * Built in initView around the drafts list, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private DraftsAdapter adapter;
    /**
     * One list shared with the adapter. It is cleared and refilled, never replaced, so the adapter
     * keeps seeing the current contents.
     */
    private ArrayList<DraftsBean> drafts = new ArrayList<>();
    private DraftsListBean draftsList;
    /**
     * 已选数量
     */
    private int selectedCount = 0;
    /**
     * Becomes true when every item ends up selected, whether through the select-all button or by
     * checking items one by one. Unchecking any single item resets it.
     */
    private boolean allSelected = false;
    /**
     * Last JSON read from storage. deleteSelectedDrafts parses it again to get the wrapper object
     * it saves.
     */
    private String draftsJson = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initView() {
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
        // An empty or missing value means there are no drafts; that branch shows the empty layout
        // without parsing.
        draftsJson = SpUtils.getString("Draft_box");
        LogUtils.log("DraftsActivity：" + draftsJson);
        if (TextUtils.isEmpty(draftsJson)) {
            mRlEmptyLayout.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
            mTvDraftsNum.setText("");
            AnalysysTracker.trackSaveDraftWorks(this, "0");
        } else {
            draftsList = JsonUtils.fromJson(draftsJson, DraftsListBean.class);
            List<DraftsBean> data = draftsList.getData();
            drafts.clear();
            drafts.addAll(data);
            // Sorting happens before the adapter is built, so position i in the list view is index
            // i in drafts.
            sortDrafts(drafts);
            if (drafts.size() == 0) {
                mRlEmptyLayout.setVisibility(View.VISIBLE);
                mLlContent.setVisibility(View.GONE);
                mTvDraftsNum.setText("");
            } else {
                mRlEmptyLayout.setVisibility(View.GONE);
                mLlContent.setVisibility(View.VISIBLE);
                mTvDraftsNum.setText(drafts.size() + "");
            }
            // The tracker gets the number of drafts parsed from storage, which equals
            // drafts.size() here.
            AnalysysTracker.trackSaveDraftWorks(this, String.valueOf(data.size()));
        }
        adapter = new DraftsAdapter(this, drafts);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Type 1 opens the image-text editor and type 2 the video editor, each given the
                // draft's time value. Any other type ignores the click.
                int type = drafts.get(i).getType();
                DraftsBean draftsBean = drafts.get(i);


                if (1 == type) {
                    DoImageTextReleaseActivity.start2(DraftsActivity.this, drafts.get(i).getTime());
                } else if (2 == type) {
                    DoVideoReleaseActivity.launch(DraftsActivity.this, drafts.get(i).getTime());
                }

            }
        });
        adapter.setOnCheckListener(new DraftsAdapter.OnDraftCheckListener() {
            @Override
            public void onCheckChanged(int position, List<DraftsBean> drafts) {
                // Toggles the item's select flag and keeps selectedCount in step. Example: with 3
                // drafts and 2 checked, checking the third makes selectedCount 3, equal to the
                // size, so allSelected turns true and the button reads 取消.
                DraftsBean draftsBean = drafts.get(position);

                if (!draftsBean.isSelect()) {
                    selectedCount++;
                    draftsBean.setSelect(true);
                    //当前全选
                    if (selectedCount == drafts.size()) {
                        allSelected = true;
                        selectall.setText("取消");
                    }
                } else {
                    // Unchecking any item always leaves the list not fully selected, so the label
                    // goes back to 全选.
                    draftsBean.setSelect(false);
                    selectedCount--;
                    allSelected = false;
                    selectall.setText("全选");
                }

                updateDeleteState(selectedCount);
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 按时间排序
     *
     * @param originList
     */
    private void sortDrafts(List<DraftsBean> originList) {
        Collections.sort(originList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByTime((DraftsBean) o1, (DraftsBean) o2);
            }

            /**
             * 按时间比较：降序
             * @param info1
             * @param info2
             * @return
             */
            public int compareByTime(DraftsBean info1, DraftsBean info2) {
                // Negating Long.compare sorts in descending order: times 100, 300, 200 become 300,
                // 200, 100, newest first.
                return -Long.compare(info1.getTime(), info2.getTime());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from storage each time the screen comes back, so changes made to the stored
        // drafts while away show here.
        draftsJson = SpUtils.getString("Draft_box");
        LogUtils.log("DraftsActivity：onResume：" + draftsJson);
        if (TextUtils.isEmpty(draftsJson)) {
            mRlEmptyLayout.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
            mTvDraftsNum.setText("");
            AnalysysTracker.trackSaveDraftWorks(this, "0");
        } else {
            draftsList = JsonUtils.fromJson(draftsJson, DraftsListBean.class);
            List<DraftsBean> data = draftsList.getData();
            drafts.clear();
            drafts.addAll(data);
            sortDrafts(drafts);

            // The list was just replaced, so the counters are reset to zero and the delete button
            // is disabled.
            selectedCount = 0;
            allSelected = false;
            selectall.setText("全选");
            updateDeleteState(selectedCount);

            AnalysysTracker.trackSaveDraftWorks(this, String.valueOf(data.size()));
            adapter.notifyDataSetChanged();

            if (drafts.size() == 0) {
                mRlEmptyLayout.setVisibility(View.VISIBLE);
                mLlContent.setVisibility(View.GONE);
                mTvDraftsNum.setText("");
            } else {
                mRlEmptyLayout.setVisibility(View.GONE);
                mLlContent.setVisibility(View.VISIBLE);
                mTvDraftsNum.setText(drafts.size() + "");
            }
        }
    }

    @OnClick({R.id.iv, R.id.selectall, R.id.tv})
    public void onViewClicked(View view) {
        // The back icon closes the screen, selectall toggles the selection of every draft, and tv
        // deletes the selected drafts.
        switch (view.getId()) {
            case R.id.iv:
                finish();
                break;
            case R.id.selectall:
                toggleSelectAll();
                break;
            case R.id.tv:
                deleteSelectedDrafts();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Reads the stored value and writes it back, storing an empty string when nothing or an
        // empty value is stored.
        draftsJson = SpUtils.getString("Draft_box");
        LogUtils.log("DraftsActivity：onDestroy：" + draftsJson);
        if (TextUtils.isEmpty(draftsJson)) {
            SpUtils.putString("Draft_box", "");
        } else {
            SpUtils.putString("Draft_box", draftsJson);
        }
        super.onDestroy();
    }

    /**
     * 全选或取消全选
     */
    private void toggleSelectAll() {
        // When the adapter or its list is missing or empty there is nothing to toggle, so the
        // counters and the label stay as they are.
        if (adapter == null) {
            return;
        }
        if (adapter.getDrafts() == null) {
            return;
        }
        if (adapter.getDrafts().size() == 0) {
            return;
        }

        //当前已全选则按一下取消
        if (allSelected) {
            // Example: with 5 drafts and allSelected true, all five flags are cleared and
            // selectedCount becomes 0. From 2 of 5 selected, the else branch checks all five and
            // sets the count to 5.
            for (int i = 0, size = adapter.getDrafts().size(); i < size; i++) {
                adapter.getDrafts().get(i).setSelect(false);
            }
            selectedCount = 0;
            selectall.setText("全选");
            allSelected = false;
        } else { //当前部分选中则按一下全选

            for (int i = 0, size = adapter.getDrafts().size(); i < size; i++) {
                adapter.getDrafts().get(i).setSelect(true);
            }
            selectedCount = adapter.getDrafts().size();
            selectall.setText("取消");
            allSelected = true;
        }

        adapter.notifyDataSetChanged();
        updateDeleteState(selectedCount);
    }

    /**
     * 删除选中草稿
     */
    private void deleteSelectedDrafts() {
        // With no draft selected nothing is removed, saved or redrawn; updateDeleteState also
        // keeps the button disabled in that state.
        if (selectedCount == 0) {
            return;
        }

        //移除选中的帖子
        List<DraftsBean> drafts = adapter.getDrafts();
        // Walks from the end so that a removal does not shift the indices still to be visited.
        // Going from the front would skip the item right after each removed one.
        for (int i = drafts.size(); i > 0; i--) {
            DraftsBean draftsBean = drafts.get(i - 1);
            //移除选中状态的帖子
            if (draftsBean.isSelect()) {
                adapter.getDrafts().remove(draftsBean);
                selectedCount--;
            }
        }

        //删除后修正状态值
        selectedCount = 0;
        // Every selected item has been removed, so the count is forced to zero; the delete button
        // then turns grey and disabled.
        updateDeleteState(selectedCount);

        //更新草稿列表数量
        if (adapter.getDrafts().size() == 0) {
            mRlEmptyLayout.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
            mTvDraftsNum.setText("");
        } else {
            mRlEmptyLayout.setVisibility(View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
            mTvDraftsNum.setText(adapter.getDrafts().size() + "");
        }

        //存储本地
        draftsList = JsonUtils.fromJson(draftsJson, DraftsListBean.class);
        draftsList.setData(adapter.getDrafts());
        String json = new Gson().toJson(draftsList);
        SpUtils.putString("Draft_box", json);


        adapter.notifyDataSetChanged();
    }


    /**
     * The parameter hides the field of the same name; callers pass the field's current value. Any
     * nonzero count makes the delete text blue and enabled, and zero makes it grey and disabled.
     */
    private void updateDeleteState(int selectedCount) {
        if (selectedCount != 0) {
            tv.setTextColor(ColorUtils.getColor(R.color.textblue));
            tv.setEnabled(true);
        } else {
            tv.setTextColor(ColorUtils.getColor(R.color.textgrey999));
            tv.setEnabled(false);
        }
    }


    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDrafts(PulishSuccessEvent event) {
        // Runs on the main thread when a PulishSuccessEvent is delivered and closes the drafts
        // screen.
        finish();
    }
}
