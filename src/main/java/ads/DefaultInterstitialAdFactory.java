/*
 * Turns a placement and ad source into an interstitial adapter bound to the given activity. The
 * code id that AdConfigUtil gives for that pair is passed into the adapter's constructor.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultInterstitialAdFactory implements InterstitialAdFactory {
    /**
     * Returns null when no code id is configured for this source. Source 1 and 3 get their own
     * adapters, and every other value gets TtFullScreenAdapter.
     */
    @Override
    public InterstitialAdAdapter create(String placementId, int source, Activity activity) {
        String codeId = AdConfigUtil.getAdSourceId(placementId, source);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        switch (source) {
            case 1:
                return new GdtInterstitialAdapter(activity, codeId);

            case 3:
                return new KuaishouInterstitialAd(activity, codeId);

            default:
                // Source 2 also lands here, since no case names it.
                return new TtFullScreenAdapter(activity, codeId);
        }
    }
}
