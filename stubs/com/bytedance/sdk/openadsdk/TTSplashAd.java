// Stand-in for the ByteDance (Pangle) ad SDK's TTSplashAd, which is not served here: a blank
// full-size placeholder view that reports its show once on screen and times out a few seconds
// later.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import placeholder.Placeholders;

public class TTSplashAd {
    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * There is no skip button here, so onAdSkip never fires; the SDK's splash view offers one.
     */
    public View getSplashView() {
        View view = Placeholders.fullView(context);
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        Placeholders.onFirstAttach(view, () -> {
            listener.onAdShow(view, 1);
            Placeholders.after(Placeholders.PLAY_MS, listener::onAdTimeOver);
        });
        return view;
    }
}
