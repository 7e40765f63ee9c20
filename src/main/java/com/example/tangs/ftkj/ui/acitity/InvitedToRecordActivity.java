/*
 * Shows the list of successful invites. initView titles the toolbar, posts a request for the
 * friend list, and prepares the empty-state text and image. recordCallback then either fills the
 * RecyclerView with a RecInvitedAdapter over the returned entries or shows the empty layout
 * instead. Only the back icon is clickable, and it closes the screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.RecInvitedAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.InvitedToRecorBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * <p><邀请记录></p>
 * <p>
 */
public class InvitedToRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    @Override
    public void initView() {
        toolbarTvLeft.setText("邀请成功");
        toolbarTvLeft.getPaint().setFakeBoldText(true);
        ApiClient.getInstance().post(recordCallback, new HashMap(), "Member/Friendlist");
        // Set after the request is sent; whether the empty layout is visible is decided only in
        // recordCallback.
        mTvEmptyText.setText("暂时没有内容，去其他地方看看吧~");
        mIvEmptyImg.setImageResource(R.drawable.ic_publish_pop_pic);
    }

    private ResultCallback recordCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            InvitedToRecorBean invitedToRecorBean = JsonUtils.fromJson(result, InvitedToRecorBean.class);
            List<InvitedToRecorBean.DataBean> data = invitedToRecorBean.getData();
            // Exactly one of the list and the empty layout is made visible: one or more entries
            // show the list, and zero entries show the placeholder.
            if (data.size() > 0) {
                rec.setVisibility(View.VISIBLE);
                mRlEmptyLayout.setVisibility(View.GONE);
                RecInvitedAdapter adapter = new RecInvitedAdapter(InvitedToRecordActivity.this, data);
                // A new adapter and a vertical layout manager are installed on each successful
                // response, rather than an existing adapter being updated.
                LinearLayoutManager llm = new LinearLayoutManager(InvitedToRecordActivity.this);
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                rec.setLayoutManager(llm);
                rec.setAdapter(adapter);
            }else{
                rec.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.VISIBLE);
            }
        }

        // A failed request changes no view, so the list and the empty layout keep whatever
        // visibility they already had.
        @Override
        public void onFailure(String error) {

        }
    };

    @OnClick(R.id.toolbar_iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.invited_to_record_activity;
    }
}
