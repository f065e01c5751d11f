/*
 * Loads a TTSplashAd and places its view into the caller's container. Load errors and the SDK
 * timeout reach the splash listener from the base class as onFailed. On success, an interaction
 * listener maps click, show, skip and time-over events. The splash view then replaces the
 * container's content, or, when it can't be placed, onADDismissed is reported right away so the
 * caller can go on.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zh.pocket.error.ADError;

public class TtSplashAdapter extends AbstractSplashAd {

    public TtSplashAdapter(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void show(ViewGroup container) {
        // The plain show always delegates with requestInstall false, and that flag is not used
        // further.
        show(container, false);
    }

    public void show(ViewGroup container, Boolean requestInstall) {
        if (null == activityRef || null == activityRef.get()) {
            return;
        }

        // The accepted image size is the screen size in pixels, read through the application
        // context rather than the Activity.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(placementId)
                .setImageAcceptedSize(ScreenUtil.getScreenWidthPx(AppContextHolder.getContext()), ScreenUtil.getScreenHeightPx(AppContextHolder.getContext())).setAdLoadType(TTAdLoadType.PRELOAD).build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // 4000 is passed as the final argument to loadSplashAd.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                if (null != splashListener) {
                    splashListener.onFailed(new ADError(errorCode, msg));
                }
            }

            @Override
            public void onTimeout() {
                if (null != splashListener) {
                    // The SDK timeout becomes onFailed with the fixed ADError.SPLASH_TIMEOUT.
                    splashListener.onFailed(ADError.SPLASH_TIMEOUT);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad, or an Activity that is collected or finishing, drops the result
                // without any callback.
                if (null == ad || null == activityRef || null == activityRef.get() || activityRef.get().isFinishing()) {
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (splashListener != null) {
                            splashListener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (splashListener != null) {
                            splashListener.onADExposure();
                        }
                    }

                    // Skip and time-over both report onADDismissed.
                    @Override
                    public void onAdSkip() {
                        if (splashListener != null) {
                            splashListener.onADDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (splashListener != null) {
                            splashListener.onADDismissed();
                        }
                    }
                });

                View splashView = ad.getSplashView();
                // With both present, the container's existing children are removed first so only
                // the splash remains. If the container is null or the SDK gave no view,
                // onADDismissed fires at once instead.
                if (null != splashView && null != container) {
                    container.removeAllViews();
                    container.addView(splashView);
                } else {
                    if (splashListener != null) {
                        splashListener.onADDismissed();
                    }
                }
            }
        }, 4000);

    }
}
