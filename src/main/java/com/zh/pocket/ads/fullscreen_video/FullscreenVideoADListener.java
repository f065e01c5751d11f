package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

/**
 * Events of a full-screen video ad. showAD(Activity) may be called once onADLoaded has arrived.
 */
public interface FullscreenVideoADListener {
    void onSuccess();

    void onFailed(ADError error);

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onADShow();

    void onVideoCached();

    void onVideoComplete();

    void onSkippedVideo();

    void onADClosed();

    void onPreload();
}
