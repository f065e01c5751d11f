package com.calnorio.hiddroid.ad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adserver.AdServer;
import ads.AdConfigUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the ad tests share: the server stand-in, waiting on background answers, recording listeners. */
final class AdTests {
    static final String BASE = "pocket.api.base";

    private AdTests() {
    }

    /** Starts the ad server stand-in over config on a free port and points the app at it. */
    static AdServer serve(File config) throws IOException {
        AdServer server = new AdServer(config);
        server.start(0);
        System.setProperty(BASE, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (answers come from background threads). */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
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
        fail("condition not met in time");
    }

    /** Waits for the config that the Application's PocketSdk.initSDK fetches at start. */
    static void awaitConfig() {
        waitUntil(() -> AdConfigUtil.config != null);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A listener of the given type that records each call: its name, and its argument if any. */
    static <T> T recorder(Class<T> type, List<String> events) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    events.add(args == null ? method.getName() : method.getName() + " " + args[0]);
                    return null;
                }));
    }
}
