/*
 * Shared state for reward video adapters: a weakly held Activity, the SDK code id, the listener
 * notified from SDK callbacks, and an autoShow flag fixed at construction.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseRewardVideoAdapter implements RewardVideoAd {
    public String codeId;
    public Reference<Activity> activityRef;
    public RewardVideoADListener listener;
    /**
     * Set once by the subclass constructor; TtRewardVideoAdapter always passes true.
     */
    public boolean autoShow;

    public BaseRewardVideoAdapter(Activity activity, String codeId, boolean autoShow) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.codeId = codeId;
        this.autoShow = autoShow;
    }

    @Override
    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }
}
