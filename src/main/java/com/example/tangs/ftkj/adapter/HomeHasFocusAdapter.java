/*
 * Binds one followed-feed post per row of item_home_focus: the author header, text with clickable
 * mentions, a media area chosen by istype and image count, up to two comment previews, and a
 * collect button. The base adapter calls convert for each bound row. It sets content and
 * visibility again every time because view holders are reused across items. Header, body, comment
 * and mention clicks open other screens directly. Share and shield clicks are only registered here
 * and go to the adapter's child-click listener. The collect button posts to Collection/AddData and
 * changes the bean and counter only after a successful response.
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
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommdataBean;
import com.example.tangs.ftkj.bean.HomeHaveFocusBean;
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

public class HomeHasFocusAdapter extends BaseQuickAdapter<HomeHaveFocusBean.DataBean, BaseViewHolder> {

    /**
     * Request parameters shared by every row's collect button. "type" is fixed at "1" here, and
     * "id" is overwritten with the clicked item's id just before each post, so a request carries
     * only the id of the latest click.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Glide options built once in the constructor. They round all four corners (radius 15) and are
     * applied only to the video thumbnail.
     */
    private RequestOptions requestOptions;

    public HomeHasFocusAdapter(@Nullable List<HomeHaveFocusBean.DataBean> data) {
        super(R.layout.item_home_focus, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);
        params.put("type", "1");
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHaveFocusBean.DataBean item) {
        final RelativeLayout rlUserInfo = helper.getView(R.id.rl_user_info);
        ImageView ivTutorAvator = helper.getView(R.id.iv_tutor_avator);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        ImageView ivUserGender = helper.getView(R.id.iv_user_gender);
        TextView tvUserAddress = helper.getView(R.id.tv_user_address);
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);
        TextView tvUserAuth = helper.getView(R.id.tv_user_auth);
        final ImageView ivAction = helper.getView(R.id.iv_action);
        final LinearLayout llAction = helper.getView(R.id.ll_action);
        final TextView tvAction = helper.getView(R.id.tv_action);
        TextView tvTitle = helper.getView(R.id.tv_title);
        final LinearLayout llShield = helper.getView(R.id.ll_shield);
        TextView tvLocation = helper.getView(R.id.tv_location);
        final TextView tvTime = helper.getView(R.id.tv_time);
        final ExpandableTextView eteWorkContent = helper.getView(R.id.tv_work_content);
        MyGridView gvNumColumnsOdd = helper.getView(R.id.gv_numColumns_odd);
        final MyGridView gvNumColumnsEven = helper.getView(R.id.gv_numColumns_even);
        final ImageView ivOne = helper.getView(R.id.iv_single);
        final MyJzvdStd videoplayer = helper.getView(R.id.videoplayer);
        final RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        final TextView tvBrowseNum = helper.getView(R.id.tv_browse_num);
        final TextView tvShareNum = helper.getView(R.id.tv_share_num);
        final LinearLayout llShare = helper.getView(R.id.ll_share);
        final TextView tvFocusNum = helper.getView(R.id.tv_focus_num);
        final LinearLayout llToComment = helper.getView(R.id.ll_to_comment);
        final LinearLayout llFocus = helper.getView(R.id.ll_focus);
        final LinearLayout llComment = helper.getView(R.id.ll_comment);
        ImageView ivReply1 = helper.getView(R.id.iv_reply1);
        final TextView tvReply1 = helper.getView(R.id.tv_reply1);
        RelativeLayout rlComment1 = helper.getView(R.id.rl_comment1);
        ImageView ivReply2 = helper.getView(R.id.iv_reply2);
        final TextView tvReply2 = helper.getView(R.id.tv_reply2);
        RelativeLayout rlComment2 = helper.getView(R.id.rl_comment2);
        final TextView tvAllComment = helper.getView(R.id.tv_all_comment);
        final LinearLayout llItem = helper.getView(R.id.item);
        // The avatar is circle-cropped by Glide, unlike the post media, which use rounded corners.
        Glide.with(mContext).load(item.getUserimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivTutorAvator);
        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext, item.getUserid(), item.getUsertype());
            }
        });
        tvUserName.setText(item.getUsername());
        // Any sex value other than "1", including null, shows the woman icon.
        ivUserGender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        // A null or empty city falls back to the fixed placeholder text, and the address below
        // does the same.
        tvUserAddress.setText(TextUtils.isEmpty(item.getCity()) ? "未知地区" : item.getCity());
        tvUserLevel.setText(item.getLevel());
        tvTitle.setText(item.getTitle());
        tvLocation.setText(TextUtils.isEmpty(item.getAddress()) ? "未知地区" : item.getAddress());
        tvTime.setText(item.getAtime());
        eteWorkContent.setContent(item.getDes());
        // Only mention links react. The clicked text is matched by substring against each at_user
        // username, so every user whose name appears in it opens a home page, and a short name can
        // also match inside a longer one.
        eteWorkContent.setLinkClickListener(new ExpandableTextView.LinkClickListener() {
            @Override
            public void onLinkClick(LinkType linkType, String content, String selfContent) {
                if (linkType.equals(LinkType.MENTION_TYPE)) {
                    LogUtils.log("content: " + content);
                    for (int i = 0; i < item.getAt_user().size(); i++) {
                        if (content.contains(item.getAt_user().get(i).getUsername())) {
                            JsonUtils.openUserHome(mContext, item.getAt_user().get(i).getUserid(), item.getAt_user().get(i).getUsertype());
                        }
                    }
                }
            }
        });
        // Lets the expandable text also handle its own click handling for links, with selfContent
        // passed to the listener above.
        eteWorkContent.setNeedSelf(true);
        tvBrowseNum.setText(item.getReadnum());
        tvShareNum.setText(item.getSharenum());
        tvFocusNum.setText(item.getCollnum());
        final List<String> images = item.getImgs();
        // istype "1" is an image post. Any other value except "2" changes no media visibility, so
        // the views keep whatever a previous item bound to this holder left them with.
        if ("1".equals(item.getIstype())) {
            // A single image is shown full-width in ivOne with 4-unit rounded corners instead of
            // in a grid.
            if (images != null && images.size() == 1) {
                gvNumColumnsOdd.setVisibility(View.GONE);
                gvNumColumnsEven.setVisibility(View.GONE);
                ivOne.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                Glide.with(mContext).load(images.get(0))
                        .apply(new RequestOptions().transform(new RoundedCornersTransform(mContext, 4))).into(ivOne);
                ivOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        // The whole list and start index 0 are passed to the photo viewer. The
                        // cast relies on the runtime list being Serializable.
                        intent.putExtra("urls", (Serializable) images);
                        intent.putExtra("pos", 0);
                        mContext.startActivity(intent);
                    }
                });

            } else if (images != null && images.size() > 1) {
                // Layout choice by count, for example: 2 or 3 images use the odd grid, 4 uses the
                // even grid, and 5 or more use the odd grid again. Each branch hides the other
                // containers because the holder may have shown them for a different item.
                if (images.size() < 5) {
                    // Two and three images both go to the odd grid with PhotoThumbAdapter.
                    if (images.size() == 3 || images.size() == 2) {
                        gvNumColumnsOdd.setVisibility(View.VISIBLE);
                        gvNumColumnsEven.setVisibility(View.GONE);
                        ivOne.setVisibility(View.GONE);
                        videoplayer.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.GONE);
                        gvNumColumnsOdd.setAdapter(new PhotoThumbAdapter(images));
                    } else {
                        gvNumColumnsEven.setVisibility(View.VISIBLE);
                        gvNumColumnsOdd.setVisibility(View.GONE);
                        ivOne.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.GONE);
                        videoplayer.setVisibility(View.GONE);
                        gvNumColumnsEven.setAdapter(new PhotoGridAdapter(images));
                    }
                } else {
                    gvNumColumnsOdd.setVisibility(View.VISIBLE);
                    gvNumColumnsEven.setVisibility(View.GONE);
                    ivOne.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    videoplayer.setVisibility(View.GONE);
                    gvNumColumnsOdd.setAdapter(new PhotoThumbAdapter(images));
                }
            } else {
                gvNumColumnsOdd.setVisibility(View.GONE);
                gvNumColumnsEven.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                videoplayer.setVisibility(View.GONE);
            }
        } else if ("2".equals(item.getIstype())) {
            // For istype "2", images holds the thumbnail at index 0 and the video URL at index 1.
            // A null or empty list loads neither.
            gvNumColumnsOdd.setVisibility(View.GONE);
            gvNumColumnsEven.setVisibility(View.GONE);
            ivOne.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            // Hides the player's own control bars so the row shows only the thumbnail until the
            // user plays it.
            videoplayer.bottomContainer.setVisibility(View.GONE);
            videoplayer.topContainer.setVisibility(View.GONE);
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (images != null && !images.isEmpty()) {
                Glide.with(mContext).load(images.get(0))
                        .apply(requestOptions).into(videoplayer.thumbImageView);
            }
            // The player is shown and given a source only when a second entry exists. With just a
            // thumbnail, rlVideo stays visible but videoplayer keeps its previous visibility.
            if (images != null && images.size() > 1) {
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.VISIBLE);
                // Source is images.get(1) with an empty title. The last argument 0 is passed to
                // MyJzvdStd's setUp as is.
                videoplayer.setUp(images.get(1), "", 0);
            }
        }

        // Comment previews appear only for exactly one or two comments. A null list, an empty list
        // or three or more comments hide the whole block.
        final List<CommdataBean> commentData = item.getCommdata();
        if (commentData != null) {
            // With one comment, only the first row shows and the "all comments" link stays hidden.
            if (commentData.size() == 1) {
                llComment.setVisibility(View.VISIBLE);
                rlComment1.setVisibility(View.VISIBLE);
                rlComment2.setVisibility(View.GONE);
                tvAllComment.setVisibility(View.GONE);
                Glide.with(mContext).load(commentData.get(0).getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivReply1);
                // Each preview line is built as a styled "username: " span followed by a content
                // span from JsonUtils, which receives the comment's at_user list.
                String userName = commentData.get(0).getUsername() + ": ";
                String content = commentData.get(0).getContent();
                SpannableStringBuilder spanStr = new SpannableStringBuilder();
                spanStr.append(JsonUtils.buildUserNameSpan(mContext, userName));
                spanStr.append(JsonUtils.buildContentSpan(mContext, content, commentData.get(0).getAt_user()));
                // A LinkMovementMethod is needed for clickable spans in the content to respond to
                // taps in a plain TextView.
                tvReply1.setMovementMethod(new LinkMovementMethod());
                tvReply1.setText(spanStr);
            } else if (commentData.size() == 2) {
                llComment.setVisibility(View.VISIBLE);
                rlComment1.setVisibility(View.VISIBLE);
                rlComment2.setVisibility(View.VISIBLE);
                tvAllComment.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(commentData.get(0).getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivReply1);
                String userName1 = commentData.get(0).getUsername() + ": ";
                String content1 = commentData.get(0).getContent();
                SpannableStringBuilder spanStr1 = new SpannableStringBuilder();
                spanStr1.append(JsonUtils.buildUserNameSpan(mContext, userName1));
                spanStr1.append(JsonUtils.buildContentSpan(mContext, content1, commentData.get(0).getAt_user()));
                tvReply1.setMovementMethod(new LinkMovementMethod());
                tvReply1.setText(spanStr1);
                Glide.with(mContext).load(commentData.get(1).getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivReply2);
                String userName2 = commentData.get(1).getUsername() + ": ";
                String content2 = commentData.get(1).getContent();
                SpannableStringBuilder spanStr2 = new SpannableStringBuilder();
                spanStr2.append(JsonUtils.buildUserNameSpan(mContext, userName2));
                spanStr2.append(JsonUtils.buildContentSpan(mContext, content2, commentData.get(1).getAt_user()));
                tvReply2.setMovementMethod(new LinkMovementMethod());
                tvReply2.setText(spanStr2);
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
        // These clicks go to the adapter's child-click listener instead of being handled in this
        // class.
        helper.addOnClickListener(R.id.ll_share).addOnClickListener(R.id.ll_shield);
        // The comment entry opens the work detail screen with its comment dialog, while a tap
        // elsewhere on the row opens the detail screen plainly. Both send the same "b" path to the
        // tracker first.
        llToComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "b");
                WorkDetailActivity.launchWithCommentDialog(mContext, item.getId(), true);
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysysTracker.trackWorksPageRoad(mContext, "b");
                WorkDetailActivity.launch(mContext, item.getId());
            }
        });
        final SmallBangView smallBang = helper.getView(R.id.smallbang);
        // The button is shown selected when iscoll equals "0". The handler below uses the same
        // encoding.
        smallBang.setSelected("0".equals(item.getIscoll()));
        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is written into the shared map at click time, not at bind time, so it
                // always matches the item that was tapped.
                params.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The response body is not read. The local state flips on any success: "0"
                        // becomes "1" with count minus one and deselection, and anything else
                        // becomes "0" with count plus one, selection and the bang animation. For
                        // example, collnum "12" with iscoll "1" becomes "13" and "0". A
                        // non-numeric collnum makes Integer.parseInt throw NumberFormatException.
                        if ("0".equals(item.getIscoll())) {
                            item.setCollnum((Integer.parseInt(item.getCollnum()) - 1) + "");
                            item.setIscoll("1");
                            helper.setText(R.id.tv_focus_num, item.getCollnum());
                            smallBang.setSelected(false);
                        } else {
                            item.setCollnum((Integer.parseInt(item.getCollnum()) + 1) + "");
                            item.setIscoll("0");
                            helper.setText(R.id.tv_focus_num, item.getCollnum());
                            smallBang.setSelected(true);
                            smallBang.playAnimation();
                        }
                    }

                    // Failures leave the bean, counter and button unchanged.
                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }, params, "Collection/AddData");
            }
        });
    }
}
