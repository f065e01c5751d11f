/*
 * Loads and shows a SplashAD into the caller's container in one call to show. Its SDK callbacks
 * map onto the splash listener from the base class: dismiss, no-ad (as onFailed with the SDK code
 * and message), click and tick. The present, exposure and loaded events are dropped.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

public class GdtSplashAdapter extends AbstractSplashAd {
    public GdtSplashAdapter(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void show(ViewGroup container) {
        // A missing or collected Activity ends show without any callback.
        if (null == activityRef || null == activityRef.get()) {
            return;
        }

        // A new SplashAD is built on every show call, and 4000 is passed as the SDK's final
        // constructor argument.
        SplashAD splashAD = new SplashAD(activityRef.get(), placementId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (splashListener != null) {
                    splashListener.onADDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (splashListener != null) {
                    splashListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                if (splashListener != null) {
                    splashListener.onADClicked();
                }
            }

            @Override
            public void onADTick(long l) {
                // The tick value is forwarded unchanged.
                if (splashListener != null) {
                    splashListener.onADTick(l);
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {

            }
        }, 4000);
        // showAd both fetches the ad and places it into the given container.
        splashAD.showAd(container);
    }
}
