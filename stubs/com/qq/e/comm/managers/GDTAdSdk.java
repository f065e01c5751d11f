// Stand-in for the Tencent GDT (优量汇) ad SDK's entry point, which is not served here: the call
// the app makes, and how the stand-in's loads answer.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

import placeholder.Placeholders;

/**
 * init starts the SDK for the calling application; loads made for another application (one that
 * never started it) answer with an error, as a network does before its SDK is started.
 */
public class GDTAdSdk {
    private static Context startedFor;

    /**
     * appId is ignored in this stub, unlike the SDK, which registers the app under it.
     */
    public static void init(Context context, String appId) {
        startedFor = context.getApplicationContext();
    }

    /** Answers a load later: the load when started for context's application, else the error. */
    public static void answer(Context context, Consumer<AdError> onError, Runnable load) {
        Placeholders.answer(() -> startedFor == context.getApplicationContext(),
                (code, message) -> onError.accept(new AdError(code, message)), load);
    }
}
