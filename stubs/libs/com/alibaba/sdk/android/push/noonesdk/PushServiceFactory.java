// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Hands out the one push service. No push server is reachable here: the service only keeps
 * whether the push channel is on, and each switch succeeds.
 */
public class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {
        private boolean mChannelOn = true;

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            mChannelOn = true;
            if (callback != null) {
                callback.onSuccess("push channel on");
            }
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            mChannelOn = false;
            if (callback != null) {
                callback.onSuccess("push channel off");
            }
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            callback.onSuccess(mChannelOn ? "on" : "off");
        }
    }
}
