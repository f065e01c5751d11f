/*
 * Interstitial adapter over KsAdSDK. load requests an ad for the numeric codeId and keeps the
 * first result. It notifies onADLoaded only when at least one ad arrived, so an empty result
 * produces no callback at all. showAD needs both the loaded ad and a live Activity; it attaches
 * the interaction listener and shows the ad with a default KsVideoPlayConfig.
 */
package ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手  插屏
 */
public class KuaishouInterstitialAd extends BaseInterstitialAdapter {
    private KsInterstitialAd ad;

    public KuaishouInterstitialAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    /**
     * autoShow is ignored; loading never shows the ad by itself.
     */
    @Override
    public void load(Boolean autoShow) {
        load();
    }

    public void load() {
        // codeId must be a decimal long; Long.parseLong throws NumberFormatException for null
        // or non-numeric ids.
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onFailed(new ADError(i, s));
                }
            }

            // onRequestResult and the video start, end and skip events are left empty; only load,
            // click, close, play error and show are forwarded.
            @Override
            public void onRequestResult(int i) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                if (list != null && list.size() > 0) {
                    ad = list.get(0);
                    if (listener != null) {
                        listener.onADLoaded();
                    }
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Returns silently when nothing was loaded or the Activity has been collected; the ad is
        // shown on the Activity held since construction, not on one the caller supplies.
        if (ad == null || activityRef == null || activityRef.get() == null) {
            return;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            // Both onPageDismiss and onAdClosed forward onADClosed, so a listener may see it once
            // from each.
            @Override
            public void onPageDismiss() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                if (listener != null) {
                    listener.onFailed(new ADError(i, "广告视频播放出错"));
                }
            }

            @Override
            public void onSkippedAd() {
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }
        });
        ad.showInterstitialAd(activityRef.get(), videoPlayConfig);
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {

    }
}
