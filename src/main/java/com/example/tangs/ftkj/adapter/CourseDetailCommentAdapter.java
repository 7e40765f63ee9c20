/*
 * Binds course comment rows: author details, a like button with its count, comment text with
 * @-mention spans, and a nested reply list that collapses to its first reply. Clicks on the row,
 * the comment text, the avatar and the delete button are routed through BaseQuickAdapter's
 * child-click listener. The like button posts the comment id to Course/Hiton and, on success,
 * flips the item's ishit flag and adjusts laudnum locally. Expanding or collapsing replies sets
 * the item's hasOpen flag and redraws the list, so open state lives in the Discuss objects.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.Discuss;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.CourseDiscussView;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class CourseDetailCommentAdapter extends BaseQuickAdapter<Discuss, BaseViewHolder> {

    /**
     * Shared by every row; each like click overwrites "id" before posting, so a request carries
     * only the clicked comment's id.
     */
    private HashMap<String, String> replyParams = new HashMap<>();

    public CourseDetailCommentAdapter(@Nullable List<Discuss> data) {
        super(R.layout.course_comment_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Discuss item) {
        // Registers these four views with the adapter's child-click mechanism; what they do is
        // decided by whoever sets that listener.
        helper.addOnClickListener(R.id.ll_comment).addOnClickListener(R.id.tv_comment).addOnClickListener(R.id.iv_header).addOnClickListener(R.id.tv_delete_main);

        ImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivSex = helper.getView(R.id.iv_comment_sex);

        final SmallBangView smallBangView = helper.getView(R.id.smallbang);
        final String s = item.getContent();
        final TextView tvConten = helper.getView(R.id.tv_comment);

        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeader);
        ivSex.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man
                                       : R.drawable.ic_common_gender_woman);
        helper.setText(R.id.tv_user_name, item.getUsername())
                          .setText(R.id.tv_user_address, item.getCity())
                          .setText(R.id.tv_user_level, item.getLevel())
                          .setText(R.id.tv_time, item.getAtime())
                          .setText(R.id.tv_comment_praise_num,item.getLaudnum());

        //是否是我的评论
        helper.setGone(R.id.tv_delete_main, "1".equals(item.getIsmy()));

        // Here ishit "0" marks a liked comment: the button is drawn selected when ishit is "0".
        smallBangView.setSelected("0".equals(item.getIshit()));
        smallBangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is sent; the server call does not say whether this is a like or an
                // unlike.
                replyParams.put("id", item.getId());

                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The state is read when the response arrives: "0" becomes "1" and the
                        // count drops by one (laudnum "5" becomes "4"); otherwise it becomes "0",
                        // the count rises by one and the animation plays. Integer.parseInt throws
                        // NumberFormatException if laudnum is not a whole number.
                        if ("0".equals(item.getIshit())) {
                            item.setIshit("1");
                            item.setLaudnum(Integer.parseInt(item.getLaudnum()) - 1 + "");
                            smallBangView.setSelected(false);
                            helper.setText(R.id.tv_comment_praise_num, item.getLaudnum());
                        } else {
                            item.setIshit("0");
                            item.setLaudnum(Integer.parseInt(item.getLaudnum()) + 1 + "");
                            smallBangView.setSelected(true);
                            helper.setText(R.id.tv_comment_praise_num, item.getLaudnum());
                            smallBangView.playAnimation();
                        }
                    }

                    // On failure the item and its views are left as they were.
                    @Override
                    public void onFailure(String msg) {

                    }
                }, replyParams, "Course/Hiton");
            }
        });

        SpannableStringBuilder style = new SpannableStringBuilder();
        // buildContentSpan builds the displayed text from the raw content and its at-user data;
        // LinkClickMovement is set so taps on the resulting spans are handled.
        style.append(JsonUtils.buildContentSpan(mContext, s, item.getAt_user()));
        tvConten.setMovementMethod(LinkClickMovement.getInstance());
        tvConten.setText(style);

        final CourseDiscussView mCommentsView = helper.getView(R.id.commentList);
        final TextView mOpenCloseCommentView = helper.getView(R.id.tv_comment_close_open);
        // Raw list of replies; its element type is whatever CourseDiscussView.setDatas accepts.
        final List data = item.getHfdata();

        if (data == null) {                       //无评论
            mCommentsView.setVisibility(View.GONE);
            mOpenCloseCommentView.setVisibility(View.GONE);
        } else if (data.size() > 1) {            //大于1
            mCommentsView.setVisibility(View.VISIBLE);
            mOpenCloseCommentView.setVisibility(View.VISIBLE);
            if (item.isHasOpen()) {                  //展开
                mCommentsView.setDatas(data);
                mOpenCloseCommentView.setText(Html.fromHtml("<font color=\"#3777CC\">收起回复</font>"));
                mOpenCloseCommentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setHasOpen(false);
                        // Redraws every row so convert runs again and takes the collapsed branch
                        // for this item.
                        notifyDataSetChanged();
                    }
                });
            } else {                            //收起，默认显示1条评论
                // Shows only the first reply; subList(0, 1) is safe because this branch needs at
                // least two replies.
                mCommentsView.setDatas(data.subList(0, 1));
                // The toggle reads, for example with 3 replies, 展开3条评论, counting every reply
                // including the one already shown.
                mOpenCloseCommentView.setText(Html.fromHtml("<font color=\"#222222\">"
                                                                    + "展开" + "</font>" + data
                        .size() + "<font color=\"#222222\">" + "条评论" + "</font>"));
                mOpenCloseCommentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setHasOpen(true);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {                                //不大于1
            // Reached for exactly one reply and also for an empty, non-null list, which shows the
            // reply view with no entries and no toggle.
            mCommentsView.setVisibility(View.VISIBLE);
            mOpenCloseCommentView.setVisibility(View.GONE);
            mCommentsView.setDatas(data);
        }
    }

}
