// Stand-in for the GDT ad SDK's banner callback (com.qq.e.ads.banner2.UnifiedBannerADListener):
// only the "no ad" answer, which is all the stand-in ever gives.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onNoAD(int errorCode, String errorMsg);
}
