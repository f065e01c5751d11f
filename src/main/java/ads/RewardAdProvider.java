package ads;

import android.app.Activity;

/**
 * 激励视频广告创建工厂
 */
public interface RewardAdProvider {
    /**
     * Creates a reward video ad for the given source, adSource and orientation flag.
     */
    RewardVideoAd createAd(String source, int adSource, Activity activity, boolean isVertical);
}
