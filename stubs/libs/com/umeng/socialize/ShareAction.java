// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Collects a share (platform, content, listener) and performs it. No share service is reachable
 * here, so share() only reports it: onStart, then onResult for the chosen platform, or onError
 * when there is no platform or no link to share.
 */
public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private UMWeb mWeb;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public void share() {
        // With no listener nothing happens at all; in the SDK the listener is optional, and the
        // share still opens without it.
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        if (mPlatform == null || mWeb == null || TextUtils.isEmpty(mWeb.toUrl())) {
            mListener.onError(mPlatform, new IllegalArgumentException("nothing to share",
                    new IllegalStateException(mPlatform == null ? "no platform" : "no link")));
        } else {
            mListener.onResult(mPlatform);
        }
    }
}
