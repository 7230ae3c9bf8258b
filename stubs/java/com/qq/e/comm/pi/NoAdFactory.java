// Stand-in for the GDT ad SDK (com.qq.e.comm.pi), its default factory: the delegate loads no ad;
// each loadAD answers the listener with onNoAD on the main thread. No network.
package com.qq.e.comm.pi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

public class NoAdFactory implements POFactory {
    public static final int NO_AD = 5004;

    @Override
    public UnifiedBannerDelegate getUnifiedBannerViewDelegate(UnifiedBannerView outer, Context context,
            String posId, int[] size, Map<String, String> params) {
        return new NoAdDelegate();
    }

    static class NoAdDelegate implements UnifiedBannerDelegate {
        private UnifiedBannerADListener mListener;

        @Override
        public void setAdListener(UnifiedBannerADListener listener) {
            mListener = listener;
        }

        @Override
        public void setDownConfirmPolicy(Integer policy) {
        }

        @Override
        public void setRefresh(int seconds) {
        }

        @Override
        public void setLoadAdParams(Map<String, String> params) {
        }

        @Override
        public void loadAD() {
            final UnifiedBannerADListener listener = mListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(NO_AD, "no ad"));
            }
        }
    }
}
