// Stand-in for the Analysys analytics SDK (com.analysys), written from the app's callers.
package com.analysys;

/** The settings the SDK starts with. */
public class AnalysysConfig {

    private String mAppKey;
    private String mChannel;
    private boolean mAutoProfile;
    private EncryptEnum mEncryptType = EncryptEnum.EMPTY;

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public String getAppKey() {
        return mAppKey;
    }

    /**
     * Channel, auto profile and encryption type are kept but never read here, so setting them
     * changes nothing.
     */
    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setAutoProfile(boolean autoProfile) {
        mAutoProfile = autoProfile;
    }

    public void setEncryptType(EncryptEnum encryptType) {
        mEncryptType = encryptType;
    }
}
