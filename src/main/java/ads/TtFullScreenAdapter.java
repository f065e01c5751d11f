/*
 * Uses a TTFullScreenVideoAd as an interstitial. load requests the ad; on success it stores the
 * ad, attaches the interaction listener and only then reports onADLoaded. showAD plays the stored
 * ad on the Activity. Exposure, bar click and close events reach the InterstitialADListener, while
 * video complete, skip and both cache callbacks are dropped.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.error.ADError;

public class TtFullScreenAdapter extends BaseInterstitialAdapter {
    private TTFullScreenVideoAd fullScreenAd;

    public TtFullScreenAdapter(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void load(Boolean requestInstall) {
        // With the Activity gone, no request is made and no callback fires.
        if (null == activityRef.get()) {
            return;
        }
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative adNative = adManager.createAdNative(activityRef.get());
        // The accepted express size is the full screen in dp, taken from ScreenUtil.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidthDp(), ScreenUtil.getScreenHeightDp())
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (null != listener) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is attached before onADLoaded fires, so a caller may
                // call showAD from inside onADLoaded.
                fullScreenAd = ad;
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (null != listener) {
                            listener.onADExposure();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (null != listener) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (null != listener) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Reported when the ad object arrives, not when its video is cached, since both
                // cache callbacks do nothing.
                if (null != listener) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    @Override
    public void showAD() {
        // Silently skipped until a load has succeeded, or when the Activity has been collected.
        if (null == fullScreenAd || null == activityRef.get()) {
            return;
        }
        fullScreenAd.showFullScreenVideoAd(activityRef.get());
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {

    }
}
