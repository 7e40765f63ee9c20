/*
 * Shows one discussion topic, fetched by id: its image banner or video, title, expandable text,
 * counters, an optional approve/oppose vote bar, and a paged list of comments with a compose
 * dialog. initView reads the topic id from the launching intent, wires the views, then sends the
 * detail request and the first comment-page request, and detailCallback and commentsCallback fill
 * the screen when the responses arrive. Composing goes through a reused TopicCommentDialog whose
 * listener callbacks land here. commentTarget and replyCommentId decide whether a post goes to the
 * topic or to a comment, and atFriends carries mentioned users between the dialog, the friend
 * picker and the media comment screen. After a successful post, a delete or a refresh event,
 * pageNum is reset to 0 and the first page is reloaded, which replaces the whole list.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.TopicDetailCommentAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommanDataBean;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.DiscussImpl;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.bean.TopicCommentsResp;
import com.example.tangs.ftkj.bean.TopicDetailResp;
import com.example.tangs.ftkj.eventbean.RefreshTopicDetails;
import com.example.tangs.ftkj.eventbean.ReplyTopicComment;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.TopicCommentDialog;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.ToastUtils;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.VoteView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.model.LinkType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ufreedom.uikit.FloatingText;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailActivity extends BaseActivity implements TopicCommentDialog.TopicCommentListener , OnLoadMoreListener {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    @BindView(R.id.jz_videoplay)
    MyJzvdStd mJzVideoplay;
    @BindView(R.id.tv_topic_title_name)
    TextView mTvTopicTitleName;
    @BindView(R.id.tv_topic_content)
    ExpandableTextView mTvTopicContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_hot_num)
    TextView mTvHotNum;
    @BindView(R.id.tv_join_num)
    TextView mTvJoinNum;
    @BindView(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.tv_bottom_content)
    TextView mTvBottomContent;
    @BindView(R.id.ll_topic_bottom_pic)
    LinearLayout mLlTopicBottomPic;
    @BindView(R.id.ll_topic_bottom_video)
    LinearLayout mLlTopicBottomVideo;
    @BindView(R.id.ll_topic_bottom_at)
    LinearLayout mLlTopicBottomAt;
    @BindView(R.id.vote_view)
    VoteView mVoteView;
    @BindView(R.id.rv_comment)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_empty_comment)
    LinearLayout mLlEmptyComment;
    @BindView(R.id.tv_total_comment)
    TextView mTvTotalComment;

    /**
     * Created once in initView and reused; every show is guarded by isAdded so the same fragment
     * is never shown twice.
     */
    private CommonShareDialog shareDialog;
    /**
     * "1" for approve, "2" for oppose. It is set by the vote listener just before submitVote and
     * read again in voteCallback to choose which icon gets the "+1".
     */
    private String voteType;
    /**
     * Two separate floating "+1" texts, one for each vote button, so each animates from its own
     * icon.
     */
    private FloatingText approveTip , opposeTip;
    /**
     * Created on the first showCommentDialog call and reused after that; the handlers that call
     * getContent, insertMention or dismiss on it need that first call to have happened.
     */
    private TopicCommentDialog commentDialog;
    private TopicDetailCommentAdapter commentAdapter;
    private  ArrayList<View> indicatorViews = new ArrayList<>();//指示器view list
    private  List<String> imageUrls = new ArrayList<>();//图片网址 list
    /**
     * Lets onActivityResult tell the friend-picker result apart from the media comment screen's
     * result.
     */
    private static final int REQUEST_AT_FRIEND = 1000 , REQUEST_COMMENT = 2000;
    /**
     * Users picked for mention in the current draft. It is pruned against the dialog text before
     * the picker opens, appended to when the picker returns, and cleared after a successful post.
     */
    public ArrayList<EditFriendBean> atFriends = new ArrayList<>();
    /**
     * atUserIds is rebuilt in onSubmit from the mentions still present in the text; replyCommentId
     * is the comment being answered and is used only while commentTarget is 1.
     */
    private String topicId , atUserIds = "" , replyCommentId = "";
    /**
     * Stays 0 until the banner has been started and its indicator bars built. Setting it to 1
     * keeps later detail reloads, such as the one after a vote, from adding a second set of bars.
     */
    int bannerIndicatorsAdded = 0;
    /**
     * 0 means the next post is a top-level comment on the topic; 1 means it is a reply to
     * replyCommentId.
     */
    int commentTarget = 0;
    /**
     * Zero-based page sent as "pagenum". Page 0 replaces the list in commentsCallback and any
     * higher page is appended.
     */
    private int pageNum = 0;
    /**
     * Backing list handed to the adapter; toggleLike reads items from it by adapter position.
     */
    private List<DiscussImpl> comments = new ArrayList<>();
    /**
     * Latest topic detail, null until the first detail response. refreshVoteView reads the vote
     * counts from it, so it must not run before that response.
     */
    private TopicDetailResp.DataBean topicDetail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }


    /**
     * Puts the topic id under the "id" extra, which initView reads back.
     */
    public static void start(Context context , String topicID) {
        Intent intent = new Intent(context,TopicDetailActivity.class);
        intent.putExtra("id" , topicID);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, 0 ,null);
        topicId = getIntent().getStringExtra("id");
        // Both tips are red, size 100 and read "+1". They are attached to the window here, and
        // voteCallback only triggers them later.
        approveTip = new FloatingText.FloatingTextBuilder(this)
                .textColor(Color.RED)
                .textSize(100)
                .textContent("+1")
                .build();
        approveTip.attach2Window();
        opposeTip = new FloatingText.FloatingTextBuilder(this)
                .textColor(Color.RED)
                .textSize(100)
                .textContent("+1")
                .build();
        opposeTip.attach2Window();
        // Pull-to-refresh is off; only the bottom load-more gesture is active, and it calls
        // onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        shareDialog  = new CommonShareDialog();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the RecyclerView does not pass its scrolling to a
        // nested-scrolling parent.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setFocusable(false);
        commentAdapter = new TopicDetailCommentAdapter(comments);
        mRecyclerview.setAdapter(commentAdapter);
        // Dispatches taps by child view id. The avatar opens the author's home with the user id
        // and type, and the comment area or button sets replyCommentId and opens the dialog with
        // target 1. The delete button posts that comment's id to Newtopic/Deldata.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_header:
                        JsonUtils.openUserHome(TopicDetailActivity.this , commentAdapter.getData().get(position).getUserid() , commentAdapter.getData().get(position).getUsertype());
                        break;
                    case R.id.ll_comment:
                    case R.id.tv_comment:
                        replyCommentId = commentAdapter.getData().get(position).getId();
                        showCommentDialog(1);
                        break;
                    case R.id.tv_delete_main:
                        HashMap<String , String> paramsDelete = new HashMap<>();
                        paramsDelete.put("id" , commentAdapter.getData().get(position).getId());
                        ApiClient.getInstance().post(new ResultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                AnalysysTracker.trackDeleteComment(getApplicationContext() ,"c");
                                JsonUtils.showToast(TopicDetailActivity.this , "删除成功");
                                // Resetting to page 0 makes commentsCallback clear the list and
                                // refill it, so the deleted comment disappears.
                                pageNum = 0;
                                loadComments();
                            }

                            @Override
                            public void onFailure(String msg) {
                                JsonUtils.showToast(TopicDetailActivity.this , "删除失败");
                            }
                        },paramsDelete,"Newtopic/Deldata");
                        break;
                }
            }
        });
        // The two requests run independently and their responses may arrive in either order; the
        // comments callback does not read topicDetail.
        loadTopicDetail();
        loadComments();
    }

    private void loadTopicDetail() {
        // Paired with hideLoading in detailCallback, which is called on failure and at the end of
        // a successful fill.
        showLoading();
        HashMap<String , String> paramsDetail = new HashMap<>();
        paramsDetail.put("id" , topicId);
        ApiClient.getInstance().post(detailCallback,paramsDetail, "Newtopic/Topicdetail");
    }

    /**
     * Sends whatever pageNum holds now, so callers set it first: reset to 0 to reload, or
     * incremented by onLoadMore.
     */
    private void loadComments() {
        HashMap<String , String> paramsComments = new HashMap<>();
        paramsComments.put("id" , topicId);
        paramsComments.put("pagenum" , pageNum + "");
        ApiClient.getInstance().post(commentsCallback,paramsComments,"Newtopic/Topicdiscuss");
    }

    /**
     * 喜欢，取消喜欢
     * */
    private void toggleLike(final int position) {
        // Posts the comment's id to Newtopic/Hiton; on success the item's flag and like count are
        // changed in place and the list is redrawn, with no page reload.
        HashMap<String , String> paramsToggle = new HashMap<>();
        paramsToggle.put("id" , comments.get(position).getId());
        ApiClient.getInstance().post(new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                if ("0".equals(comments.get(position).getIshit())) {
                    comments.get(position).setIshit("1");
                    comments.get(position).setLaudnum(Integer.parseInt(comments.get(position).getLaudnum()) - 1 + "");
                    commentAdapter.notifyDataSetChanged();
                } else {
                    comments.get(position).setIshit("0");
                    comments.get(position).setLaudnum(Integer.parseInt(comments.get(position).getLaudnum()) + 1 + "");
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        },paramsToggle,"Newtopic/Hiton");
    }


    /**
     * Asks the server for the share content of this topic; shareCallback then opens the dialog
     * with the first entry returned.
     */
    private void shareTopic() {
        HashMap<String , String> paramShare = new HashMap<>();
        paramShare.put("id" , topicId);
        ApiClient.getInstance().post(shareCallback,paramShare,"Newtopic/Sharetopic");
    }

    private void showShareDialog(String title , String content , String url , String imgUrl) {
        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
            shareDialog.setShareData(this , title , content , url , imgUrl , "话题");
        }

        // Shown only when the fragment is not already added, so repeated calls do not stack
        // dialogs.
        if (!shareDialog.isAdded()) {
            shareDialog.show(getFragmentManager() , "ShareDialog");
        }
    }

    /**
     * Records the target before showing, so onSubmit, onPicClicked and onVideoClicked route the
     * post correctly. If the dialog is already showing, only the target changes and the keyboard
     * is not requested again.
     */
    private void showCommentDialog(int target) {
        this.commentTarget = target;
        if (commentDialog == null) {
            commentDialog = new TopicCommentDialog();
        }

        if (!commentDialog.isAdded()) {
            commentDialog.show(getFragmentManager(),"CommentDialog");
            showKeyboard();
        }
    }

    /**
     * 回复话题下面的最后一条评论
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyTopicLastCommentEvent(ReplyTopicComment event) {
        // The event carries the id of the comment to answer; from here on it follows the same path
        // as tapping reply on a list item.
        replyCommentId = event.getRid();
        showCommentDialog(1);
    }

    /**
     * 更新topic 详情页评论的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTopicDetails(RefreshTopicDetails event) {
        // Any refresh event reloads from the first page, which replaces the list.
        pageNum = 0;
        loadComments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled; a cancelled picker or compose screen leaves the draft and
        // mentions as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_AT_FRIEND) {
                //从@好友页面w返回
                if (data == null) {
                    return;
                }

                // The picker returns the chosen friends under "editFriendBeans". Each name is
                // inserted into the dialog as a mention, and the beans are appended to atFriends
                // so onSubmit can map names back to ids.
                ArrayList<EditFriendBean> friends = (ArrayList<EditFriendBean>) data.getSerializableExtra("editFriendBeans");

                for (int i = 0; i < friends.size(); i++) {
                    commentDialog.insertMention(friends.get(i).getName());
                }

                atFriends.addAll(friends);
            } else if (requestCode == REQUEST_COMMENT) {
                //从评论页面返回
                if (data == null) {
                    return;
                }

                // The media comment screen reports success as the string "success" under the same
                // key. On success the mention state is cleared, the dialog dismissed and the first
                // page reloaded; any other value leaves the draft untouched.
                if ("success".equals(data.getStringExtra("editFriendBeans"))) {
                    AnalysysTracker.trackCommentWorks(getApplicationContext() , 0);
                    atUserIds = "";
                    atFriends.clear();
                    commentDialog.dismiss();
                    //评论成功
                    pageNum = 0;
                    loadComments();
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_shielding, R.id.tv_bottom_content, R.id.ll_topic_bottom_pic, R.id.ll_topic_bottom_video, R.id.ll_topic_bottom_at})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_shielding://分享
                // Passes the topic id with type code "5" and the label "话题". The listener only
                // logs start, success and the error's cause, and cancel does nothing.
                shareDialog.setShareParams(this, topicId, "5", "话题", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.log("分享开始");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.log("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media , Throwable throwable) {
                        LogUtils.log("分享失败: " + throwable.getCause());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                if (!shareDialog.isAdded()) {
                    shareDialog.show(getFragmentManager() , "ShareDialog");
                }
                break;
            case R.id.tv_bottom_content://点击弹出评论输入热
                // Opens the text dialog for a top-level comment on the topic.
                showCommentDialog(0);
                break;
            case R.id.ll_topic_bottom_pic://图片
                // Starts the media comment screen in mode 0 for this topic with media type "1", no
                // text and the current mentions, then opens the dialog with target 0.
                TopicCommentActivity.startForResult(this , 0 , topicId , "1" , "" , atFriends , REQUEST_COMMENT);
                showCommentDialog(0);
                break;
            case R.id.ll_topic_bottom_video://视频
                // Same as the picture button but with media type "2".
                TopicCommentActivity.startForResult(this , 0 , topicId , "2" , "" , atFriends , REQUEST_COMMENT);
                showCommentDialog(0);
                break;
            case R.id.ll_topic_bottom_at://@
                // Drops friends whose name no longer appears in the dialog text before opening the
                // picker. The i-- after a removal re-checks the index that now holds the next
                // friend. For example, with [A, B, C] and only C in the text, A is removed at i=0,
                // B is removed at i=0 again, and C is kept.
                if (atFriends != null && atFriends.size() > 0) {
                    //重新滤一遍过滤掉没有@的好友
                    for (int i = 0; i < atFriends.size(); i++) {
                        if (!commentDialog.getContent().contains(atFriends.get(i).getName())) {
                            atFriends.remove(i);
                            i--;
                        }
                    }
                }
                AtFriendActivity.launchForResult(this , atFriends , REQUEST_AT_FRIEND);
                showCommentDialog(0);
                break;
        }
    }


    /**
     * The banner hands each entry of imageUrls to displayImage as path; it is cast to String and
     * loaded with Glide, center-cropped.
     */
    public class BannerImageLoader  extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //Glide 加载图片简单用法
            Glide.with(context).load((String) path).into(imageView);
        }
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it; commentsCallback appends the result and
        // stops the load-more indicator.
        pageNum ++;
        loadComments();
    }

    @Override
    public void onAtClicked() {
        // Same pruning as the bottom @ button, but reached from the dialog's own @ button, so the
        // dialog is already showing.
        if (atFriends != null && atFriends.size() > 0) {
            //重新滤一遍过滤掉没有@的好友
            for (int i = 0; i < atFriends.size(); i++) {
                if (!commentDialog.getContent().contains(atFriends.get(i).getName())) {
                    atFriends.remove(i);
                    i--;
                }
            }
        }
        AtFriendActivity.launchForResult(this , atFriends , REQUEST_AT_FRIEND);
    }

    @Override
    public void onPicClicked() {
        // Target 0 opens the media screen in mode 0 with the topic id; otherwise it uses mode 1
        // with replyCommentId. The current draft text and mentions are passed along, so composing
        // continues there with picture type "1".
        if (commentTarget == 0) {
            TopicCommentActivity.startForResult(this , 0 , topicId , "1" , commentDialog.getContent() , atFriends , REQUEST_COMMENT);
        } else {
            TopicCommentActivity.startForResult(this , 1 , replyCommentId , "1" , commentDialog.getContent() , atFriends , REQUEST_COMMENT);
        }
    }

    @Override
    public void onVideoClicked() {
        // Same routing as onPicClicked, with video type "2".
        if (commentTarget == 0) {
            TopicCommentActivity.startForResult(this , 0 , topicId , "2" , commentDialog.getContent() , atFriends , REQUEST_COMMENT);
        } else {
            TopicCommentActivity.startForResult(this , 1 , replyCommentId , "2" , commentDialog.getContent() , atFriends , REQUEST_COMMENT);
        }
    }

    @Override
    public void onSubmit(String content) {
        AnalysysTracker.trackCommentForm(getApplicationContext() , "a");
        HashMap<String , String> paramsPost = new HashMap<>();
        paramsPost.put("content" , content);

        //过滤掉删除了@的好友
        atUserIds = "";
        for (int i = 0; i < atFriends.size(); i++) {
            if (content.contains(atFriends.get(i).getName())) {
                atUserIds += atFriends.get(i).getId() + ",";
            }
        }

        //去掉最后一个逗号
        if (atUserIds.length() > 1) {
            atUserIds = atUserIds.substring(0 , atUserIds.length() - 1);
        }

        // "userids" is sent only when at least one mentioned friend is still in the text.
        if (!TextUtils.isEmpty(atUserIds)) {
            paramsPost.put("userids" , atUserIds);
        }

        // Target 0 posts to Newtopic/Adddata with the topic id; otherwise it posts to
        // Newtopic/Replaydata with the id of the comment being answered.
        if (commentTarget == 0) {
            //发表一级评论
            paramsPost.put("id" , topicId);
            ApiClient.getInstance().post(addCommentCallback,paramsPost,"Newtopic/Adddata");
        } else {
            //评论其他评论
            paramsPost.put("id" , replyCommentId);
            ApiClient.getInstance().post(addCommentCallback,paramsPost,"Newtopic/Replaydata");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so the video does not keep
        // playing behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed here.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Clears mention state and reloads page 0 so the new comment appears in a fresh list.
     */
    private void onCommentSuccess() {
        AnalysysTracker.trackCommentTopic(getApplicationContext() , "");
        atUserIds = "";
        atFriends.clear();
        JsonUtils.showToast(TopicDetailActivity.this, "评论成功");
        pageNum = 0;
        loadComments();
    }

    /**
     * 评论 callback
     * */
    private ResultCallback addCommentCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            AnalysysTracker.trackCommentForm(getApplicationContext() , "a");
            onCommentSuccess();
        }

        @Override
        public void onFailure(String msg) {
            LogUtils.log(msg);
            JsonUtils.showToast(TopicDetailActivity.this, "评论失败");
        }
    };


    /**
     * Returns without showing anything when the response does not parse or carries no entries;
     * only the first entry's title, text, url and image are used.
     */
    ResultCallback shareCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            CommonShareBean shareBean = JsonUtils.fromJson(response, CommonShareBean.class);

            if (shareBean == null) {
                return;
            }

            if (shareBean.getData() == null || shareBean.getData().isEmpty()) {
                return;
            }

            showShareDialog(shareBean.getData().get(0).getTitle(), shareBean.getData().get(0).getContent(), shareBean.getData().get(0).getUrl(), shareBean.getData().get(0).getImg());
        }

        @Override
        public void onFailure(String msg) {

        }
    };


    /**
     * 话题详情接口
     * */
    private ResultCallback detailCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            TopicDetailResp topicDetailResp = JsonUtils.fromJson(response , TopicDetailResp.class);
            // The parsed response is dereferenced directly, so this line relies on JsonUtils
            // producing an object for any response it is given.
            topicDetail = topicDetailResp.getData();

            if (topicDetail == null) {
                return;
            }

            // The same list is cleared and refilled on each reload, so the banner and the photo
            // viewer always see the current images.
            imageUrls.clear();
            if (topicDetail.getImg() != null) {
                imageUrls.addAll(topicDetail.getImg());
            }

            // Flag "2" shows the video player and hides the banner; any other flag shows the
            // banner.
            if ("2".equals(topicDetail.getFlag())) {
                //视频
                mBanner.setVisibility(View.GONE);
                mJzVideoplay.setVisibility(View.VISIBLE);
            } else {
                //图片
                mBanner.setVisibility(View.VISIBLE);
                mJzVideoplay.setVisibility(View.GONE);
            }

            //话题标题
            mTvTopicTitleName.setText(topicDetail.getTitle());

            //话题内容
            mTvTopicContent.setContent(topicDetail.getContent());
            mTvTopicContent.setLinkClickListener(linkClickListener);
            mTvTopicContent.setNeedSelf(true);

            //统计数字展示
            mTvHotNum.setText(topicDetail.getHot() + "");
            mTvJoinNum.setText(topicDetail.getJoinnum() + "");
            mTvWatchNum.setText(topicDetail.getLooknum() +"");

            //Vote
            if ("2".equals(topicDetail.getType())) {
                mVoteView.setVisibility(View.VISIBLE);
            } else {
                mVoteView.setVisibility(View.GONE);
            }
            refreshVoteView();
            // Each button stores its vote type first, because submitVote and voteCallback both
            // read voteType.
            mVoteView.setOnVoteListener(new VoteView.VoteListener() {
                @Override
                public void onApprove() {
                    voteType = "1";
                    submitVote();
                }

                @Override
                public void onOppose() {
                    voteType = "2";
                    submitVote();
                }
            });

            mBanner.setBannerStyle(0);
            //设置图片加载器
            mBanner.setImageLoader(new BannerImageLoader());
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.isAutoPlay(false);
            // A banner tap opens the photo viewer with the whole image list and the tapped
            // position.
            mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //点击显示大图
                    Intent intent = new Intent(TopicDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("urls", (Serializable) imageUrls);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });

            //banner indicator
            if (imageUrls != null && imageUrls.size() > 0 && bannerIndicatorsAdded == 0 && "1".equals(topicDetail.getFlag())) {
                mBanner.setImages(imageUrls).start();

                for (int i = 0; i < imageUrls.size(); i++) {
                    View view = new View(TopicDetailActivity.this);
                    // Each bar is 30 by 5 pixels. The first starts white as the selected page, and
                    // the others are dark with a 3-pixel left gap.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 5);

                    if (i == 0) {
                        view.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        view.setBackgroundColor(Color.parseColor("#333333"));
                        layoutParams.setMargins(3,0,0,0);
                    }

                    view.setLayoutParams(layoutParams);
                    indicatorViews.add(view);
                    mLlIndicator.addView(view);
                    bannerIndicatorsAdded = 1;
                }


                //监听翻页事件
                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        //更新indicator
                        for (int j = 0; j < indicatorViews.size();j++) {
                            if (i == j) {
                                indicatorViews.get(j).setBackgroundColor(Color.parseColor("#ffffff"));
                            } else {
                                indicatorViews.get(j).setBackgroundColor(Color.parseColor("#333333"));
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            } else if ("2".equals(topicDetail.getFlag()) && imageUrls.size() > 0) {
                //display video cover
                mJzVideoplay.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(TopicDetailActivity.this).load(imageUrls.get(0)).into(mJzVideoplay.thumbImageView);

                if (topicDetail.getImg() != null && topicDetail.getImg().size() > 1) {
                    String videoUrl = imageUrls.get(1);
                    mJzVideoplay.setUp(videoUrl, " ", 0);
                }
            }

            hideLoading();
        }

        @Override
        public void onFailure(String msg) {
            hideLoading();
            ToastUtils.show(TopicDetailActivity.this,"接口请求失败");
        }
    };


    /**
     * 评论接口
     * */
    ResultCallback commentsCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {

            // Both branches below read the list from this parsed response.
            TopicCommentsResp commentsResp = JsonUtils.fromJson(response , TopicCommentsResp.class);
            List<DiscussImpl>data = commentsResp.getData();

            //是不是第一页？
            if (pageNum == 0) {
                comments.clear();

                if (data == null) {
                    mTvTotalComment.setVisibility(View.GONE);
                    mLlEmptyComment.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                    return;
                }

                if (data.size() > 0) {
                    AnalysysTracker.trackCommentTopic(getApplicationContext() , String.valueOf(data.size()));
                    //本页返回有数据
                    if (!TextUtils.isEmpty(commentsResp.getDiscussnum())) {
                        mTvTotalComment.setVisibility(View.VISIBLE);
                        // With discussnum "12" this reads "共 12条 评论", with "12条" in blue; an empty
                        // discussnum hides the counter.
                        mTvTotalComment.setText(Html.fromHtml("共 <font color=\"#3777CC\">" + commentsResp.getDiscussnum() + "条</font> 评论"));
                    } else {
                        mTvTotalComment.setVisibility(View.GONE);
                    }
                    mLlEmptyComment.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    comments.addAll(data);
                    // Hands the refilled backing list to the adapter so the list redraws from the
                    // first item.
                    commentAdapter.setNewData(comments);
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mTvTotalComment.setVisibility(View.GONE);
                    //本页无数据
                    mLlEmptyComment.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                //load more 的时候
                mRefreshLayout.finishLoadMore();
                List<DiscussImpl>dataMore = commentsResp.getData();

                //有数据的时候
                if (dataMore != null && dataMore.size() > 0) {
                    commentAdapter.addData((Collection<DiscussImpl>) dataMore);
                } else {
                    //没有数据时，就关闭上拉
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }

        @Override
        public void onFailure(String msg) {

            // Returns early when the bound layout is null. Otherwise both indicators are stopped,
            // so a failed page does not leave a spinner running.
            if (mRefreshLayout == null) {
                return;
            }

            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    };


    /**
     * vote callback
     * */
    private ResultCallback voteCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            CommanDataBean bean = JsonUtils.fromJson(response , CommanDataBean.class);

            // The floating "+1" runs only when the response data is "+", over the approve icon for
            // type "1" and over the oppose icon otherwise.
            if ("+".equals(bean.getData())) {
                if ("1".equals(voteType)) {
                    approveTip.startFloating(mVoteView.getIvApprove());
                } else {
                    opposeTip.startFloating(mVoteView.getIvOppose());
                }
            }

            // Redraws the bar from the counts already held, then reloads the detail, which brings
            // the server's counts and redraws again. bannerIndicatorsAdded keeps that reload from
            // duplicating the indicator bars.
            refreshVoteView();
            loadTopicDetail();
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.show(TopicDetailActivity.this,msg);
        }
    };


    private void refreshVoteView() {
        // Weights the approve side by its share of the votes. Both zero gives 0.5, approve zero
        // alone gives 0.1, oppose zero alone gives 0.9, and otherwise approve/(approve+oppose) is
        // used. Long.parseLong throws on text that is not a decimal number.
        Long approveNum = Long.parseLong(topicDetail.getSupportnum());
        Long opposeNum = Long.parseLong(topicDetail.getNo_supportnum());
        mVoteView.setApproveNum(approveNum + "");
        mVoteView.setOppose(opposeNum + "");

        if (approveNum == 0) {
            if (opposeNum == 0) {
                mVoteView.setWeightForView(0.5f);
            } else {
                mVoteView.setWeightForView(0.1f);
            }
        } else if (opposeNum == 0) {
            mVoteView.setWeightForView(0.9f);
        } else {
            // For example, 3 approvals and 1 opposition give 3/4 = 0.75; the cast to float keeps
            // the fraction from being truncated to 0.
            mVoteView.setWeightForView((float) approveNum / (approveNum + opposeNum));
        }
    }

    /**
     * Sends the topic id and the stored voteType; voteCallback handles the animation and the
     * refresh.
     */
    private void submitVote() {
        HashMap<String , String> paramsVote = new HashMap<>();
        paramsVote.put("id" , topicId);
        paramsVote.put("type" , voteType);
        ApiClient.getInstance().post(voteCallback,paramsVote,"Support/Addsupport");
    }

    private ExpandableTextView.LinkClickListener linkClickListener = new ExpandableTextView.LinkClickListener() {
        @Override
        public void onLinkClick(LinkType type, String content, String selfContent) {
        }
    };
}
