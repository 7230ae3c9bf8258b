package com.cy.yyjia.mobilegameh5.dxyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.ApiServer;

/** Base of the app's tests: a new API stand-in on 8088 per test (and the download service if asked). */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ApiServer server;
    private final boolean downloads;

    protected TestSupport() {
        this(false);
    }

    protected TestSupport(boolean downloads) {
        this.downloads = downloads;
    }

    protected ApiServer serve() throws Exception {
        return ApiServer.start(8088, Paths.get("stubs/server/data.json"));
    }

    @Before
    public void setUpApp() throws Exception {
        openGate();
        server = serve();
        if (downloads) DownloadHost.connect();
        if (subscribes()) EventBus.getDefault().register(this);
    }

    @After
    public void tearDownApp() {
        if (subscribes()) EventBus.getDefault().unregister(this);
        if (downloads) DownloadHost.disconnect();
        server.stop();
    }

    /** A test with @Subscribe methods hears the app's EventBus events. */
    private boolean subscribes() {
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }

    public static void logIn(Context context, String uid) {
        SPModel.setLoginStatus(context, true);
        SPModel.setUserId(context, uid);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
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

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ButterKnife takes one click until the main looper runs; its gate is static
    private static void openGate() {
        try {
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(View view) {
        openGate();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tests' main looper draws no frames: lays the view out by hand, tall enough for all rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The list once its adapter holds count rows. */
    public static RecyclerView loaded(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The class name of the next activity the given one started. */
    public static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    public static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = fragment(activity, type);
        return f != null && f.isAdded() && !f.isHidden();
    }

    /** The order list of the tab titled title (OrderDisplayFragment). */
    public static View tab(FragmentActivity activity, String title) {
        View[] found = new View[1];
        waitFor(() -> {
            layOut(activity.findViewById(R.id.view_pager));
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // (Glide adds fragments without arguments)
                if (f.getArguments() != null && title.equals(f.getArguments().getString("orderDisplayFragment"))) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void assertStatusBar(Activity activity, int colorRes, boolean lightBar) {
        assertEquals(ContextCompat.getColor(activity, colorRes), activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(lightBar, (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    /** A 200 x 100 picture (the API stand-in's are square), by its file's path. */
    public static String widePicture() throws IOException {
        File file = File.createTempFile("wide", ".png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /** Opens the screen and a tab, then closes it before the API answers: the answers must find no dead view. */
    protected void closeWhileLoading(Class<? extends Activity> type, int tab) throws InterruptedException {
        synchronized (server) { // the stand-in answers under this lock
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            click(screen.get().findViewById(tab));
            screen.pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a tab and recreates the screen (as a rotation does): one fragment a tab, that tab still shown, home back on btn_home. */
    public static void assertTabSurvivesRecreation(Class<? extends FragmentActivity> type, int tab,
                                                   Class<? extends Fragment> tabFragment, Class<? extends Fragment> home) {
        ActivityController<? extends FragmentActivity> screen = Robolectric.buildActivity(type).setup();
        click(screen.get().findViewById(tab));
        FragmentActivity activity = screen.recreate().get();
        assertEquals(1, count(activity, home));
        assertEquals(1, count(activity, tabFragment));
        assertTrue(shown(activity, tabFragment));
        click(activity.findViewById(R.id.btn_home));
        assertTrue(shown(activity, home));
        assertFalse(shown(activity, tabFragment));
    }

    private static long count(FragmentActivity activity, Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
