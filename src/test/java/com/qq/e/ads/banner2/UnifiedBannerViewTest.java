/*
 * Checks that UnifiedBannerView holds the calls made before its delegate exists. It expects them
 * to be replayed in order once the main looper has run the delegate's creation. It also checks
 * that a null factory still leaves the view ready, with no delegate. RecordingDelegate logs each
 * call as text so that the order and the arguments can be compared in one list.
 */
package com.qq.e.ads.banner2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.pi.UnifiedBannerDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnifiedBannerViewTest {
    /** Records what reaches the delegate. */
    static class RecordingDelegate implements UnifiedBannerDelegate {
        final List<String> calls = new ArrayList<>();

        /**
         * Listener calls are not recorded, so the list holds only settings and loads.
         */
        public void setAdListener(UnifiedBannerADListener listener) {
        }

        public void setDownConfirmPolicy(Integer policy) {
            calls.add("policy " + policy);
        }

        public void setRefresh(int seconds) {
            calls.add("refresh " + seconds);
        }

        public void setLoadAdParams(Map<String, String> params) {
            calls.add("params " + params);
        }

        public void loadAD() {
            calls.add("load");
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void settingsAndLoadsMadeBeforeTheDelegateReachIt() {
        RecordingDelegate delegate = new RecordingDelegate();
        UnifiedBannerView view = new UnifiedBannerView(activity, "pos", null,
                (outer, context, posId, size, params) -> delegate);
        view.setDownConfirmPolicy(1);
        view.setRefresh(30);
        view.loadAD();
        view.loadAD();
        // Nothing reaches the delegate before the looper runs, so all four calls must be held
        // until then.
        assertTrue(delegate.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        // Settings must come before loads, both loads must be kept, and the load params, never
        // set, are passed on as null.
        assertEquals(List.of("policy 1", "refresh 30", "params null", "load", "load"), delegate.calls);
        assertTrue(view.ready);
    }

    @Test
    public void nullFactoryBuildsNoDelegateButMarksReady() {
        // A null factory must not throw. After the looper runs, the view is ready and has no
        // delegate.
        UnifiedBannerView view = new UnifiedBannerView(activity, "pos", null, null);
        view.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.delegate);
        assertTrue(view.ready);
    }
}
