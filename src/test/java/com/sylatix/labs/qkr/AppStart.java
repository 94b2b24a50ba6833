/*
 * Boots the app in Robolectric against a local server and saves the first screen as a PNG. The
 * server is started once before the class and stopped after it, even if the test fails. start
 * prepares the device, builds LaunchActivity through its full lifecycle, drains the main looper
 * and then renders the decor view.
 */
package com.sylatix.labs.qkr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The start: does the host's part. The stand-in server runs on the address server.properties lists (port 8080);
 * Robolectric creates QkrApplication from the manifest and starts the launcher activity; the screen it shows is
 * written as a PNG to target/screens. Run with the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void start() throws Exception {
        // Runs before the activity is built, so whatever it sets up is in place when
        // LaunchActivity starts.
        com.sylatix.labs.qkr.jobs.StandIn.device();
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper();
        writeScreen(controller.get(), "launch");
    }

    static void writeScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 360 × 640 dp at xhdpi (2.0), so a full-screen decor view is 720 ×
        // 1280 px. createBitmap rejects a zero size, so the view must already be laid out, which
        // setup() and the idle in start() provide. NATIVE graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // try-with-resources closes the stream even if compress fails. The relative directory
        // lands under the working directory, which is why the absolute path is printed.
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
