/*
 * Shows one work's detail page. The page loads the work by id from the server on every resume,
 * fills the author header, the media (an image banner or a video player), the collector avatars,
 * the comments and the author's other works, and handles commenting, replying, sharing, following,
 * collecting and blocking. The id arrives as the "id" extra, which initView reads. loadWorkDetail
 * then posts Topic/Detail, and detailCallback copies the response into fields such as workDetail,
 * userId, isFocused and comments, which the click handlers and later callbacks read. commentMode
 * and replyId are set before the comment dialog opens and read when onCommentSent fires, and
 * friends gathers picked mentions until a comment succeeds.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.WorkDetailCommentAdapter;
import com.example.tangs.ftkj.adapter.WorksAdapter;
import com.example.tangs.ftkj.bean.AtUserBean;
import com.example.tangs.ftkj.bean.CommdataBean;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.bean.WorkDetailBean;
import com.example.tangs.ftkj.bean.WorksBean;
import com.example.tangs.ftkj.eventbean.ClosePopShield;
import com.example.tangs.ftkj.eventbean.RefreshWorkDetails;
import com.example.tangs.ftkj.eventbean.ReplyLastComment;
import com.example.tangs.ftkj.popup.CommonCommentDialog;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.popup.PopupShield;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.bang.SmallBangView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.model.LinkType;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailActivity extends BaseActivity implements CommonCommentDialog.OnCommentListener {

    /**
     * Request code passed to AtFriendActivity.launchForResult and matched in onActivityResult, so
     * both sides must use this same value.
     */
    private static final int REQUEST_AT_FRIENDS = 1000;

    @BindView(R.id.activity_work_detail)
    LinearLayout mActivityWorkDetail;
    @BindView(R.id.jz_videoplay)
    MyJzvdStd mJzVideoplay;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_gender)
    ImageView mIvUserGender;
    @BindView(R.id.tv_user_auth)
    TextView mTvUserAuth;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_is_focused)
    TextView mTvIsFocused;
    @BindView(R.id.tv_work_title_name)
    TextView mTvWorkTitleName;
    @BindView(R.id.tv_work_type_time)
    TextView mTvWorkTypeTime;
    @BindView(R.id.tv_work_like_num)
    TextView mTvWorkLikeNum;
    @BindView(R.id.tv_work_share_num)
    TextView mTvWorkShareNum;
    @BindView(R.id.tv_work_browse_num)
    TextView mTvWorkBrowseNum;
    @BindView(R.id.tv_work_content)
    ExpandableTextView mTvWorkContent;
    @BindView(R.id.tv_work_location)
    TextView mTvWorkLocation;
    @BindView(R.id.iv_all)
    ImageView mIvAll;
    @BindView(R.id.iv_collection_header1)
    ImageView mIvCollectionHeader1;
    @BindView(R.id.iv_collection_header2)
    ImageView mIvCollectionHeader2;
    @BindView(R.id.iv_collection_header3)
    ImageView mIvCollectionHeader3;
    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.tv_total_comment)
    TextView mTvTotalComment;
    @BindView(R.id.ll_empty_comment)
    LinearLayout mLLEmptyComment;
    @BindView(R.id.tv_other_works)
    TextView mTvOtherWorks;
    @BindView(R.id.rv_other_works)
    RecyclerView mRvOtherWorks;
    @BindView(R.id.ll_other_works)
    LinearLayout mLLOtherWorks;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLLBottomContainer;
    @BindView(R.id.smallbang)
    SmallBangView mIvWorkBottomLike;
    @BindView(R.id.ll_work_bottom_like)
    LinearLayout mLLWorkBottomLike;
    /**
     * Created on the first showPopup call and reused after that.
     */
    private PopupShield popupWindow;


    /**
     * Created on the first openCommentDialog call; onActivityResult and onAtClicked call into it,
     * so they depend on the dialog having been opened at least once.
     */
    private CommonCommentDialog commentDialog;
    /**
     * Created in initView, so showShareDialog's null branch, the only place that calls
     * setShareData, does not run after that.
     */
    private CommonShareDialog shareDialog;
    private CommonShieldingDialog shieldingDialog;
    /**
     * Set from each Topic/Detail response, including to null when the response carries no data;
     * share, collect and user-home handlers dereference it.
     */
    private WorkDetailBean.DataBean workDetail;
    public static  int instanceCount = 0;

    private WorkDetailCommentAdapter commentAdapter;
    private WorksAdapter otherWorksAdapter;

    /**
     * Stays 0 until the banner and its indicators are built once; afterwards reloads skip
     * rebuilding them.
     */
    int indicatorInit = 0;

    public String workId; // 当前作品ID
    public String workType; // 作品的类型

    private String shareNum; // 分享数量
    private int isFocused; // 是否关注
    public String userId; // 发布作品的用户ID
    public String atUserIds = ""; // @人的ID, 用逗号分割
    private String shieldTargetId = ""; // 需要屏蔽的作品ID
    public String sourceTag;

    private int commentMode = 0; // 评论类型  0:评论, 1:一级回复, 2:二级回复

    /**
     * Set by a tap on a comment or by a ReplyLastComment event, and sent as "rid" for reply modes
     * 1 and 2.
     */
    public String replyId; // 回复的id

    /**
     * One indicator view per banner image, in image order; onPageSelected recolours them by index.
     */
    private ArrayList<View> indicatorViews = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Replaced by the list from each detail response and handed to commentAdapter through
     * setNewData, so adapter positions index this list in the click handler.
     */
    private List<CommdataBean> comments = new ArrayList<>();
    /**
     * Cleared and refilled on each load; linkClickListener matches tapped mention text against
     * these usernames.
     */
    private List<AtUserBean> atUsers = new ArrayList<>();
    private List<WorksBean> otherWorks = new ArrayList<>();



    /**
     * Users picked in AtFriendActivity; onCommentSent keeps only those whose names still appear in
     * the text when building atUserIds.
     */
    public ArrayList<EditFriendBean> friends = new ArrayList<>();


    /**
     * Holds the work id and type, rewritten on each detail load and posted to Collection/AddData
     * by the collect button.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Read after every successful detail load and never reset here, so each reload, not only the
     * first, opens the comment dialog in mode 0.
     */
    private boolean showCommentOnOpen = false; // 是否打开dialog


    /**
     * Opens the page for work id; initView reads it back from the "id" extra.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", id);
        AnalysysTracker.trackWorksPageRoad(context,"k");
        context.startActivity(intent);
    }


    /**
     * Same as launch, but also passes the flag that makes each successful detail load open the
     * comment dialog.
     */
    public static void launchWithCommentDialog(Context context, String id, boolean showCommentDialog) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showCommentDialog", showCommentDialog);
        context.startActivity(intent);
        AnalysysTracker.trackWorksPageRoad(context,"k");
    }


    /**
     * Reads the launch extras and sets up the comment list (vertical) and the other-works list
     * (two-column grid), with load-more off on both adapters and click handlers wired up. Data
     * arrives later through detailCallback.
     */
    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this, 0, null);

        workId = getIntent().getStringExtra("id");
        // 是否打开dialog
        showCommentOnOpen = getIntent().getBooleanExtra("showCommentDialog", false);

        shareDialog = new CommonShareDialog();
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setFocusable(false);

        mRvOtherWorks.setLayoutManager(new GridLayoutManager(this, 2));
        mRvOtherWorks.setNestedScrollingEnabled(false);
        mRvOtherWorks.setFocusable(false);

        commentAdapter = new WorkDetailCommentAdapter(comments);
        commentAdapter.setEnableLoadMore(false);
        mRvComment.setAdapter(commentAdapter);

        otherWorksAdapter = new WorksAdapter(otherWorks);
        otherWorksAdapter.setEnableLoadMore(false);
        mRvOtherWorks.setAdapter(otherWorksAdapter);

        // Avatar or name taps open the commenter's profile, a tap on the comment area opens a mode
        // 1 reply to that comment, and delete posts Topic/Deldiscuss and reloads the whole page on
        // success.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_header:
                    case R.id.tv_user_name:
                        openUserHome(comments.get(position).getUserid(), comments.get(position).getUsertype());
                        break;
                    case R.id.ll_comment:
                    case R.id.tv_comment:
                        replyId = comments.get(position).getId();
                        openCommentDialog(1);
                        break;

                    case R.id.tv_delete_main:
                        final HashMap<String, String> params = new HashMap<>();
                        // Reads through commentAdapter.getData(), while the other cases read
                        // comments; after setNewData both refer to the same list.
                        params.put("id", commentAdapter.getData().get(position).getId());

                        ApiClient.getInstance().post(new ResultCallback() {
                            @Override
                            public void onSuccess(String data) {
                                AnalysysTracker.trackDeleteComment(getApplicationContext(),"a");
                                JsonUtils.showToast(WorkDetailActivity.this, "删除成功");
                                loadWorkDetail();
                            }

                            @Override
                            public void onFailure(String errCode) {
                                JsonUtils.showToast(WorkDetailActivity.this, "删除失败");
                            }
                        }, params, "Topic/Deldiscuss");

                        break;
                }
            }

        });

        // Any child click on another work is taken as a request to block that work, so its id
        // becomes the block target.
        otherWorksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 屏蔽其他作品
                shieldTargetId = otherWorks.get(position).getId();
                showShieldDialog();
            }

        });


    }





    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes counts and comments after returning from the comment
        // list, the mention picker or a profile.
        loadWorkDetail();
    }

    private void loadWorkDetail() {
        // hideLoading is called from detailCallback.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", workId);
        ApiClient.getInstance().post(detailCallback, params, "Topic/Detail");
    }


    /**
     * The dialog is built once with the work-block option on, but its targets are reset on every
     * call, so it acts on whatever id shieldTargetId holds at that moment, along with the author
     * id.
     */
    private void showShieldDialog() {
        if (shieldingDialog == null) {
            shieldingDialog = new CommonShieldingDialog();
            shieldingDialog.setShowShieldWork(true);
        }
        shieldingDialog.setShieldTargets(this, userId, shieldTargetId, "1");

        // Showing a fragment that is already added throws IllegalStateException, so a second tap
        // while the dialog is open does nothing.
        if (!shieldingDialog.isAdded()) {
            shieldingDialog.show(getFragmentManager(), "ShieldDialog");
        }
    }

    private void showShareDialog(String title, String content, String url, String imgUrl) {

        // Share data is only set when this method creates the dialog; a dialog made earlier keeps
        // whatever data it already has.
        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
            shareDialog.setShareData(this, title, content, url, imgUrl, "作品");
        }
        if (!shareDialog.isAdded()) {
            shareDialog.show(getFragmentManager(), "ShareDialog");
        }
    }

    private void requestShare() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", workId);
        ApiClient.getInstance().post(shareCallback, params, "Topic/Sharetopic");
    }

    /**
     * The mode is stored before showing, and onCommentSent reads the field later. If the dialog is
     * already showing, the mode still changes but the dialog is not shown again.
     */
    private void openCommentDialog(int commentMode) {
        this.commentMode = commentMode;
        if (commentDialog == null) {
            commentDialog = new CommonCommentDialog();
        }
        if (!commentDialog.isAdded()) {
            commentDialog.show(getFragmentManager(), "CommentDialog");
            showKeyboard();
        }

    }

    /**
     * A user type of "2" opens the tutor home page. Any other value, including null (equals is
     * called on the literal), opens the student home page.
     */
    private void openUserHome(String userId, String userType) {
        if ("2".equals(userType)) {
            TutorHPActivity.open(this, userId);
        } else {
            StudentHPActivity.launch(this, userId);
        }

    }


    /**
     * Parses the share payload, shows the dialog from its first entry, then raises the local share
     * count by one, for example "5" becomes "6". A non-numeric count makes Integer.parseInt throw.
     */
    ResultCallback shareCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            CommonShareBean mCBean = JsonUtils.fromJson(data, CommonShareBean.class);
            if (mCBean == null) return;
            // Stops before get(0) when there are no entries, so an empty list never reaches the
            // dialog.
            if (mCBean.getData() == null || mCBean.getData().isEmpty()) return;
            showShareDialog(mCBean.getData().get(0).getTitle(), mCBean.getData().get(0).getContent(),
                    mCBean.getData().get(0).getUrl(), mCBean.getData().get(0).getImg());

            workDetail.setSharenum(Integer.parseInt(workDetail.getSharenum()) + 1 + "");
            mTvWorkShareNum.setText(workDetail.getSharenum());
        }

        @Override
        public void onFailure(String errCode) {

        }
    };

    /**
     * fitToScreen runs only when the popup is created, and each call shows it anchored to the
     * given view.
     */
    private void showPopup(View view) {

        if (popupWindow == null) {

            popupWindow = new PopupShield(this);
            popupWindow.fitToScreen();
        }
        popupWindow.showShield(view);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        // Only a successful return from the mention picker is handled; other codes and a null
        // intent are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_AT_FRIENDS) {
            if ( data == null) return;

            ArrayList<EditFriendBean> frds = (ArrayList<EditFriendBean>) data.getSerializableExtra("editFriendBeans");

            for (int i = 0; i < frds.size(); i++) {
                // Each picked name is inserted into the dialog text, and the same beans are then
                // appended to friends so onCommentSent can map names back to ids.
                commentDialog.insertMention((frds.get(i)).getName());
            }
            friends.addAll(frds);


        }
    }

    /**
     * ButterKnife routes the listed view ids here. Several cases read workDetail, userId or
     * isFocused, which are filled by detailCallback.
     */
    @OnClick({R.id.iv_back, R.id.tv_content, R.id.iv_shielding, R.id.ll_work_bottom_comment, R.id.ll_work_bottom_share,
            R.id.rl_collection, R.id.tv_is_focused, R.id.tv_total_comment,R.id.rl_to_userhome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shielding:
                shieldTargetId = workId;
                showShieldDialog();
                break;
            case R.id.ll_work_bottom_comment:
                openCommentDialog(0);
                break;
            case R.id.tv_content:
                openCommentDialog(0);
                break;

            case R.id.ll_work_bottom_share:
                // On a completed share the local share count goes up by one, for example "3"
                // becomes "4"; start, error and cancel only log or do nothing.
                shareDialog.setShareParams(this, workId,"1", "作品", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.log("分享开始");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.log("分享成功");
                        workDetail.setSharenum(Integer.parseInt(workDetail.getSharenum()) + 1 + "");
                        mTvWorkShareNum.setText(workDetail.getSharenum());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.log("分享失败: " + throwable.getCause());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });

                shareDialog.show(getFragmentManager(), "ShareDialog");
                break;
            case R.id.rl_collection:
                // Opens the collectors list for this work id.
                Intent intent = new Intent(this, MyCollectActivity.class);
                intent.putExtra("id", workId);
                startActivity(intent);
                break;
            case R.id.tv_is_focused:
                // The follow toggle is skipped when the author is the signed-in user, compared
                // against the stored "userid".
                if (!SpUtils.getString("userid").equals(userId)) {
                    final HashMap<String, String> params = new HashMap<>();
                    params.put("id", userId);
                    // Both states post to the same endpoint; only the callback differs, and it
                    // decides how the label and isFocused change.
                    if (isFocused == 0) {
                        ApiClient.getInstance().post(focusOnCallback, params, "Focus/FocusOn");
                    } else {
                        ApiClient.getInstance().post(focusOffCallback, params, "Focus/FocusOn");
                    }
                }
                break;
            case R.id.tv_total_comment:
                // Opens the full comment list for this work.
                CommentsActivity.start(this, workId);
                break;
            case R.id.rl_to_userhome:
                // Opens the author's page from the loaded detail, so it needs a successful load
                // first.
                JsonUtils.openUserHome(this, workDetail.getUserid(), workDetail.getUsertype());
                break;
        }
    }

    /**
     * Before opening the picker, removes from friends anyone whose name is no longer in the dialog
     * text. For example, with [A, B, C] and only C's name left, A is removed at i=0, the step back
     * re-checks index 0, B is then removed, and [C] remains.
     */
    @Override
    public void onAtClicked() {

        if (friends != null && friends.size() > 0) {
            for (int i = 0; i < friends.size(); i++) {
                if (!commentDialog.getContent().contains(friends.get(i).getName())) {
                    friends.remove(i);
                    i--;// 手动索引, 因为删除一个元素后数组会自动填充
                }
            }
        }
        AtFriendActivity.launchForResult(this, friends, REQUEST_AT_FRIENDS);


    }

    /**
     * Collects the ids of friends whose names appear in the content, joined with commas, then
     * posts to an endpoint chosen by commentMode. For example, ids 7 and 9 give "7,9," and then
     * "7,9".
     */
    @Override
    public void onCommentSent(String content) {

        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);

        atUserIds = "";
        for (int i = 0; i < friends.size(); i++) {
            if (content.contains(friends.get(i).getName())) {
                atUserIds += friends.get(i).getId() + ",";
            }
        }


        // The trailing comma is dropped whenever any id was added, since even one id gives at
        // least two characters ("7," becomes "7"); with no matches "userids" is left out.
        if (atUserIds.length() > 1) {
            atUserIds = atUserIds.substring(0, atUserIds.length() - 1);
        }

        if (!TextUtils.isEmpty(atUserIds)) {
            params.put("userids", atUserIds);
        }

        // 0: 评论, 1:一级回复, 2:二级回复
        if (commentMode == 0) {
            params.put("id", workId);// 作品ID
            ApiClient.getInstance().post(commentCallback, params, "Topic/TalkData");
        } else if (1 == commentMode) {
            params.put("mid", workId);
            params.put("rid", replyId);
            ApiClient.getInstance().post(commentCallback, params, "Comment/ReplyData");
        } else {
            params.put("mid", workId);
            params.put("rid", replyId);
            ApiClient.getInstance().post(commentCallback, params, "Comment/ReplyDatatwo");
        }
    }



    /**
     * Shared by all three comment endpoints; failure only logs and shows a toast.
     */
    private ResultCallback commentCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            onCommentSuccess();
        }

        @Override
        public void onFailure(String errCode) {
            LogUtils.log(errCode);
            JsonUtils.showToast(WorkDetailActivity.this, "评论失败");
        }
    };

    /**
     * Mentions are cleared only after success, so a failed send keeps friends for a retry. The
     * reload then shows the new comment.
     */
    private void onCommentSuccess() {
        atUserIds = "";
        friends.clear();
        AnalysysTracker.trackCommentWorks(getApplicationContext(),0);
        JsonUtils.showToast(WorkDetailActivity.this, "评论成功");
        loadWorkDetail();
    }

    /**
     * Copies one detail response into the page fields and views. The order matters: the fields are
     * set first, because the click listeners attached below read them when tapped.
     */
    private ResultCallback detailCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            WorkDetailBean workDetailBean = JsonUtils.fromJson(data, WorkDetailBean.class);

            workDetail = workDetailBean.getData();
            // With no data the method returns before any view is touched, leaving the previous
            // content on screen.
            if (workDetail == null) {
                return;
            }
            workType = workDetail.getType();
            isFocused = workDetail.getIsfocused();
            userId = workDetail.getUserid();
            shareNum = workDetail.getSharenum();
            // comments and otherWorks are replaced by the response lists, while atUsers and
            // imageUrls are refilled in place, because the banner click and link listener hold
            // those two lists.
            comments = workDetail.getCommdata();
            otherWorks = workDetail.getOtherdata();
            atUsers.clear();
            atUsers.addAll(workDetail.getAt_user());
            imageUrls.clear();
            imageUrls.addAll(workDetail.getImgs());

            requestParams.put("id", workId);
            requestParams.put("type", workType);

            // Type "2" shows the video player and hides the banner; any other type does the
            // reverse.
            if ("2".equals(workType)) {
                // 视频
                mBanner.setVisibility(View.GONE);
                mJzVideoplay.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.VISIBLE);
                mJzVideoplay.setVisibility(View.GONE);
            }

            Glide.with(WorkDetailActivity.this).load(workDetail.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHeader);
            mTvUserName.setText(workDetail.getUsername());
            mTvUserAddress.setText(TextUtils.isEmpty(workDetail.getCity()) ? "未知地区" : workDetail.getCity());
            mTvUserLevel.setText(workDetail.getLevel());
            // The auth label is hidden for user type "1". Its text is "官方认证" when statusX is "2"
            // and "未认证" otherwise.
            mTvUserAuth.setVisibility("1".equals(workDetail.getUsertype()) ? View.GONE : View.VISIBLE);
            mTvUserAuth.setText("2".equals(workDetail.getStatusX()) ? "官方认证" : "未认证");
            mTvWorkBrowseNum.setText(workDetail.getViewnum());
            mTvWorkShareNum.setText(workDetail.getSharenum());
            mTvWorkLikeNum.setText(workDetail.getCollectnum());
            mTvWorkTitleName.setText(workDetail.getTitle());
            mTvWorkTypeTime.setText(workDetail.getSummary());
            mTvWorkLocation.setText(TextUtils.isEmpty(workDetail.getAddress()) ? "未知地区" : workDetail.getAddress());

            AnalysysTracker.trackLikeWorks(getApplicationContext(), Integer.valueOf(workDetail.getCollectnum()));



            mTvWorkContent.setContent(workDetail.getContent());
            mTvWorkContent.setLinkClickListener(linkClickListener);
            mTvWorkContent.setNeedSelf(true);
            mIvUserGender.setImageResource("1".equals(workDetail.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
            // A non-zero isfocused shows "关注" on the unfocus background and zero shows "已关注"; the
            // follow callbacks keep this same mapping.
            mTvIsFocused.setText(workDetail.getIsfocused() != 0 ? "关注" : "已关注");
            mTvIsFocused.setBackgroundResource(workDetail.getIsfocused() != 0 ? R.drawable.common_bg_unfocus : R.drawable.common_bg_focus);

            // The like icon is selected when iscoll is 0. The listener is set again on each load
            // but reads workDetail only when tapped, so it always acts on the latest payload.
            mIvWorkBottomLike.setSelected(workDetail.getIscoll() == 0);
            mIvWorkBottomLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiClient.getInstance().post(new ResultCallback() {
                        @Override
                        public void onSuccess(String data) {
                            // After the server call succeeds the local state flips. For example,
                            // iscoll 1 with collectnum "10" becomes iscoll 0 with "11", selected
                            // and animated; the reverse goes from 0 to 1 and subtracts one. On
                            // failure the UI is left as is.
                            if (workDetail.getIscoll() == 0) {
                                workDetail.setIscoll(1);
                                workDetail.setCollectnum((Integer.parseInt(workDetail.getCollectnum()) - 1) + "");
                                mIvWorkBottomLike.setSelected(false);
                                mTvWorkLikeNum.setText(workDetail.getCollectnum());


                            } else {
                                workDetail.setIscoll(0);
                                workDetail.setCollectnum((Integer.parseInt(workDetail.getCollectnum()) + 1) + "");
                                mIvWorkBottomLike.setSelected(true);
                                mTvWorkLikeNum.setText(workDetail.getCollectnum());
                                mIvWorkBottomLike.playAnimation();


                            }
                        }

                        @Override
                        public void onFailure(String errCode) {

                        }
                    }, requestParams, "Collection/AddData");

                }
            });

            // Banner settings are reapplied on each load; auto-play is off, so pages change only
            // by swiping.
            mBanner.setBannerStyle(0);
            mBanner.setImageLoader(new BannerImageLoader());
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.isAutoPlay(false);

            // Opens the photo viewer with the whole image list and the tapped index; the cast
            // works because imageUrls is an ArrayList.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(WorkDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("urls", (Serializable) imageUrls);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });


            // Images and indicators are built only for type "1" and only once. Any other case,
            // such as video, no images or a later reload of an image work, falls to the else
            // branch, so the banner keeps its first images.
            if (imageUrls != null && imageUrls.size() > 0 && indicatorInit == 0 && "1".equals(workType)) {
                mBanner.setImages(imageUrls).start();

                for (int i = 0; i < imageUrls.size(); i++) {

                    View indicator = new View(WorkDetailActivity.this);
                    // Indicators are 30 by 5 pixels. Every one after the first has a 3-pixel left
                    // gap, and only the first starts white.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 5);
                    if (i == 0) {
                        // 第一个颜色特殊
                        indicator.setBackgroundColor(Color.parseColor("#ffffff"));

                    } else {
                        indicator.setBackgroundColor(Color.parseColor("#333333"));
                        params.setMargins(3, 0, 0, 0);
                    }

                    indicator.setLayoutParams(params);
                    indicatorViews.add(indicator);
                    mLlIndicator.addView(indicator);

                    // Set inside the loop; reaching it at all already marks the indicators as
                    // built.
                    indicatorInit = 1;

                }


                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The selected position is compared directly with each index. With three
                        // images and page 1 selected, the colours become dark, white, dark.
                        for (int i = 0; i < indicatorViews.size(); i++) {
                            if (position == i) {
                                indicatorViews.get(i).setBackgroundColor(Color.parseColor("#ffffff"));
                            } else {
                                indicatorViews.get(i).setBackgroundColor(Color.parseColor("#333333"));
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                // This branch uses the first image URL, when there is one, as the player cover.
                mJzVideoplay.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Guards get(0), so an empty list leaves the player without a cover.
                if (!imageUrls.isEmpty()) {
                    Glide.with(WorkDetailActivity.this).load(imageUrls.get(0)).into(mJzVideoplay.thumbImageView);
                }
                // The player is set up only when the detail has a video URL.
                if (workDetail.getVideourl()!=null){
                    mJzVideoplay.setUp(workDetail.getVideourl(), " ", 0);
                }
            }


            // Collector avatars fill three slots. Index 0 and index 1 go to slots one and two, and
            // every later index goes to slot three, so with five users slot three is loaded
            // repeatedly and ends on the last URL.
            List<String> colUsers = workDetail.getCollusers();

            // Hiding all four views first lets a reload with fewer collectors hide slots left over
            // from an earlier load.
            mIvAll.setVisibility(View.GONE);
            mIvCollectionHeader1.setVisibility(View.GONE);
            mIvCollectionHeader2.setVisibility(View.GONE);
            mIvCollectionHeader3.setVisibility(View.GONE);

            if (colUsers != null && colUsers.size() > 0) {
                mIvAll.setVisibility(View.VISIBLE);
                for (int i = 0; i < colUsers.size(); i++) {
                    if (i == 0) {
                        Glide.with(WorkDetailActivity.this).load(colUsers.get(i)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvCollectionHeader1);
                        mIvCollectionHeader1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        Glide.with(WorkDetailActivity.this).load(colUsers.get(i)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvCollectionHeader2);
                        mIvCollectionHeader2.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(WorkDetailActivity.this).load(colUsers.get(i)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvCollectionHeader3);
                        mIvCollectionHeader3.setVisibility(View.VISIBLE);
                    }
                }
            }

            // When there are comments, the list and divider are shown and the empty state is
            // hidden; null or empty shows only the empty state.
            if (comments != null && comments.size() > 0) {
                mRvComment.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mTvTotalComment.setVisibility(View.VISIBLE);
                mLLEmptyComment.setVisibility(View.GONE);

                // Gives the adapter the same list the click handler indexes, keeping positions in
                // step.
                commentAdapter.setNewData(comments);

                // The view-all link appears only when commnum parses above 2. For example, "5"
                // shows 查看5条评论 with the number coloured, and "2" hides the link.
                if (!TextUtils.isEmpty(workDetail.getCommnum()) && Integer.parseInt(workDetail.getCommnum()) > 2) {
                    mTvTotalComment.setVisibility(View.VISIBLE);
                    mTvTotalComment.setText(Html.fromHtml("查看<font color=\"#3777CC\">" + workDetail.getCommnum() + "条</font>评论"));
                } else {
                    mTvTotalComment.setVisibility(View.GONE);
                }

            } else {
                mRvComment.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mTvTotalComment.setVisibility(View.GONE);

                mLLEmptyComment.setVisibility(View.VISIBLE);


            }

            // Checks the response list directly but passes otherWorks, which was assigned that
            // same list above.
            if (workDetail.getOtherdata() != null && workDetail.getOtherdata().size() > 0) {
                mLLOtherWorks.setVisibility(View.VISIBLE);
                otherWorksAdapter.setNewData(otherWorks);
            } else {
                mLLOtherWorks.setVisibility(View.GONE);

            }

            if (showCommentOnOpen) {
                openCommentDialog(0);
            }

            hideLoading();
        }

        @Override
        public void onFailure(String errCode) {
            // Only the error code "230" shows the block popup over the root layout; other failures
            // just hide the loading view.
            hideLoading();
            if (errCode.equals("230")) {
                showPopup(mActivityWorkDetail);
            }
        }
    };


    /**
     * 以下是各种回调
     */

    private ExpandableTextView.LinkClickListener linkClickListener = new ExpandableTextView.LinkClickListener() {
        @Override
        public void onLinkClick(LinkType linkType, String clickedString, String selfContent) {
            // Only mention links act. Each at-user whose username is contained in the tapped text
            // opens a profile, so a tapped "@Tom" would open both "Tom" and "To" if both are
            // listed.
            if (linkType.equals(LinkType.MENTION_TYPE)) {
                LogUtils.log("content: " + clickedString);
                for (int i = 0; i < atUsers.size(); i++) {
                    if (clickedString.contains(atUsers.get(i).getUsername())) {
                        JsonUtils.openUserHome(WorkDetailActivity.this, atUsers.get(i).getUserid(), atUsers.get(i).getUsertype());
                    }
                }
            }
        }
    };

    private ResultCallback shieldCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            JsonUtils.showToast(WorkDetailActivity.this, "屏蔽成功");
            finish();
        }

        @Override
        public void onFailure(String errCode) {
            JsonUtils.showToast(WorkDetailActivity.this, "屏蔽失败");
        }
    };

    /**
     * Used after a follow request sent from state 0. It shows "关注" on the unfocus background and
     * stores 1, matching how detailCallback displays non-zero values; failure changes nothing.
     */
    private ResultCallback focusOnCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            mTvIsFocused.setText("关注");
            mTvIsFocused.setBackgroundResource(R.drawable.common_bg_unfocus);
            isFocused = 1;
        }

        @Override
        public void onFailure(String errCode) {

        }
    };


    /**
     * The reverse of focusOnCallback: used from a non-zero state, it shows "已关注" and stores 0.
     */
    private ResultCallback focusOffCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            mTvIsFocused.setText("已关注");
            mTvIsFocused.setBackgroundResource(R.drawable.common_bg_focus);
            isFocused = 0;
        }

        @Override
        public void onFailure(String errCode) {

        }
    };

    /**
     * EventBus相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDatadEvent(RefreshWorkDetails e) {
        // Delivered on the main thread, because loadWorkDetail shows the loading view and the
        // callback updates views.
        LogUtils.log("refresh Workdetail");
        loadWorkDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePopShieldEvent(ClosePopShield e) {
        // Closes the page when a ClosePopShield event is posted.
        LogUtils.log("close Workdetail");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyLastCommentEvent(ReplyLastComment e) {
        // Takes the target reply id from the event and opens mode 2, so the next send posts to
        // Comment/ReplyDatatwo.
        replyId = e.getRid();
        openCommentDialog(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    /**
     * The banner passes each entry given to setImages; they are cast to String because imageUrls
     * holds URL strings, and are loaded center-cropped with Glide.
     */
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player on pause, so video does not keep playing after the page leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed and the activity stays.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
