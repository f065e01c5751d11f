/*
 * Starts the ad demo under Robolectric with a local ad server and saves one picture of the splash
 * and one of the menu that follows. The server is started once for the class from a JSON config
 * and stopped after all tests. The test waits for the config fetch that the application starts,
 * then for the splash to attach its ad view. It then advances the clock so the splash launches the
 * next activity, and builds that activity from the intent it started. Native graphics mode makes
 * the saved drawings real pixels.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import adserver.AdServer;

import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.ad.AdTests;
import com.calnorio.hiddroid.ad.MainActivity;
import com.calnorio.hiddroid.ad.SplashADActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the ad demo from its launcher activity under Robolectric, with the ad server stand-in
 * (stubs/adserver) running on this machine: target/ad-demo-splash.png, then target/ad-demo-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdDemoStart {
    /**
     * Shared by the class's tests: set in startServer and stopped in stopServer.
     */
    private static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AdTests.serve(new File("stubs/adserver/ad-config.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The application's start fetches the ad config from the server; the splash needs it.
        AdTests.awaitConfig();
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        ViewGroup box = splash.findViewById(R.id.splash_container);
        // Waits until the splash container holds exactly one child view; results from background
        // threads are delivered through the main looper.
        Screens.waitUntil(() -> box.getChildCount() == 1);
        Screens.save(splash, "ad-demo-splash");
        // Three seconds of looper time let the splash run its timer and start the menu activity.
        Screens.idle(3000);
        Intent menuIntent = shadowOf(splash).getNextStartedActivity();
        // Built from the intent the splash started, so the menu gets the same extras it would get
        // on a device.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, menuIntent).setup().get();
        Screens.save(menu, "ad-demo-menu");
    }
}
