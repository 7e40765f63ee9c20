/*
 * Shows a paged list of comments for one topic, whose id arrives as the topicId extra from
 * start(), and lets the user post a comment, reply to a comment or delete one. loadComments
 * fetches a page by pageNum, and loadCallback either replaces the list (page 0) or appends to it;
 * reloads after a change go through autoRefresh, which resets pageNum to 0. Posting takes two
 * steps: showCommentDialog records commentType, then the CommonCommentDialog.OnCommentListener
 * callback onCommentSent picks the endpoint from it. Mentions picked in AtFriendActivity are kept
 * in atFriends and sent as userids only for names still present in the text.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.WorkDetailCommentAdapter;
import com.example.tangs.ftkj.bean.CommdataBean;
import com.example.tangs.ftkj.bean.CommentsBean;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.eventbean.RefreshWorkDetails;
import com.example.tangs.ftkj.eventbean.ReplyLastComment;
import com.example.tangs.ftkj.popup.CommonCommentDialog;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsActivity extends BaseActivity implements CommonCommentDialog.OnCommentListener {
    /**
     * Request code passed to AtFriendActivity and checked again in onActivityResult.
     */
    private static final int REQUEST_AT_FRIEND = 1000;
    @BindView(R.id.tv_title)
    TextView        mTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView    mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private CommonCommentDialog    commentDialog;
    /**
     * Friends picked for mention; pruned in onAtClicked, matched against the text in
     * onCommentSent, cleared after a successful post.
     */
    private ArrayList<EditFriendBean> atFriends  = new ArrayList<>();
    private List<CommdataBean> comments = new ArrayList<>();
    private String            userIds    = "";
    private String            topicId;
    private int commentType = 0;  // 0 add comment, 1 reply main comment, 2 reply sub comment

    private String replyCommentId;
    private WorkDetailCommentAdapter commentAdapter;

    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments;
    }

    /**
     * Zero-based page index sent as pagenum; 0 makes loadCallback replace the list rather than
     * append to it.
     */
    private int pageNum = 0;

    @Override
    public void initView() {
        // The loading indicator is cleared by both the success and failure paths of loadCallback.
        showLoading();
        topicId = getIntent().getStringExtra("topicId");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new WorkDetailCommentAdapter(comments);
        mRecyclerview.setAdapter(commentAdapter);

        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and every autoRefresh call land here and restart from the first
                // page.
                pageNum = 0;
                loadComments();
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the failure callback lowers it again.
                pageNum += 1;
                loadComments();
            }
        });


        // position indexes the adapter's current data, so each case reads the tapped comment from
        // commentAdapter.getData().
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_header:
                    case R.id.tv_user_name: {
                        jumpToHomepage(commentAdapter.getData().get(position).getUserid(), commentAdapter.getData().get(position).getUsertype());
                        break;
                    }
                    case R.id.ll_comment:
                    case R.id.tv_comment: {
                        // Stored before the dialog opens because onCommentSent later sends it as
                        // rid.
                        replyCommentId = commentAdapter.getData().get(position).getId();
                        showCommentDialog(1);
                        break;
                    }
                    case R.id.tv_delete_main:
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", commentAdapter.getData().get(position).getId());

                        // A successful delete reloads from page 0 via autoRefresh; a failed one
                        // leaves the list as is.
                        ApiClient.getInstance().post(new ResultCallback() {
                            @Override
                            public void onSuccess(String json) {
                                JsonUtils.showToast(CommentsActivity.this, "删除成功");
                                mRefreshlayout.autoRefresh();
                            }

                            @Override
                            public void onFailure(String reason) {
                                JsonUtils.showToast(CommentsActivity.this, "删除失败");
                            }
                        }, map, "Topic/Deldiscuss");
                        break;
                }
            }
        });


        // Triggers the refresh listener above, so the first load takes the same path as
        // pull-to-refresh.
        mRefreshlayout.autoRefresh();
    }


    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String json) {
            hideLoading();

            CommentsBean bean = JsonUtils.fromJson(json, CommentsBean.class);
            if (bean.getData() != null) {
                // The total comes from allnums and is wrapped in a font tag so Html.fromHtml
                // colors only the number.
                mTvTitle.setText(Html.fromHtml("共<font color=\"#3777CC\">" + bean.getData().getAllnums() + "</font>条回复"));
            }
            if (pageNum == 0) {
                mRefreshlayout.finishRefresh();
                // Load-more may have been turned off by an earlier empty page; a fresh first page
                // turns it back on.
                mRefreshlayout.setEnableLoadMore(true);
                if (bean.getData() != null) {
                    // comments is switched to the fetched list; toggleLike indexes this field by
                    // position.
                    comments = bean.getData().getCommdata();
                    commentAdapter.setNewData(comments);
                }
            } else {
                mRefreshlayout.finishLoadMore();
                List<CommdataBean> tempList = bean.getData() != null ? bean.getData().getCommdata() : null;
                if (tempList != null && tempList.size() > 0) {
                    // Collection overload appends to the existing items
                    commentAdapter.addData((Collection<CommdataBean>) tempList);
                } else {
                    // An empty or missing page marks the end: if page 3 comes back empty,
                    // load-more stays off until the next page-0 load turns it on.
                    mRefreshlayout.setEnableLoadMore(false);
                }
            }
        }

        @Override
        public void onFailure(String reason) {
            LogUtils.log(reason);
            hideLoading();
            // Undoes the load-more increment: a failed request for page 2 leaves pageNum at 1, so
            // the next load-more asks for page 2 again. At page 0 nothing changes.
            if (pageNum > 0) {
                pageNum -= 1;
            }
            // A failure can come from either refresh or load-more, so whichever animation is
            // running is stopped.
            finishRefresh();
            JsonUtils.showToast(CommentsActivity.this, reason);
        }
    };

    private void loadComments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", topicId);
        map.put("pagenum", pageNum + "");
        ApiClient.getInstance().post(loadCallback, map, "Comment/Gettwocomm");
    }


    private void showCommentDialog(int commentType) {
        this.commentType = commentType;
        // The dialog is created once and reused; isAdded prevents a second show while it is
        // already on screen.
        if (commentDialog == null) {
            commentDialog = new CommonCommentDialog();
        }
        if (!commentDialog.isAdded()) {
            commentDialog.show(getFragmentManager(), "CommentDialog");

            showKeyboard();
        }
    }


    /**
     * Sends DingData when ishit is "0" and DelData otherwise. On success ishit flips, laudnum is
     * parsed with Integer.parseInt and moved by one in the direction each branch codes, and the
     * whole list is redrawn. Failures leave the item unchanged.
     */
    private void toggleLike(final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", comments.get(position).getId());

        if ("0".equals(comments.get(position).getIshit())) {
            ApiClient.getInstance().post(new ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    comments.get(position).setIshit("1");
                    comments.get(position).setLaudnum((Integer.parseInt(comments.get(position).getLaudnum()) - 1) + "");
                    commentAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String reason) {

                }
            }, map, "Comment/DingData");
        } else {
            ApiClient.getInstance().post(new ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    comments.get(position).setIshit("0");
                    comments.get(position).setLaudnum((Integer.parseInt(comments.get(position).getLaudnum()) + 1) + "");
                    commentAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String reason) {

                }
            }, map, "Comment/DelData");
        }
    }

    private void jumpToHomepage(String userId, String userType) {
        AnalysysTracker.trackHomePageRoad(this, "g"); // 统计
        // userType "2" opens the tutor homepage; any other value, including null, opens the
        // student homepage.
        if ("2".equals(userType)) {
            // 老师
            TutorHPActivity.open(this, userId);
        } else {
            StudentHPActivity.launch(this, userId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for the mention request is handled; a cancelled picker leaves
        // atFriends unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_AT_FRIEND) {
                if (data == null) return;
                ArrayList<EditFriendBean> editFriendBeans = (ArrayList<EditFriendBean>) data.getSerializableExtra("editFriendBeans");
                // tv_at calls showCommentDialog(0) right after launching the picker, so
                // commentDialog exists when this result arrives.
                for (int i = 0; i < editFriendBeans.size(); i++) {
                    commentDialog.insertMention(editFriendBeans.get(i).getName());
                }
                // Added after insertion so onCommentSent can match these names in the sent text.
                atFriends.addAll(editFriendBeans);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDatadEvent(RefreshWorkDetails event) {
        LogUtils.log("refresh Workdetail");
        // Reloads the first page directly, without the animation autoRefresh would show.
        pageNum = 0;
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyLastCommentEvent(ReplyLastComment event) {
        // The event supplies the sub-comment to reply to, and commentType 2 routes the post to
        // ReplyDatatwo.
        replyCommentId = event.getRid();
        showCommentDialog(2);
    }
    @OnClick({R.id.iv_back, R.id.tv_at, R.id.ll_bottom_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_at:
                // The picker starts first and the dialog opens at once, so the dialog is ready to
                // receive the mentions in onActivityResult.
                AtFriendActivity.launchForResult(this, atFriends, REQUEST_AT_FRIEND);
                showCommentDialog(0);
                break;
            case R.id.ll_bottom_container:
                showCommentDialog(0);
                break;
        }
    }

    private void finishRefresh() {
        // mRefreshlayout is nulled when the bindings are cleared, so both checks guard a callback
        // that arrives after that.
        if (mRefreshlayout != null && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.finishRefresh();
        }
        if (mRefreshlayout != null && mRefreshlayout.isLoading()) {
            mRefreshlayout.finishLoadMore();
        }
    }

    private void onCommentSuccess() {
        userIds = "";
        atFriends.clear();
        JsonUtils.showToast(this, "评论成功");
        // The new comment appears once autoRefresh reloads page 0.
        mRefreshlayout.autoRefresh();
    }

    @Override
    public void onAtClicked() {
        if (atFriends != null && atFriends.size() > 0) {
            // Drops friends whose name is no longer in the dialog text; i-- offsets the shift
            // after remove. Trace: [A, B] with only B in the text removes A at i=0, i goes to -1
            // then 0, and B is checked and kept.
            for (int i = 0; i < atFriends.size(); i++) {
                if (!commentDialog.getContent().contains(atFriends.get(i).getName())) {
                    atFriends.remove(i);
                    i--;
                }
            }
        }
        AtFriendActivity.launchForResult(this, atFriends, REQUEST_AT_FRIEND);
    }

    @Override
    public void onCommentSent(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        userIds = "";
        // Only friends whose name is still in the text count. Example: matching ids 5 and 9 build
        // "5,9,", which the trim below cuts to "5,9"; with no match userIds stays "" and userids
        // is not sent.
        for (int i = 0; i < atFriends.size(); i++) {
            if (content.contains(atFriends.get(i).getName())) {
                userIds += atFriends.get(i).getId() + ",";
            }
        }
        if (userIds.length() > 1) {
            userIds = userIds.substring(0, userIds.length() - 1);
        }
        if (!TextUtils.isEmpty(userIds)) {
            params.put("userids", userIds);
        }
        // Both reply branches send topicId as mid and replyCommentId as rid; they differ only in
        // endpoint.
        if (commentType == 0) {
            params.put("id", topicId);
            ApiClient.getInstance().post(commentCallback, params, "Topic/TalkData");
        } else if(1 == commentType) {
            params.put("mid", topicId);
            params.put("rid", replyCommentId);
            ApiClient.getInstance().post(commentCallback, params, "Comment/ReplyData");
        }else{
            params.put("mid", topicId);
            params.put("rid", replyCommentId);
            ApiClient.getInstance().post(commentCallback, params, "Comment/ReplyDatatwo");
        }
    }

    private ResultCallback commentCallback = new ResultCallback() {
        @Override
        public void onSuccess(String json) {
            onCommentSuccess();
        }

        @Override
        public void onFailure(String reason) {
            // atFriends is kept on failure, so a resend still carries the mentions.
            LogUtils.log(reason);
            JsonUtils.showToast(CommentsActivity.this, "评论失败");
        }
    };
}
