// Stand-in for the Tencent GDT (优量汇) ad SDK's entry point, which is not served here: the call
// the app makes, nothing more.
package com.qq.e.comm.managers;

import android.content.Context;

/**
 * init starts the SDK for the calling application; loads made for another application (one that
 * never started it) answer with an error, as a network does before its SDK is started.
 */
public class GDTAdSdk {
    private static Context startedFor;

    public static void init(Context context, String appId) {
        startedFor = context.getApplicationContext();
    }

    public static boolean isStartedFor(Context context) {
        return startedFor != null && startedFor == context.getApplicationContext();
    }
}
