package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

/**
 * Events of a native ad. show() may be called once onADLoaded has arrived.
 */
public interface NativeADListener {
    void onADLoaded();

    void onFailed(ADError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
