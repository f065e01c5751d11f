/*
 * Shows a splash ad through the KsAdSDK load manager in two stages. The load stage either reports
 * a failure or, with a usable ad, builds the ad's View bound to the Activity. The interaction
 * stage maps clicks, show start, show errors, show end and skip onto the splash listener from the
 * base class. The download tip dialog events are not forwarded.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zh.pocket.error.ADError;

public class KsSplashAdapter extends AbstractSplashAd {

    public KsSplashAdapter(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void show(ViewGroup container) {
        if (null == activityRef || null == activityRef.get()) {
            return;
        }
        // placementId must be a decimal string that fits a long; otherwise NumberFormatException
        // is thrown from show.
        KsScene scene = new KsScene.Builder(Long.parseLong(placementId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                if (null != splashListener) {
                    splashListener.onFailed(new ADError(i, s));
                }
            }

            // The raw request result code is not forwarded.
            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A missing or disabled ad is reported as a failed load.
                if (null == ksSplashScreenAd || !ksSplashScreenAd.isAdEnable()) {
                    if (null != splashListener) {
                        splashListener.onFailed(ADError.LOAD_FAILED);
                    }
                    return;
                }
                // The Activity may have been collected while the request was in flight; in that
                // case the loaded ad is dropped with no callback.
                if (null == activityRef || null == activityRef.get()) {
                    return;
                }
                // The ad view is built with the Activity, not the application context, so it is
                // tied to that Activity's lifetime.
                View view = ksSplashScreenAd.getView(activityRef.get(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (splashListener != null) {
                            splashListener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        if (splashListener != null) {
                            splashListener.onFailed(new ADError(code, extra));
                        }
                    }

                    // Show start is reported as onADExposure.
                    @Override
                    public void onAdShowStart() {
                        if (splashListener != null) {
                            splashListener.onADExposure();
                        }
                    }

                    // Both a normal end and a skip report onADDismissed, so the listener cannot
                    // tell the two apart.
                    @Override
                    public void onAdShowEnd() {
                        if (splashListener != null) {
                            splashListener.onADDismissed();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        if (splashListener != null) {
                            splashListener.onADDismissed();
                        }
                    }

                    /**
                     * 唤起下载提示弹窗
                     */
                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    /**
                     * 唤起下载提示弹窗 消失
                     */
                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    /**
                     * 唤起下载提示弹窗 取消
                     */
                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }


                });
                // The view is attached only when both container and view exist. Unlike
                // TtSplashAdapter, the container is not cleared first, and no callback fires if
                // either is null.
                if (null != container && null != view) {
                    container.addView(view);
                }
            }
        });
    }
}
