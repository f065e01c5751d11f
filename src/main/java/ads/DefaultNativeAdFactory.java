/*
 * Builds a native express ad for a placement. Each adapter is handed the activity, the code id
 * configured for the placement and source, and the container view the ad is to be drawn into.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Source 1 maps to GdtNativeExpressAd, source 3 to StubNativeAd, and any other value to
 * TtNativeExpressAd.
 */
public class DefaultNativeAdFactory implements NativeAdFactory {

    @Override
    public NativeAd createNativeAd(String placementId, int source, Activity activity, ViewGroup container) {
        String codeId = AdConfigUtil.getAdSourceId(placementId, source);
        // Returns null when no source id is configured for this placement and source, so callers
        // must check the result.
        if (TextUtils.isEmpty(codeId)){
            return null;
        }
        switch (source){
            case 1:
                return new GdtNativeExpressAd(activity, codeId, container);
            case 3:
                return new StubNativeAd(activity, codeId, container);
            default:
                // Source 2 and any number not matched above land here.
                return new TtNativeExpressAd(activity, codeId, container);
        }
    }
}
