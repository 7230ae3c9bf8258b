/*
 * Registers PackageBroadCastReceiver for package add and remove broadcasts. Through the @Subscribe
 * method it records the status of each DownloadEvent posted, expecting 1001 for an install and
 * then 1002 for a removal.
 */
package com.cy.yyjia.mobilegameh5.dxyx.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PackageBroadCastReceiverTest extends TestSupport {
    private final List<Integer> statuses = new ArrayList<>();

    @Subscribe
    public void onEvent(DownloadEvent event) {
        // Kept in arrival order so the test can check both the events and their order.
        statuses.add(event.getStatus());
    }

    @Test
    public void installPosts1001AndRemovalPosts1002() {
        // Registered with MainActivity's add/remove actions and its package scheme.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // The broadcasts carry a package: URI, and an IntentFilter with no data scheme matches
        // only intents without data, so the scheme is needed for them to arrive.
        filter.addDataScheme("package");
        app.registerReceiver(new PackageBroadCastReceiver(), filter);

        Uri pkg = Uri.parse("package:com.example.game");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, pkg));
        // Robolectric delivers the broadcast on the main looper only when it is idled, so each
        // send is followed by idle before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1001), statuses);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, pkg));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1001, 1002), statuses);
    }
}
