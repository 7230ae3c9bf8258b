package com.cy.yyjia.mobilegameh5.dxyx;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: serves the API stand-in, starts each MAIN/LAUNCHER activity of the manifest, lets it
 * load its data and writes target/screens/<Activity>.png. Not a default test (its name matches no
 * surefire pattern): mvn -B test -Dtest=StartScreens -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartScreens extends TestSupport {
    public StartScreens() {
        // True makes TestSupport's setup call DownloadHost.connect and its teardown call
        // disconnect.
        super(true);
    }

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> homes = app.getPackageManager().queryIntentActivities(main, 0);
        // An empty query fails the test rather than letting it pass with no screens written.
        assertFalse(homes.isEmpty());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (ResolveInfo home : homes) {
            Class<? extends Activity> type = Class.forName(home.activityInfo.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            // answers and pictures arrive from background threads
            for (int i = 0; i < 40; i++) {
                // The loop runs 40 rounds, each idling the main looper for 50 ms of virtual time
                // and then sleeping 50 ms of real time. That gives about 2 s of each per activity
                // for posted results to arrive and be handled.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            View decor = controller.get().getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which follows the configured
            // qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(dir, type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
            // The activity is destroyed before the loop builds the next one.
            controller.pause().stop().destroy();
        }
    }
}
