// Stand-in for the ByteDance (Pangle) ad SDK's TTFullScreenVideoAd, which is not served here:
// the "video" is a full-screen placeholder that plays for a few seconds and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import placeholder.Placeholders;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // onSkippedVideo and onAdVideoBarClick never fire here; the SDK's user can skip or click.
        Placeholders.show(activity, true,
                () -> listener.onAdShow(),
                () -> listener.onVideoComplete(),
                () -> listener.onAdClose());
    }
}
