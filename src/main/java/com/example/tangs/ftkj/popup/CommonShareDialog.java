/*
 * Bottom sheet of four share targets that sends a web link card through ShareAction. Callers first
 * set either ready content with setShareData, or an id and type with setShareParams. A tap then
 * stores the chosen platform, tracks an event named from sharePrefix plus the platform, and calls
 * shareByType. Depending on the type, content is either shared at once or first fetched from the
 * server, in which case dataCallback fills title, content, url and imageUrl before calling
 * doShare. The setters, the callback and doShare all share these fields.
 */
package com.example.tangs.ftkj.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CommonShareBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class CommonShareDialog extends BaseDialog {
    private Activity activity;
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    /**
     * The platform picked by the last tap. doShare reads it both on direct shares and later when
     * dataCallback runs, so it must be set before shareByType.
     */
    private SHARE_MEDIA shareMedia;
    private String shareId;
    /**
     * Null selects the direct share of setShareData content. setShareData does not clear this
     * field, so a value left by setShareParams still routes through the server lookup.
     */
    private String shareType;
    /**
     * Only setShareParams assigns it; doShare passes it to ShareAction as the result callback.
     */
    private UMShareListener shareListener;
    /**
     * Put in front of the platform label for tracking; for example, with prefix 课程 the WeChat
     * friend tap tracks 课程微信好友.
     */
    private String sharePrefix;


    /**
     * Runs when the server lookup returns. A null bean or null or empty data ends without sharing,
     * and only the first list entry is used.
     */
    ResultCallback dataCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            CommonShareBean bean = JsonUtils.fromJson(response, CommonShareBean.class);
            if (bean == null) {
                return;
            }
            if (bean.getData() == null || bean.getData().isEmpty()) {
                return;
            }
            // Overwrites any content set earlier through setShareData with the server's values.
            title = bean.getData().get(0).getTitle();
            content = bean.getData().get(0).getContent();
            url = bean.getData().get(0).getUrl();
            imageUrl = bean.getData().get(0).getImg();
            // The platform comes from shareMedia, which the tap that started this request set.
            doShare(shareMedia);
        }

        @Override
        public void onFailure(String response) {
            // A failed lookup only logs the response; nothing is shared and shareListener is not
            // called.
            LogUtils.log("--" + response);
        }
    };

    /**
     * Supplies ready-made content for the direct path. shareListener is left as it was, so
     * ShareAction gets whatever listener setShareParams set last, or null if none was set.
     */
    public void setShareData(Activity activity, String title, String content, String url, String imageUrl, String sharePrefix) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.sharePrefix = sharePrefix;

    }

    /**
     * Prepares a server-backed or invite share. shareId is sent as the id parameter, or, for type
     * 3, used as the link.
     */
    public void setShareParams(Activity activity, String shareId, String shareType, String sharePrefix, UMShareListener shareListener) {
        this.activity = activity;
        this.shareId = shareId;
        this.shareType = shareType;
        this.sharePrefix = sharePrefix;
        this.shareListener = shareListener;
    }

    /**
     * Types 1, 2, 4, 5 and 6 fetch content and share later in dataCallback. Type 3 builds fixed
     * invite text and shares at once, with shareId itself as the link. With no type set, the
     * content from setShareData is shared at once. Any other type shares nothing.
     */
    private void shareByType() {
        if (shareType == null) {
            doShare(shareMedia);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Every server request sends this single parameter, id, which holds shareId.
        params.put("id", shareId);
        switch (shareType) {
            case "1":   //帖子的分享
                ApiClient.getInstance().post(dataCallback, params, "Topic/Sharetopic");
                break;
            case "2":   //广告分享
                ApiClient.getInstance().post(dataCallback, params, "Find/Sharebanner");
                break;
            case "3":   //邀请分享
                title = "进阶吧,美学巅峰之路";
                content = "嘿朋友!送你的10积分已经到账!赶紧去查看吧";
                // For invites, shareId is used as the full link itself, not as a lookup key.
                url = shareId;
                imageUrl = "http://app.example/img/applogo.png";
                sharePrefix = "邀请";
                doShare(shareMedia);
                break;
            case "4":
                ApiClient.getInstance().post(dataCallback, params, "Topic/Sharecenter");
                break;
            case "5":
                ApiClient.getInstance().post(dataCallback, params, "Newtopic/Sharetopic");
                break;
            case "6":
                ApiClient.getInstance().post(dataCallback, params, "Course/Sharecourse");
                break;
        }
    }

    /**
     * Builds one web card: url is the link, title the heading, content the description and
     * imageUrl the thumbnail.
     */
    private void doShare(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage imgShare;
        // A null or empty imageUrl falls back to the fixed app logo image, so the card always has
        // a thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            imgShare = new UMImage(activity, "http://app.example/img/applogo.png");
        } else {
            imgShare = new UMImage(activity, imageUrl);
        }
        web.setThumb(imgShare);
        web.setDescription(content);
        // ShareAction runs with the activity from whichever setter was called last.
        new ShareAction(activity)
                .setPlatform(media)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
        dismiss();
    }

    @OnClick({R.id.ll_wecircle, R.id.ll_wechat, R.id.ll_qzone, R.id.ll_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wecircle:
                // Each branch sets shareMedia before shareByType because the share path reads that
                // field, then closes the dialog without waiting for any server lookup to finish.
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                AnalysysTracker.trackShare(activity, sharePrefix + "微信朋友圈");
                shareByType();
                dismiss();
                break;
            case R.id.ll_wechat:
                shareMedia = SHARE_MEDIA.WEIXIN;
                AnalysysTracker.trackShare(activity, sharePrefix + "微信好友");
                shareByType();
                dismiss();
                break;
            case R.id.ll_qzone:
                shareMedia = SHARE_MEDIA.QZONE;
                AnalysysTracker.trackShare(activity, sharePrefix + "qq空间");
                shareByType();
                dismiss();
                break;
            case R.id.ll_qq:
                shareMedia = SHARE_MEDIA.QQ;
                AnalysysTracker.trackShare(activity, sharePrefix + "qq好友");
                shareByType();
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_share;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {

    }
}
