/*
 * Requests a TTRewardVideoAd and maps its events onto the RewardVideoADListener. loadAD only
 * stores the ad and reports onADLoaded and onVideoCached. The interaction listener is attached in
 * showAD, right before playback. The reward, show, click, close, complete, skip and error events
 * are forwarded from there. Callers must wait for onADLoaded, because showAD does nothing while no
 * ad is stored.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zh.pocket.error.ADError;

public class TtRewardVideoAdapter extends BaseRewardVideoAdapter {

    private TTRewardVideoAd rewardVideoAd;

    public TtRewardVideoAdapter(Activity activity, String codeId) {
        // autoShow is always true for this adapter.
        super(activity, codeId, true);
    }

    @Override
    public void loadAD(Boolean requestInstall) {
        // With the Activity gone, no request is made and no callback fires.
        if (null == activityRef.get()){
            return;
        }
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative adNative = ttAdManager.createAdNative(activityRef.get());
        // The slot asks for the full screen size in dp and carries the fixed user id "pocket".
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidthDp(), ScreenUtil.getScreenHeightDp())
                .setUserID("pocket")
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (null != listener){
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored for showAD; a later load overwrites it with the newest ad.
                rewardVideoAd = ad;
                if (null != listener){
                    listener.onADLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
                if (null != listener){
                    listener.onVideoCached();
                }
            }

            // Both cache overloads report onVideoCached.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (null != listener){
                    listener.onVideoCached();
                }
            }
        });
    }

    @Override
    public void showAD() {
        if (null == rewardVideoAd || null == activityRef.get()){
            return;
        }
        // A new interaction listener is set on each showAD, replacing any set before, so events
        // always go to the current listener field.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (null != listener){
                    // Show is reported as onADShow, not as an exposure event.
                    listener.onADShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (null != listener){
                    listener.onADClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (null != listener){
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (null != listener){
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (null != listener){
                    // A playback error reaches the listener as onFailed carrying the fixed
                    // ADError.VIDEO_PLAY_ERROR.
                    listener.onFailed(ADError.VIDEO_PLAY_ERROR);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                // onReward fires only when rewardVerify is true. The amount, name, code and
                // message are discarded.
                if (null != listener && rewardVerify){
                    listener.onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (null != listener){
                    listener.onSkippedVideo();
                }
            }

            // This callback is not forwarded, so rewards reach the listener only through
            // onRewardVerify.
            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {

            }
        });
        // Playback needs the Activity; a collected Activity makes showAD return at the guard
        // above.
        rewardVideoAd.showRewardVideoAd(activityRef.get());
    }

    @Override
    public void destroy() {

    }
}
