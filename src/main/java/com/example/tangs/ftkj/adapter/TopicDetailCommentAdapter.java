/*
 * Binds each DiscussImpl comment into a topic_comment_item row: the author header, a delete button
 * for the user's own comments, a like toggle, the comment text with mention and link spans, a
 * collapsible list of nested replies, and either a video player or an image layout chosen by
 * picture count. State that must survive row recycling, such as whether replies are expanded and
 * the like count, is written back onto the item, and the next bind rebuilds the row from it. Likes
 * post to Newtopic/Hiton through the shared ApiClient, and the row changes only after that call
 * succeeds.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.DiscussImpl;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.example.tangs.ftkj.view.MyGridView;
import com.example.tangs.ftkj.view.MyJzvdStd;
import com.example.tangs.ftkj.view.TopicDiscussView;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TopicDetailCommentAdapter extends BaseQuickAdapter<DiscussImpl, BaseViewHolder> {

    /**
     * A single request map is shared by every row, and each like click overwrites its "id" entry
     * before posting, so it holds one comment id at a time.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Rounded-corner options for video covers are built once so that all rows reuse the same
     * transform instead of creating one per bind.
     */
    private RequestOptions requestOptions;

    public TopicDetailCommentAdapter(@Nullable List<DiscussImpl> data) {
        super(R.layout.topic_comment_item, data);

        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15.0F);
        transform.setCorners(true, true, true, true);
        requestOptions = new RequestOptions().transform(transform);
    }

    /**
     * BaseQuickAdapter calls this for each bound row. The branches below set visibility explicitly
     * because a recycled row keeps whatever state the previous comment left on it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DiscussImpl item) {

        // These child views are routed to the adapter's item-child click listener, so their
        // handling lives with whoever owns the adapter, not here.
        helper.addOnClickListener(R.id.ll_comment).addOnClickListener(R.id.tv_comment).addOnClickListener(R.id.iv_header).addOnClickListener(R.id.tv_delete_main);

        //头像
        ImageView ivHeader = helper.getView(R.id.iv_header);
        //性别
        ImageView ivSex = helper.getView(R.id.iv_comment_sex);
        //点赞
        final SmallBangView smallBangView = helper.getView(R.id.smallbang);
        //评论
        String content = item.getContent();
        //评论内容
        TextView tvComment = helper.getView(R.id.tv_comment);
        //图片为2、3张或多于4张时的布局
        MyGridView gvMore = helper.getView(R.id.gv_numColumns_odd);
        //图片为4张时的布局
        MyGridView gvLess = helper.getView(R.id.gv_numColumns_even);
        //图片为1张时的布局
        ImageView single = helper.getView(R.id.iv_single);
        MyJzvdStd videoPlayer = (MyJzvdStd) helper.getView(R.id.videoplayer);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_video);


        // The avatar is cropped to a circle. A sex value of "1" shows the male icon, and any other
        // value, including null, shows the female one.
        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeader);
        ivSex.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        helper.setText(R.id.tv_user_name, item.getUsername()).
                setText(R.id.tv_user_address, item.getCity()).
                setText(R.id.tv_user_level, item.getLevel()).
                setText(R.id.tv_time, item.getAtime()).
                setText(R.id.tv_comment_praise_num, item.getLaudnum());

        // The delete button is visible only when ismy is exactly "1"; setGone hides it for any
        // other value.
        helper.setGone(R.id.tv_delete_main, "1".equals(item.getIsmy()));

        // An ishit value of "0" is drawn as the selected state, and the click handler below keeps
        // the same mapping when it flips the value.
        smallBangView.setSelected("0".equals(item.getIshit()));
        smallBangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestParams.put("id", item.getId());
                // The like state changes only in onSuccess. On failure nothing is touched, so the
                // row keeps its old count and selection.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Trace: ishit "0" with laudnum "12" becomes ishit "1" with laudnum "11"
                        // and the icon unselected. The other path turns "12" into "13", selects
                        // the icon and plays the burst animation. laudnum must parse as a decimal
                        // integer, or parseInt throws.
                        if ("0".equals(item.getIshit())) {
                            AnalysysTracker.trackPointPraiseStatistics(mContext, "d");
                            item.setIshit("1");
                            item.setLaudnum("" + (Integer.parseInt(item.getLaudnum()) - 1));
                            smallBangView.setSelected(false);
                            helper.setText(R.id.tv_comment_praise_num, item.getLaudnum());
                        } else {
                            item.setIshit("0");
                            item.setLaudnum("" + (Integer.parseInt(item.getLaudnum()) + 1));
                            smallBangView.setSelected(true);
                            helper.setText(R.id.tv_comment_praise_num, item.getLaudnum());
                            smallBangView.playAnimation();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }, requestParams, "Newtopic/Hiton");
            }
        });


        //@人以及内链的点击效果实现
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // buildContentSpan combines the raw content with the at_user list to produce text with
        // clickable mention and link spans.
        builder.append(JsonUtils.buildContentSpan(mContext, content, item.getAt_user()));
        //设置评论content
        tvComment.setMovementMethod(LinkClickMovement.getInstance());
        tvComment.setText(builder);


        //评论下面的评论
        final TopicDiscussView hfComment = helper.getView(R.id.commentList);
        final TextView tvAllComment = helper.getView(R.id.tv_comment_close_open);
        final List hfdata = item.getHfdata();
        // A null hfdata hides the reply area entirely. Zero or one reply is shown in full with no
        // expand control, since there is nothing to collapse.
        if (hfdata == null) {
            hfComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);
        } else if (hfdata.size() <= 1) {
            hfComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.GONE);
            hfComment.setDatas(hfdata);
        } else {
            hfComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.VISIBLE);
            // hasOpen is stored on the item so the expanded state survives scrolling. Each toggle
            // flips it and rebinds the whole list through notifyDataSetChanged.
            if (item.isHasOpen()) {
                hfComment.setDatas(hfdata);
                tvAllComment.setText(Html.fromHtml(("<font color=\"#3777CC\">" + "收起回复" + "</font>")));
                tvAllComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setHasOpen(false);
                        notifyDataSetChanged();
                    }
                });

            } else {
                // The collapsed view shows only the first reply, but the label counts all of them:
                // with 5 replies it reads 展开5条评论 while one reply is visible.
                hfComment.setDatas(hfdata.subList(0, 1));
                tvAllComment.setText(Html.fromHtml(("<font color=\"#222222\">" + "展开" + "</font>" + hfdata.size() + "<font color=\"#222222\">" + "条评论" + "</font>")));
                tvAllComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setHasOpen(true);
                        notifyDataSetChanged();
                    }
                });
            }
        }




        // 九宫格图片的适配
        final List<String> img = item.getImg();
        // A non-empty video URL takes priority over any images. Only when the URL is empty or null
        // does the picture count choose the layout.
        if (TextUtils.isEmpty(item.getVideo())) {
            // A single picture goes into the standalone ImageView with 4-unit rounded corners, and
            // tapping it opens the full-screen viewer at position 0.
            if (img != null && img.size() == 1) {
                gvMore.setVisibility(View.GONE);
                gvLess.setVisibility(View.GONE);
                single.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                Glide.with(mContext).load(img.get(0))
                        .apply(new RequestOptions()
                                .transform(new RoundedCornersTransform(mContext, 4)))
                        .into(single);
                single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        // The cast succeeds only if the list's runtime class implements
                        // Serializable, which the Intent extra requires.
                        intent.putExtra("urls", (Serializable) img);
                        intent.putExtra("pos", 0);
                        mContext.startActivity(intent);
                    }
                });
            } else if (img != null && img.size() > 1) {
                // Counts of 2, 3, and 5 or more use the thumbnail grid, and exactly 4 uses the
                // even grid. For example, size 4 passes size < 5, fails the 2-or-3 test and lands
                // on PhotoGridAdapter.
                if (img.size() < 5) {
                    if (img.size() == 3 || img.size() == 2) {
                        gvMore.setVisibility(View.VISIBLE);
                        gvLess.setVisibility(View.GONE);
                        single.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.GONE);
                        PhotoThumbAdapter gvAdapter = new PhotoThumbAdapter(img);
                        gvMore.setAdapter(gvAdapter);
                    } else {
                        gvMore.setVisibility(View.GONE);
                        gvLess.setVisibility(View.VISIBLE);
                        single.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        PhotoGridAdapter gvAdapter = new PhotoGridAdapter(img);
                        gvLess.setAdapter(gvAdapter);
                    }
                } else {
                    gvMore.setVisibility(View.VISIBLE);
                    gvLess.setVisibility(View.GONE);
                    single.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                    PhotoThumbAdapter gvAdapter = new PhotoThumbAdapter(img);
                    gvMore.setAdapter(gvAdapter);
                }

            } else {
                // When there is a null or empty image list and no video, every media view is
                // hidden.
                gvMore.setVisibility(View.GONE);
                gvLess.setVisibility(View.GONE);
                single.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            gvMore.setVisibility(View.GONE);
            gvLess.setVisibility(View.GONE);
            single.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            // The player's back and clarity controls are hidden in this inline row. The cover
            // loads into the player's thumbnail with the shared rounded options before setUp
            // receives the video URL.
            videoPlayer.backButton.setVisibility(View.GONE);
            videoPlayer.clarity.setVisibility(View.GONE);
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(item.getCover()).apply(requestOptions).into(videoPlayer.thumbImageView);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(item.getVideo(), "", 0);
        }

    }
}
