package run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import adserver.AdServer;
import ads.AdConfigUtil;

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
    private static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer(new File("stubs/adserver/ad-config.json"));
        server.start(0);
        System.setProperty("pocket.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The application's start fetches the ad config from the server; the splash needs it.
        for (int i = 0; i < 250 && AdConfigUtil.config == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Screens.save(splash, "ad-demo-splash");
        Screens.idle(3000);
        Intent menuIntent = shadowOf(splash).getNextStartedActivity();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, menuIntent).setup().get();
        Screens.save(menu, "ad-demo-menu");
    }
}
