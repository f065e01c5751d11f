/*
 * Picks a banner adapter for a placement. The code id configured for the placement and source
 * decides whether any banner is made, and the source number decides which network's adapter wraps
 * it.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultBannerAdFactory implements BannerAdFactory {
    @Override
    public BannerAdAdapter create(String placementId, int source, Activity activity) {
        String codeId = AdConfigUtil.getAdSourceId(placementId, source);
        // With no configured code id no banner is built, and null is returned to the caller.
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        switch (source) {
            case 1:
                return new TencentBannerAd(activity, codeId);
            case 3:
                return new KsBannerAdapter(activity, codeId);
            default:
                return new ToutiaoBannerAd(activity, codeId);
        }
    }
}
