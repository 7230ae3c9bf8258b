package com.cy.yyjia.mobilegameh5.dxyx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.cy.yyjia.mobilegameh5.dxyx.constants.Globals;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Binds the app's download service to a service created in this process. */
public final class DownloadHost {
    private DownloadHost() {
    }

    public static void connect() {
        Application app = RuntimeEnvironment.getApplication();
        // a new database for this test's application
        CustomComponentHolder.getImpl().setInitCustomMaker(null);
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get().onBind(intent);
        // one process: the service's messages reach the app directly
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        // the library checks free space
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        // Globals.ROOT_DIR keeps the first test's storage folder: make it this test's, emptied
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Globals.ROOT_DIR).getParent());
        File[] old = new File(Globals.ROOT_DIR).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    /** Runs the main looper, its clock moving on (callbacks come with a delay), until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not reached in 15 s");
    }

    /** Stops the downloads and unbinds, so the next test binds its own service. */
    public static void disconnect() {
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().unBindService();
    }
}
