package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

/**
 * Events of an interstitial ad. showAD() may be called once onADLoaded has arrived.
 */
public interface InterstitialADListener {
    void onSuccess();

    void onFailed(ADError error);

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
