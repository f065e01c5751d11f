// Stand-in for the Tencent GDT (优量汇) ad SDK's SplashAD, which is not served here: showAd puts a
// blank full-size placeholder into the container (or answers onNoAD when the SDK was not started
// for this application); once on screen it counts down each second and is dismissed after a few
// seconds.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import placeholder.Placeholders;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    /**
     * posId and fetchDelay go unused in this stub, unlike the SDK, which uses them to fetch the
     * ad.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        GDTAdSdk.answer(context, listener::onNoAD, () -> {
            View view = Placeholders.fullView(context);
            view.setOnClickListener(v -> listener.onADClicked());
            Placeholders.onFirstAttach(view, () -> {
                listener.onADPresent();
                listener.onADExposure();
                for (long left = Placeholders.PLAY_MS; left > 0; left -= 1000) {
                    long tick = left;
                    Placeholders.after(Placeholders.PLAY_MS - left, () -> listener.onADTick(tick));
                }
                Placeholders.after(Placeholders.PLAY_MS, listener::onADDismissed);
            });
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            container.removeAllViews();
            container.addView(view);
        });
    }
}
