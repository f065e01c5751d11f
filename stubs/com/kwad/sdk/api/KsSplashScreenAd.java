// Stand-in for the Kuaishou (快手) ad SDK's KsSplashScreenAd, which is not served here: a blank
// full-size placeholder view that reports its show once on screen and ends a few seconds later.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import placeholder.Placeholders;

public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    /** A placeholder never expires. */
    public boolean isAdEnable() {
        return true;
    }

    /**
     * There is no skip control here, so onSkippedAd never fires; the SDK's splash view offers one.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = Placeholders.fullView(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        Placeholders.onFirstAttach(view, () -> {
            listener.onAdShowStart();
            Placeholders.after(Placeholders.PLAY_MS, listener::onAdShowEnd);
        });
        return view;
    }
}
