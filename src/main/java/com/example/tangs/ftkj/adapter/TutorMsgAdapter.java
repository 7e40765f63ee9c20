/*
 * Binds each leave-message entry into an item_leave_message row showing the avatar, profile
 * details, the question, an optional answer, and the read and praise counts. The answer text
 * decides whether the praise bar shows and whether tapping the row opens AnswerDetailActivity.
 * Tapping the avatar opens the user's home page through JsonUtils.openUserHome. Tapping the praise
 * view posts to "Hit/Addhit" and, on success, flips the item's praised flag and count in place, so
 * the row changes without a reload.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.TutorMsgBean;
import com.example.tangs.ftkj.ui.acitity.AnswerDetailActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.util.HashMap;
import java.util.List;

public class TutorMsgAdapter extends BaseQuickAdapter<TutorMsgBean.DataBean,BaseViewHolder> {
    /**
     * Request body for the praise call, shared by every row. Each tap overwrites its "id" entry
     * before posting, so it holds only the id of the row tapped last.
     */
    private HashMap<String, String> praiseParams = new HashMap<>();
    public TutorMsgAdapter(@Nullable List<TutorMsgBean.DataBean> data) {
        super(R.layout.item_leave_message,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TutorMsgBean.DataBean item) {
        final ImageView headerImg = helper.getView(R.id.iv_header);
        final TextView nick_name = helper.getView(R.id.tv_user_name);
        final ImageView gender = helper.getView(R.id.iv_user_gender);
        final TextView address = helper.getView(R.id.tv_user_address);
        final TextView level_name = helper.getView(R.id.tv_user_level);
        TextView auth = helper.getView(R.id.tv_user_auth);
        TextView time = helper.getView(R.id.tv_time);
        final TextView question = helper.getView(R.id.tv_ask);
        TextView answer = helper.getView(R.id.tv_reply);
        TextView browse_num = helper.getView(R.id.tv_browse_num);
        final SmallBangView smallBangView = helper.getView(R.id.smallbang);
        TextView praise_num = helper.getView(R.id.tv_praise_num);
        final LinearLayout ll_praise = helper.getView(R.id.ll_praise);
        LinearLayout itemLayout = helper.getView(R.id.item);

        Glide.with(mContext).load(item.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerImg);
        nick_name.setText(item.getUsername());
        address.setText(item.getCity());
        level_name.setText(item.getLevel());
        // The certification badge appears only for Usertype "2". Its text reads "official
        // certified" when StatusX is "2" and "uncertified" otherwise.
        auth.setVisibility("2".equals(item.getUsertype())?View.VISIBLE:View.GONE);
        auth.setText("2".equals( item.getStatusX())?"官方认证":"未认证");
        // Any Sex other than "1", including null, shows the female icon.
        gender.setImageResource("1".equals(item.getSex()) ? R.drawable.ic_common_gender_man : R.drawable.ic_common_gender_woman);
        time.setText(JsonUtils.formatDate(item.getWtime(),"yyyy-MM-dd HH:mm:ss"));
        question.setText(item.getAsk());

        // Rows are recycled, so any listener left by a previously bound answered row is cleared
        // first. Otherwise an unanswered row would still open the detail screen.
        itemLayout.setOnClickListener(null);
        // An empty or null answer hides both the reply and the praise bar. The literal meaning "no
        // reply yet" shows the reply text but still hides praise and leaves the row unclickable.
        // Only a real answer gets both.
        if (TextUtils.isEmpty(item.getAnswer())){
            answer.setVisibility(View.GONE);
            ll_praise.setVisibility(View.GONE);
        }else{
            answer.setVisibility(View.VISIBLE);
            answer.setText(item.getAnswer());
            if ("暂无答复".equals(item.getAnswer())){
                ll_praise.setVisibility(View.GONE);
            }else {
                ll_praise.setVisibility(View.VISIBLE);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AnswerDetailActivity.class);
                        intent.putExtra("id",item.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        browse_num.setText(item.getReadnum());
        praise_num.setText(item.getLaudnum());
        headerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(mContext,item.getUserid(),item.getUsertype());
            }
        });
        // Ishit "1" means this entry is already praised, so the view starts selected.
        smallBangView.setSelected("1".equals(item.getIshit())?true:false);
        smallBangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseParams.put("id", item.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        AnalysysTracker.trackPointPraiseStatistics(mContext,"a");
                        // The same endpoint serves both directions, so the local flip follows the
                        // old flag. With Ishit "1" and Laudnum "5", success sets Ishit "0" and
                        // Laudnum "4" and deselects. With Ishit "0" it becomes "1" and "6",
                        // selected, with the burst animation. Laudnum must be a decimal integer
                        // string, or Integer.parseInt throws.
                        if ("1".equals(item.getIshit())) {//已经赞了
                            item.setIshit("0");
                            item.setLaudnum(Integer.parseInt(item.getLaudnum())-1 + "");
                            smallBangView.setSelected(false);
                            helper.setText(R.id.tv_praise_num,item.getLaudnum());
                        } else {//还没赞
                            item.setIshit("1");
                            item.setLaudnum(Integer.parseInt(item.getLaudnum())+1 + "");
                            smallBangView.setSelected(true);
                            helper.setText(R.id.tv_praise_num,item.getLaudnum());
                            smallBangView.playAnimation();
                        }
                    }

                    // A failed request leaves the flag, the count and the selection untouched.
                    @Override
                    public void onFailure(String msg) {

                    }
                }, praiseParams, "Hit/Addhit");
            }
        });
    }
}
