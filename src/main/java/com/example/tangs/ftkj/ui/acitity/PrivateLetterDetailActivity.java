/*
 * Runs a one-to-one private-message chat with the user whose id and name arrive as intent extras.
 * initView reads the extras, then starts a Handler loop that requests "Message/GetMess" at once
 * and every 6 seconds after that. Each reply rebuilds the chat list and scrolls the enclosing
 * NestedScrollView to the bottom. Sending posts the typed text to "Message/SendMess" and, on
 * success, fetches the conversation again. The right toolbar icon opens a shield dialog aimed at
 * the same user, and onDestroy stops the polling loop.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.PrivateLetterDetailsAdapter;
import com.example.tangs.ftkj.bean.PrivateLetterDetailsAdapterBean;
import com.example.tangs.ftkj.popup.CommonShieldingDialog;
import com.example.tangs.ftkj.utils.SoftKeyboardUtils;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 私信聊天界面
 */
public class PrivateLetterDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.activity_friend_chat_rv)
    RecyclerView activityFriendChatRv;
    @BindView(R.id.activity_friend_chat_et)
    EditText activityFriendChatEt;
    @BindView(R.id.activity_friend_chat_send)
    TextView activityFriendChatSend;
    @BindView(R.id.nestedsv)
    NestedScrollView nestedsv;

    /**
     * Created on the first tap and reused afterward, so settings made at creation carry over
     * between openings.
     */
    private CommonShieldingDialog shieldDialog;
    /**
     * Id of the other party, read from the "id" extra. Every request and the shield dialog use it,
     * so it must be set before the first poll.
     */
    private String chatUserId;

    @Override
    public int getLayoutId() {
        return R.layout.private_letter_detail_activity;
    }

    @Override
    public void initView() {
        // initData must run first, because the first handler message calls loadMessages, which
        // reads chatUserId.
        initData();

        // Starts the polling loop; the handler queues its next message each time it runs.
        handler.sendEmptyMessage(0);

        //键盘弹出滚动监听
        SoftKeyboardUtils.setListener(this, new SoftKeyboardUtils.OnSoftKeyBoardChangeListener() {
            // Showing and hiding the keyboard both scroll to the bottom of the chat list. Posting
            // defers the scroll to a later message on the UI thread, after the current change is
            // handled.
            @Override
            public void keyBoardShow(int height) {
                //键盘弹出时
                nestedsv.post(new Runnable() {
                    @Override
                    public void run() {
                        //滚动到底部
                        nestedsv.scrollTo(0, activityFriendChatRv.getBottom());
                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘收起时
                nestedsv.post(new Runnable() {
                    @Override
                    public void run() {
                        //滚动到底部
                        nestedsv.scrollTo(0, activityFriendChatRv.getBottom());
                    }
                });
            }
        });
    }


    /**
     * A new parameter map is built per call, so polls and refreshes after sending share no state.
     */
    private void loadMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", chatUserId);
        ApiClient.getInstance().post(detailCallback, params, "Message/GetMess");
    }

    private void initData() {
        chatUserId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");

        toolbarTvLeft.setText(name);
        toolbarIvRight.setVisibility(View.VISIBLE);
        toolbarIvRight.setImageResource(R.drawable.ic_private_letter_shield);
    }

    @OnClick({R.id.toolbar_iv_left, R.id.toolbar_iv_right, R.id.activity_friend_chat_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.toolbar_iv_right:
                showShieldDialog();
                break;
            // Empty input sends nothing. The field is cleared before the reply arrives, and the
            // new message appears only after sendCallback triggers a reload.
            case R.id.activity_friend_chat_send:
                String content = activityFriendChatEt.getText().toString();
                HashMap<String, String> params = new HashMap<>();
                params.put("id", chatUserId);
                if (!TextUtils.isEmpty(content)) {
                    params.put("content", content);
                    activityFriendChatEt.setText("");
                    ApiClient.getInstance().post(sendCallback, params, "Message/SendMess");
                }
                break;
        }
    }

    private void showShieldDialog() {
        if (null == shieldDialog) {
            shieldDialog = new CommonShieldingDialog();
            shieldDialog.setShowShieldWork(false);
        }
        // The targets are set again on each open, with an empty third argument and type "2".
        shieldDialog.setShieldTargets(this, chatUserId, "", "2");
        // Skips show while the fragment is already attached, so a quick second tap does not add it
        // twice.
        if (!shieldDialog.isAdded()) {
            shieldDialog.show(getFragmentManager(), "ShieldDialog");
        }
    }

    /**
     * Polling driver: each message, whatever its what, loads the conversation and queues the next
     * one 6000 ms later. The loop runs until onDestroy removes the pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //私信聊天详情界面,每隔6秒刷新数据接口
            loadMessages();
            handler.sendEmptyMessageDelayed(0, 6000);
        }
    };

    /**
     * Each non-empty reply builds a new adapter over the whole returned list, and the time label
     * shows the first entry's atime. An empty list shows the current local time as yyyy-MM-dd
     * HH:mm:ss instead.
     */
    private ResultCallback detailCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            PrivateLetterDetailsAdapterBean detailsBean = JsonUtils.fromJson(data, PrivateLetterDetailsAdapterBean.class);
            List<PrivateLetterDetailsAdapterBean.DataBean> list = detailsBean.getData();
            if (list != null && list.size() > 0) {
                mTvTime.setText(list.get(0).getAtime()); //时间显示的是第一条私信时间
                PrivateLetterDetailsAdapter privateLetterDetailsAdapter = new PrivateLetterDetailsAdapter(PrivateLetterDetailActivity.this, list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(PrivateLetterDetailActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                //设置不滑动rv
                activityFriendChatRv.setNestedScrollingEnabled(false);
                activityFriendChatRv.setLayoutManager(layoutManager);
                activityFriendChatRv.setAdapter(privateLetterDetailsAdapter);
                //底部滚动
                nestedsv.post(new Runnable() {
                    @Override
                    public void run() {
                        //滚动到底部
                        nestedsv.scrollTo(0, activityFriendChatRv.getBottom());
                    }
                });
            } else {
                mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));//时间默认现在时间
            }
        }

        @Override
        public void onFailure(String data) {
            JsonUtils.showToast(PrivateLetterDetailActivity.this, data);
        }
    };

    /**
     * Only triggers a reload on success; the reply body is not read.
     */
    private ResultCallback sendCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            loadMessages();
        }

        @Override
        public void onFailure(String data) {
            JsonUtils.showToast(PrivateLetterDetailActivity.this, data);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages ends the 6-second loop, so no poll fires after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
