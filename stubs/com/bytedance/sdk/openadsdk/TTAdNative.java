// Stand-in for the ByteDance (Pangle) ad SDK's TTAdNative, which is not served here: the loads
// the app makes, each answering later on the main thread with one placeholder ad, or onError
// when the SDK was not started for this application.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import placeholder.Placeholders;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private boolean started() {
        return TTAdSdk.isStartedFor(context);
    }

    /**
     * The slot is ignored here: the height is fixed at 60 dp rather than taken from the slot's
     * size as in the SDK.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(listener, 60);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(listener, 180);
    }

    private void loadExpress(NativeExpressAdListener listener, int heightDp) {
        Placeholders.answer(this::started, listener::onError, () ->
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, heightDp))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Placeholders.answer(this::started, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Placeholders.answer(this::started, listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * timeoutMs is ignored and onTimeout is never called here, unlike the SDK, which calls
     * onTimeout when the load runs past it.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        Placeholders.answer(this::started, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }
}
