/*
 * Shows the items the user has shielded in two tabs, users and works, each a paged list inside its
 * own pull-to-refresh layout, and lets the user pick items and cancel their shield. A refresh or
 * load-more on a layout posts a Shieldlist request with a type and a page number. Its callback
 * turns the reply into adapter rows, updates both tab counters and switches between the list and
 * the shared empty layout. Tapping a row toggles its selection and updates a per-tab id string and
 * count; the count enables the title-right button. That button posts the current tab's ids to
 * Shieldoff, and success refreshes that tab.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.CommonFriendAdapter;
import com.example.tangs.ftkj.adapter.ShieldWorkAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommFriendBean;
import com.example.tangs.ftkj.bean.ShieldUserBean;
import com.example.tangs.ftkj.bean.ShieldWorkBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShieldActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.line_user)
    View mLineUser;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.tv_work_num)
    TextView mTvWorkNum;
    @BindView(R.id.line_work)
    View mLineWork;
    @BindView(R.id.recycler_work)
    RecyclerView mRecyclerWork;
    @BindView(R.id.refresh_work)
    SmartRefreshLayout mRefreshWork;
    @BindView(R.id.recycler_user)
    RecyclerView mRecyclerUser;
    @BindView(R.id.refresh_user)
    SmartRefreshLayout mRefreshUser;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    /**
     * Each adapter is built over one of the list fields below, and the same list is passed again
     * through setNewData after each page loads.
     */
    private CommonFriendAdapter friendAdapter;
    private ShieldWorkAdapter workAdapter;

    private String currentTab = "1";  //1为用户 2为作品
    /**
     * Zero-based page indexes sent as pagenum; a refresh resets them to 0 and each load-more
     * raises them by one before the request.
     */
    private int userPageNum = 0;
    private int workPageNum = 0;

    private List<CommFriendBean> friendList = new ArrayList<>();
    private List<ShieldWorkBean.DataBean> workList = new ArrayList<>();

    /**
     * Each id string holds the selected ids with a comma after every one, e.g. "12,34,"; the
     * matching count is what enables or disables the submit button.
     */
    private String workIds = ""; //选中作品id
    private String userIds = ""; //选中人员id
    private int workSelectCount = 0;
    private int userSelectCount = 0;


    @Override
    public void initView() {
        // Listeners must be registered before the autoRefresh call below, because autoRefresh
        // fires the refresh listener, which clears the user selection and requests page 0.
        initRefreshListeners();


        // The screen starts on the user tab: users get dark text and the underline, works are
        // grey, and only the user list layout is visible.
        mTvUser.setTextColor(ColorUtils.getColor(R.color.textblack));
        mTvUserNum.setTextColor(ColorUtils.getColor(R.color.textblack));
        mLineUser.setVisibility(View.VISIBLE);
        mTvWork.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvWorkNum.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mLineWork.setVisibility(View.GONE);
        mRefreshUser.setVisibility(View.VISIBLE);
        mRefreshWork.setVisibility(View.GONE);
        mRefreshUser.autoRefresh();

        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        friendAdapter = new CommonFriendAdapter(friendList);
        workAdapter = new ShieldWorkAdapter(workList);

        mRecyclerUser.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerWork.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerUser.setAdapter(friendAdapter);
        mRecyclerWork.setAdapter(workAdapter);

        friendAdapter.setOnFriendClickListener(new CommonFriendAdapter.OnFriendClickListener() {
            @Override
            public void onItemClick(int position, List<CommFriendBean> rankList) {
                // Selecting an item appends its id and bumps the count; tapping it again unselects
                // it, takes its id out and lowers the count.
                CommFriendBean commFriendBean = rankList.get(position);
                if (!commFriendBean.isSelect()) {
                    userSelectCount++;
                    commFriendBean.setSelect(true);
                    // Ids are appended in the comma-terminated form, e.g. "12," plus id 34 gives
                    // "12,34,".
                    userIds = userIds + commFriendBean.getId() + ",";
                } else {
                    commFriendBean.setSelect(false);
                    userSelectCount--;
                    // Prepending a comma puts every id, the first included, between two commas, so
                    // only a whole id can match: "12,34," becomes ",12,34,", removing 12 leaves
                    // ",34,", and substring(1) gives "34,".
                    userIds = ("," + userIds).replace("," + commFriendBean.getId() + ",", ",").substring(1);
                }

                // The submit button is enabled only while this tab's count is nonzero.
                updateSubmitButton(userSelectCount);
                friendAdapter.notifyDataSetChanged();

            }
        });

        workAdapter.setListener(new ShieldWorkAdapter.OnShieldItemClickListener() {
            @Override
            public void onItemClick(int position, List<ShieldWorkBean.DataBean> rankList) {
                ShieldWorkBean.DataBean dataBean = rankList.get(position);
                if (!dataBean.isSelect()) {
                    workSelectCount++;
                    dataBean.setSelect(true);
                    // Same id-string bookkeeping as the user list, kept in workIds and
                    // workSelectCount.
                    workIds = workIds + dataBean.getId() + ",";
                } else {
                    dataBean.setSelect(false);
                    workSelectCount--;
                    workIds = ("," + workIds).replace("," + dataBean.getId() + ",", ",").substring(1);
                }

                updateSubmitButton(workSelectCount);
                workAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initRefreshListeners() {
        mRefreshWork.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh goes back to page 0 and drops the work selection, because
                // page 0 rebuilds every row from new beans made from the reply.
                workPageNum = 0;
                workIds = "";
                workSelectCount = 0;
                updateSubmitButton(0);
                loadWorkList();
            }
        });
        mRefreshWork.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; the callback appends to the rows instead of
                // clearing them while workPageNum is above 0.
                workPageNum++;
                loadWorkList();
            }
        });

        mRefreshUser.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset for the user tab: page 0, no selected ids, count zero, button
                // disabled.
                userPageNum = 0;
                userIds = "";
                userSelectCount = 0;
                updateSubmitButton(0);
                loadUserList();
            }
        });
        mRefreshUser.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                userPageNum++;
                loadUserList();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shield;
    }

    /**
     * Opens this screen from any Context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShieldActivity.class);
        context.startActivity(starter);
    }

    /**
     * ids is the selected id list without its trailing comma, e.g. "12,34"; the reply is handled
     * by cancelShieldCallback.
     */
    private void cancelShield(String ids) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids);
        ApiClient.getInstance().post(cancelShieldCallback, map, "Hit/Shieldoff");
    }

    private void loadWorkList() {
        HashMap<String, String> map = new HashMap<>();
        // Type 2 asks for shielded works, and type 1 in loadUserList asks for users. The two
        // requests share the endpoint and differ only in type, page and callback.
        map.put("type", "2");
        map.put("pagenum", "" + workPageNum);
        ApiClient.getInstance().post(workListCallback, map, "Hit/Shieldlist");
    }

    private void loadUserList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("pagenum", "" + userPageNum);
        ApiClient.getInstance().post(userListCallback, map, "Hit/Shieldlist");
    }

    private ResultCallback cancelShieldCallback = new ResultCallback() {
        @Override
        public void onSuccess(String payload) {

            ToastUtils.show(ShieldActivity.this, "取消屏蔽成功");
            // Only the tab now showing is reloaded. Its refresh listener also resets the count,
            // page and button, so the cancelled items drop out of the reloaded list.
            if ("1".equals(currentTab)) {
                userIds = "";
                mRefreshUser.autoRefresh();
            } else {
                workIds = "";
                mRefreshWork.autoRefresh();
            }

        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtils.show(ShieldActivity.this, "取消屏蔽失败");
        }
    };


    private ResultCallback workListCallback = new ResultCallback() {
        @Override
        public void onSuccess(String payload) {
            ShieldWorkBean shieldWorkBean = JsonUtils.fromJson(payload, ShieldWorkBean.class);
            // Both tab counters are updated from every reply, before data is checked for null.
            updateShieldNum(shieldWorkBean);
            if (shieldWorkBean.getData() != null) {
                AnalysysTracker.trackShieldingUserAmount(getApplicationContext(), shieldWorkBean.getData().size());
                // An empty first page shows the shared empty layout and turns off load-more. An
                // empty later page takes the else branch, appends nothing and leaves the rows as
                // they were.
                if (shieldWorkBean.getData().size() <= 0 && workPageNum == 0) {
                    mRefreshWork.setEnableLoadMore(false);
                    mRefreshUser.setVisibility(View.GONE);
                    mRefreshWork.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);

                    updateSubmitButton(0);

                } else {
                    mRefreshUser.setVisibility(View.GONE);
                    mRefreshWork.setVisibility(View.VISIBLE);
                    mRlEmptyLayout.setVisibility(View.GONE);

                    mRefreshWork.setEnableLoadMore(true);

                    // Page 0 replaces the rows; later pages are added after them.
                    if (workPageNum == 0) {
                        workList.clear();
                    }

                    for (int i = 0; i < shieldWorkBean.getData().size(); i++) {
                        // Each row is a new bean filled with only these fields from the reply, so
                        // its select flag is not taken from the reply.
                        ShieldWorkBean.DataBean dataBean = new ShieldWorkBean.DataBean();

                        dataBean.setAtime(shieldWorkBean.getData().get(i).getAtime());
                        dataBean.setContent(shieldWorkBean.getData().get(i).getContent());
                        dataBean.setId(shieldWorkBean.getData().get(i).getId());
                        dataBean.setImg(shieldWorkBean.getData().get(i).getImg());
                        dataBean.setTitle(shieldWorkBean.getData().get(i).getTitle());

                        workList.add(dataBean);
                        workAdapter.updateData(workList, false);
                    }
                    // After the loop the adapter receives the whole list and redraws it.
                    workAdapter.setNewData(workList);
                    workAdapter.notifyDataSetChanged();

                }
            }
            // Called on every path through onSuccess, so the refresh or load-more animation stops
            // even when data is null.
            finishWorkRefresh();
        }

        @Override
        public void onFailure(String errorMsg) {
            // On failure the error text is shown, the rows are left unchanged and the animation is
            // stopped.
            ToastUtils.show(ShieldActivity.this, errorMsg);
            finishWorkRefresh();
        }
    };


    private ResultCallback userListCallback = new ResultCallback() {
        @Override
        public void onSuccess(String payload) {
            ShieldUserBean shieldUserBean = JsonUtils.fromJson(payload, ShieldUserBean.class);

            updateShieldNum(shieldUserBean);

            if (shieldUserBean.getData() != null) {
                AnalysysTracker.trackShieldingAmount(getApplicationContext(), shieldUserBean.getData().size());
                // Same empty-first-page rule as the works callback, applied to the user layout.
                if (shieldUserBean.getData().size() <= 0 && userPageNum == 0) {
                    mRefreshUser.setEnableLoadMore(false);
                    updateSubmitButton(0);
                    mRefreshUser.setVisibility(View.GONE);
                    mRefreshWork.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mRefreshUser.setEnableLoadMore(true);
                    mRefreshUser.setVisibility(View.VISIBLE);
                    mRefreshWork.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.GONE);

                    if (userPageNum == 0) {
                        friendList.clear();
                    }

                    for (int i = 0; i < shieldUserBean.getData().size(); i++) {
                        // A user row is rebuilt as a CommFriendBean from these reply fields, so
                        // both lists can use the shared friend adapter.
                        CommFriendBean commFriendBean = new CommFriendBean();

                        commFriendBean.setAvatarimg(shieldUserBean.getData().get(i).getAvatarimg());
                        commFriendBean.setCity(shieldUserBean.getData().get(i).getCity());
                        commFriendBean.setFansnum(shieldUserBean.getData().get(i).getFansnum());
                        commFriendBean.setId(shieldUserBean.getData().get(i).getId());
                        commFriendBean.setLevel(shieldUserBean.getData().get(i).getLevel());
                        commFriendBean.setPublishnum(shieldUserBean.getData().get(i).getPublishnum());
                        commFriendBean.setSex(shieldUserBean.getData().get(i).getSex());
                        commFriendBean.setStatusX(shieldUserBean.getData().get(i).getStatusX());
                        commFriendBean.setUserid(shieldUserBean.getData().get(i).getUserid());
                        commFriendBean.setUsername(shieldUserBean.getData().get(i).getUsername());
                        commFriendBean.setUsertype(shieldUserBean.getData().get(i).getUsertype());

                        friendList.add(commFriendBean);
                        friendAdapter.updateFriends(friendList, false);
                    }
                    friendAdapter.setNewData(friendList);
                    friendAdapter.notifyDataSetChanged();
                }
            }
            finishUserRefresh();
        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtils.show(ShieldActivity.this, errorMsg);
            finishUserRefresh();
        }
    };

    /**
     * 刷新屏蔽个数
     *
     * @param shieldBean
     */

    private void updateShieldNum(Object shieldBean) {
        // Both reply types carry usernum and pronum, so either one updates both tab counters. A
        // count above zero is shown, zero or less blanks the label, and an empty value leaves the
        // label unchanged. Any object that is not a ShieldUserBean is cast to ShieldWorkBean.
        if (shieldBean instanceof ShieldUserBean) {
            if (!TextUtils.isEmpty(((ShieldUserBean) shieldBean).getUsernum())) {
                if (Integer.parseInt(((ShieldUserBean) shieldBean).getUsernum()) > 0) {
                    mTvUserNum.setText(((ShieldUserBean) shieldBean).getUsernum());
                } else {
                    mTvUserNum.setText("");
                }
            }
            if (!TextUtils.isEmpty(((ShieldUserBean) shieldBean).getPronum())) {
                if (Integer.parseInt(((ShieldUserBean) shieldBean).getPronum()) > 0) {
                    mTvWorkNum.setText(((ShieldUserBean) shieldBean).getPronum());
                } else {
                    mTvWorkNum.setText("");
                }
            }
        } else {

            // Same counter rules, read from a works reply.
            if (!TextUtils.isEmpty(((ShieldWorkBean) shieldBean).getUsernum())) {

                if (Integer.parseInt(((ShieldWorkBean) shieldBean).getUsernum()) > 0) {
                    mTvUserNum.setText(((ShieldWorkBean) shieldBean).getUsernum());
                } else {
                    mTvUserNum.setText("");
                }
            }
            if (!TextUtils.isEmpty(((ShieldWorkBean) shieldBean).getPronum())) {
                if (Integer.parseInt(((ShieldWorkBean) shieldBean).getPronum()) > 0) {
                    mTvWorkNum.setText(((ShieldWorkBean) shieldBean).getPronum());
                } else {
                    mTvWorkNum.setText("");
                }
            }
        }
    }

    private void finishWorkRefresh() {
        // Ends whichever animation is running, pull-down or load-more. The null checks cover a
        // reply that arrives after unbind has cleared the view fields.
        if (mRefreshWork != null && mRefreshWork.isRefreshing()) {
            mRefreshWork.finishRefresh();
        }

        if (mRefreshWork != null && mRefreshWork.isLoading()) {
            mRefreshWork.finishLoadMore();
        }
    }

    private void finishUserRefresh() {
        // Same as finishWorkRefresh, for the user layout.
        if (mRefreshUser != null && mRefreshUser.isRefreshing()) {
            mRefreshUser.finishRefresh();
        }

        if (mRefreshUser != null && mRefreshUser.isLoading()) {
            mRefreshUser.finishLoadMore();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_user, R.id.ll_work, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user:
                // Switching tabs records the tab, recolours the headers, shows that tab's list,
                // hides the empty layout and disables the button. autoRefresh then reloads page 0
                // and clears that tab's selection through its refresh listener.
                currentTab = "1";
                mTvUser.setTextColor(ColorUtils.getColor(R.color.textblack));
                mTvUserNum.setTextColor(ColorUtils.getColor(R.color.textblack));
                mLineUser.setVisibility(View.VISIBLE);
                mTvWork.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mTvWorkNum.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mLineWork.setVisibility(View.GONE);
                mRefreshUser.setVisibility(View.VISIBLE);
                mRefreshWork.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.GONE);
                updateSubmitButton(0);
                mRefreshUser.autoRefresh();
                break;
            case R.id.ll_work:
                // Mirror of the user case, for the works tab.
                currentTab = "2";
                mTvUser.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mTvUserNum.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mLineUser.setVisibility(View.GONE);
                mTvWork.setTextColor(ColorUtils.getColor(R.color.textblack));
                mTvWorkNum.setTextColor(ColorUtils.getColor(R.color.textblack));
                mLineWork.setVisibility(View.VISIBLE);
                mRefreshUser.setVisibility(View.GONE);
                mRefreshWork.setVisibility(View.VISIBLE);
                mRlEmptyLayout.setVisibility(View.GONE);
                updateSubmitButton(0);
                mRefreshWork.autoRefresh();
                break;
            case R.id.tv_title_right:
                // Sends only the current tab's ids, without the trailing comma. An empty string
                // sends nothing; a single id such as "5," has length 2 and is sent as "5".
                if ("1".equals(currentTab)) {
                    if (userIds.length() > 1) {
                        cancelShield(userIds.substring(0, userIds.length() - 1));
                    }
                } else {
                    if (workIds.length() > 1) {
                        cancelShield(workIds.substring(0, workIds.length() - 1));
                    }
                }

                break;

        }
    }

    /**
     * Any nonzero count enables the title-right button with the able background; zero disables it
     * with the other background.
     */
    private void updateSubmitButton(int mSelectCount) {
        if (mSelectCount != 0) {
            mTvTitleRight.setBackgroundResource(R.drawable.common_title_textbg_able);
            mTvTitleRight.setEnabled(true);
        } else {
            mTvTitleRight.setBackgroundResource(R.drawable.common_title_textbg_enable);
            mTvTitleRight.setEnabled(false);
        }
    }

}
