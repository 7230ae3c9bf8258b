// Stand-in for the GDT ad SDK's plugin factory (com.qq.e.comm.pi.POFactory): builds the banner
// delegate for a UnifiedBannerView.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

public interface POFactory {
    UnifiedBannerDelegate getUnifiedBannerViewDelegate(UnifiedBannerView outer, Context context,
            String posId, int[] size, Map<String, String> params);
}
