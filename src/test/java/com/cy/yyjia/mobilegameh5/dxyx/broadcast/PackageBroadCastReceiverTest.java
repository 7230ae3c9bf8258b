package com.cy.yyjia.mobilegameh5.dxyx.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageBroadCastReceiverTest {
    public static class Events {
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void onEvent(DownloadEvent event) {
            statuses.add(event.getStatus());
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void installPosts1001AndRemovalPosts1002() {
        // Registered the way MainActivity registers it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        RuntimeEnvironment.getApplication().registerReceiver(new PackageBroadCastReceiver(), filter);

        Uri pkg = Uri.parse("package:com.example.game");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, pkg));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1001), events.statuses);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, pkg));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1001, 1002), events.statuses);
    }
}
