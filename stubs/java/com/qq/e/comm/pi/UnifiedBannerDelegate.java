// Stand-in for the GDT ad SDK's banner implementation behind UnifiedBannerView
// (com.qq.e.comm.pi): the calls the view forwards once the delegate exists.
package com.qq.e.comm.pi;

import com.qq.e.ads.banner2.UnifiedBannerADListener;

import java.util.Map;

public interface UnifiedBannerDelegate {
    void setAdListener(UnifiedBannerADListener listener);

    void setDownConfirmPolicy(Integer policy);

    void setRefresh(int seconds);

    void setLoadAdParams(Map<String, String> params);

    void loadAD();
}
