// Stand-in for the ByteDance (Pangle) ad SDK's entry point, which is not served here: the calls
// the app makes, nothing more.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * init starts the SDK for the calling application; loads made for another application (one that
 * never started it) answer onError, as a network does before its SDK is started.
 */
public class TTAdSdk {
    private static Context startedFor;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The config is ignored here and success always follows at once; the SDK can answer fail.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        startedFor = context.getApplicationContext();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean isStartedFor(Context context) {
        return startedFor == context.getApplicationContext();
    }
}
