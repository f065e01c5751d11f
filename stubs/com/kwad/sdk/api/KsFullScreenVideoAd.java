// Stand-in for the Kuaishou (快手) ad SDK's KsFullScreenVideoAd, which is not served here: the
// "video" is a full-screen placeholder that plays for a few seconds and closes.
package com.kwad.sdk.api;

import android.app.Activity;

import placeholder.Placeholders;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    /** A placeholder never expires. */
    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        // The play config is ignored and onSkippedVideo never fires; the SDK lets the user skip.
        Placeholders.show(activity, true, () -> listener.onVideoPlayStart(),
                () -> listener.onVideoPlayEnd(), () -> listener.onPageDismiss());
    }
}
