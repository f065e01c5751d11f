// Stand-in for the Tencent GDT (优量汇) ad SDK's UnifiedBannerView, which is not served here: the
// banner view itself; loadAD fills it later with a blank placeholder box (or answers onNoAD when
// the SDK was not started for this application), whose exposure is reported once on screen.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import placeholder.Placeholders;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    /**
     * posId is ignored here, unlike the SDK, which loads the banner for that position.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.answer(getContext(), listener::onNoAD, () -> {
            View ad = Placeholders.view(getContext(), 60);
            ad.setOnClickListener(v -> listener.onADClicked());
            Placeholders.onFirstAttach(ad, listener::onADExposure);
            listener.onADReceive();
            removeAllViews();
            addView(ad);
        });
    }
}
