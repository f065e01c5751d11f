/*
 * Loads a rewarded video through the com.qq.e SDK's RewardVideoAD and relays each SDK callback to
 * the listener held by BaseRewardVideoAdapter. SDK errors are turned into ADError with the same
 * code and message. Each loadAD builds a fresh RewardVideoAD and starts its load, and showAD shows
 * that object on the held activity once it reports itself valid. With autoShow set, the load
 * callback calls showAD itself right after telling the listener the ad has loaded.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 优量汇激励视频广告 (source 1). With autoShow the video is shown as soon as it has loaded.
 */
public class FollowRewardVideoAd extends BaseRewardVideoAdapter {
    /**
     * Replaced on every loadAD and null before the first one, so showAD returns without doing
     * anything until a load has started.
     */
    private RewardVideoAD rewardVideoAD;

    public FollowRewardVideoAd(Activity activity, String codeId, boolean autoShow) {
        super(activity, codeId, autoShow);
    }

    @Override
    public void loadAD(Boolean isVertical) {
        // When activityRef no longer yields an activity, nothing is created and the listener is
        // told nothing, not even a failure.
        if (null == activityRef.get()) {
            return;
        }
        rewardVideoAD = new RewardVideoAD(activityRef.get(), codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The listener may be null, so each relayed callback checks it first.
                if (null != listener) {
                    listener.onADLoaded();
                }
                // The listener hears onADLoaded before the automatic show starts, so it sees the
                // loaded state first.
                if (autoShow) {
                    showAD();
                }
            }

            @Override
            public void onVideoCached() {
                if (null != listener) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onADShow() {
                if (null != listener) {
                    listener.onADShow();
                }
            }

            @Override
            public void onADExpose() {
                if (null != listener) {
                    // The SDK's expose event maps to onADExposure, which is separate from the
                    // onADShow relayed above.
                    listener.onADExposure();
                }
            }

            @Override
            public void onReward() {
                if (null != listener) {
                    listener.onReward();
                }
            }

            @Override
            public void onADClick() {
                if (null != listener) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != listener) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                if (null != listener) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                if (null != listener) {
                    // The SDK error is copied field by field into ADError, so listeners get one
                    // error type whatever the ad source.
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }
        });
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAD() {
        // Once only: with autoShow the adapter's own call, after the caller's, finds it shown.
        if (null == rewardVideoAD || !rewardVideoAD.isValid() || null == activityRef.get()) {
            return;
        }
        rewardVideoAD.showAD(activityRef.get());
    }

    @Override
    public void destroy() {

    }
}
