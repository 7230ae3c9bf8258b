// Stand-in for the GDT ad SDK's banner init task (com.qq.e.ads.banner2.UnifiedBannerView$1): holds
// what the delegate is built from and runs UnifiedBannerView$1$1 with the factory. A top-level
// class under the name javac gives an anonymous class; it declares no anonymous classes itself.
package com.qq.e.ads.banner2;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.Map;

class UnifiedBannerView$1 implements Runnable {
    UnifiedBannerView outer;
    Context context;
    String posId;
    /** Banner width and height in px; null lets the delegate choose. */
    int[] size;
    Map<String, String> params;
    UnifiedBannerADListener callback;
    POFactory factory;

    UnifiedBannerView$1(UnifiedBannerView outer, Context context, String posId,
            UnifiedBannerADListener callback, POFactory factory) {
        this.outer = outer;
        this.context = context;
        this.posId = posId;
        this.callback = callback;
        this.factory = factory;
    }

    @Override
    public void run() {
        new UnifiedBannerView$1$1(this, factory).run();
    }
}
