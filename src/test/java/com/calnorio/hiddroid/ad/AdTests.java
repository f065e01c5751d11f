/*
 * Helpers shared by the ad tests. serve starts an AdServer on a free port and points requests at
 * it through the BASE system property. awaitConfig polls until the config fetched at start is
 * present, and recorder builds dynamic-proxy listeners that log their calls into a list.
 */
package com.calnorio.hiddroid.ad;

import adserver.AdServer;
import ads.AdConfigUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;

import run.Screens;

/** What the ad tests share: the server stand-in, waiting for the start's config, recording listeners. */
public final class AdTests {
    /**
     * The system property key that serve, and tests that redirect requests, set to the server's
     * base URL.
     */
    static final String BASE = "pocket.api.base";

    private AdTests() {
    }

    /** Starts the ad server stand-in over config on a free port and points the app at it. */
    public static AdServer serve(File config) throws IOException {
        AdServer server = new AdServer(config);
        // Port 0 lets the OS pick a free port, which baseUrl then reports.
        server.start(0);
        System.setProperty(BASE, server.baseUrl());
        return server;
    }

    /** Waits for the config that the Application's PocketSdk.initSDK fetches at start. */
    public static void awaitConfig() {
        Screens.waitUntil(() -> AdConfigUtil.config != null);
    }

    /** A listener of the given type that records each call: its name, and its argument if any. */
    static <T> T recorder(Class<T> type, List<String> events) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // Only the first argument is kept, via its toString, so a failure reads as
                    // "onFailed ADError{...}". Returning null suits the listeners' void methods.
                    events.add(args == null ? method.getName() : method.getName() + " " + args[0]);
                    return null;
                }));
    }
}
