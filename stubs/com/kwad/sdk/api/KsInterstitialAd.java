// Stand-in for the Kuaishou (快手) ad SDK's KsInterstitialAd, which is not served here: a popup
// placeholder box that plays for a few seconds and closes.
package com.kwad.sdk.api;

import android.app.Activity;

import placeholder.Placeholders;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onAdClosed();

        void onAdShow();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        // onPageDismiss and onSkippedAd never fire here; the SDK's ad can be skipped or dismissed.
        Placeholders.show(activity, false, () -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }, () -> listener.onVideoPlayEnd(), () -> listener.onAdClosed());
    }
}
