/*
 * Binds comments on a work's detail page into common_comment_item rows showing author profile,
 * time, praise count, content with mentions, and a nested reply list. Clicks on the comment area,
 * content, avatar, name and delete button are only registered here as child clicks, for the
 * screen's child-click listener. The praise view posts to "Comment/DingData" and flips the local
 * flag and count on success. The reply list collapses to its first reply, with a toggle that flips
 * the item's hasOpen and rebinds the whole list.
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
import com.example.tangs.ftkj.bean.CommdataBean;
import com.example.tangs.ftkj.bean.ReplyBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.CommentListView;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class WorkDetailCommentAdapter extends BaseQuickAdapter<CommdataBean, BaseViewHolder> {

    /**
     * Request body shared by every row's praise tap. Only its "id" entry is set, and each tap
     * overwrites it.
     */
    private HashMap<String,String> params = new HashMap<>();

    public WorkDetailCommentAdapter(@Nullable List<CommdataBean> data) {
        super(R.layout.common_comment_item, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommdataBean item) {
        helper.addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.iv_header)
                .addOnClickListener(R.id.tv_user_name)
                .addOnClickListener(R.id.tv_delete_main);
        final ImageView header = helper.getView(R.id.iv_header);
        final ImageView gender = helper.getView(R.id.iv_comment_sex);
        final SmallBangView smallBangView = helper.getView(R.id.smallbang);
        final String content = item.getContent();
        final TextView tv_content = helper.getView(R.id.tv_comment);
        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(header);
        gender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_user_address, item.getCity())
                .setText(R.id.tv_user_level, item.getLevel())
                .setText(R.id.tv_time, item.getAtime())
                .setText(R.id.tv_comment_praise_num,item.getLaudnum());
        // setGone shows the view when its flag is true, so the delete button appears only when
        // Ismy is "1".
        helper.setGone(R.id.tv_delete_main,"1".equals(item.getIsmy()));
        // Here Ishit "0" marks a praised comment, the reverse of the flag meaning in
        // TutorMsgAdapter.
        smallBangView.setSelected("0".equals(item.getIshit())?true:false);


        smallBangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.put("id",item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        AnalysysTracker.trackPointPraiseStatistics(mContext,"b");
                        // The endpoint serves both directions, so the local change follows the old
                        // flag. Ishit "0" with Laudnum "7" becomes "1" and "6", deselected.
                        // Otherwise it becomes "0" and "8", selected, with the animation. Laudnum
                        // must parse as an integer.
                        if ("0".equals(item.getIshit())) {//已经赞了
                            item.setIshit("1");
                            item.setLaudnum(Integer.parseInt(item.getLaudnum())-1 + "");
                            smallBangView.setSelected(false);
                            helper.setText(R.id.tv_comment_praise_num,item.getLaudnum());
                        } else {//还没赞
                            item.setIshit("0");
                            item.setLaudnum(Integer.parseInt(item.getLaudnum())+1 + "");
                            smallBangView.setSelected(true);
                            helper.setText(R.id.tv_comment_praise_num,item.getLaudnum());
                            smallBangView.playAnimation();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }, params, "Comment/DingData");
            }
        });

        //评论内容
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // buildContentSpan turns the text and the At_user data into spans. LinkClickMovement is
        // set so the clickable spans respond to taps.
        stringBuilder.append(JsonUtils.buildContentSpan(mContext, content, item.getAt_user()));

        tv_content.setMovementMethod(LinkClickMovement.getInstance());
        tv_content.setText(stringBuilder);


        CommentListView commentList = helper.getView(R.id.commentList);
        TextView tvOpen = helper.getView(R.id.tv_comment_close_open);

        //点评回复相关
        List<ReplyBean> replaydata = item.getReplaydata();
        // A null reply list hides both the list and the toggle. Two or more replies show the
        // toggle; zero or one show the list without it.
        if (replaydata != null) {
            if (replaydata.size() > 1) {
                //超过一条评论
                commentList.setVisibility(View.VISIBLE);
                tvOpen.setVisibility(View.VISIBLE);

                // hasOpen lives on the bean, so the expanded state survives recycling, and
                // notifyDataSetChanged rebinds every row to apply it. For example, three collapsed
                // replies show only the first, with a label reading "expand 3 comments".
                if (item.isHasOpen()) {
                    commentList.setDatas(replaydata);
                    tvOpen.setText(Html.fromHtml("<font color=\"#3777CC\">收起回复</font>"));
                    tvOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setHasOpen(false);
                            WorkDetailCommentAdapter.this.notifyDataSetChanged();
                        }
                    });
                } else {
                    commentList.setDatas(replaydata.subList(0, 1));
                    tvOpen.setText(Html.fromHtml("<font color=\"#222222\">展开</font>" + replaydata.size() + "<font color=\"#222222\">条评论</font>"));
                    tvOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setHasOpen(true);
                            WorkDetailCommentAdapter.this.notifyDataSetChanged();
                        }
                    });
                }

            } else {
                //只有一条评论
                commentList.setVisibility(View.VISIBLE);
                tvOpen.setVisibility(View.GONE);
                commentList.setDatas(replaydata);
            }

        } else {
            commentList.setVisibility(View.GONE);
            tvOpen.setVisibility(View.GONE);
        }
    }

}
