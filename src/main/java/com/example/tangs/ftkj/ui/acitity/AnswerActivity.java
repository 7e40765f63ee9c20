/*
 * Steps through a loaded list of questions one at a time, keeps a typed answer for each question
 * and submits every answered one in a single request. onResume fetches either the wait-reply or
 * the ignored list, as chosen by the type extra. The list callback then sets total, pads the
 * answer lists and shows the question at the current index. A TextWatcher on the answer box
 * stores, for that index, the trimmed text and a JSON object string carrying the question's id,
 * then refreshes the submit label. Back and next move the index, rebind the question and restore
 * its saved text; submit joins the stored JSON strings into an array sent as the arr parameter.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.IgnoreMsgResp;
import com.example.tangs.ftkj.bean.WaitReplyResp;
import com.example.tangs.ftkj.eventbean.RefreshLeaveMsg;
import com.example.tangs.ftkj.ui.guide.GuideHelper;
import com.example.tangs.ftkj.ui.guide.GuideView;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AnswerActivity extends BaseActivity {

    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.hand)
    ImageView hand;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * 1 selects the wait-reply list; any other value selects the ignored list, in loading, binding
     * and navigation.
     */
    private int type;
    /**
     * Zero-based index of the shown question in the loaded list; it is also the slot the
     * TextWatcher writes to.
     */
    private int position;
    /**
     * Author of the question at the starting position, set only in the list callbacks and used by
     * the avatar click.
     */
    private String userId;
    private String userType;

    /**
     * Extras: pos is the starting index, type chooses the list, and page is sent as pagenum when
     * loading the ignored list.
     */
    public static void start(Context context, int pos, int type, int page) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_ask)
    TextView mTvAsk;
    int startPage = 1;
    /**
     * Parallel to textAnswers and indexed by question position; an empty string marks no answer,
     * and any other entry is one JSON object string ready for submission.
     */
    List<String> jsonAnswers = new ArrayList<>();
    List<String> textAnswers = new ArrayList<>();
    /**
     * Size of the last loaded list; it is 0 before the first load, so the TextWatcher ignores
     * typing until data arrives.
     */
    int total = 0;

    @Override
    public int getLayoutId() {
        return R.layout.answer_activity;
    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra("pos", 0);
        page = getIntent().getIntExtra("page", 0);
        type = getIntent().getIntExtra("type", 0);
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps writes inside the padded lists: typing before a load, or after a reload
                // that returned no more than position items, changes nothing.
                if (position >= total) {
                    return;
                }
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("{");
                    sb.append("\"id\":\"");
                    sb.append((type == 1 ? waitReplyResp.getData().get(position) : ignoreMsgResp.getData().get(position)).getId());
                    sb.append("\"");
                    sb.append(",");
                    // Example: id 12 with typed text "  hi " stores {"id":"12","answer": "hi"} in
                    // jsonAnswers and "hi" in textAnswers.
                    sb.append("\"answer\": ");
                    // quote() escapes quotes, backslashes and line breaks in the typed answer
                    sb.append(JSONObject.quote(s.toString().trim()));
                    sb.append("}");
                    jsonAnswers.set(position, sb.toString());
                    textAnswers.set(position, s.toString().trim());
                } else {
                    jsonAnswers.set(position, "");
                    textAnswers.set(position, "");
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the untrimmed length, e.g. 37 characters give 37/500.
                number.setText(s.length() + "/500");

            }
        });
    }

    private void loadWaitReplyList() {
        showLoading();
        ApiClient.getInstance().post(waitReplyCallback, new HashMap<>(), "Member/Asklist");
    }

    private void loadIgnoreList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenum", page + "");

        ApiClient.getInstance().post(ignoreCallback, params, "Member/Ignorelist");
    }

    private WaitReplyResp waitReplyResp;
    private ResultCallback waitReplyCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            waitReplyResp = JsonUtils.fromJson(response, WaitReplyResp.class);
            List<WaitReplyResp.DataBean> data = waitReplyResp.getData();
            total = data.size();
            // Pads both lists with empty strings up to total, keeping existing entries, so answers
            // survive a reload in onResume, and a shorter list never shrinks them. E.g. size 3
            // followed by a reload of 5 adds indices 3 and 4.
            for (int i = textAnswers.size(); i < total; i++) {
                textAnswers.add(i, "");
                jsonAnswers.add(i, "");
            }
            // A starting index beyond the list leaves the screen unbound.
            if (position < data.size()) {
                userId = waitReplyResp.getData().get(position).getUserid();
                userType = waitReplyResp.getData().get(position).getUsertype();
                // The counter is one-based: position 0 of 5 shows 1/5.
                number2.setText(position + 1 + "/" + data.size());
                bindWaitReply(data);
            }
            hideLoading();
        }

        @Override
        public void onFailure(String errMsg) {
            hideLoading();
        }
    };

    /**
     * Counts non-empty text answers across all loaded questions, not only the current one. With
     * none the label is disabled; otherwise it shows the count, e.g. answers at indices 0 and 2
     * put 2 after the label text.
     */
    private void updateSubmitButton() {
        int temCount = 0;
        for (int i = 0; i < textAnswers.size(); i++) {
            if (!TextUtils.isEmpty(textAnswers.get(i))) {
                temCount++;
            }
        }
        if (temCount == 0) {
            tv_title_right.setText("完成");
            tv_title_right.setEnabled(false);
            tv_title_right.setBackgroundResource(R.drawable.common_bg_focus);
        } else {
            tv_title_right.setText("完成" + temCount);
            tv_title_right.setEnabled(true);
            tv_title_right.setBackgroundResource(R.drawable.common_bg_unfocus);
        }
    }

    private void bindWaitReply(List<WaitReplyResp.DataBean> data) {
        WaitReplyResp.DataBean dataBean = data.get(position);
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        // circleCrop on the options makes Glide draw the avatar as a circle.
        Glide.with(this).load(dataBean.getAvatarimg()).apply(options).into(hand);
        mTvAsk.setText(dataBean.getAsk());
        time.setText(JsonUtils.formatDate(dataBean.getWtime(), "yyyy-MM-dd HH:mm:ss"));
        name.setText(dataBean.getUsername());
    }

    /**
     * Same fields as bindWaitReply, read from the ignored-list item at position.
     */
    private void bindIgnoreMsg(List<IgnoreMsgResp.DataBean> data) {
        IgnoreMsgResp.DataBean dataBean = data.get(position);
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(this).load(dataBean.getAvatarimg()).apply(options).into(hand);
        mTvAsk.setText(dataBean.getAsk());
        time.setText(JsonUtils.formatDate(dataBean.getWtime(), "yyyy-MM-dd HH:mm:ss"));
        name.setText(dataBean.getUsername());
    }

    private IgnoreMsgResp ignoreMsgResp;
    private int page = 0;
    private ResultCallback ignoreCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            ignoreMsgResp = JsonUtils.fromJson(response, IgnoreMsgResp.class);
            List<IgnoreMsgResp.DataBean> data = ignoreMsgResp.getData();
            total = data.size();
            for (int i = textAnswers.size(); i < total; i++) {
                textAnswers.add(i, "");
                jsonAnswers.add(i, "");
            }
            if (position < data.size()) {
                userId = ignoreMsgResp.getData().get(position).getUserid();
                userType = ignoreMsgResp.getData().get(position).getUsertype();
                number2.setText(position + 1 + "/" + data.size());
                bindIgnoreMsg(data);
            }
            hideLoading();

        }

        @Override
        public void onFailure(String errMsg) {
            hideLoading();
        }
    };

    @OnClick({R.id.tv_title_right, R.id.hand, R.id.iv_back, R.id.next, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Nothing to submit before any list has loaded.
                if (jsonAnswers.size() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Joins only non-empty entries, each followed by a comma; e.g. entries A, "", B
                // build "A,B,", and the next step drops the final comma and wraps it as [A,B].
                for (int i = 0; i < jsonAnswers.size(); i++) {
                    if (!TextUtils.isEmpty(jsonAnswers.get(i))) {
                        sb.append(jsonAnswers.get(i));
                        sb.append(",");
                    }
                }
                LogUtils.log("S:" + sb.toString());
                HashMap<String, String> params = new HashMap<>();
                params.put("arr", "[" + (sb.toString().substring(0, sb.toString().length() - 1)) + "]");
                ApiClient.getInstance().post(answerCallback, params, "Member/Answer");
                break;
            case R.id.hand:
                // Opens the home of the user stored by the last list load.
                JsonUtils.openUserHome(this, userId, userType);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.back:
                if (position == 0) {
                    return;
                }
                // position changes before setText below because setText fires the TextWatcher,
                // which writes into the slot at position; the restored text is thus stored back
                // into its own slot.
                position--;
                updateSubmitButton();
                number2.setText(position + 1 + "/" + total);
                if (type == 1) {
                    bindWaitReply(waitReplyResp.getData());
                } else {
                    bindIgnoreMsg(ignoreMsgResp.getData());
                }
                // Restores the saved answer, or clears the box and shows the hint when there is
                // none.
                if (!TextUtils.isEmpty(textAnswers.get(position))) {
                    edit1.setText(textAnswers.get(position));
                } else {
                    edit1.setText("");
                    edit1.setHint("回答问题...");
                }
                break;
            case R.id.next:
                // Stops at the last item of the list that matches type.
                if (type == 1) {
                    if (position + 1 == waitReplyResp.getData().size()) {
                        return;
                    }
                } else {
                    if (position + 1 == ignoreMsgResp.getData().size()) {
                        return;
                    }
                }
                position++;
                updateSubmitButton();
                number2.setText(position + 1 + "/" + total);
                if (type == 1) {
                    bindWaitReply(waitReplyResp.getData());
                } else {
                    bindIgnoreMsg(ignoreMsgResp.getData());
                }
                if (!TextUtils.isEmpty(textAnswers.get(position))) {
                    edit1.setText(textAnswers.get(position));
                } else {
                    edit1.setText("");
                    edit1.setHint("回答问题...");
                }
                break;
            default:
                break;
        }
    }

    private ResultCallback answerCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            JsonUtils.showToast(AnswerActivity.this, "答复成功");
            // On success, sends RefreshLeaveMsg through EventBus.getDefault().post and closes the screen.
            EventBus.getDefault().post(new RefreshLeaveMsg());
            finish();
        }

        @Override
        public void onFailure(String errMsg) {
            JsonUtils.showToast(AnswerActivity.this, "答复失败");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen refetches the list while the
        // padding keeps typed answers.
        if (type == 1) {
            loadWaitReplyList();
        } else {
            loadIgnoreList();
        }
        GuideView guideView = GuideHelper.showGuide(this, tv_title_right, "Answer");
        if (guideView != null) {
            guideView.dismiss();
        }
    }
}
