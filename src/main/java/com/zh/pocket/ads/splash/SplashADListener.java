package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

/**
 * Events of a splash ad. onADDismissed ends it (skipped or timed out); onFailed means none was
 * shown.
 */
public interface SplashADListener {
    void onADDismissed();

    void onFailed(ADError error);

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();
}
