/*
 * Runnable that asks a POFactory for the banner's delegate, using the context, position id, size
 * and params held by the parent init task, then pushes the view's stored download policy, refresh
 * and load params into it and replays queued load requests.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class UnifiedBannerDelegateSetup implements Runnable {
    private UnifiedBannerInitTask parentTask;
    private POFactory factory;

    UnifiedBannerDelegateSetup(UnifiedBannerInitTask parentTask, POFactory factory) {
        this.parentTask = parentTask;
        this.factory = factory;
    }

    @Override
    public void run() {
        try {
            // With a null factory no delegate is built, yet the finally block still marks the view
            // ready.
            if (this.factory != null) {
                parentTask.outer.delegate = this.factory.getUnifiedBannerViewDelegate(parentTask.outer, parentTask.context, parentTask.posId, parentTask.size, parentTask.params);
                UnifiedBannerView.setReady(parentTask.outer, true);
                UnifiedBannerView.setDelegateAdListener(parentTask.outer,
                        parentTask.callback, parentTask.size);
                if (parentTask.outer.downConfirmPolicy != null) {
                    parentTask.outer.setDownConfirmPolicy(parentTask.outer.downConfirmPolicy);
                }
                parentTask.outer.setRefresh(parentTask.outer.refresh);
                parentTask.outer.setLoadAdParams(parentTask.outer.loadAdParams);
                // Replay the loadAD calls that were requested before the delegate existed
                while (parentTask.outer.pendingLoadCount.getAndDecrement() > 0) {
                    parentTask.outer.loadAD();
                }
            }
        } catch (Throwable t) {
            GDTLogger.e("Exception while init UnifiedBannerView Core", t);
        } finally {
            // This runs after success, a caught Throwable or a null factory alike, so the ready
            // flag is always set.
            UnifiedBannerView.setReady(parentTask.outer, true);
        }
    }
}
