/*
 * Shows the replies to a post as a list of rows, and lets the user like a reply, open profiles or
 * reply from each row. bindItem fills a row from the reply at its position: name, time, avatar and
 * like count. The body text may start with a linked "回复 name:" prefix and may carry clickable @
 * names built by highlightAtUsers. A like tap posts to the server, and only a successful response
 * changes the icon, the count and the reply object. The reply button opens a bottom dialog whose
 * input is kept in a static field, and the send handler reads and resets the static @ friend state
 * held by ImageTextOneDetailActivity.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.ImageTextOneBean;
import com.example.tangs.ftkj.ui.acitity.AtFriendActivity;
import com.example.tangs.ftkj.ui.acitity.ImageTextOneDetailActivity;
import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.BlueLinkSpan;
import com.example.tangs.ftkj.view.BottomDialog;
import com.example.tangs.ftkj.view.ContentEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecImageTextOneDetailAdapter extends RecyclerView.Adapter<RecImageTextOneDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds only the most recently inflated row, because every row creation overwrites it.
     */
    private View rootView;
    /**
     * Row positions index straight into this list, and setReplies swaps it out.
     */
    private List<ImageTextOneBean.DataBean.ReplaydataBean> replies;
    /**
     * Shared by all rows: each bind overwrites it with the @ users of the reply being bound.
     */
    private List<ImageTextOneBean.DataBean.ReplaydataBean.AtUserBean> atUsers;
    /**
     * One map reused by every like tap in every row; only the "id" key is set, so each tap
     * overwrites the previous id.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Public and static, so it points at the input of the most recently opened reply dialog; each
     * reply tap replaces it.
     */
    public static ContentEditText commentInput;
    /**
     * Sent as the "type" and "mid" parameters of every reply request from this adapter.
     */
    private String type, moduleId;

    public RecImageTextOneDetailAdapter(Context context, List<ImageTextOneBean.DataBean.ReplaydataBean> replies, String type, String moduleId) {
        this.context = context;
        this.replies = replies;
        this.type = type;
        this.moduleId = moduleId;

    }

    /**
     * Replaces the list and redraws every row, so callers do not need to notify the adapter
     * themselves.
     */
    public void setReplies(List<ImageTextOneBean.DataBean.ReplaydataBean> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return inflateViewHolder(parent, itemType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // The row is inflated without attaching it to parent, as RecyclerView requires, and the
        // holder constructor binds its child views.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_imagetext_one_detail, parent, false);
        return new ViewHolder(rootView);
    }

    public void bindItem(@NonNull final ViewHolder holder, final int position) {
        // Every listener below captures position, so a tap acts on that index of replies even if
        // the list has changed since the bind.
        List<ImageTextOneBean.DataBean.ReplaydataBean.HfUserBean> hf_user = replies.get(position).getHf_user();
        holder.name.setText(replies.get(position).getUsername());

        // The vi2 view is shown only under the last row; with 3 replies, only position 2 shows it.
        if (position == replies.size() - 1) holder.vi2.setVisibility(View.VISIBLE);
        else holder.vi2.setVisibility(View.GONE);
        final String content = replies.get(position).getContent();
        atUsers = replies.get(position).getAt_user();//@所有人
        // A reply to another comment has at least one hf_user entry, and only the first entry's
        // name is shown.
        if (hf_user != null && hf_user.size() > 0) {//是回复评论
            SpannableString spannableString = new SpannableString(hf_user.get(0).getUsername() + ":  ");
            BlueLinkSpan linkspan = new BlueLinkSpan(hf_user.get(0).getUsername() + ":  ", context);
            // The span covers the name plus the colon and two spaces, so a name "abc" gives a span
            // of length 6.
            spannableString.setSpan(linkspan, 0, (hf_user.get(0).getUsername() + ":  ").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (atUsers != null && atUsers.size() > 0) {//回复评论中或有@
                // The movement method is needed so that taps on the ClickableSpans reach their
                // onClick.
                holder.handline.setMovementMethod(LinkMovementMethod.getInstance());
                holder.handline.setText(highlightAtUsers("回复" + spannableString + content, atUsers), TextView.BufferType.SPANNABLE);
            } else {
                // With no @ users, the builder keeps the linked name span intact between "回复" and
                // the content.
                holder.handline.setText(new SpannableStringBuilder("回复").append(spannableString).append(content));//回复评论,但没有@
            }

        } else {//非回复评论
            if (atUsers != null && atUsers.size() > 0) {//有@
                holder.handline.setMovementMethod(LinkMovementMethod.getInstance());
                holder.handline.setText(highlightAtUsers(content, atUsers), TextView.BufferType.SPANNABLE);
            } else {
                holder.handline.setText(content);//无@
            }
        }

        holder.time.setText(replies.get(position).getAtime());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        Glide.with(context).load(replies.get(position).getAvatarimg()).apply(requestOptions).into(holder.hand);
        // Ishit "0" shows the praise_b icon; any other value, null included, shows assist.
        if ("0".equals(replies.get(position).getIshit())) {
            holder.dianzan.setImageResource(R.mipmap.praise_b);
        } else {
            holder.dianzan.setImageResource(R.mipmap.assist);
        }
        // Laudnum is a String, so setText shows it as text and does not treat it as a resource id.
        holder.number.setText(replies.get(position).getLaudnum());
        holder.dianzan.setOnClickListener(new View.OnClickListener() {
            // After a like succeeds, the row switches to praise_b, marks Ishit "0" and adds one to
            // the count, so "12" becomes "13". Laudnum must parse as an integer, or parseInt
            // throws.
            private ResultCallback likeCallback = new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    holder.dianzan.setImageResource(R.mipmap.praise_b);
                    replies.get(position).setIshit("0");
                    holder.number.setText("" + (Integer.parseInt(replies.get(position).getLaudnum()) + 1));
                    replies.get(position).setLaudnum("" + (Integer.parseInt(replies.get(position).getLaudnum()) + 1));
                }

                @Override
                public void onFailure(String result) {

                }
            };
            // This mirrors the like callback: it switches to assist, marks Ishit "1" and lowers
            // the count by one. Failures in either callback leave the row unchanged.
            private ResultCallback cancelCallback = new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    holder.dianzan.setImageResource(R.mipmap.assist);
                    replies.get(position).setIshit("1");
                    holder.number.setText("" + (Integer.parseInt(replies.get(position).getLaudnum()) - 1));
                    replies.get(position).setLaudnum("" + (Integer.parseInt(replies.get(position).getLaudnum()) - 1));
                }

                @Override
                public void onFailure(String result) {

                }
            };

            @Override
            public void onClick(View v) {
                params.put("id", replies.get(position).getId());
                // Ishit "0" counts as already liked, so the tap cancels the like; any other value
                // sends a like.
                if ("0".equals(replies.get(position).getIshit())) {//取消点赞接口
                    ApiClient.getInstance().post(cancelCallback, params, "Comment/DelData");
                } else {
                    ApiClient.getInstance().post(likeCallback, params, "Comment/DingData");
                }
            }
        });

        holder.hand.setOnClickListener(new View.OnClickListener() {//点击头像
            @Override
            public void onClick(View v) {
                // getUsertype() must not be null, since equals is called on it. Type "2" opens the
                // tutor page, and any other value opens the student page.
                if (replies.get(position).getUsertype().equals("2")) {//是导师
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", replies.get(position).getUserid());//传的参数是对方用户的id
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", replies.get(position).getUserid());//传的参数是对方用户的id
                    context.startActivity(intent);
                }
            }
        });
        // Same routing as the avatar tap, with the same non-null requirement on the user type.
        holder.name.setOnClickListener(new View.OnClickListener() {//点击名字
            @Override
            public void onClick(View v) {
                if (replies.get(position).getUsertype().equals("2")) {//是导师
                    Intent intent = new Intent(context, TutorHPActivity.class);
                    intent.putExtra("id", replies.get(position).getUserid());//传的参数是对方用户的id
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StudentHPActivity.class);
                    intent.putExtra("id", replies.get(position).getUserid());//传的参数是对方用户的id
                    context.startActivity(intent);
                }
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {//点击评论
            @Override
            public void onClick(View view) {
                // The activity's static reply state is reset before a new dialog opens, so @
                // friends picked for an earlier reply are not carried over.
                ImageTextOneDetailActivity.editMode = 2;
                ImageTextOneDetailActivity.editFriends.clear();
                ImageTextOneDetailActivity.atUserIds = "";

                final BottomDialog bottomDialog = new BottomDialog(context);
                View commentView = View.inflate(context, R.layout.bd_edit, null);
                bottomDialog.setContentView(commentView);
                // The window is stretched to full width at the bottom before the dialog is shown.
                styleDialogBottom(bottomDialog);
                bottomDialog.show();
                Timer timer = new Timer();

                // The field is static, so the timer task and the send handler below both read this
                // dialog's input.
                commentInput = commentView.findViewById(R.id.et);//评论工作台
                commentView.findViewById(R.id.a).setOnClickListener(new View.OnClickListener() {//@好友选择页跳转
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AtFriendActivity.class);
                        intent.putExtra("type", "type4");
                        context.startActivity(intent);
                    }
                });
                // The send handler belongs to this dialog and replies to the reply at the captured
                // position, sent as "rid".
                commentView.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {

                    // This map is created once per dialog and refilled on each send tap, so
                    // userids has to be removed when a later send has no @ friends.
                    private HashMap<String, String> replyParams = new HashMap<>();//回复参数
                    private ResultCallback sendCallback = new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            ImageTextOneDetailActivity.editFriends.clear();
                            ImageTextOneDetailActivity.atUserIds="";
                            bottomDialog.dismiss();
                            JsonUtils.showToast(context, "评论成功");
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String result) {
                            JsonUtils.showToast(context, "评论失败");
                        }
                    };

                    @Override
                    public void onClick(View v) {
                        // Empty input sends nothing and leaves the dialog open.
                        if (commentInput.getText().toString().length() > 0) {
                            replyParams.put("mid", moduleId);
                            replyParams.put("rid", replies.get(position).getId());
                            replyParams.put("content", commentInput.getText().toString());
                            replyParams.put("type", type);

                            String contenter = commentInput.getText().toString();
                            ImageTextOneDetailActivity.atUserIds = "";
                            // A picked friend is counted only while their name still appears in
                            // the text, so a friend picked and then deleted from the input is left
                            // out. Ids are joined with commas, so ids 7 and 9 give "7,9,".
                            for (int i = 0; i < ImageTextOneDetailActivity.editFriends.size(); i++) {
                                if (contenter.contains(ImageTextOneDetailActivity.editFriends.get(i).getName())) {
                                    ImageTextOneDetailActivity.atUserIds += ImageTextOneDetailActivity.editFriends.get(i).getId() + ",";
                                }
                            }

                            // The trailing comma is trimmed, turning "7,9," into "7,9".
                            if (ImageTextOneDetailActivity.atUserIds.length() > 1) {
                                ImageTextOneDetailActivity.atUserIds = ImageTextOneDetailActivity.atUserIds.substring(0, ImageTextOneDetailActivity.atUserIds.length() - 1);//去掉字符串尾部的逗号
                            }
                            if (!TextUtils.isEmpty(ImageTextOneDetailActivity.atUserIds)) {
                                replyParams.put("userids", ImageTextOneDetailActivity.atUserIds);
                            } else {
                                replyParams.remove("userids");
                            }
                            Log.d("ImageTextCommentDetail", "onClick: " + moduleId + replies.get(position).getId() + commentInput.getText().toString() + type);

                            ApiClient.getInstance().post(sendCallback, replyParams, "Comment/ReplyDatatwo");

                        }

                    }
                });
                // The keyboard is requested 100 ms after scheduling. The task runs on the Timer's
                // own thread, not the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) commentInput.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(commentInput, 0);

                    }
                }, 100);
            }
        });
    }

    @Override
    public int getItemCount() {
        // replies must not be null, since the count is read straight from it.
        return replies.size();
    }

    /**
     * Field names match the ids assigned by the ViewBinding class that ButterKnife.bind uses. The
     * fields stay package-private so that class can set them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hand)
        ImageView hand;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.lv)
        TextView lv;
        @BindView(R.id.handline)
        TextView handline;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.dianzan)
        ImageView dianzan;
        @BindView(R.id.comment)
        ImageView comment;
        @BindView(R.id.vi)
        View vi;
        @BindView(R.id.vi2)
        View vi2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private void styleDialogBottom(BottomDialog dialog) {
        // The dialog's window must be available here, because its attributes are read without a
        // null check.
        Window window = dialog.getWindow();  // 得到dialog的窗体
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and content height, anchored at the bottom centre of the screen.
        windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;  // 设置生效位置
        window.setAttributes(windowParams);
    }

    /**
     * 高亮用户
     */
    private SpannableStringBuilder highlightAtUsers(String data, List<ImageTextOneBean.DataBean.ReplaydataBean.AtUserBean> atUsers) {

        // Only the first occurrence of each "@name" gets a span. indexOf finds the start, and end
        // adds one for the @ sign, so "hi @Bo" gives start 3 and end 6.
        SpannableStringBuilder builder = new SpannableStringBuilder(data);

        for (int i = 0; i < atUsers.size(); i++) {//对集合中的人名进行循环描色及点击
            // A user whose name does not appear with a leading @ gets no span.
            if (data.contains("@" + atUsers.get(i).getUsername())) {
                int start = data.indexOf("@" + atUsers.get(i).getUsername());
                int end = start + atUsers.get(i).getUsername().length() + 1;
                // The index is copied into a final local so the span's click handler can read it
                // after the loop.
                final int position = i;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Usertype "1" opens the student page, and any other value, null included,
                        // opens the tutor page; the avatar tap instead routes only type "2" to the
                        // tutor page.
                        if ("1".equals(atUsers.get(position).getUsertype())) {//是学生
                            Intent intent = new Intent(context, StudentHPActivity.class);
                            intent.putExtra("id", atUsers.get(position).getUserid());//传的参数是对方用户的id
                            context.startActivity(intent);
                            // A tap is recorded with the tracker on both branches, after the
                            // profile is started.
                            AnalysysTracker.trackHomePageRoad(context, "a");//点击用户
                        } else {//是老师
                            Intent intent = new Intent(context, TutorHPActivity.class);
                            intent.putExtra("id", atUsers.get(position).getUserid());//传的参数是对方用户的id
                            context.startActivity(intent);
                            AnalysysTracker.trackHomePageRoad(context, "a");//点击用户
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Names are drawn in a fixed blue with no underline, whatever the
                        // TextView's own colour is.
                        ds.setColor(Color.parseColor("#3777cc"));
                        ds.setUnderlineText(false);
                    }
                }, start, end, 0);
            }
        }
        return builder;
    }

}
