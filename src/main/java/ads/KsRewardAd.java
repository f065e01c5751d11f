package ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手激励视频广告
 */
public class KsRewardAd extends BaseRewardVideoAdapter {
    private KsRewardVideoAd rewardAd;

    public KsRewardAd(Activity activity, String codeId) {
        super(activity, codeId, true);
    }

    public void loadAD() {
        // codeId must be a decimal number that fits in a long. Otherwise Long.parseLong throws
        // NumberFormatException out of loadAD.
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId))
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onFailed(new ADError(i, s));
                }
            }

            // Left empty; loading is reported from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // Only the first ad is kept. onADLoaded is reported even for a null or empty list,
                // and showAD then does nothing.
                if (list != null && list.size() > 0) {
                    rewardAd = list.get(0);
                }
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    @Override
    public void loadAD(Boolean isVertical) {
        loadAD();
    }

    @Override
    public void showAD() {
        // Needs both a loaded ad and a live activity. Otherwise nothing is shown and no failure is
        // reported.
        if (rewardAd != null && activityRef.get() != null) {
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    if (listener != null) {
                        // Only the first error value is forwarded. The second value is dropped and
                        // the message is fixed.
                        listener.onFailed(new ADError(i, "视频播放错误"));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Video start is reported as the exposure event.
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    if (listener != null) {
                        listener.onReward();
                    }
                }

                @Override
                public void onRewardStepVerify(int statsCurrentCount, int totalCount) {

                }

                @Override
                public void onExtraRewardVerify(int count) {

                }

                @Override
                public void onAdClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }
            });
            rewardAd.showRewardVideoAd(activityRef.get(), null);
        }
    }

    @Override
    public void destroy() {

    }
}
