package ads;

import android.app.Activity;

/**
 * 激励视频广告创建工厂
 */
public interface RewardAdProvider {
    /**
     * Creates a reward video ad for the given placementId, source and autoShow flag.
     */
    RewardVideoAd createAd(String placementId, int source, Activity activity, boolean autoShow);
}
