package com.calnorio.hiddroid.ad;

import static com.calnorio.hiddroid.ad.AdTests.awaitConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.Screens.idle;
import static run.Screens.waitUntil;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import adserver.AdServer;
import ads.AdConfigUtil;
import ads.AppForegroundTracker;
import ads.PrefsCache;

import com.calnorio.hiddroid.R;
import com.zh.pocket.api.bean.ConfigResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

/**
 * The ad demo's jobs, each through the real classes: activity, SDK, ApiClient over HTTP to the
 * ad server stand-in (stubs/adserver/ad-config.json), factory, adapter, stand-in network SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDemoTest {
    private static final long PLAY_MS = 3000;
    private static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AdTests.serve(new File("stubs/adserver/ad-config.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void awaitStart() {
        // Each test uses the config its application's start fetched.
        awaitConfig();
    }

    @After
    public void forgetConfig() {
        // Static SDK state outlives Robolectric's per-test application: each test starts unconfigured.
        AdConfigUtil.config = null;
    }

    @Test
    public void splashOpensMenuFromLauncherAndClosesBackFromMenu() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        ViewGroup box = splash.findViewById(R.id.splash_container);
        waitUntil(() -> box.getChildCount() == 1);
        assertFalse(splash.isFinishing());
        idle(PLAY_MS);
        assertTrue(splash.isFinishing());
        Intent menuIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menuIntent.getComponent().getClassName());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.btn_splash_ad).performClick();
        Intent splashIntent = shadowOf(menu).getNextStartedActivity();
        SplashADActivity again = Robolectric.buildActivity(SplashADActivity.class, splashIntent).setup().get();
        ViewGroup box2 = again.findViewById(R.id.splash_container);
        waitUntil(() -> box2.getChildCount() == 1);
        idle(PLAY_MS);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void bannerAndNativeShowInTheContainer() {
        for (int button : new int[]{R.id.btn_banner_ad, R.id.btn_native_ad}) {
            ViewGroup container = openFromMenu(button).findViewById(R.id.fl_container);
            waitUntil(() -> container.getChildCount() == 1);
        }
    }

    @Test
    public void interstitialAndFullscreenShowOnLoadAndClose() {
        for (int button : new int[]{R.id.btn_interstitial_ad, R.id.btn_fullscreen_ad}) {
            LoadADActivity screen = openFromMenu(button);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog ad = ShadowDialog.getLatestDialog();
            idle(PLAY_MS);
            assertFalse(ad.isShowing());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void rewardShowsOnLoadAndClosingItFinishesTheScreen() {
        LoadADActivity screen = openFromMenu(R.id.btn_reward_ad);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        idle(PLAY_MS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sdkStartCachesConfigAndShowsSplashBackAfterInterval() {
        ConfigResponseBean cached = PrefsCache.getObject("ad_config", ConfigResponseBean.class);
        assertEquals(30, cached.getLaunchIntervalTime());
        assertEquals("5000001", AdConfigUtil.getTtAppId());
        assertEquals("945000001", AdConfigUtil.getAdSourceId("11349", 2));

        // The tracker is a process-wide singleton; earlier tests' activities left their counts in it.
        AppForegroundTracker tracker = AppForegroundTracker.getInstance();
        ReflectionHelpers.setField(tracker, "startedCount", 0);
        ReflectionHelpers.setField(tracker, "foreground", true);
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        menu.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(29));
        menu.restart().resume();
        assertNull(shadowOf(menu.get()).getNextStartedActivity());

        menu.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        menu.restart().resume();
        Intent splash = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(SplashADActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(splash.getBooleanExtra("start_app", true));
    }

    private static LoadADActivity openFromMenu(int button) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(LoadADActivity.class, intent).setup().get();
    }
}
