package com.cy.yyjia.mobilegameh5.dxyx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Starts the API stand-in where the app looks for it and waits for answers on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static ApiServer startServer() throws Exception {
        return ApiServer.start(8088, Paths.get("stubs/server/data.json"));
    }

    public static void logIn(Context context, String uid) {
        SPModel.setLoginStatus(context, true);
        SPModel.setUserId(context, uid);
    }

    /** Runs the main looper until the condition holds; requests answer from a background thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
