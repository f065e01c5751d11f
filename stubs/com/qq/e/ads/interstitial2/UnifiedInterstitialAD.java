// Stand-in for the Tencent GDT (优量汇) ad SDK's UnifiedInterstitialAD, which is not served here:
// a load answers later on the main thread (onNoAD when the SDK was not started for this
// application); the ad is valid until shown, as a popup box or a full-screen "video"
// placeholder that closes by itself after a few seconds.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;
import placeholder.Placeholders;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean valid;

    /**
     * posId is ignored here; the SDK requests the ad for that position.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean video) {
        GDTAdSdk.answer(activity, listener::onNoAD, () -> {
            valid = true;
            listener.onADReceive();
            if (video) {
                listener.onVideoCached();
            }
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void showAsPopupWindow() {
        valid = false;
        Placeholders.show(activity, false, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, () -> {
        }, listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        valid = false;
        Placeholders.show(activity, true, () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        }, listener::onADClosed);
    }
}
