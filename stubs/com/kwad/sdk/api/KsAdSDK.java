// Stand-in for the Kuaishou (快手) ad SDK's entry point, which is not served here: the calls the
// app makes, nothing more.
package com.kwad.sdk.api;

import android.content.Context;

/**
 * Loads made before init answer onError, as a network does before its SDK is started. (Its loads
 * carry no context, so started means started in this process.)
 */
public class KsAdSDK {
    private static boolean started;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        started = true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static boolean isStarted() {
        return started;
    }
}
