// Stand-in for the Tencent GDT (优量汇) ad SDK's reward video, which is not served here: a load
// answers later on the main thread (onError when the SDK was not started for this application);
// the ad is valid until shown as a full-screen "video" placeholder that, played to the end after a
// few seconds, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import placeholder.Placeholders;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean valid;

    /**
     * posId is ignored in this stub, so every load answers the same way.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.answer(context, listener::onError, () -> {
            valid = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void showAD(Activity activity) {
        valid = false;
        Placeholders.show(activity, true, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onReward();
            listener.onVideoComplete();
        }, listener::onADClose);
    }
}
