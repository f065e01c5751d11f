package ads;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * 激励视频广告
 */
public interface RewardVideoAd {
    /**
     * Implementations may ignore isVertical, as KsRewardAd does.
     */
    void loadAD(Boolean isVertical);

    void setRewardVideoADListener(RewardVideoADListener listener);

    void showAD();

    void destroy();
}
