package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

/**
 * Events of a banner ad.
 */
public interface BannerADListener {
    void onSuccess();

    void onFailed(ADError error);

    void onADClosed();

    void onADClicked();

    void onADExposure();
}
