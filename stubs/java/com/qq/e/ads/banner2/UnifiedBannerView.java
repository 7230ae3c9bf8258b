// Stand-in for the GDT ad SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView): keeps the
// settings and counts loadAD calls until its delegate exists, then forwards them. The delegate is
// built by the init task UnifiedBannerInitTask (through UnifiedBannerDelegateSetup), posted on the
// main thread at construction.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.NoAdFactory;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.UnifiedBannerDelegate;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class UnifiedBannerView extends FrameLayout {
    UnifiedBannerDelegate delegate;
    Integer downConfirmPolicy;
    int refresh;
    Map<String, String> loadAdParams;
    /** loadAD calls made before the delegate existed, replayed once it does. */
    final AtomicInteger pendingLoadCount = new AtomicInteger();
    boolean ready;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, new NoAdFactory());
    }

    /** With a null factory no delegate is built; the view is still marked ready. */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
            POFactory factory) {
        super(activity);
        new Handler(Looper.getMainLooper())
                .post(new UnifiedBannerInitTask(this, activity, posId, listener, factory));
    }

    private boolean canForward() {
        return ready && delegate != null;
    }

    public void setDownConfirmPolicy(Integer policy) {
        downConfirmPolicy = policy;
        if (canForward()) delegate.setDownConfirmPolicy(policy);
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
        if (canForward()) delegate.setRefresh(seconds);
    }

    public void setLoadAdParams(Map<String, String> params) {
        loadAdParams = params;
        if (canForward()) delegate.setLoadAdParams(params);
    }

    public void loadAD() {
        if (canForward()) {
            delegate.loadAD();
        } else {
            pendingLoadCount.incrementAndGet();
        }
    }

    /** Marks the view ready (its init task has run). */
    static void setReady(UnifiedBannerView view, boolean ready) {
        view.ready = ready;
    }

    /** Gives the ad callback to the delegate; the size was already given to the factory. */
    static void setDelegateAdListener(UnifiedBannerView view, UnifiedBannerADListener listener,
            int[] size) {
        if (view.delegate != null) {
            view.delegate.setAdListener(listener);
        }
    }
}
