/*
 * Shows one comment and its replies. initView posts the comment id to "Comment/Getthreecomm", and
 * detailCallback fills the header, a clickable reply count, @-mention links and the reply list.
 * Clicks open a profile screen, toggle a like through "Comment/DingData" or "Comment/DelData" and
 * adjust the count locally, or open a bottom dialog that posts a reply to "Comment/ReplyData".
 * Friends picked for mentions arrive through onNewIntent, which inserts them into this dialog's
 * editor or the adapter's static input, depending on editMode. The public static fields
 * editFriends, atUserIds and editMode carry that state between these steps and are reachable from
 * other classes.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.RecImageTextOneDetailAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.bean.FindFriendBean;
import com.example.tangs.ftkj.bean.ImageTextOneBean;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.BlueLinkSpan;
import com.example.tangs.ftkj.view.BottomDialog;
import com.example.tangs.ftkj.view.ContentEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ImageTextOneDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;


    @BindView(R.id.hand)
    ImageView hand;
    @BindView(R.id.comment)
    ImageView comment;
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
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;

    /**
     * Friends picked for mentions since the dialog opened. It is cleared when the comment dialog
     * opens and after a successful send, and the send handler checks each name against the reply
     * text.
     */
    public static ArrayList<EditFriendBean> editFriends = new ArrayList<>();
    /**
     * Comma-separated ids of the mentioned friends whose names appear in the reply, for example
     * "12,34".
     */
    public static String atUserIds = "";
    /**
     * Chooses where onNewIntent inserts mentions: 1 for this activity's dialog editor, 2 for
     * RecImageTextOneDetailAdapter.commentInput. Any other value inserts nothing, though the
     * friends are still added to editFriends.
     */
    public static int editMode = 0;
    /**
     * Both come from the intent's "id" and "type" extras. They are sent as "mid" and "type" with
     * each reply and are also handed to the reply adapter.
     */
    private String mainId,contentType;

    /**
     * Replaced each time the comment dialog opens. onNewIntent uses it in mode 1, so that mode
     * expects the dialog to have been opened at least once.
     */
    private ContentEditText commentEditText;


    private RecImageTextOneDetailAdapter adapter;
    /**
     * Stays null until detailCallback parses a response. The click handlers check it before using
     * it.
     */
    private ImageTextOneBean.DataBean detail;
    private HashMap<String, String> params = new HashMap<>();
    private List<FindFriendBean.DataBean> friendList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_imagetaxt_one_detail;
    }

    @Override
    public void initView() {
        mainId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("type");
        params.put("id",mainId);
        Log.d("ImageTextCommentDetail", "onSuccess: " + mainId+contentType);

        // The response arrives in detailCallback, which is the only code that fills the header and
        // the reply list.
        ApiClient.getInstance().post(detailCallback, params, "Comment/Getthreecomm");
    }

    private ResultCallback detailCallback = new ResultCallback() {

        private List<ImageTextOneBean.DataBean.AtUserBean> atUsers;

        @Override
        public void onSuccess(String response) {
            Log.d("ImageTextCommentDetail", "onSuccess: " + response);

            ImageTextOneBean bean = JsonUtils.fromJson(response, ImageTextOneBean.class);
            detail = bean.getData();
            if (detail != null) {
                // "0" is the value likeCallback stores after a successful like. So "0" shows
                // praise_b, and a click on it then sends DelData, while any other value shows
                // assist.
                if ("0".equals(detail.getIshit()))
                    dianzan.setImageResource(R.mipmap.praise_b);
                else dianzan.setImageResource(R.mipmap.assist);
                // The count shown is the number of replies plus one. For example, 3 replies give
                // "4", which is wrapped in a BlueLinkSpan covering positions 0 to 1 and shown as
                // "共4条评论".
                SpannableString spannableString = new SpannableString("" + (detail.getReplaydata().size() + 1));
                spannableString.setSpan(new BlueLinkSpan(""+(detail.getReplaydata().size() + 1),ImageTextOneDetailActivity.this), 0, (""+(detail.getReplaydata().size() + 1)).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                toolbarTvLeft.setText("共");
                toolbarTvLeft.append(spannableString);
                toolbarTvLeft.append("条评论");
                // Without LinkMovementMethod the TextView would not deliver touches to the
                // BlueLinkSpan.
                toolbarTvLeft.setMovementMethod(LinkMovementMethod.getInstance());


                name.setText(detail.getUsername());
                time.setText(detail.getAtime());

                String content = detail.getContent();
                atUsers = detail.getAt_user();
                // Mention links are built only when the response lists at-users. Otherwise the
                // content is set as plain text with no span handling.
                if (atUsers != null && atUsers.size() > 0) {
                    handline.setMovementMethod(LinkMovementMethod.getInstance());
                    handline.setText(buildAtSpannable(content, atUsers), TextView.BufferType.SPANNABLE);
                } else {
                    handline.setText(content);
                }

                // circleCrop makes Glide crop the avatar to a circle before it goes into hand.
                RequestOptions options = new RequestOptions();
                options.circleCrop();
                Glide.with(ImageTextOneDetailActivity.this)
                        .load(detail.getAvatarimg())
                        .apply(options)
                        .into(hand);
                // laudnum is shown as received. The like callbacks later parse it as an int, so it
                // must be a decimal integer string or they throw NumberFormatException.
                number.setText(detail.getLaudnum());
                List<ImageTextOneBean.DataBean.ReplaydataBean> replaydata = detail.getReplaydata();
                // With zero replies no adapter or layout manager is attached in this callback, so
                // the list stays empty.
                if (replaydata.size() > 0) {
                    adapter =new RecImageTextOneDetailAdapter(ImageTextOneDetailActivity.this, replaydata,contentType,mainId);
                    LinearLayoutManager linearLayoutManager =new LinearLayoutManager(ImageTextOneDetailActivity.this);
                    linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    RecyclerView.setLayoutManager(linearLayoutManager);
                    RecyclerView.setAdapter(adapter);
                }


            }
        }

        @Override
        public void onFailure(String msg) {
            // A failed load is only logged, and detail stays null, so the profile, like and send
            // actions do nothing.
            Log.d("ImageTextCommentDetail", "onSuccess: " + msg);

        }
    };

    /**
     * Reused for every like request. Only the "id" key is ever set, and it is overwritten on each
     * click.
     */
    private HashMap<String, String> likeParams = new HashMap<>();

    /**
     * Single dispatcher for the seven views that the view binding wires to it. The clicked view's
     * id selects the action.
     */
    @OnClick({R.id.comment, R.id.number, R.id.toolbar_iv_left, R.id.dianzan, R.id.toolbar_tv_right,R.id.hand,R.id.name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hand:
            case R.id.name:
                if (detail!=null) {
                    // A usertype of "2" opens TutorHPActivity, and any other value opens
                    // StudentHPActivity. In both cases the user id is passed as the "id" extra.
                    if (detail.getUsertype().equals("2")) {
                        Intent intent = new Intent(ImageTextOneDetailActivity.this, TutorHPActivity.class);
                        intent.putExtra("id", detail.getUserid());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(ImageTextOneDetailActivity.this, StudentHPActivity.class);
                        intent.putExtra("id", detail.getUserid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.toolbar_tv_right:
                JsonUtils.startActivity(this, ReportActivity.class);
                break;
            case R.id.number:
            case R.id.dianzan:
                if (detail != null) {
                    if (detail.getId() != null) {
                        likeParams.put("id", detail.getId());
                        // The request depends on the current state, and only the success callbacks
                        // change the icon and count. After a failed request the screen stays as it
                        // was.
                        if ("0".equals(detail.getIshit()))
                            ApiClient.getInstance().post(cancelLikeCallback, likeParams, "Comment/DelData");
                        else
                            ApiClient.getInstance().post(likeCallback, likeParams, "Comment/DingData");

                    }

                }

                break;
            case R.id.comment:
                // Routes picked mentions to this dialog's editor and starts mention tracking empty
                // for the new reply.
                editMode=1;
                atUserIds="";
                editFriends.clear();
                // A new dialog and view are made on every click, so each opening starts with an
                // empty editor.
                BottomDialog dialog = new BottomDialog(this);
                View dialogView = View.inflate(this, R.layout.bd_edit, null);
                dialog.setContentView(dialogView);
                setDialogLayout(dialog);
                dialog.show();

                Timer timer = new Timer();
                commentEditText = dialogView.findViewById(R.id.et);
                // Opens the friend picker with type "type4". onNewIntent handles the "editdata"
                // list carried by an intent that returns to this activity.
                dialogView.findViewById(R.id.a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ImageTextOneDetailActivity.this, AtFriendActivity.class);
                        intent.putExtra("type", "type4");
                        startActivity(intent);
                    }
                });
                dialogView.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
                    // This map lives as long as this listener, so keys from an earlier send stay
                    // unless overwritten or removed.
                    private HashMap<String, String> params = new HashMap<>();

                    @Override
                    public void onClick(View v) {
                        // Nothing is sent until the comment has loaded and the editor holds at
                        // least one character.
                        if (detail != null && commentEditText.getText().toString().length()>0){
                            params.put("mid", mainId);
                            // "rid" is the id of the comment being replied to, and "mid" is the id
                            // this screen was opened with.
                            params.put("rid", detail.getId());
                            params.put("content", commentEditText.getText().toString());
                            params.put("type", contentType);
                            String content = commentEditText.getText().toString();
                            atUserIds = "";
                            // A picked friend counts only if their name still appears somewhere in
                            // the text. For example, if A (id 12) and B (id 34) were picked but
                            // only "@A" remains, the loop yields "12,".
                            for (int i = 0; i < editFriends.size(); i++) {
                                if (content.contains(editFriends.get(i).getName())) {
                                    atUserIds = atUserIds + editFriends.get(i).getId() + ",";
                                }
                            }
                            // atUserIds is rebuilt on each send, and also cleared when the dialog
                            // opens and after a successful send.
                            if (atUserIds.length()>1){
                                // Drops the trailing comma, so "12,34," becomes "12,34".
                                atUserIds =atUserIds.substring(0,atUserIds.length()-1);
                            }
                            // The key is removed when there are no mentions, so ids from an
                            // earlier send in this dialog are not posted again.
                            if (!TextUtils.isEmpty(atUserIds))
                                params.put("userids", atUserIds);
                            else
                                params.remove("userids");
                            ApiClient.getInstance().post(sendCallback, params, "Comment/ReplyData");
                        }
                    }

                    // On success it clears the mention state and closes the dialog. On failure it
                    // only shows a toast, so the dialog and its text remain for another try.
                    private ResultCallback sendCallback = new ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            atUserIds ="";
                            editFriends.clear();
                            dialog.dismiss();
                            JsonUtils.showToast(ImageTextOneDetailActivity.this,"评论成功");
                        }

                        @Override
                        public void onFailure(String msg) {
                            JsonUtils.showToast(ImageTextOneDetailActivity.this,"评论失败");
                        }
                    };
                });
                // show the keyboard shortly after the dialog appears
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread 100 ms after scheduling, by which time
                        // the dialog has been shown and the editor is attached.
                        InputMethodManager inputManager = (InputMethodManager) commentEditText.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(commentEditText, 0);
                    }
                }, 100);

                break;
        }
    }

    /**
     * A successful like shows praise_b, sets ishit to "0" and adds one to the count, for example
     * "5" becomes "6". The count is parsed again for the stored value, which gives the same
     * result.
     */
    private ResultCallback likeCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            dianzan.setImageResource(R.mipmap.praise_b);
            detail.setIshit("0");
            number.setText((Integer.parseInt(detail.getLaudnum()) + 1) + "");
            detail.setLaudnum((Integer.parseInt(detail.getLaudnum()) + 1) + "");

        }

        @Override
        public void onFailure(String msg) {

        }
    };
    /**
     * A successful unlike shows assist, sets ishit to "1" and subtracts one, for example "6"
     * becomes "5".
     */
    private ResultCallback cancelLikeCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            dianzan.setImageResource(R.mipmap.assist);
            detail.setIshit("1");
            number.setText((Integer.parseInt(detail.getLaudnum()) - 1) + "");
            detail.setLaudnum((Integer.parseInt(detail.getLaudnum()) - 1) + "");

        }

        @Override
        public void onFailure(String msg) {

        }
    };

    /**
     * Stretches the dialog window to full width with height that fits its content, and pins it to
     * the bottom centre.
     */
    private void setDialogLayout(BottomDialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, not the one that started the
        // activity.
        setIntent(intent);
        // For each picked friend, "@" and the name are inserted into the editor chosen by
        // editMode, and the cursor is moved to the end. The whole list is then appended to
        // editFriends, so a friend picked twice appears twice.
        ArrayList<EditFriendBean> editdata = (ArrayList<EditFriendBean>) intent.getSerializableExtra("editdata");
        if (editdata != null && editdata.size() > 0) {
            for (int i = 0; i < editdata.size(); i++) {
                if (editMode==1){
                    commentEditText.insertMention("@",editdata.get(i).getName());
                    commentEditText.setSelection(commentEditText.getText().length());
                }else if (editMode==2){
                    RecImageTextOneDetailAdapter.commentInput.insertMention("@",editdata.get(i).getName());
                    RecImageTextOneDetailAdapter.commentInput.setSelection(RecImageTextOneDetailAdapter.commentInput.getText().length());

                }
            }

            editFriends.addAll(editdata);
        }

    }

    private SpannableStringBuilder buildAtSpannable(String content, List<ImageTextOneBean.DataBean.AtUserBean> atUsers) {

        SpannableStringBuilder builder = new SpannableStringBuilder(content);


        for (int i = 0; i < atUsers.size(); i++) {
            if (content.contains("@" + atUsers.get(i).getUsername())) {
                int start = content.indexOf("@" + atUsers.get(i).getUsername());
                int end = start + atUsers.get(i).getUsername().length() + 1;
                final int finalI = i;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Here "1" opens StudentHPActivity and any other usertype opens
                        // TutorHPActivity. The header check at 293 tests for "2" instead.
                        if ("1".equals(atUsers.get(finalI).getUsertype())) {
                            Intent intent = new Intent(ImageTextOneDetailActivity.this, StudentHPActivity.class);
                            intent.putExtra("id", atUsers.get(finalI).getUserid());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ImageTextOneDetailActivity.this, TutorHPActivity.class);
                            intent.putExtra("id", atUsers.get(finalI).getUserid());
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colours the mention blue and removes the default link underline.
                        ds.setColor(Color.parseColor("#3777cc"));
                        ds.setUnderlineText(false);
                    }
                }, start, end, 0);
            }

        }

        return builder;
    }
}
