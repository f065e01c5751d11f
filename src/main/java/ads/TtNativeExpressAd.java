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
 * 信息流广告
 */
public class TtNativeExpressAd extends AbstractNativeAd {
    private TTNativeExpressAd expressAd;

    public TtNativeExpressAd(Activity activity, String placementId, ViewGroup container) {
        super(activity, placementId, container);
    }


    @Override
    public void destroy() {

    }

    @Override
    public void loadAD() {
        loadAD(false);
    }

    /**
     * isVertical is not read. Nothing loads once the activity has been released, and no failure is
     * reported.
     */
    public void loadAD(Boolean isVertical) {
        if (activityRef.get() == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // Requests one ad whose accepted width comes from the container's current width passed
        // through ScreenUtil.pxToDp, with height 0.
        AdSlot slot = new AdSlot.Builder().setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtil.pxToDp(container.getWidth()), 0)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (adListener != null) {
                    adListener.onFailed(new ADError(i, s));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is kept. onADLoaded still fires for a null or empty list, and
                // show() then finds expressAd null and does nothing.
                if (ads != null && ads.size() > 0) {
                    expressAd = ads.get(0);
                }
                if (adListener != null) {
                    adListener.onADLoaded();
                }
            }
        });
    }

    /**
     * Does nothing until a load has delivered an ad. The interaction listener is set before
     * render() so onRenderSuccess can place the rendered view.
     */
    @Override
    public void show() {
        if (expressAd == null || activityRef == null || activityRef.get() == null) {
            return;
        }
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                if (adListener != null) {
                    adListener.onADClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                if (adListener != null) {
                    adListener.onADExposure();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (adListener != null) {
                    adListener.onFailed(new ADError(i, s));
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Clears earlier content so only the freshly rendered ad remains.
                container.removeAllViews();
                container.addView(view);
            }
        });
        expressAd.render();

        expressAd.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Choosing any dislike option removes the ad from the container.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
