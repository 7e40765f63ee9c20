/*
 * Renders a list of ReplyBean replies as stacked child rows of this LinearLayout rather than
 * through an adapter. setDatas stores the list and calls refreshItems, which discards every row
 * and inflates one per item through createItemView, so a data change only shows after setDatas or
 * refreshItems runs again. Each row binds avatar, time, like count and span-styled text from
 * JsonUtils, and wires its own clicks. Like toggling and deletion go to the server through
 * ApiClient. Reply taps and post-delete refreshes are only announced on the default EventBus for
 * subscribers to handle.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.ReplyBean;
import com.example.tangs.ftkj.eventbean.RefreshWorkDetails;
import com.example.tangs.ftkj.eventbean.ReplyLastComment;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListView extends LinearLayout {
    private Context context;
    private List<ReplyBean> datas;
    private LayoutInflater inflater;
    private ItemClickListener onItemClickListener;
    /**
     * Shared by every row's like button: each click writes its reply id under "id" before posting,
     * so the map only ever holds the most recently clicked id.
     */
    private HashMap<String, String> requestParams = new HashMap<>();

    public CommentListView(Context context) {
        super(context);
        this.context = context;
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener li) {
        this.onItemClickListener = li;
    }

    public void setDatas(List<ReplyBean> datas) {
        // A null list is replaced by an empty one, so refreshItems then clears the layout and adds
        // nothing; a non-null list is stored as given, so later edits to it only show after
        // refreshItems.
        this.datas = datas == null ? new ArrayList<ReplyBean>() : datas;
        refreshItems();
    }

    public List<ReplyBean> getDatas() {
        return datas;
    }

    /**
     * 刷新整个listview
     */
    public void refreshItems() {
        // Every existing row is dropped first, so each call rebuilds the whole list from datas and
        // inflates all rows at once.
        removeAllViews();
        if (null != datas && datas.size() != 0) {
            final LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < datas.size(); i++) {
                View view = createItemView(i);
                if (null == view) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                // Index i equals the current child count because the layout was emptied above, so
                // rows appear in list order, each full width and as tall as its content.
                addView(view, i, params);
            }
        }
    }

    /**
     * 创建子容器并加入数据
     */
    private View createItemView(final int position) {
        // The inflater is created on the first row and reused for later rows and later refreshes.
        if (null == inflater) {
            inflater = LayoutInflater.from(getContext());
        }

        // Inflating with this view as parent but attachToRoot false gives the row LinearLayout
        // layout params without adding it; refreshItems adds it itself.
        View view = inflater.inflate(R.layout.common_reply_item, CommentListView.this,false);
        ImageView userImage= (ImageView) view.findViewById(R.id.user_image);
        final TextView praiseView = (TextView) view.findViewById(R.id.tv_praise_num);
        TextView commentView= (TextView) view.findViewById(R.id.tv_comment);
        TextView timeView= (TextView) view.findViewById(R.id.tv_time);
        final SmallBangView bangView= (SmallBangView) view.findViewById(R.id.smallbang);
        TextView deleteView= (TextView) view.findViewById(R.id.tv_delete);
        LinearLayout itemLayout= (LinearLayout) view.findViewById(R.id.item);

        // The listeners below capture this reply object and the like callback mutates it, so its
        // like state and count stay in step with the row on screen.
        final ReplyBean reply = datas.get(position);
        //加载头像
        Glide.with(getContext()).load(reply.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userImage);
        //用户回复时间
        timeView.setText(reply.getAtime());
        //用户点赞数
        praiseView.setText(reply.getLaudnum());

        //自己的回复才显示删除
        if ("1".equals(reply.getIsmy())) {
            deleteView.setVisibility(VISIBLE);
        } else {
            deleteView.setVisibility(GONE);
        }
        //用户名
        String userName = reply.getUsername() + ": ";
        //回复内容
        String replyContent = reply.getContent();

        // The text reads as the poster name with ": ", then optionally "回复" plus a link to the
        // replied-to user, then the content with its @ users styled by JsonUtils.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(JsonUtils.buildUserNameSpan(context, userName));
        //判断是否回复留言
        if (reply.getHf_user() != null && reply.getHf_user().size() > 0) {
            // Only the first entry of hf_user is used, and it is skipped when its username is
            // empty.
            if (!TextUtils.isEmpty(reply.getHf_user().get(0).getUsername())) {
                String username = reply.getHf_user().get(0).getUsername();
                builder.append("回复");
                builder.append(JsonUtils.buildUserLinkSpan(context, username, reply.getHf_user().get(0).getUserid(), reply.getHf_user().get(0).getUsertype()));
            }
        }

        //添加回复内容的样式
        builder.append(JsonUtils.buildContentSpan(context, replyContent, reply.getAt_user()));
        //开启点击事件使用必须加
        commentView.setMovementMethod(ClickableMovementMethod.getInstance());
        commentView.setText(builder);
        // An ishit value of "0" shows the button selected, meaning liked; the success callback
        // below reads the value the same way.
        bangView.setSelected("0".equals(reply.getIshit()));
        bangView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestParams.put("id", reply.getId());
                // The request goes to "Comment/DingData" with the reply id for both liking and
                // unliking, and the local state flips only after the server reports success.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        // Liked to not liked: ishit becomes "1" and the count drops by one, e.g.
                        // "12" becomes "11"; the else branch adds one and plays the burst
                        // animation. Integer.parseInt throws NumberFormatException if laudnum is
                        // not a plain decimal integer.
                        if (("0").equals(reply.getIshit())) {
                            reply.setIshit("1");
                            reply.setLaudnum((Integer.parseInt(reply.getLaudnum()) - 1) + "");
                            bangView.setSelected(false);
                            praiseView.setText(reply.getLaudnum());
                        } else {
                            reply.setIshit("0");
                            reply.setLaudnum((Integer.parseInt(reply.getLaudnum()) + 1) + "");
                            bangView.setSelected(true);
                            praiseView.setText(reply.getLaudnum());
                            bangView.playAnimation();
                        }

                    }

                    // A failed request leaves the reply and the button unchanged.
                    @Override
                    public void onFailure(String msg) {

                    }
                }, requestParams, "Comment/DingData");
            }
        });

        //删除评论
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> params=new HashMap<>();
                // Deletion builds its own map, so it does not touch the shared like parameters.
                params.put("id",reply.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String g) {
                        JsonUtils.showToast(context, "删除成功");
                        // The row stays on screen until the list is rebuilt; the
                        // RefreshWorkDetails event lets a subscriber reload the data.
                        EventBus.getDefault().post(new RefreshWorkDetails());
                    }

                    @Override
                    public void onFailure(String msg) {
                        JsonUtils.showToast(context, "删除失败");

                    }
                },params,"Topic/Deldiscuss");
            }
        });
        userImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the poster's home page from the reply's user id and user type.
                    JsonUtils.openUserHome(context,reply.getUserid(),reply.getUsertype());

                }
            });
        //回复评论
        itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row posts a ReplyLastComment carrying this reply's id and its
                    // author's id; starting the reply is left to a subscriber.
                    EventBus.getDefault().post(new ReplyLastComment(reply.getId(),reply.getUserid()));


                }
            });
        //回复留言
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // commentView has its own listener, so taps on the text are consumed here and never
               // reach itemLayout. It posts the same ReplyLastComment as the row so both areas
               // behave alike.
               EventBus.getDefault().post(new ReplyLastComment(reply.getId(),reply.getUserid()));


            }
        });
        return view;
    }

    /**
     * Click callback with one method taking a position and one taking a string; an implementer has
     * to provide both.
     */
    public interface ItemClickListener {
        /**
         * 点击时的回调
         *
         * @param position 点击子元素在ListView中的索引值
         */
        void onItemClick(int position);
        void onItemClick(String str);

    }
}
