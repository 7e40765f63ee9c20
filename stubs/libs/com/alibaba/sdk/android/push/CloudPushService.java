// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    /** Answers "on" or "off". */
    void checkPushChannelStatus(CommonCallback callback);
}
