package ads;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Source 1 maps to GdtSplashAdapter, source 3 to KsSplashAdapter, and any other value to
 * TtSplashAdapter.
 */
public class DefaultSplashAdFactory implements SplashAdFactory {
    @Override
    public SplashAdAdapter create(String placementId, int source, Activity activity) {
        String codeId = AdConfigUtil.getAdSourceId(placementId, source);
        // Returns null when no source id is configured for this placement id and source.
        if (TextUtils.isEmpty(codeId)){
            return null;
        }
        switch (source){
            case 1:
                return new GdtSplashAdapter(activity, codeId);
            case 3:
                return new KsSplashAdapter(activity, codeId);
            default:
                return new TtSplashAdapter(activity, codeId);
        }
    }
}
