/*
 * Drives the ad SDK's failure paths under Robolectric against a local AdServer that is started
 * once for the class over CONFIG. Before each test, awaitStart waits for the config that the
 * test's own application start fetched. The test then builds ads on a MainActivity host, records
 * every listener call as a string in events, and waits until the expected number of calls has
 * arrived. Some tests point the base-URL property elsewhere or null AdConfigUtil.config; restore
 * puts both back so that the next test's start reaches the class server again.
 */
package com.calnorio.hiddroid.ad;

import static com.calnorio.hiddroid.ad.AdTests.awaitConfig;
import static com.calnorio.hiddroid.ad.AdTests.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static run.Screens.idle;
import static run.Screens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import adserver.AdServer;
import ads.AdConfigUtil;
import ads.ApiClient;

import com.sun.net.httpserver.HttpServer;
import com.zh.pocket.PocketSdk;
import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.error.ADError;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Error paths of the ad SDK. The server's config here has no app id for source 2 (ByteDance), so
 * that network is never started and its loads fail: code id 56639 is served by 2, then 1; 11351
 * only by 2.
 */
@RunWith(RobolectricTestRunner.class)
public class AdErrorPathTest {
    /**
     * The order of the two 56639 entries matters: source 2 is tried first and fails, and only then
     * does the source 1 entry get its turn. 11349 exists only for source 1, so it is the code to
     * use where a load should get as far as a real request.
     */
    private static final String CONFIG = "{\"launch_interval_time\": 30,"
            + " \"ad_source\": [{\"source\": 1, \"app_id\": \"1200000001\"}, {\"source\": 3, \"app_id\": \"500000001\"}],"
            + " \"ad\": [{\"id\": \"56639\", \"source\": 2, \"source_id\": \"945000004\"},"
            + " {\"id\": \"56639\", \"source\": 1, \"source_id\": \"4000000000000005\"},"
            + " {\"id\": \"11351\", \"source\": 2, \"source_id\": \"945000005\"},"
            + " {\"id\": \"11349\", \"source\": 1, \"source_id\": \"4000000000000002\"}]}";
    /**
     * Shared by every test and stopped only in stopServer; restore uses its baseUrl to undo a
     * test's redirect.
     */
    private static AdServer server;

    /**
     * JUnit makes a new instance per test, so this list starts empty each time; it is
     * copy-on-write so that waitUntil can iterate it while listener calls append.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // serve also sets the base-URL property, so every application start in this class fetches
        // from this server.
        server = AdTests.serve(write(CONFIG));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Robolectric starts a new Application for each test, and restore cleared the previous config,
     * so this wait can only end on a fresh fetch.
     */
    @Before
    public void awaitStart() {
        // Each test uses the config its application's start fetched.
        awaitConfig();
    }

    @After
    public void restore() {
        // Runs after a failed test too, so a nulled config or a redirected base URL never leaks
        // into the next test.
        AdConfigUtil.config = null;
        System.setProperty(AdTests.BASE, server.baseUrl());
    }

    @Test
    public void aDelegateFailureIsRetriedOnce() {
        Activity host = host();
        // 56639 tries source 2 first, which fails because that network was never started. No
        // onFailed being recorded shows that the SDK moved on to the source 1 entry and loaded
        // from it.
        RewardVideoAD reward = new RewardVideoAD(host, "56639");
        reward.setRewardVideoADListener(recorder(RewardVideoADListener.class, events));
        reward.loadAD();
        waitUntil(() -> events.contains("onADLoaded"));
        assertTrue(events.stream().noneMatch(e -> e.startsWith("onFailed")));

        events.clear();
        // 11351 has only the source 2 entry, so after the same failure there is nothing left to
        // fall back to.
        InterstitialAD interstitial = new InterstitialAD(host, "11351");
        interstitial.setInterstitialADListener(recorder(InterstitialADListener.class, events));
        interstitial.load();
        waitUntil(() -> !events.isEmpty());
        // Idling a further second after the first event gives any retry or duplicate callback time
        // to arrive, so the singleton list proves exactly one failure reached the listener.
        idle(1000);
        assertEquals(Collections.singletonList("onFailed ADError{code=4000, message='SDK not started'}"), events);
    }

