/*
 * Renders course discussion messages (DiscussReply items) as child rows, rebuilt in full on each
 * setDatas or refreshItems call. createItemView inflates one row per item, fills avatar, time,
 * like count and span-styled text from JsonUtils, and shows delete only on the user's own
 * messages. Liking and deleting post to course endpoints through ApiClient. After a successful
 * delete, and on taps that start a reply, the view only posts EventBus events, leaving reloading
 * and the reply input to subscribers.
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
import com.example.tangs.ftkj.bean.DiscussReply;
import com.example.tangs.ftkj.eventbean.RefreshCourseDetails;
import com.example.tangs.ftkj.eventbean.RefreshCourseDiscussNum;
import com.example.tangs.ftkj.eventbean.ReplyCourseComment;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseDiscussView extends LinearLayout {
    private Context context;
    private List<DiscussReply> datas;
    private LayoutInflater inflater;
    /**
     * Shared across rows for like requests; each click overwrites "id" with its own message id.
     */
    private HashMap<String, String> requestParams = new HashMap<>();

    public CourseDiscussView(Context context) {
        super(context);
        this.context = context;
    }

    public CourseDiscussView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CourseDiscussView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setDatas(List<DiscussReply> datas) {
        // A null list becomes an empty one, so the rebuild simply clears the layout.
        this.datas = datas == null ? new ArrayList<DiscussReply>() : datas;
        refreshItems();
    }

    public List<DiscussReply> getDatas() {
        return datas;
    }

    /**
     * 刷新整个listview
     */
    public void refreshItems() {
        // Dropping every child first means no row is reused; all rows are inflated again on each
        // call.
        removeAllViews();
        if (null != datas && datas.size() != 0) {
            final LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < datas.size(); i++) {
                View view = createItemView(i);
                if (null == view) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                // After removeAllViews, index i is the next free slot, so rows follow list order
                // at full width.
                addView(view, i, params);
            }
        }
    }

    /**
     * 创建子容器并加入数据
     */
    private View createItemView(final int position) {
        if (null == inflater) {
            inflater = LayoutInflater.from(getContext());
        }

        // attachToRoot false yields LinearLayout params for the row without adding it;
        // refreshItems does the adding.
        View view = inflater.inflate(R.layout.common_discuss_item, CourseDiscussView.this, false);
        ImageView userImage = (ImageView) view.findViewById(R.id.user_image);
        final TextView praiseView = (TextView) view.findViewById(R.id.tv_praise_num);
        TextView commentView = (TextView) view.findViewById(R.id.tv_comment);
        TextView timeView = (TextView) view.findViewById(R.id.tv_time);
        final SmallBangView bangView = (SmallBangView) view.findViewById(R.id.smallbang);
        TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
        LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.item);

        // The listeners below capture this item and the like callback changes it in place, so the
        // shown state stays in step with it.
        final DiscussReply reply = datas.get(position);
        //加载头像
        Glide.with(getContext()).load(reply.getAvatarimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userImage);
        //用户讨论时间
        timeView.setText(reply.getAtime());
        //用户点赞数
        praiseView.setText(reply.getLaudnum());

        //自己的留言才显示删除
        if ("1".equals(reply.getIsmy())) {
            // An ismy of "1" marks the current user's own message; any other value, null included,
            // hides the delete button.
            deleteView.setVisibility(VISIBLE);
        } else {
            deleteView.setVisibility(GONE);
        }
        //用户名
        String userName = reply.getUsername() + ": ";
        //回复内容
        String replyContent = reply.getContent();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is the name plus ": ", then "回复" and a link to the first replied-to user when
        // that name is non-empty, then the content with its @ users styled.
        builder.append(JsonUtils.buildUserNameSpan(context, userName));
        //判断是否回复留言
        if (reply.getHf_user() != null && reply.getHf_user().size() > 0) {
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
        // "0" in ishit means liked here: it selects the button, and the success branch for "0"
        // unlikes.
        bangView.setSelected("0".equals(reply.getIshit()));
        bangView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestParams.put("id", reply.getId());
                // Posts to "Course/Hiton" for both liking and unliking; the row changes only after
                // success and stays as it is on failure.
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        if (("0").equals(reply.getIshit())) {
                            reply.setIshit("1");
                            // Example: liked with count "8" becomes ishit "1" and "7"; the else
                            // branch gives "9", selects the button and plays the animation. A
                            // non-integer count makes Integer.parseInt throw
                            // NumberFormatException.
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

                    @Override
                    public void onFailure(String msg) {

                    }
                }, requestParams, "Course/Hiton");
            }
        });


        //用户主页
        userImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(context, reply.getUserid(), reply.getUsertype());

            }
        });
        //删除留言
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                // A fresh map per delete keeps the shared like parameters untouched.
                params.put("id", reply.getId());
                ApiClient.getInstance().post(new ResultCallback() {
                    @Override
                    public void onSuccess(String g) {
                        // On success the deletion is reported to the tracker with tag "b" before
                        // the toast.
                        AnalysysTracker.trackDeleteComment(getContext(), "b");
                        JsonUtils.showToast(context, "删除成功");
                        // The row stays visible until the list is rebuilt; these events let
                        // subscribers update the discussion count and reload the course details.
                        EventBus.getDefault().post(new RefreshCourseDiscussNum());
                        EventBus.getDefault().post(new RefreshCourseDetails());
                    }

                    @Override
                    public void onFailure(String msg) {
                        JsonUtils.showToast(context, "删除失败");

                    }
                }, params, "Course/Deldata");
            }
        });
        //回复留言
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row posts ReplyCourseComment with this message's id and its author's
                // id.
                EventBus.getDefault().post(new ReplyCourseComment(reply.getId(),reply.getUserid()));


            }
        });
        //回复留言
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view has its own click listener, so it repeats the row's event to let
                // taps on the text start a reply too.
                EventBus.getDefault().post(new ReplyCourseComment(reply.getId(),reply.getUserid()));


            }
        });
        return view;
    }


}
