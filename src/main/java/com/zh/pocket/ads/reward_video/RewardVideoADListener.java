package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

/**
 * Events of a reward video ad. showAD() may be called once onADLoaded has arrived; onReward
 * tells that the reward was earned.
 */
public interface RewardVideoADListener {
    void onADLoaded();

    void onSuccess();

    void onADShow();

    void onVideoCached();

    void onADExposure();

    void onReward();

    void onADClicked();

    void onVideoComplete();

    void onADClosed();

    void onFailed(ADError error);

    void onSkippedVideo();
}
