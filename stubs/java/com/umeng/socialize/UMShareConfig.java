// Stand-in for the UMeng SDK's settings (com.umeng.socialize.UMShareConfig).
package com.umeng.socialize;

public class UMShareConfig {
    private boolean mNeedAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
    }
}
