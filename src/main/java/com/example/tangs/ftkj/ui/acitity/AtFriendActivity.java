/*
 * Shows a screen for picking users: a grid of recently picked users above a paged list of friends,
 * plus a search box that filters the friends already loaded. The first request fills both lists,
 * and each load-more request appends friends. All of these share one page counter and one response
 * callback. Picks in the grid and the friend list are mirrored by user id into one map, capped at
 * eight. Search results keep their own map and count. Tapping the done button returns the id/name
 * pairs of whichever set matches the search box state to the activity that launched this one.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.CommonFriendAdapter;
import com.example.tangs.ftkj.adapter.RecnetlyUserAdapter;
import com.example.tangs.ftkj.bean.AtFriendBean;
import com.example.tangs.ftkj.bean.AtFriendBean.RecentdataBean;
import com.example.tangs.ftkj.bean.CommFriendBean;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.EditTextWatcher;
import com.example.tangs.ftkj.utils.AfterTextListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtFriendActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.rv_recently)
    RecyclerView mRvRecent;
    /**
     * Shown in place of the refresh layout while the search box holds text; the text watcher swaps
     * the two visibilities.
     */
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;


    private CommonFriendAdapter friendAdapter;          //跟我有关的推荐好友列表
    private RecnetlyUserAdapter recentAdapter;          //最近@过的用户列表
    private CommonFriendAdapter searchAdapter;          //搜索到的好友列表


    private boolean allSelected;                    //recentlyuser 全选标识，表示当前是否全选了
    /**
     * Caps the shared grid/friend selection and, separately, the search selection, so up to eight
     * users can be picked in each.
     */
    private final static int MAX_SELECT_COUNT = 8;


    private List<CommFriendBean> friendList = new ArrayList<>();     //跟我有关的推荐好友列表
    private List<RecentdataBean> recentUserList = new ArrayList<>();  //最近@过的用户列表（后台返回）
    private List<CommFriendBean> searchResultList = new ArrayList<>();//搜索到的好友列表

    /**
     * Zero-based page index sent as "pagenum". A value of 0 selects the first-page branch of the
     * callback. loadNextPage increments it before sending, and a failed load-more rolls it back.
     */
    private int pageNum = 0;
    private int selectedCount = 0;                      //当前recentlyuser 或friendlist选中的人数
    /**
     * Kept by hand in the search listener rather than recomputed, and reset to 0 whenever the
     * search text changes to a non-empty value.
     */
    private int searchSelectedCount= 0;                //当前搜索到的用户中选中的人数

    /**
     * Keyed by user id with the username as value, so picking the same user from the grid and from
     * the friend list leaves a single entry.
     */
    private HashMap<String, String> selectedUsers = new HashMap<>();        //选中的推荐好友
    private HashMap<String, String> searchSelectedUsers = new HashMap<>();  //搜索的用户选中

    /**
     * Read from the launch bundle in initView. restoreSelection checks it for null and for
     * emptiness before matching ids.
     */
    private ArrayList<EditFriendBean> initialAtUsers = new ArrayList<>();      //@用户列表， 用于在此窗口回显已经@的用户

    /**
     * 接口返回监听器
     */
    private ResultCallback responseCallback = new ResultCallback() {

        @Override
        public void onSuccess(String data) {

            // The same bean type carries both lists. Only the first page reads the recent users;
            // later pages read only the friend data.
            AtFriendBean result = JsonUtils.fromJson(data, AtFriendBean.class);

            if (pageNum == 0) { //第一页请求
                List<CommFriendBean> list1 = result.getFrienddata();
                List<RecentdataBean> list2 = result.getRecentdata();

                // The recent users are loaded before the friends because appendFriends reads
                // recentAdapter's users to copy their selection flags.
                if (list2 != null && list2.size() > 0) {            //最近@过的用户可能为空
                    mLlHead.setVisibility(View.VISIBLE);
                    // Each recent user is rebuilt from four fields only: avatar, id, name and
                    // type. The new objects start with their default selection flag rather than
                    // any flag from the response.
                    for (int i = 0; i < list2.size(); i++) {
                        RecentdataBean user = new RecentdataBean();
                        user.setAvatarimg(list2.get(i).getAvatarimg());
                        user.setUserid(list2.get(i).getUserid());
                        user.setUsername(list2.get(i).getUsername());
                        user.setUsertype(list2.get(i).getUsertype());
                        recentUserList.add(user);
                        recentAdapter.updateUsers(recentUserList, false);
                    }
                    recentAdapter.setNewData(recentUserList);
                } else {
                    mLlHead.setVisibility(View.GONE);
                }

                // A null friend list only turns off load-more. An empty list also hides the friend
                // list and shows the empty-state layout.
                if (list1 != null) {
                    if (list1.size() > 0) {
                        mRefreshlayout.setEnableLoadMore(true);
                        mRvUser.setVisibility(View.VISIBLE);
                        mRlEmptyLayout.setVisibility(View.GONE);

                        // appendFriends copies each friend into friendList, takes its flag from a
                        // selected recent user with the same id, and recomputes selectedCount.
                        appendFriends(list1);

                        friendAdapter.setNewData(list1);

                        // Runs after the friends are in place, because it flags matching entries
                        // in both adapters' lists and then refreshes the done button.
                        restoreSelection();         //恢复初始被选中的用户

                    } else {
                        mRefreshlayout.setEnableLoadMore(false);
                        mRvUser.setVisibility(View.GONE);
                        mRlEmptyLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                }
                // Refresh is turned off in initView, so this only ends any refresh state the
                // layout may hold. The first page otherwise stops here.
                mRefreshlayout.finishRefresh();

            } else {//分页请求
                List<CommFriendBean> fans = result.getFrienddata();
                // An empty or null page turns off further load-more. A non-empty page turns it
                // back on, so paging continues until the server sends an empty page.
                if (fans != null && fans.size() > 0) {

                    appendFriends(fans);

                    friendAdapter.addData(fans);

                    // Runs again for every page, so earlier picks that only appear on this page
                    // are flagged too.
                    restoreSelection();

                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                }

                mRefreshlayout.finishLoadMore();
            }

            hideLoading();
        }

        @Override
        public void onFailure(String errorMsg) {
            // On a failed load-more, pageNum is stepped back so the next pull asks for the same
            // page again. For example, if page 2 fails, pageNum returns to 1 and the next
            // load-more sends 2. A failed first page keeps pageNum at 0.
            hideLoading();
            if (pageNum > 0) {
                pageNum--;
                mRefreshlayout.finishLoadMore();
            }
            JsonUtils.showToast(AtFriendActivity.this, errorMsg);

        }
    };

    /**
     * The list is wrapped in a Bundle under "BUNDLE"/"atUsers", the keys initView reads back. The
     * picks come back in onActivityResult under "editFriendBeans" with RESULT_OK.
     */
    public static void launchForResult(Activity activity, ArrayList<EditFriendBean> data, int requestCode) {
        Intent intent = new Intent(activity, AtFriendActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("atUsers", data);
        intent.putExtra("BUNDLE", args);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initView() {

        // The bundle is dereferenced without a null check, so this activity must be started with
        // the "BUNDLE" extra, as launchForResult does.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");

        //之前选中过的人
        initialAtUsers = (ArrayList<EditFriendBean>) bundle.getSerializable("atUsers");

        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        friendAdapter = new CommonFriendAdapter(friendList);
        searchAdapter = new CommonFriendAdapter(searchResultList);
        recentAdapter = new RecnetlyUserAdapter(recentUserList);
        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        mRvUser.setNestedScrollingEnabled(false);
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        // A four-column grid with vertical scrolling turned off, so the recent users scroll with
        // the page instead of inside their own list.
        mRvRecent.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRvUser.setAdapter(friendAdapter);
        mRvSearch.setAdapter(searchAdapter);
        mRvRecent.setAdapter(recentAdapter);

        // Pull-to-refresh is off and only load-more is used. Reloading from page 0 happens just
        // once, at the end of initView.
        mRefreshlayout.setEnableRefresh(false);
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        /**
         * 同步最近@的选中状态
         */
        recentAdapter.setOnUserSelectListener(new RecnetlyUserAdapter.UserSelectListener() {
            @Override
            public void onUserSelected(int position, List<RecentdataBean> dataList) {
                // A tap toggles the user. Selecting is refused once selectedCount has reached
                // eight, but deselecting is always allowed.
                RecentdataBean item = dataList.get(position);
                if (!item.isSelect()) { //如果还没有选中
                    if (selectedCount >= MAX_SELECT_COUNT) {
                        return;
                    }

                    // Every friend entry with the same user id gets the same flag, which keeps the
                    // grid and the friend list in step.
                    for (int i = 0; i < friendAdapter.getFriends().size(); i++) {
                        if (item.getUserid().equals(friendAdapter.getFriends().get(i).getUserid())) {
                            friendAdapter.getFriends().get(i).setSelect(true);
                        }
                    }
                    friendAdapter.notifyDataSetChanged();
                    item.setSelect(true);
                    selectedUsers.put(item.getUserid(), item.getUsername());

                } else { //已选中
                    for (int i = 0; i < friendAdapter.getFriends().size(); i++) {
                        if (item.getUserid().equals(friendAdapter.getFriends().get(i).getUserid())) {
                            friendAdapter.getFriends().get(i).setSelect(false);
                        }
                    }
                    friendAdapter.notifyDataSetChanged();
                    item.setSelect(false);
                    selectedUsers.remove(item.getUserid());
                }

                // The select-all label and allSelected follow whether every grid user is now
                // picked. With an empty grid the check is always true.
                if (isAllRecentSelected()) {
                    mTvSelectAll.setText("取消");
                    allSelected = true;
                } else {
                    mTvSelectAll.setText("全选");
                    allSelected = false;
                }

                // selectedCount is recomputed from the flags rather than adjusted, so a user
                // present in both lists counts once.
                updateSelectedCount();
                updateCompleteButton(selectedCount);
                recentAdapter.notifyDataSetChanged();
            }
        });

        /**
         * 同步"跟我有关的推荐好友列表"的选中状态
         */
        friendAdapter.setOnFriendClickListener(new CommonFriendAdapter.OnFriendClickListener() {
            @Override
            public void onItemClick(int position, List<CommFriendBean> data) {
                // Mirrors the grid listener from the friend side: the cap is checked only when
                // selecting, and grid users with the same id get the same flag.
                CommFriendBean item = data.get(position);
                if (!item.isSelect()) {
                    if (selectedCount >= MAX_SELECT_COUNT) {
                        return;
                    }

                    for (int i = 0; i < recentAdapter.getUsers().size(); i++) {
                        if (item.getUserid().equals(recentAdapter.getUsers().get(i).getUserid())) {
                            recentAdapter.getUsers().get(i).setSelect(true);
                        }
                    }
                    recentAdapter.notifyDataSetChanged();
                    item.setSelect(true);
                    selectedUsers.put(item.getUserid(), item.getUsername());  //用于提交数据给上一个页面
                } else {
                    for (int i = 0; i < recentAdapter.getUsers().size(); i++) {
                        if (item.getUserid().equals(recentAdapter.getUsers().get(i).getUserid())) {
                            recentAdapter.getUsers().get(i).setSelect(false);
                        }
                    }
                    recentAdapter.notifyDataSetChanged();
                    item.setSelect(false);
                    selectedUsers.remove(item.getUserid());
                }

                if (isAllRecentSelected()) {
                    mTvSelectAll.setText("取消");
                    allSelected = true;
                } else {
                    mTvSelectAll.setText("全选");
                    allSelected = false;
                }

                updateSelectedCount();
                updateCompleteButton(selectedCount);
                friendAdapter.notifyDataSetChanged();
            }
        });

        /**
         * 搜索结果的选中状态
         */
        searchAdapter.setOnFriendClickListener(new CommonFriendAdapter.OnFriendClickListener() {
            @Override
            public void onItemClick(int position, List<CommFriendBean> data) {
                // Search picks are counted by hand and cut off at eight on their own, apart from
                // the main selection. The done button shows this count while a search is active.
                CommFriendBean item = data.get(position);
                if (!item.isSelect()) { //未选中
                    if (searchSelectedCount >= MAX_SELECT_COUNT) {
                        return;
                    }
                    searchSelectedCount++;
                    item.setSelect(true);

                    searchSelectedUsers.put(item.getUserid(), item.getUsername());

                } else { //已选中
                    searchSelectedCount--;
                    item.setSelect(false);

                    searchSelectedUsers.remove(item.getUserid());
                }

                updateCompleteButton(searchSelectedCount);
                searchAdapter.notifyDataSetChanged();
            }
        });


        mEtSearch.addTextChangedListener(new EditTextWatcher(new AfterTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit starts a new search. The previous search picks and count are
                // discarded, and the done button is disabled until something is picked again.
                if (friendAdapter.getFriends() == null) {
                    return;
                }

                if (s.length() > 0) {
                    searchSelectedUsers.clear();
                    searchSelectedCount = 0;
                    updateCompleteButton(0);
                    mRvSearch.setVisibility(View.VISIBLE);
                    mRefreshlayout.setVisibility(View.GONE);

                    // The result list is rebuilt from the loaded friends, so only pages fetched so
                    // far can be found. Nothing is requested from the server.
                    searchResultList.clear();

                    for (int i = 0; i < friendAdapter.getFriends().size(); i++) {
                        // The match is a case-sensitive substring test on the username. For
                        // example, typing "an" matches "Jane" and "Dan" but not "ANNA".
                        if (friendAdapter.getFriends().get(i) != null && (friendAdapter.getFriends().get(i).getUsername()).contains(s.toString())) {

                            // Results are new beans built from eleven fields without the selection
                            // flag, so picks in the search view never mark the main lists.
                            CommFriendBean result = new CommFriendBean();

                            result.setAvatarimg(friendAdapter.getFriends().get(i).getAvatarimg());
                            result.setCity(friendAdapter.getFriends().get(i).getCity());
                            result.setFansnum(friendAdapter.getFriends().get(i).getFansnum());
                            result.setId(friendAdapter.getFriends().get(i).getId());
                            result.setLevel(friendAdapter.getFriends().get(i).getLevel());
                            result.setPublishnum(friendAdapter.getFriends().get(i).getPublishnum());
                            result.setSex(friendAdapter.getFriends().get(i).getSex());
                            result.setStatusX(friendAdapter.getFriends().get(i).getStatusX());
                            result.setUserid(friendAdapter.getFriends().get(i).getUserid());
                            result.setUsername(friendAdapter.getFriends().get(i).getUsername());
                            result.setUsertype(friendAdapter.getFriends().get(i).getUsertype());

                            searchResultList.add(result);
                            searchAdapter.updateFriends(searchResultList, false);
                        }
                    }
                } else {
                    // Clearing the box shows the main lists again, and the done button goes back
                    // to the main selection count.
                    updateCompleteButton(selectedCount);

                    mRvSearch.setVisibility(View.GONE);//搜索框有字符搜索结果显示， 删掉后回到主页面
                    mRefreshlayout.setVisibility(View.VISIBLE);

                    searchResultList.clear();
                }
            }
        }));

        requestFirstPage();
    }

    /**
     * Resets pageNum to 0 so the callback takes the first-page path. The loading indicator shown
     * here is hidden in either callback.
     */
    private void requestFirstPage() {
        showLoading();
        pageNum = 0;
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(responseCallback, paras, "Topic/Myfriend");
    }

    /**
     * Does not call showLoading, because the refresh layout's footer shows progress for load-more.
     */
    private void loadNextPage() {
        pageNum++;
        HashMap<String, String> paras = new HashMap<>();
        paras.put("pagenum", "" + pageNum);
        ApiClient.getInstance().post(responseCallback, paras, "Topic/Myfriend");
    }


    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:          //返回
                finish();
                break;
            case R.id.tv_select_all:    //全选

                // Once eight users are already picked, the whole tap is ignored. This includes the
                // cancel case.
                if (selectedCount >= MAX_SELECT_COUNT) {
                    return;
                }

                // The label is flipped from the old allSelected value before the loop. allSelected
                // itself is only toggled after the loop.
                if (allSelected) {
                    mTvSelectAll.setText("全选");
                } else {
                    mTvSelectAll.setText("取消");
                }
                for (int i = 0; i < recentAdapter.getUsers().size(); i++) {

                    if (!allSelected) {
                        if (!recentAdapter.getUsers().get(i).isSelect()) {
                            // The count is raised by hand inside the loop so the cap stops the
                            // loop partway. For example, with six picked and five unpicked grid
                            // users, two get picked and then the loop breaks.
                            if (selectedCount >= MAX_SELECT_COUNT) {
                                break;
                            }
                            for (int j = 0; j < friendAdapter.getFriends().size(); j++) {
                                if (recentAdapter.getUsers().get(i).getUserid().equals(friendAdapter.getFriends().get(j).getUserid())) {
                                    friendAdapter.getFriends().get(j).setSelect(true);
                                }
                            }
                            friendAdapter.notifyDataSetChanged();
                            recentAdapter.getUsers().get(i).setSelect(true);
                            selectedUsers.put(recentAdapter.getUsers().get(i).getUserid(), recentAdapter.getUsers().get(i).getUsername());
                            selectedCount++;
                        }

                    } else {
                        // In cancel mode every picked grid user is cleared, together with its
                        // friend-list twin and its entry in selectedUsers.
                        if (recentAdapter.getUsers().get(i).isSelect()) {
                            for (int j = 0; j < friendAdapter.getFriends().size(); j++) {
                                if (recentAdapter.getUsers().get(i).getUserid().equals(friendAdapter.getFriends().get(j).getUserid())) {
                                    friendAdapter.getFriends().get(j).setSelect(false);
                                }
                            }
                            friendAdapter.notifyDataSetChanged();
                            recentAdapter.getUsers().get(i).setSelect(false);
                            selectedUsers.remove(recentAdapter.getUsers().get(i).getUserid());
                        }

                    }
                }

                // Replaces the hand-raised count with the exact recount from the flags.
                updateSelectedCount();
                updateCompleteButton(selectedCount);
                recentAdapter.notifyDataSetChanged();
                allSelected = !allSelected;
                break;
            case R.id.tv_title_right: //完成
                /*若当前搜索框为空，则返回推荐列表中选中的用户*/
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    returnResult(buildEditFriendList(selectedUsers));
                } else {/*若当前搜索框不为空，则返回搜索结果中选中的用户*/
                    returnResult(buildEditFriendList(searchSelectedUsers));
                }
                break;
        }
    }


    /**
     * 判断是否是全选
     *
     * @return true是全选，false不是全选
     */
    private boolean isAllRecentSelected() {
        // Returns true when the grid is empty, because no user fails the check.
        for (int positon = 0; positon < recentAdapter.getUsers().size(); positon++) {
            if (!recentAdapter.getUsers().get(positon).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新选择了几个人
     */
    private void updateSelectedCount() {
        //因为存在，最近@过的用户是跟我有关的推荐列表中的人
        //所以不能简单的等于相加，得先把这种情况排除
        selectedCount = 0;
        // The recount adds the picked grid users and the picked friends, then removes one for each
        // picked friend whose id also appears in the grid. For example, user A picked in both
        // lists plus friend B gives 1 + 2 - 1 = 2.
        for (int i = 0; i < recentAdapter.getUsers().size(); i++) {
            if (recentAdapter.getUsers().get(i).isSelect()) {
                selectedCount++;
            }
        }
        for (int j = 0; j < friendAdapter.getFriends().size(); j++) {
            if (friendAdapter.getFriends().get(j).isSelect()) {
                selectedCount++;
            }
        }

        for (int i = 0; i < friendAdapter.getFriends().size(); i++) {
            for (int j = 0; j < recentAdapter.getUsers().size(); j++) {
                if (friendAdapter.getFriends().get(i).isSelect() && friendAdapter.getFriends().get(i).getUserid().equals(recentAdapter.getUsers().get(j).getUserid())) {
                    selectedCount--;
                }
            }
        }
    }


    /**
     * Each map entry becomes one bean built from (name, id). The order follows HashMap iteration,
     * so it is not the order in which users were picked. An empty map gives an empty list.
     */
    private ArrayList<EditFriendBean> buildEditFriendList(HashMap<String, String> selectedUsers) {
        if (selectedUsers == null) {
            return null;
        }
        ArrayList<EditFriendBean> atUsers = new ArrayList<>();
        for (Map.Entry<String, String> stringStringEntry : selectedUsers.entrySet()) {
            atUsers.add(new EditFriendBean(stringStringEntry.getValue(), stringStringEntry.getKey()));
        }
        return atUsers;
    }


    /**
     * Setting the result before finish is what delivers the list to the caller. The back button
     * finishes without a result.
     */
    private void returnResult(ArrayList<EditFriendBean> data) {
        Intent intent = new Intent();
        intent.putExtra("editFriendBeans", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 追加"跟我有关的推荐好友"，并同步最近@用户的选中状态
     */
    private void appendFriends(List<CommFriendBean> newData) {
        // Each friend is copied into friendList instead of being stored as received. The copy is
        // flagged only when a picked grid user has the same id. Otherwise the flag is forced to
        // false.
        for (int i = 0; i < newData.size(); i++) {
            CommFriendBean result = new CommFriendBean();

            result.setAvatarimg(newData.get(i).getAvatarimg());
            result.setCity(newData.get(i).getCity());
            result.setFansnum(newData.get(i).getFansnum());
            result.setId(newData.get(i).getId());
            result.setLevel(newData.get(i).getLevel());
            result.setPublishnum(newData.get(i).getPublishnum());
            result.setSex(newData.get(i).getSex());
            result.setStatusX(newData.get(i).getStatusX());
            result.setUserid(newData.get(i).getUserid());
            result.setUsername(newData.get(i).getUsername());
            result.setUsertype(newData.get(i).getUsertype());

            //同步跟我有关和最近@过的选中状态
            result.setSelect(false);
            for (int j = 0; j < recentAdapter.getUsers().size(); j++) {
                if (newData.get(i).getUserid().equals(recentAdapter.getUsers().get(j).getUserid()) && recentAdapter.getUsers().get(j).isSelect()) {
                    result.setSelect(true);
                }
            }
            friendList.add(result);
            // The adapter gets friendList again after each item, so the adapter sees the list as
            // it grows.
            friendAdapter.updateFriends(friendList, false);
        }

        // Recounts after the page is appended, because the copied flags can add picks that are
        // already counted on the grid side.
        updateSelectedCount();

    }

    /**
     * 恢复之前已经选中的用户
     */
    private void restoreSelection() {
        // Does nothing when the caller passed no earlier picks, and leaves the select-all label
        // and the done button untouched in that case.
        if (initialAtUsers != null && initialAtUsers.size() > 0) {
            for (int i = 0; i < initialAtUsers.size(); i++) {
                for (int j = 0; j < recentAdapter.getUsers().size(); j++) {
                    // Earlier picks are matched by EditFriendBean.getId() against userid. This
                    // runs after every page, so users that arrive on later pages are restored too.
                    // It only sets flags and picks and never clears them.
                    if (initialAtUsers.get(i).getId().equals(recentAdapter.getUsers().get(j).getUserid())) {
                        recentAdapter.getUsers().get(j).setSelect(true);
                        selectedUsers.put(recentAdapter.getUsers().get(j).getUserid(), recentAdapter.getUsers().get(j).getUsername());
                    }
                }
                recentAdapter.notifyDataSetChanged();
                for (int j = 0; j < friendAdapter.getFriends().size(); j++) {
                    if (initialAtUsers.get(i).getId().equals(friendAdapter.getFriends().get(j).getUserid())) {
                        friendAdapter.getFriends().get(j).setSelect(true);
                        selectedUsers.put(friendAdapter.getFriends().get(j).getUserid(), friendAdapter.getFriends().get(j).getUsername());
                    }
                }
                friendAdapter.notifyDataSetChanged();
            }

            // The select-all label and the done button are refreshed from the flags after each
            // page's restore, in the same way as after a tap.
            if (isAllRecentSelected()) {
                mTvSelectAll.setText("取消");
                allSelected = true;
            } else {
                mTvSelectAll.setText("全选");
                allSelected = false;
            }
            updateSelectedCount();
            updateCompleteButton(selectedCount);
        }
    }


    /**
     * A count of zero disables the done button and shows the bare label. Any other count enables
     * it and appends the number, so 3 shows the label followed by 3.
     */
    private void updateCompleteButton(int count) {
        if(count!=0){
            mTvTitleRight.setBackgroundResource(R.drawable.common_title_textbg_able);
            mTvTitleRight.setEnabled(true);
            mTvTitleRight.setText("完成" + count);
        }else{
            mTvTitleRight.setBackgroundResource(R.drawable.common_title_textbg_enable);
            mTvTitleRight.setEnabled(false);
            mTvTitleRight.setText("完成");
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_at_friend;
    }


}
