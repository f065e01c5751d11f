package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

/**
 * Passes the provider ad's events on to the NativeAD's listener; onADLoaded also marks it loaded.
 */
public class NativeAdCallbackListener implements NativeADListener {
    private final NativeAdRequestCallback callback;

    public NativeAdCallbackListener(NativeAdRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onADLoaded() {
        NativeAD.setLoaded(callback.owner, true);
        if (callback.owner.adListener != null) {
            callback.owner.adListener.onADLoaded();
        }
    }

    @Override
    public void onFailed(ADError error) {
        if (callback.owner.adListener != null) {
            callback.owner.adListener.onFailed(error);
        }
    }

    @Override
    public void onADExposure() {
        if (callback.owner.adListener != null) {
            callback.owner.adListener.onADExposure();
        }
    }

    @Override
    public void onADClicked() {
        if (callback.owner.adListener != null) {
            callback.owner.adListener.onADClicked();
        }
    }

    @Override
    public void onADClosed() {
        if (callback.owner.adListener != null) {
            callback.owner.adListener.onADClosed();
        }
    }
}
