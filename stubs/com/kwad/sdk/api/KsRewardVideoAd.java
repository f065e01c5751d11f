// Stand-in for the Kuaishou (快手) ad SDK's KsRewardVideoAd, which is not served here: the "video"
// is a full-screen placeholder that, played to the end after a few seconds, verifies the reward
// and closes.
package com.kwad.sdk.api;

import android.app.Activity;

import placeholder.Placeholders;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);

        void onAdClicked();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Placeholders.show(activity, true, () -> listener.onVideoPlayStart(), () -> {
            // onRewardVerify always fires here and onVideoSkipToEnd never does; the SDK lets the
            // user skip.
            listener.onRewardVerify();
            listener.onVideoPlayEnd();
        }, () -> listener.onPageDismiss());
    }
}
