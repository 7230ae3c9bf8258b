// Stand-in for the GDT ad SDK's banner init task (com.qq.e.ads.banner2): holds what the delegate
// is built from and runs UnifiedBannerDelegateSetup with the factory.
package com.qq.e.ads.banner2;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.Map;

class UnifiedBannerInitTask implements Runnable {
    UnifiedBannerView outer;
    Context context;
    String posId;
    /** Banner width and height in px; null lets the delegate choose. */
    int[] size;
    Map<String, String> params;
    UnifiedBannerADListener callback;
    POFactory factory;

    UnifiedBannerInitTask(UnifiedBannerView outer, Context context, String posId,
            UnifiedBannerADListener callback, POFactory factory) {
        this.outer = outer;
        this.context = context;
        this.posId = posId;
        this.callback = callback;
        this.factory = factory;
    }

    @Override
    public void run() {
        new UnifiedBannerDelegateSetup(this, factory).run();
    }
}