    @Test
    public void aCodeOtherThanOneOrNoServerFailsTheLoad() throws Exception {
        Activity host = host();
        // 404 is in no ad entry. The two loads report it differently, and contains accepts either
        // order of arrival.
        loadBanner(host, "404");
        loadReward(host, "404");
        waitUntil(() -> events.size() == 2);
        assertTrue(events.contains("onFailed " + ADError.REQUEST_FAILED));
        assertTrue(events.contains("onFailed ADError{code=40005, message='adsense_id 404 is not configured'}"));

        events.clear();
        // Binding port 0 and closing the socket at once yields a local port with no listener, so
        // requests to the new base are refused.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(AdTests.BASE, "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        // With nothing answering, the two loads end in REQUEST_FAILED and LOAD_FAILED, one each.
        loadBanner(host, "11349");
        InterstitialAD interstitial = new InterstitialAD(host, "11351");
        interstitial.setInterstitialADListener(recorder(InterstitialADListener.class, events));
        interstitial.load();
        waitUntil(() -> events.size() == 2);
        assertTrue(events.contains("onFailed " + ADError.REQUEST_FAILED));
        assertTrue(events.contains("onFailed " + ADError.LOAD_FAILED));
    }

    @Test
    public void emptyConfigDataLeavesTheSdkUnconfigured() throws Exception {
        // Nulling first means the assertion below passes only if this init leaves the config null,
        // not because of an earlier fetch.
        AdConfigUtil.config = null;
        // serve repoints the base URL at this second server, whose config file is empty.
        AdServer empty = AdTests.serve(write(""));
        try {
            // initSDK is called again by hand so that its fetch goes to the empty server; the wait
            // ends when it logs its failure message under the PocketSdk tag.
            PocketSdk.initSDK(RuntimeEnvironment.getApplication(), "app", "medium");
            waitUntil(() -> ShadowLog.getLogsForTag("PocketSdk").stream()
                    .anyMatch(log -> log.msg.equals("广告sdk初始化失败：request fail")));
            assertNull(AdConfigUtil.config);

            // The failure comes back on the main thread, as every other outcome does.
            List<Boolean> onMain = new CopyOnWriteArrayList<>();
            // A direct ApiClient request to the same empty server records which thread delivers
            // the failure callback.
            ApiClient.getInstance().request("medium/config", null, new RequestCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onFailure(Throwable throwable) {
                    onMain.add(Looper.getMainLooper().isCurrentThread());
                }
            });
            waitUntil(() -> !onMain.isEmpty());
            assertEquals(Collections.singletonList(true), onMain);
        } finally {
            // Only this server is stopped; restore points the base URL back at the class server.
            empty.stop();
        }
    }

    @Test
    public void aBodyThatIsNotJsonFailsTheLoad() throws Exception {
        // Loopback server on a free port that answers every path with the same HTML page.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            byte[] html = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an exact content length makes the HTTP exchange itself succeed, so
            // only reading the body as JSON can fail.
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        page.start();
        try {
            System.setProperty(AdTests.BASE, "http://127.0.0.1:" + page.getAddress().getPort() + "/");
            loadBanner(host(), "11349");
            waitUntil(() -> !events.isEmpty());
            // Exactly one REQUEST_FAILED shows that a non-JSON body counts as a failed request and
            // is reported only once.
            assertEquals(Collections.singletonList("onFailed " + ADError.REQUEST_FAILED), events);
        } finally {
            page.stop(0);
        }
    }

    @Test
    public void aSourceWithoutPlacementHasNoAdapter() {
        // The config held by the app no longer has the placements the server answers with.
        AdConfigUtil.config = null;
        // awaitStart has already run and nothing refetches, so both loads meet an empty app
        // config; one ends as NO_ADAPTER and the other as UNSUPPORTED_SOURCE.
        Activity host = host();
        loadReward(host, "56639");
        loadBanner(host, "11349");
        waitUntil(() -> events.size() == 2);
        assertTrue(events.contains("onFailed " + ADError.NO_ADAPTER));
        assertTrue(events.contains("onFailed " + ADError.UNSUPPORTED_SOURCE));
    }

    @Test
    public void aMissingOrEmptyAdTypeClosesTheLoadScreen() {
        // With no extras at all, the screen finishes during setup; the second build covers an
        // ad_type extra that is present but empty.
        assertTrue(Robolectric.buildActivity(LoadADActivity.class).setup().get().isFinishing());
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), LoadADActivity.class)
                .putExtra("ad_type", "");
        assertTrue(Robolectric.buildActivity(LoadADActivity.class, empty).setup().get().isFinishing());
    }

    private static Activity host() {
        // A fully set up MainActivity for the ads to attach to.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void loadBanner(Activity host, String codeId) {
        BannerAD banner = new BannerAD(host, codeId);
        banner.setBannerADListener(recorder(BannerADListener.class, events));
        // The banner needs a container; a new FrameLayout that is not in any window is enough for
        // the load and its callbacks.
        banner.loadAD(new FrameLayout(host));
    }

    private void loadReward(Activity host, String codeId) {
        RewardVideoAD reward = new RewardVideoAD(host, codeId);
        reward.setRewardVideoADListener(recorder(RewardVideoADListener.class, events));
        reward.loadAD();
    }

    private static File write(String config) throws Exception {
        // The file is deleted when the JVM exits; an empty string gives an empty file.
        File file = File.createTempFile("ad-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
