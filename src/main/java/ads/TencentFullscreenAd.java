/*
 * Full-screen interstitial adapter over UnifiedInterstitialAD. On each call, loadAD builds a fresh
 * ad object for codeId, attaches the load listener and a media listener, then calls
 * loadFullScreenAD. showAD later presents the ad on the Activity passed in, if the SDK still
 * reports it valid. SDK events are renamed onto the shared listener: receive becomes onADLoaded,
 * render success becomes onSuccess, and video start becomes onADShow.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 优量汇  全屏
 */
public class TencentFullscreenAd extends AbstractFullscreenAd {
    private UnifiedInterstitialAD ad;

    public TencentFullscreenAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    /**
     * autoShow is ignored; showing always needs a separate showAD call.
     */
    @Override
    public void loadAD(Boolean autoShow) {
        loadAD();
    }

    public void loadAD() {
        // Returns with no callback when the Activity has been collected, leaving any earlier ad in
        // place.
        if (activityRef == null || activityRef.get() == null) return;
        // Each call replaces the previous ad object held in this field.
        ad = new UnifiedInterstitialAD(activityRef.get(), codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            // A load failure and a video playback error both arrive as onFailed, so the listener
            // cannot tell them apart by the callback alone.
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            // Opening the ad and leaving the app are not forwarded.
            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail() {
                // Render failures carry the fixed ADError.RENDER_FAILED instead of SDK details.
                if (listener != null) {
                    listener.onFailed(ADError.RENDER_FAILED);
                }
            }
        });
        // Only video start, completion and error are forwarded; the init, loading, ready, pause
        // and page events are ignored.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long l) {

            }

            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        });
        ad.loadFullScreenAD();
    }

    /**
     * 展示广告页面
     */
    @Override
    public void showAD(Activity activity) {
        // Silently does nothing if loadAD was never called, returned early, or the ad is no longer
        // valid.
        if (ad == null || !ad.isValid()) {
            return;
        }
        ad.showFullScreenAD(activity);
    }
}
