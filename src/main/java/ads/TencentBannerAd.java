/*
 * Banner adapter over UnifiedBannerView. loadAD builds the view for the placement id, places it in
 * the caller's container and starts the load. It forwards the receive, close, exposure, click and
 * no-ad callbacks to bannerListener.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 优量汇Banner广告
 */
public class TencentBannerAd  extends AbstractBannerAd {
    public TencentBannerAd(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void loadAD(ViewGroup adViewContainer) {
        // Returns without notifying the listener when the Activity has been collected.
        if (activityRef.get() == null) return;
        UnifiedBannerView bannerView = new UnifiedBannerView(activityRef.get(), placementId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // onADReceive is reported as onSuccess.
                if (bannerListener != null) {
                    bannerListener.onSuccess();
                }
            }

            @Override
            public void onADClosed() {
                if (bannerListener != null) {
                    bannerListener.onADClosed();
                }
            }

            @Override
            public void onADExposure() {
                if (bannerListener != null) {
                    bannerListener.onADExposure();
                }
            }

            @Override
            public void onADClicked() {
                if (bannerListener != null) {
                    bannerListener.onADClicked();
                }
            }

            // Leaving the app is not forwarded.
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (bannerListener != null) {
                    bannerListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }
        });
        // Clears whatever the container held, then adds the banner with full width and content
        // height before the load starts, so each call replaces the previous banner.
        adViewContainer.removeAllViews();
        adViewContainer.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.loadAD();
    }
}
