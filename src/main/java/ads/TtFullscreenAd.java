package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.error.ADError;

/**
 * 穿山甲全屏视频广告
 */
public class TtFullscreenAd extends AbstractFullscreenAd {
    private TTFullScreenVideoAd fullscreenAd;

    public TtFullscreenAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    /**
     * isVertical is not read; the slot always uses orientation 1. Nothing happens, and no failure
     * is reported, when the activity is gone.
     */
    @Override
    public void loadAD(Boolean isVertical) {
        if (activityRef.get() == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // Accepted size is the full screen width and height in dp, as reported by ScreenUtil.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidthDp(), ScreenUtil.getScreenHeightDp())
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onFailed(new ADError(i, s));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is attached before onADLoaded is reported. A show
                // started from that callback then already forwards show, click, close, complete
                // and skip events.
                fullscreenAd = ad;
                fullscreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onADShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                });
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            // Left empty; only the overload carrying the ad reports onVideoCached.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }
        });
    }

    /**
     * Plays on the activity passed in, not the one in activityRef. Does nothing before an ad has
     * loaded.
     */
    @Override
    public void showAD(Activity activity) {
        if (fullscreenAd != null) {
            fullscreenAd.showFullScreenVideoAd(activity);
        }
    }
}
