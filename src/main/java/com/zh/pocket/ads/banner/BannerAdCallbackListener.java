package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

/**
 * Passes the adapter's banner events on to the BannerAD's listener; onSuccess also marks it loaded.
 */
public class BannerAdCallbackListener implements BannerADListener {
    private final BannerAdRequestCallback callback;

    public BannerAdCallbackListener(BannerAdRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        BannerAD.setLoaded(callback.owner, true);
        if (callback.owner.bannerListener != null) {
            callback.owner.bannerListener.onSuccess();
        }
    }

    @Override
    public void onFailed(ADError error) {
        if (callback.owner.bannerListener != null) {
            callback.owner.bannerListener.onFailed(error);
        }
    }

    @Override
    public void onADClosed() {
        if (callback.owner.bannerListener != null) {
            callback.owner.bannerListener.onADClosed();
        }
    }

    @Override
    public void onADClicked() {
        if (callback.owner.bannerListener != null) {
            callback.owner.bannerListener.onADClicked();
        }
    }

    @Override
    public void onADExposure() {
        if (callback.owner.bannerListener != null) {
            callback.owner.bannerListener.onADExposure();
        }
    }
}
