// Stand-in for the UMeng SDK's settings (com.umeng.socialize.UMShareConfig): takes them and changes
// nothing.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
