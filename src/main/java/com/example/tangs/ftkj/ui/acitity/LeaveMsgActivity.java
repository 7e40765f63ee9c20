/*
 * Shows two paged lists of messages, those waiting for a reply and those already answered, each in
 * its own SmartRefreshLayout under a tab header with a count badge. A pull, a load-more or
 * autoRefresh() sets that tab's page counter through the listeners and posts a request. The
 * matching ResultCallback parses the JSON, updates the badge, and then either replaces the list
 * (page 0) or appends to it (later pages). Ignoring a waiting message posts its id and reloads the
 * wait tab once the server accepts it. Tab clicks and two EventBus events trigger the same
 * reloads. initView uses the bound view fields at once, so binding must already have run.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.AnswerAdapter;
import com.example.tangs.ftkj.adapter.LeaveMsgAdapter;
import com.example.tangs.ftkj.bean.AnswerMsgResp;
import com.example.tangs.ftkj.bean.WaitReplyResp;
import com.example.tangs.ftkj.eventbean.RefreshLeaveMsg;
import com.example.tangs.ftkj.eventbean.RefreshTeacherAnswenNum;
import com.example.tangs.ftkj.utils.ToastUtils;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveMsgActivity extends BaseActivity
{
    /**
     * Filled in from the layout ids by LeaveMsgActivity_ViewBinding and set back to null by its
     * unbind(). The two tv_*_num views serve as the count badges, and one empty layout is shared
     * by both tabs.
     */
    @BindView(R.id.tv_wait_reply)
    TextView mTvWaitReply;
    @BindView(R.id.tv_wait_reply_num)
    TextView mTvWaitReplyNum;
    @BindView(R.id.line_wait_reply)
    View     mLineWaitReply;
    @BindView(R.id.tv_has_reply)
    TextView mTvHasReply;
    @BindView(R.id.tv_has_reply_num)
    TextView mTvHasReplyNum;
    @BindView(R.id.line_has_reply)
    View     mLineHasReply;
    @BindView(R.id.iv_empty_img)
    ImageView      mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;
    @BindView(R.id.recycler_has_reply)
    RecyclerView           mRecyclerHasReply;
    @BindView(R.id.refresh_has_reply)
    SmartRefreshLayout     mRefreshHasReply;
    @BindView(R.id.recycler_wait_reply)
    RecyclerView           mRecyclerWaitReply;
    @BindView(R.id.refresh_wait_reply)
    SmartRefreshLayout mRefreshWaitReply;

    /**
     * waitAdapter renders the waiting messages and reports ignore taps through IgnoreListener.
     * answerAdapter renders the answered ones. Both are created in initView, so they are null
     * before it runs.
     */
    private LeaveMsgAdapter waitAdapter;
    private AnswerAdapter      answerAdapter;

    /**
     * Zero-based page numbers, sent as the pagenum form field. The value still held when the
     * response arrives decides what happens: 0 replaces the list and anything higher appends to
     * it. Example: a refresh sends "0", and two load-mores after it send "1" and then "2".
     */
    private int             waitPage = 0;
    private int             hasReplyPage = 0;
    /**
     * Backing lists handed to the adapters in initView. Each page-0 response clears one and
     * refills it before passing it to setNewData().
     */
    private List<WaitReplyResp.DataBean> waitList      = new ArrayList<>();
    private List<AnswerMsgResp.DataBean> hasReplyList  = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        // The layout must contain every id bound in LeaveMsgActivity_ViewBinding, or binding
        // fails.
        return R.layout.msg_activity;
    }

    @Override
    public void initView()
    {
        // The listeners are registered before the first autoRefresh() call at the end of initView.
        setRefreshListeners();

        // Puts the screen in the same state a click on the wait tab produces in onViewClicked,
        // except that the empty layout keeps whatever visibility the layout file gives it.
        mTvWaitReply.setTextColor(ColorUtils.getColor(R.color.textblack));
        mTvWaitReplyNum.setTextColor(ColorUtils.getColor(R.color.textblack));
        mLineWaitReply.setVisibility(View.VISIBLE);
        mTvHasReply.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mTvHasReplyNum.setTextColor(ColorUtils.getColor(R.color.textgrey999));
        mLineHasReply.setVisibility(View.GONE);
        mRefreshWaitReply.setVisibility(View.VISIBLE);
        mRefreshHasReply.setVisibility(View.GONE);
        // Text and image are set once here because the two tabs share this single empty view.
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);

        // Each adapter is given its field list at construction. Page-0 responses later clear and
        // refill that same list.
        waitAdapter = new LeaveMsgAdapter(waitList);
        answerAdapter = new AnswerAdapter(hasReplyList);
        mRecyclerWaitReply.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHasReply.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerWaitReply.setAdapter(waitAdapter);
        mRecyclerHasReply.setAdapter(answerAdapter);

        // A tap passes only the item's id on to the server. The list changes only after
        // ignoreCallback reports success, which reloads page 0.
        waitAdapter.setIgnoreListener(new LeaveMsgAdapter.IgnoreListener() {
            @Override
            public void onIgnore(int position, String id) {
                ignoreMessage(id);
            }
        });
        // First load: the refresh listener registered above sets waitPage to 0 and requests that
        // page.
        mRefreshWaitReply.autoRefresh();
    }

    /**
     * For each tab, the OnRefreshListener resets its page to 0 and the OnLoadMoreListener adds one. Both then
     * post the request for that page.
     */
    private void setRefreshListeners() {
        mRefreshWaitReply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                waitPage = 0;
                requestWaitList();
            }
        });
        mRefreshWaitReply.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this load fails, waitPage stays at the higher value. Only a refresh sets it
                // back to 0.
                waitPage++;
                requestWaitList();
            }
        });
        mRefreshHasReply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hasReplyPage = 0;
                requestHasReplyList();
            }
        });
        mRefreshHasReply.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                hasReplyPage++;
                requestHasReplyList();
            }
        });
    }

    /**
     * On success the wait tab gets autoRefresh() again, the same call made in initView and on the tab click.
     */
    private ResultCallback ignoreCallback = new ResultCallback()
    {
        @Override
        public void onSuccess(String result)
        {
            ToastUtils.show(LeaveMsgActivity.this, "忽略留言成功");
            mRefreshWaitReply.autoRefresh();
        }

        @Override
        public void onFailure(String message)
        {
            // On failure only a toast is shown. Nothing is reloaded, so the item stays in the wait
            // list.
            ToastUtils.show(LeaveMsgActivity.this, "忽略留言失败");
        }
    };

    /**
     * Sends the message id as the only form field to Member/Ignore. The outcome arrives in
     * ignoreCallback.
     */
    private void ignoreMessage(String id)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().post(ignoreCallback, map, "Member/Ignore");
    }

    private ResultCallback hasReplyCallback = new ResultCallback()
    {
        @Override
        public void onSuccess(String result)
        {
            AnswerMsgResp resp = JsonUtils.fromJson(result, AnswerMsgResp.class);
            List<AnswerMsgResp.DataBean> data = resp.getData();
            // Badge rule: a null or empty num leaves the badge text unchanged, a positive count
            // shows the number, and zero or a negative count clears it. num must be a decimal
            // integer string for parseInt. Example: "5" shows 5, "0" shows nothing, "" keeps the
            // previous text.
            if (!TextUtils.isEmpty(resp.getNum()))
            {
                if (Integer.parseInt(resp.getNum()) > 0)
                {
                    mTvHasReplyNum.setText(resp.getNum());
                }
                else
                {
                    mTvHasReplyNum.setText("");
                }
            }
            // hasReplyPage decides between replacing and appending, so it must still hold the page
            // that was requested when this response arrives.
            if (hasReplyPage == 0)
            {
                hasReplyList.clear();
                // A null page 0 and an empty page 0 are handled alike. Load-more is switched off,
                // both lists are hidden, and the shared empty layout is shown.
                if (data == null)
                {
                    mRefreshHasReply.setEnableLoadMore(false);
                    mRefreshHasReply.setVisibility(View.GONE);
                    mRefreshWaitReply.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                }
                else if(data.size() == 0)
                {
                    mRefreshHasReply.setEnableLoadMore(false);
                    mRefreshHasReply.setVisibility(View.GONE);
                    mRefreshWaitReply.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    // A non-empty page 0 shows this tab's list and hides the other tab's list and
                    // the empty layout. It also turns load-more back on in case an earlier empty
                    // response had switched it off.
                    mRefreshHasReply.setVisibility(View.VISIBLE);
                    mRefreshWaitReply.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.GONE);
                    // Page 0 passes the whole backing list to setNewData().
                    hasReplyList.addAll(data);
                    answerAdapter.setNewData(hasReplyList);
                    answerAdapter.notifyDataSetChanged();
                    mRefreshHasReply.setEnableLoadMore(true);
                }
                // Runs for every page-0 outcome, ending the pull started by the refresh listener
                // or by autoRefresh().
                mRefreshHasReply.finishRefresh();
            }
            else
            {
                // Later pages pass only the new page's items to addData(). hasReplyList is not extended,
                // so it holds page-0 items only.
                if (data != null && data.size() > 0)
                {
                    answerAdapter.addData((Collection) data);
                    answerAdapter.notifyDataSetChanged();
                    mRefreshHasReply.setEnableLoadMore(true);
                }
                else
                {
                    // A null or empty later page turns load-more off. Only a later page 0 with
                    // items turns it back on.
                    mRefreshHasReply.setEnableLoadMore(false);
                }
                // Runs whether or not the page held items, ending the load-more started by the
                // listener.
                mRefreshHasReply.finishLoadMore();
            }

        }

        // Shows the server message, then ends whichever state the layout reports through isRefreshing() or
        // isLoading().
        @Override
        public void onFailure(String message)
        {
            ToastUtils.show(LeaveMsgActivity.this, message);
            finishHasReplyRefresh();
        }
    };

    /**
     * Same rules as hasReplyCallback, applied to the wait tab: the same badge rule, page 0
     * replaces, and later pages hand only the new items to addData().
     */
    private ResultCallback waitListCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result)
        {
            WaitReplyResp resp = JsonUtils.fromJson(result, WaitReplyResp.class);
            List<WaitReplyResp.DataBean> data = resp.getData();
            if (!TextUtils.isEmpty(resp.getNum()))
            {
                if (Integer.parseInt(resp.getNum()) > 0)
                {
                    mTvWaitReplyNum.setText(resp.getNum());
                }
                else
                {
                    mTvWaitReplyNum.setText("");
                }
            }
            // waitPage, read when the response arrives, decides between replacing and appending,
            // just as hasReplyPage does for the answered tab.
            if (waitPage == 0)
            {
                waitList.clear();
                if (data == null)
                {
                    mRefreshWaitReply.setEnableLoadMore(false);
                    mRefreshWaitReply.setVisibility(View.GONE);
                    mRefreshHasReply.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                }
                else if(data.size() == 0)
                {
                    mRefreshWaitReply.setEnableLoadMore(false);
                    mRefreshWaitReply.setVisibility(View.GONE);
                    mRefreshHasReply.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    mRefreshWaitReply.setVisibility(View.VISIBLE);
                    mRefreshHasReply.setVisibility(View.GONE);
                    mRlEmptyLayout.setVisibility(View.GONE);
                    waitList.addAll(data);
                    waitAdapter.setNewData(waitList);
                    waitAdapter.notifyDataSetChanged();
                    mRefreshWaitReply.setEnableLoadMore(true);
                }
                mRefreshWaitReply.finishRefresh();
            }
            else
            {
                // An empty or null later page is treated as the end of the list: load-more is
                // disabled until a non-empty page 0 comes back.
                if (data != null && data.size() > 0)
                {
                    waitAdapter.addData((Collection) data);
                    waitAdapter.notifyDataSetChanged();
                    mRefreshWaitReply.setEnableLoadMore(true);
                }
                else
                {
                    mRefreshWaitReply.setEnableLoadMore(false);
                }
                mRefreshWaitReply.finishLoadMore();
            }

        }

        @Override
        public void onFailure(String message)
        {
            // The wait list keeps what it showed before; only the refresh or load-more state in
            // progress is ended.
            ToastUtils.show(LeaveMsgActivity.this, message);
            finishWaitRefresh();
        }
    };

    /**
     * Sends waitPage as the decimal pagenum field to Member/Asklist. waitListCallback reads
     * waitPage again when the response arrives, so the two must still agree at that point.
     */
    private void requestWaitList()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("pagenum", waitPage + "");
        ApiClient.getInstance().post(waitListCallback, map, "Member/Asklist");
    }

    /**
     * Counterpart for the answered tab: sends hasReplyPage as pagenum to Member/Answerlist, and
     * hasReplyCallback handles the result.
     */
    private void requestHasReplyList()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("pagenum", hasReplyPage + "");
        ApiClient.getInstance().post(hasReplyCallback, map, "Member/Answerlist");
    }

    /**
     * A tab click restyles both headers, hides the empty layout, shows the chosen list, and then
     * calls autoRefresh() on it. The empty layout comes back only if that tab's page-0 response is empty.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.ll_wait_reply, R.id.ll_has_reply})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                IgnoreMsgActivity.start(this);
                break;
            // The chosen header is drawn in textblack with its underline shown, and the other in
            // textgrey999 with its underline gone, matching initView.
            case R.id.ll_wait_reply:
                mTvWaitReply.setTextColor(ColorUtils.getColor(R.color.textblack));
                mTvWaitReplyNum.setTextColor(ColorUtils.getColor(R.color.textblack));
                mLineWaitReply.setVisibility(View.VISIBLE);
                mTvHasReply.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mTvHasReplyNum.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mLineHasReply.setVisibility(View.GONE);
                mRefreshWaitReply.setVisibility(View.VISIBLE);
                mRefreshHasReply.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.GONE);
                // autoRefresh() goes through the refresh listener, so selecting the tab reloads it
                // from page 0 even if it was already showing.
                mRefreshWaitReply.autoRefresh();
                break;
            case R.id.ll_has_reply:
                mTvWaitReply.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mTvWaitReplyNum.setTextColor(ColorUtils.getColor(R.color.textgrey999));
                mLineWaitReply.setVisibility(View.GONE);
                mTvHasReply.setTextColor(ColorUtils.getColor(R.color.textblack));
                mTvHasReplyNum.setTextColor(ColorUtils.getColor(R.color.textblack));
                mLineHasReply.setVisibility(View.VISIBLE);
                mRefreshWaitReply.setVisibility(View.GONE);
                mRefreshHasReply.setVisibility(View.VISIBLE);
                mRlEmptyLayout.setVisibility(View.GONE);
                // Reloads the answered tab from page 0 through its refresh listener, which sets
                // hasReplyPage to 0.
                mRefreshHasReply.autoRefresh();
                break;
        }
    }

    /**
     * The null checks cover a failure callback that arrives after unbind() has set these fields to
     * null. finishRefresh() runs only when isRefreshing() is true, and finishLoadMore() only when isLoading() is true.
     */
    private void finishWaitRefresh()
    {
        if (mRefreshWaitReply != null && mRefreshWaitReply.isRefreshing())
        {
            mRefreshWaitReply.finishRefresh();
        }
        if (mRefreshWaitReply != null && mRefreshWaitReply.isLoading())
        {
            mRefreshWaitReply.finishLoadMore();
        }
    }

    /**
     * Same checks as finishWaitRefresh, for the answered tab. isRefreshing() and isLoading() are
     * tested separately, so each state that is active gets ended.
     */
    private void finishHasReplyRefresh()
    {
        if (mRefreshHasReply != null && mRefreshHasReply.isRefreshing())
        {
            mRefreshHasReply.finishRefresh();
        }
        if (mRefreshHasReply != null && mRefreshHasReply.isLoading())
        {
            mRefreshHasReply.finishLoadMore();
        }
    }

    /**
     * EventBus delivers this on the main thread, where view calls are allowed. It reloads the wait
     * tab from page 0 whichever tab is showing, and a non-empty result makes the wait list the
     * visible one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWaitList(RefreshLeaveMsg msg)
    {
        mRefreshWaitReply.autoRefresh();
    }

    /**
     * Same as above for the answered tab: reloads it from page 0 on the main thread, and a
     * non-empty result makes it the visible list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHasList(RefreshTeacherAnswenNum num)
    {
        mRefreshHasReply.autoRefresh();
    }
}
