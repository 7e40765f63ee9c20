/*
 * Binds one TutorDynamicBean.DataBean activity entry into an item_tutor_dynamic row. The row shows
 * the author header, an action badge chosen from typename, expandable content with clickable
 * mentions, images or a video chosen by type, up to two comment previews, and a collect toggle.
 * Tapping the comment entry or the row opens WorkDetailActivity, the all-comments link opens
 * CommentsActivity, and share and shield taps go to the adapter's child click listener. Collecting
 * posts to Collection/AddData through the shared ApiClient with one parameter map kept for the
 * adapter's lifetime, and the item's count and flag change only after the call succeeds, so the
 * next bind shows the new values.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.CommdataBean;
import com.example.tangs.ftkj.bean.TutorDynamicBean;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.ui.acitity.CommentsActivity;
import com.example.tangs.ftkj.ui.acitity.WorkDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.view.MyGridView;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.bang.SmallBangView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.ExpandableTextView;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.model.LinkType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TutorDynamicAdapter extends BaseQuickAdapter<TutorDynamicBean.DataBean, BaseViewHolder> {

    /**
     * One map is reused by every row and click: "type" is fixed in the constructor, and "id" is
     * replaced on each collect click before posting.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Rounded options for video covers are built once and shared across all binds.
     */
    private RequestOptions requestOptions;

    public TutorDynamicAdapter(@Nullable List<TutorDynamicBean.DataBean> data) {
        super(R.layout.item_tutor_dynamic, data);

        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);

        // This entry is set once and never removed, so every Collection/AddData request from this
        // adapter carries type "1".
        requestParams.put("type", "1");
    }

    /**
     * Runs for each bound row. The media and comment branches below set visibility explicitly so
     * that a reused row does not keep the previous entry's layout.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TutorDynamicBean.DataBean item) {
        //头像
        ImageView ivTutorAvator = helper.getView(R.id.iv_tutor_avator);
        //用户姓名
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        //用户性别
        ImageView ivUserGender = helper.getView(R.id.iv_user_gender);
        //用户地址
        TextView tvUserAddress = helper.getView(R.id.tv_user_address);
        //用户级别
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);
        //用户认证
        TextView tvUserAuth = helper.getView(R.id.tv_user_auth);
        //行为图标
        ImageView ivAction = helper.getView(R.id.iv_action);
        //行为布局
        LinearLayout llAction = helper.getView(R.id.ll_action);
        //行为
        TextView tvAction = helper.getView(R.id.tv_action);
        //标题
        TextView tvTitle = helper.getView(R.id.tv_title);
        //屏蔽布局
        LinearLayout llShield = helper.getView(R.id.ll_shield);
        //地点
        TextView tvLocation = helper.getView(R.id.tv_location);
        //时间
        TextView tvTime = helper.getView(R.id.tv_time);
        //发表内容
        ExpandableTextView tvWorkContent = helper.getView(R.id.tv_work_content);
        //图片为2、3张或多于4张时的布局
        MyGridView gvMore = helper.getView(R.id.gv_numColumns_odd);
        //图片为4张时的布局
        MyGridView gvLess = helper.getView(R.id.gv_numColumns_even);
        //图片为1张时的布局
        ImageView single = helper.getView(R.id.iv_single);
        //视频布局
        MyJzvdStd videoplayer = helper.getView(R.id.videoplayer);
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        //浏览个数
        TextView tvBrowseNum = helper.getView(R.id.tv_browse_num);
        //分享个数
        TextView tvShareNum = helper.getView(R.id.tv_share_num);
        //分享
        LinearLayout llShare = helper.getView(R.id.ll_share);
        //收藏个数
        TextView tvFocusNum = helper.getView(R.id.tv_focus_num);
        //回复布局
        LinearLayout llToComment = helper.getView(R.id.ll_to_comment);
        //收藏布局
        LinearLayout llFocus = helper.getView(R.id.ll_focus);
        //评论布局
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        //回复1头像
        ImageView ivReply1 = helper.getView(R.id.iv_reply1);
        //回复1
        TextView tvReply1 = helper.getView(R.id.tv_reply1);
        //评论1布局
        RelativeLayout rlComment1 = helper.getView(R.id.rl_comment1);
        //回复2头像
        ImageView ivReply2 = helper.getView(R.id.iv_reply2);
        //回复2
        TextView tvReply2 = helper.getView(R.id.tv_reply2);
        //评论2布局
        RelativeLayout rlComment2 = helper.getView(R.id.rl_comment2);
        //查看全部评论
        TextView tvAllComment = helper.getView(R.id.tv_all_comment);
        //item
        LinearLayout llItem = helper.getView(R.id.item);

        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivTutorAvator);
        tvUserName.setText(item.getUsername());
        // A sex value of "1" shows the male icon, and anything else, including null, shows the
        // female icon.
        ivUserGender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        // An empty or null city falls back to the 未知地区 placeholder, and the address below follows
        // the same rule.
        tvUserAddress.setText(TextUtils.isEmpty(item.getCity()) ? "未知地区" : item.getCity());
        tvUserLevel.setText(item.getLevel());

        // Only the three exact typename strings for sharing, commenting on and collecting a work
        // show the badge, each with its own icon and verb. Any other value hides the whole action
        // layout.
        if ("分享作品".equals(item.getTypename())) {
            llAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(R.drawable.ic_action_share);
            tvAction.setText("分享");
        } else if ("评论作品".equals(item.getTypename())) {
            llAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(R.drawable.ic_action_comment);
            tvAction.setText("评论");
        } else if ("收藏作品".equals(item.getTypename())) {
            llAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(R.drawable.ic_action_collect);
            tvAction.setText("收藏");
        } else {
            llAction.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getTitle());
        tvLocation.setText(TextUtils.isEmpty(item.getAddress()) ? "未知地区" : item.getAddress());
        tvTime.setText(item.getAtime());
        // setContent receives the raw text, and the listener below is consulted when a link inside
        // that text is tapped.
        tvWorkContent.setContent(item.getContent());
        tvWorkContent.setLinkClickListener(new ExpandableTextView.LinkClickListener() {
            @Override
            public void onLinkClick(LinkType lt, String content, String selfContent) {
                // Only mention links are handled. Every at_user whose username appears in the
                // tapped text gets its home page opened with that user's id and type, so text
                // containing two listed names triggers two openUserHome calls.
                if (lt.equals(LinkType.MENTION_TYPE)) {
                    LogUtils.log("content: " + content);
                    for (int i = 0; i < item.getAt_user().size(); i++) {
                        if (content.contains(item.getAt_user().get(i).getUsername())){
                            JsonUtils.openUserHome(mContext, item.getAt_user().get(i).getUserid(), item.getAt_user().get(i).getUsertype());
                        }
                    }
                }
            }
        });
        tvWorkContent.setNeedSelf(true);
        // The counts are strings taken from the bean and are shown as-is, with no number
        // formatting.
        tvBrowseNum.setText(item.getReadnum());
        tvShareNum.setText(item.getSharenum());
        tvFocusNum.setText(item.getCollnum());

        //九宫格图片的适配
        final List<String> img = item.getImg();
        // Type "1" selects the picture layouts and "2" the video player. Pictures follow the same
        // count rules throughout: 1 alone, 2 or 3 and 5 or more in the thumbnail grid, exactly 4
        // in the even grid.
        if ("1".equals(item.getType())) {
            if (img != null && img.size() == 1) {
                gvMore.setVisibility(View.GONE);
                gvLess.setVisibility(View.GONE);
                single.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                // A single image loads with 4-unit corners and opens PhotoViewActivity at index 0
                // when tapped.
                Glide.with(mContext).load(img.get(0))
                        .apply(new RequestOptions()
                                .transform(new RoundedCornersTransform(mContext, 4)))
                        .into(single);
                single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        // The cast succeeds only if the list's runtime class implements
                        // Serializable, as the Intent extra requires.
                        intent.putExtra("urls", (Serializable) img);
                        intent.putExtra("pos", 0);
                        mContext.startActivity(intent);
                    }
                });
            } else if (img != null && img.size() > 1) {
                // For example, size 6 fails size < 5 and goes to the thumbnail grid, while size 4
                // passes it, fails the 2-or-3 test and uses PhotoGridAdapter.
                if (img.size() < 5) {
                    if (img.size() == 3 || img.size() == 2) {
                        gvMore.setVisibility(View.VISIBLE);
                        gvLess.setVisibility(View.GONE);
                        single.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.GONE);
                        videoplayer.setVisibility(View.GONE);
                        PhotoThumbAdapter gvAdapter = new PhotoThumbAdapter(img);
                        gvMore.setAdapter(gvAdapter);
                    } else {
                        gvMore.setVisibility(View.GONE);
                        gvLess.setVisibility(View.VISIBLE);
                        single.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.GONE);
                        videoplayer.setVisibility(View.GONE);
                        PhotoGridAdapter gvAdapter = new PhotoGridAdapter(img);
                        gvLess.setAdapter(gvAdapter);
                    }
                } else {
                    gvMore.setVisibility(View.VISIBLE);
                    gvLess.setVisibility(View.GONE);
                    single.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    videoplayer.setVisibility(View.GONE);
                    PhotoThumbAdapter gvAdapter = new PhotoThumbAdapter(img);
                    gvMore.setAdapter(gvAdapter);
                }

            } else {
                // Type "1" with a null or empty list hides every media view.
                gvMore.setVisibility(View.GONE);
                gvLess.setVisibility(View.GONE);
                single.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                videoplayer.setVisibility(View.GONE);
            }
        } else if ("2".equals(item.getType())) {
            gvMore.setVisibility(View.GONE);
            gvLess.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            // The inline player hides its back and clarity controls and crops the cover to fill
            // the thumbnail.
            videoplayer.backButton.setVisibility(View.GONE);
            videoplayer.clarity.setVisibility(View.GONE);
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // For video entries img is read positionally, with index 0 as the cover and index 1 as
            // the video URL. With a null list or fewer than two entries neither is loaded.
            if (img != null && img.size() > 1) {
                Glide.with(mContext).load(img.get(0)).apply(requestOptions).into(videoplayer.thumbImageView);
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setUp(img.get(1), "", 0);
            }
        }

        // Only lists of exactly one or two comments produce a preview. One comment shows the first
        // row, and two show both rows plus the all-comments link. A null list, an empty list or
        // more than two comments hide the whole block, so three comments reach the last else and
        // show nothing.
        final List<CommdataBean> commdata = item.getCommdata();
        if (commdata != null) {
            if (commdata.size() == 1) {
                llComment.setVisibility(View.VISIBLE);
                rlComment1.setVisibility(View.VISIBLE);
                rlComment2.setVisibility(View.GONE);
                tvAllComment.setVisibility(View.GONE);
                Glide.with(mContext).load(commdata.get(0).getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivReply1);
                // The name gets a ": " suffix and is styled by buildUserNameSpan, then the content
                // span is appended, so both sit in one TextView with the name first.
                String name = commdata.get(0).getUsername() + ": ";
                String content = commdata.get(0).getContent();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(JsonUtils.buildUserNameSpan(mContext, name));
                builder.append(JsonUtils.buildContentSpan(mContext, content, commdata.get(0).getAt_user()));
                //设置评论content
                tvReply1.setMovementMethod(new LinkMovementMethod());
                tvReply1.setText(builder);
            } else if (commdata.size() == 2) {
                llComment.setVisibility(View.VISIBLE);
                rlComment1.setVisibility(View.VISIBLE);
                rlComment2.setVisibility(View.VISIBLE);
                tvAllComment.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(commdata.get(0).getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivReply1);
                String name1 = commdata.get(0).getUsername() + ": ";
                String content1 = commdata.get(0).getContent();
                SpannableStringBuilder builder1 = new SpannableStringBuilder();
                builder1.append(JsonUtils.buildUserNameSpan(mContext, name1));
                builder1.append(JsonUtils.buildContentSpan(mContext, content1, commdata.get(0).getAt_user()));
                //设置评论content
                tvReply1.setMovementMethod(new LinkMovementMethod());
                tvReply1.setText(builder1);


                Glide.with(mContext).load(commdata.get(1).getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivReply2);
                String name2 = commdata.get(1).getUsername() + ": ";
                String content2 = commdata.get(1).getContent();
                SpannableStringBuilder builder3 = new SpannableStringBuilder();
                builder3.append(JsonUtils.buildUserNameSpan(mContext, name2));
                builder3.append(JsonUtils.buildContentSpan(mContext, content2, commdata.get(1).getAt_user()));
                //设置评论content
                tvReply2.setMovementMethod(new LinkMovementMethod());
                tvReply2.setText(builder3);
                // The all-comments link is wired only in the two-comment branch, which is the only
                // branch that makes it visible. It opens CommentsActivity for this entry's id.
                tvAllComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentsActivity.start(mContext, item.getId());
                    }
                });
            } else {
                llComment.setVisibility(View.GONE);
            }
        } else {
            llComment.setVisibility(View.GONE);
        }

        //注册item中子控件的事件
        helper.addOnClickListener(R.id.ll_share).addOnClickListener(R.id.ll_shield);

        // Both listeners record the same "h" tracking event. The comment entry opens the detail
        // with the comment dialog flag set to true, while the row itself uses a plain launch.
        llToComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "h");
                WorkDetailActivity.launchWithCommentDialog(mContext, item.getId(), true);
            }
        });

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "h");
                WorkDetailActivity.launch(mContext, item.getId());
            }
        });

        final SmallBangView smallBangView = helper.getView(R.id.smallbang);
        // An iscoll value of "0" is drawn as selected, matching the handler below, which treats
        // "0" as the collected state.
        smallBangView.setSelected("0".equals(item.getIscoll()));
        smallBangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestParams.put("id", item.getId());
                // Nothing changes unless the server call succeeds. onFailure is empty, so the row
                // keeps its old count and icon.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Trace: iscoll "0" with collnum "5" becomes "1" with "4" and the icon
                        // unselected. iscoll "1" with "5" becomes "0" with "6", and the icon is
                        // selected with the burst animation. collnum must be a decimal integer
                        // string, or parseInt throws.
                        if ("0".equals(item.getIscoll())) {
                            item.setCollnum("" + (Integer.parseInt(item.getCollnum()) - 1));
                            item.setIscoll("1");
                            // helper is the holder captured at bind time, so the count text is
                            // updated in place without a rebind.
                            helper.setText(R.id.tv_focus_num, item.getCollnum());
                            smallBangView.setSelected(false);
                        } else {
                            item.setCollnum("" + (Integer.parseInt(item.getCollnum()) + 1));
                            item.setIscoll("0");
                            helper.setText(R.id.tv_focus_num, item.getCollnum());
                            smallBangView.setSelected(true);
                            smallBangView.playAnimation();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }, requestParams, "Collection/AddData");
            }
        });
    }
}
