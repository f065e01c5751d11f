package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

/**
 * Passes the adapter's splash events on to the SplashAD's listener; exposure (the ad is on
 * screen) also marks it loaded.
 */
public class SplashAdCallbackListener implements SplashADListener {
    private final SplashAdRequestCallback callback;

    public SplashAdCallbackListener(SplashAdRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onADDismissed() {
        if (callback.owner.splashListener != null) {
            callback.owner.splashListener.onADDismissed();
        }
    }

    @Override
    public void onFailed(ADError error) {
        if (callback.owner.splashListener != null) {
            callback.owner.splashListener.onFailed(error);
        }
    }

    @Override
    public void onADClicked() {
        if (callback.owner.splashListener != null) {
            callback.owner.splashListener.onADClicked();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (callback.owner.splashListener != null) {
            callback.owner.splashListener.onADTick(millisUntilFinished);
        }
    }

    @Override
    public void onADExposure() {
        SplashAD.setLoaded(callback.owner, true);
        if (callback.owner.splashListener != null) {
            callback.owner.splashListener.onADExposure();
        }
    }
}
