// Stand-in for the ByteDance (Pangle) ad SDK's TTRewardVideoAd, which is not served here: the
// "video" is a full-screen placeholder; played to the end it verifies the reward, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import placeholder.Placeholders;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholders.show(activity, true,
                () -> listener.onAdShow(),
                () -> {
                    // Always verified here, with amount 1 and name reward; the SDK reports the
                    // configured reward and can deny it.
                    listener.onRewardVerify(true, 1, "reward", 0, "");
                    listener.onVideoComplete();
                },
                () -> listener.onAdClose());
    }
}
