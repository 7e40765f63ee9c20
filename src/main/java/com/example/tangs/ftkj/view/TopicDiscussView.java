/*
 * Renders discussion replies as stacked child views instead of a recycled list. setDatas stores
 * the list, and refreshItems rebuilds every row from common_impl_discuss_item. Each row shows the
 * avatar, the name, an optional replied-to user, the content, the time and the like count. It also
 * shows either a video player, a single image or an image grid. Like and delete clicks go to the
 * server through ApiClient, and reply and refresh requests are posted as EventBus events. The like
 * callback updates the reply object in place.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.PhotoGridAdapter;
import com.example.tangs.ftkj.adapter.PhotoThumbAdapter;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.DiscussReplyImpl;
import com.example.tangs.ftkj.eventbean.RefreshTopicDetails;
import com.example.tangs.ftkj.eventbean.ReplyTopicComment;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;
import com.example.tangs.ftkj.view.bang.SmallBangView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicDiscussView extends LinearLayout {

    /**
     * Never null after setDatas. refreshItems always rebuilds every row from this list.
     */
    private List<DiscussReplyImpl> datas;
    private LayoutInflater inflater;
    /**
     * Shared by every row's like click. Each click overwrites "id" before posting.
     */
    private HashMap<String, String> extraParams = new HashMap<>();
    private Context context;
    /**
     * Rounded-corner options with radius 15.0F on all four corners, used for video cover images.
     */
    private RequestOptions imageOptions;

    public TopicDiscussView(Context context) {

        super(context);
        this.context = context;
        // All three constructors build the same cover options, since none of them delegates to
        // another.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(this.context, 15.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        imageOptions =
                new RequestOptions().transform(roundedCornersTransform);

    }

    public TopicDiscussView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(this.context, 15.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        imageOptions = new RequestOptions().transform(roundedCornersTransform);
    }

    public TopicDiscussView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(this.context, 15.0F);
        roundedCornersTransform.setCorners(true, true, true, true);
        imageOptions = new RequestOptions().transform(roundedCornersTransform);
    }

    public void setDatas(List<DiscussReplyImpl> datas) {
        // Null becomes an empty list, so getDatas cannot return null after this call. The view is
        // rebuilt immediately.
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.refreshItems();
    }

    public List<DiscussReplyImpl> getDatas() {
        return this.datas;
    }

    public void refreshItems() {
        // Every call removes and re-inflates all rows. Null or empty data leaves the view empty.
        this.removeAllViews();
        if (this.datas != null && this.datas.size() != 0) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LayoutParams lp = new LayoutParams(-1, -2);

            for (int i = 0; i < this.datas.size(); ++i) {
                View view = this.createItemView(i);
                if (view == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }

                // Rows are added in data order, so child i shows datas.get(i).
                this.addView(view, i, lp);
            }

        }
    }

    private View createItemView(int position) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.getContext());
        }
        // this is passed as the parent so its layout params apply, but the row is not attached
        // here; refreshItems adds it.
        View itemView = this.inflater.inflate(R.layout.common_impl_discuss_item
                , this, false);




        ImageView userImage = itemView.findViewById(R.id.user_image);
        TextView praiseNum = itemView.findViewById(R.id.tv_praise_num);

        TextView commentText = itemView.findViewById(R.id.tv_comment);
        TextView timeText = itemView.findViewById(R.id.tv_time);
        SmallBangView bangView = itemView.findViewById(R.id.smallbang);
        TextView deleteText = itemView.findViewById(R.id.tv_delete);
        LinearLayout linearLayout = itemView.findViewById(R.id.item);

        MyGridView gv_numColumns_odd = itemView.findViewById(R.id.gv_numColumns_odd);
        MyGridView gv_numColumns_even = itemView.findViewById(R.id.gv_numColumns_even);

        ImageView single_image = itemView.findViewById(R.id.iv_single);
        MyJzvdStd mJzvdStd = itemView.findViewById(R.id.videoplayer);
        RelativeLayout rl_video = itemView.findViewById(R.id.rl_video);





        // The listeners below capture this reply object and act on it directly.
        DiscussReplyImpl reply = datas.get(position);

        Glide.with(getContext())
                .load(reply.getAvatarimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userImage);
        timeText.setText(reply.getAtime());
        praiseNum.setText(reply.getLaudnum());
        // The delete link appears only when ismy is "1".
        if ("1".equals(reply.getIsmy())) {
            deleteText.setVisibility(VISIBLE);
        } else {
            deleteText.setVisibility(GONE);
        }
        // The text is built in order: the name span; then, if the first replied-to user has a
        // name, "回复" and a link to that user; then the content span built from getAt_user().
        String urtStr = reply.getUsername() + ": ";
        String content = reply.getContent();
        SpannableStringBuilder imdSSB = new SpannableStringBuilder();
        imdSSB.append(JsonUtils.buildUserNameSpan(context, urtStr));
        if (reply.getHf_user() != null && reply.getHf_user().size() > 0 && !TextUtils.isEmpty(reply
                .getHf_user().get(0).getUsername())) {
            String userName = reply.getHf_user().get(0).getUsername();
            imdSSB.append("回复");
            imdSSB.append(JsonUtils.buildUserLinkSpan(context, userName, reply.getHf_user().get(0).getUserid(), reply.getHf_user().get(0).getUsertype()));
        }
        imdSSB.append(JsonUtils.buildContentSpan(context, content, reply.getAt_user()));
        commentText.setMovementMethod(LinkClickMovement.getInstance());
        commentText.setText(imdSSB);
        // An ishit of "0" is shown as selected, and the like callback treats "0" as the state to
        // undo.
        if ("0".equals(reply.getIshit())) {
            bangView.setSelected(true);
        } else {
            bangView.setSelected(false);
        }

        bangView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "id" is ever put into the shared map, so each request carries just the
                // current row's id.
                extraParams.put("id", reply.getId());
                ApiClient.getInstance()
                        .post(new ResultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The response body is not read, and local state flips on any
                                // success. For example, ishit "0" with laudnum "12" becomes "1"
                                // and "11" and the view is deselected. The other direction adds
                                // one and plays the animation. parseInt throws if laudnum is not
                                // numeric.
                                if ("0".equals(reply.getIshit())) {
                                    reply.setIshit("1");
                                    reply.setLaudnum(((Integer.parseInt(reply.getLaudnum()) - 1) + ""));
                                    bangView.setSelected(false);
                                    //主题点赞数量
                                    praiseNum.setText(reply.getLaudnum());
                                } else {
                                    reply.setIshit("0");
                                    reply.setLaudnum(((Integer.parseInt(reply.getLaudnum()) + 1) + ""));
                                    bangView.setSelected(true);
                                    praiseNum.setText(reply.getLaudnum());
                                    bangView.playAnimation();
                                }
                            }

                            // A failed request leaves the like state and count unchanged and shows
                            // nothing.
                            @Override
                            public void onFailure(String error) {
                            }
                        }, extraParams, "Newtopic/Hiton");
            }
        });

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonUtils.openUserHome(context, reply.getUserid()
                        , reply.getUsertype());
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", reply.getId());
                ApiClient.getInstance()
                        .post(new ResultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The row is not removed here. The view changes only when a
                                // RefreshTopicDetails listener reloads the data.
                                JsonUtils.showToast(context, "删除成功");
                                //刷新页面
                                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshTopicDetails());
                            }

                            @Override
                            public void onFailure(String error) {
                                JsonUtils.showToast(context, "删除失败");
                            }
                        }, params, "Newtopic/Deldata");

            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row or the comment text posts the same ReplyTopicComment with this
                // reply's id and author id.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReplyTopicComment(reply.getId(), reply
                        .getUserid()));
            }
        });
        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReplyTopicComment(reply.getId(), reply
                        .getUserid()));
            }
        });
        //图片发布
        List<String> imageList = reply.getImg();



        // Media priority: a non-empty video wins; otherwise exactly one image; then two or more
        // images; otherwise nothing is shown.
        if(!TextUtils.isEmpty(reply.getVideo())){
            gv_numColumns_odd.setVisibility(GONE);
            gv_numColumns_even.setVisibility(GONE);
            single_image.setVisibility(GONE);

            rl_video.setVisibility(View.VISIBLE);
            // The embedded player's back and clarity controls are hidden in the row.
            mJzvdStd.backButton.setVisibility(GONE);
            mJzvdStd.clarity.setVisibility(GONE);
            mJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(reply.getCover())
                    .apply(imageOptions)
                    .into(mJzvdStd.thumbImageView);

            mJzvdStd.setVisibility(View.VISIBLE);
            // Only the URL and an empty title are passed, with no course values.
            mJzvdStd.setUp(reply.getVideo(),"",0);
        }else if(imageList!=null&&imageList.size()==1){
            gv_numColumns_odd.setVisibility(GONE);
            gv_numColumns_even.setVisibility(GONE);
            single_image.setVisibility(View.VISIBLE);
            rl_video.setVisibility(GONE);
            Glide.with(context)
                    .load(imageList.get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                    .into(single_image);
            // Tapping the single image opens PhotoViewActivity on index 0 of the one-element list.
            single_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotoViewActivity
                            .class);
                    intent.putExtra("urls", (Serializable) imageList);
                    intent.putExtra("pos", 0);
                    context.startActivity(intent);
                }
            });
        } else if (imageList != null && imageList.size() > 1) {
            // Grid choice by count: 2 or 3 images use the odd-column grid with PhotoThumbAdapter.
            // Exactly 4 use the even-column grid with PhotoGridAdapter. 5 or more go back to the
            // odd-column grid.
            if (imageList.size() < 5) {
                if (imageList.size() == 3 || imageList.size() == 2) {
                    gv_numColumns_odd.setVisibility(View.VISIBLE);
                    gv_numColumns_even.setVisibility(GONE);
                    single_image.setVisibility(GONE);
                    mJzvdStd.setVisibility(GONE);
                    rl_video.setVisibility(GONE);
                    gv_numColumns_odd.setAdapter(new PhotoThumbAdapter(imageList));
                } else {
                    gv_numColumns_even.setVisibility(View.VISIBLE);
                    gv_numColumns_odd.setVisibility(GONE);
                    single_image.setVisibility(GONE);
                    rl_video.setVisibility(GONE);
                    mJzvdStd.setVisibility(GONE);
                    gv_numColumns_even.setAdapter(new PhotoGridAdapter(imageList));
                }
            } else {
                gv_numColumns_odd.setVisibility(View.VISIBLE);
                gv_numColumns_even.setVisibility(GONE);
                single_image.setVisibility(GONE);
                rl_video.setVisibility(GONE);
                mJzvdStd.setVisibility(GONE);
                gv_numColumns_odd.setAdapter(new PhotoThumbAdapter(imageList));
            }
        }  else {
            // Reached when there is no video and the image list is null or empty. Every media view
            // is hidden.
            gv_numColumns_odd.setVisibility(GONE);
            gv_numColumns_even.setVisibility(GONE);
            single_image.setVisibility(GONE);
            rl_video.setVisibility(GONE);
            mJzvdStd.setVisibility(GONE);
        }



        return itemView;
    }
}
