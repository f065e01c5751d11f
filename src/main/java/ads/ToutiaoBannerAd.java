/*
 * Banner adapter over TTAdSdk express ads. loadAD requests one ad for the placement id, sized from
 * the container's current pixel size converted to dp. When the ad arrives, it wires a dislike
 * callback and an interaction listener, then calls render(). The rendered view is placed in the
 * container only from onRenderSuccess, and choosing a dislike reason empties the container again.
 * Load and render errors reach bannerListener as onFailed.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 头条 Banner广告
 */
public class ToutiaoBannerAd extends AbstractBannerAd {
    public ToutiaoBannerAd(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void loadAD(ViewGroup adViewContainer) {
        loadAD(adViewContainer, false);
    }

    public void loadAD(ViewGroup adViewContainer, Boolean follow) {
        // Returns with no callback when the Activity is gone.
        if (activityRef == null || activityRef.get() == null) return;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // getWidth and getHeight are 0 before the container is laid out, which requests a 0 by 0
        // express size; a 600 by 150 px container at density 2.0 asks for 300 by 75 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtil.pxToDp(adViewContainer.getWidth()), ScreenUtil.pxToDp(adViewContainer.getHeight()))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (bannerListener != null) {
                    bannerListener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result or a null first entry ends the load without telling
                // bannerListener.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                if (mTTAd == null) {
                    return;
                }
                // Checked again because the Activity may have been collected while the request was
                // in flight.
                if (activityRef != null && activityRef.get() != null) {
                    mTTAd.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                        }

                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (bannerListener != null) {
                            bannerListener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // onAdShow is reported as exposure.
                        if (bannerListener != null) {
                            bannerListener.onADExposure();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        if (bannerListener != null) {
                            bannerListener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float widthDp, float heightDp) {
                        // Clears the container first so only the newly rendered view remains; a
                        // null view leaves it empty.
                        adViewContainer.removeAllViews();
                        if (view != null) {
                            adViewContainer.addView(view);
                        }
                    }
                });

                if (activityRef != null && activityRef.get() != null) {
                    //dislike设置
                    mTTAd.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onSelected(int position, String s, boolean b) {
                            // Selecting a dislike reason removes the banner, and anything else in
                            // the container, without notifying bannerListener.
                            adViewContainer.removeAllViews();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                // Starts rendering; the view reaches the container only through onRenderSuccess
                // above, and failures arrive through onRenderFail.
                mTTAd.render();
            }
        });
    }

}
