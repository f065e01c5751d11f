/*
 * Wraps a UnifiedInterstitialAD so its callbacks reach the shared InterstitialADListener. load()
 * builds a new SDK ad bound to the Activity and starts loading it. Load, render and user events
 * are then forwarded one to one, and the SDK events without a counterpart are dropped. Callers
 * must wait for onADLoaded or onSuccess before calling showAD, which does nothing until the SDK
 * reports the ad as valid. The listener field is read when each callback fires, so a listener set
 * after load() still receives later events.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

public class GdtInterstitialAdapter extends BaseInterstitialAdapter {

    private UnifiedInterstitialAD ad;

    public GdtInterstitialAdapter(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {

    }

    public void load(){
        // If the Activity has been collected, no ad is created and the listener gets no callback
        // at all.
        if (null == activityRef.get()){
            return;
        }
        // Each call replaces any earlier ad object, so showAD always acts on the most recent
        // request.
        ad = new UnifiedInterstitialAD(activityRef.get(), codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (null != listener){
                    listener.onADLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (null != listener){
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                if (null != listener){
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClicked() {
                if (null != listener){
                    listener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (null != listener){
                    listener.onADClosed();
                }
            }

            // Render success is reported as onSuccess, separate from onADLoaded, which fires when
            // the ad is received.
            @Override
            public void onRenderSuccess() {
                if (null != listener){
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail() {
                if (null != listener){
                    listener.onFailed(ADError.RENDER_FAILED);
                }
            }
        });

        ad.loadAD();
    }

    @Override
    public void load(Boolean requestInstall) {
        // The requestInstall flag is ignored and both overloads load the same way.
        load();
    }

    @Override
    public void showAD() {
        // Silently skipped when load() was never called or the SDK reports the ad as invalid, for
        // example when it has not finished loading.
        if (null == ad || !ad.isValid()){
            return;
        }
        ad.showAsPopupWindow();
    }
}
