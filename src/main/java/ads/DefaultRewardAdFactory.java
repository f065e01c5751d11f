/*
 * Creates the rewarded video ad for a placement and source, reading the code id from AdConfigUtil
 * and choosing the adapter by source number. It is the provider that RewardVideoAdManager holds.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultRewardAdFactory implements RewardAdProvider {
    @Override
    public RewardVideoAd createAd(String placementId, int source, Activity activity,boolean autoShow) {
        // Null when the config has no code id for this placement and source; callers must check.
        String codeId = AdConfigUtil.getAdSourceId(placementId, source);
        if (TextUtils.isEmpty(codeId)) return null;
        // Only source 1 receives autoShow; unknown sources fall back to TtRewardVideoAdapter.
        switch (source) {
            case 1:
                return new FollowRewardVideoAd(activity, codeId,autoShow);
            case 2:
                // Source 2 builds the same adapter as the default branch, so either path gives the
                // same result for it.
                return new TtRewardVideoAdapter(activity, codeId);
            case 3:
                return new KsRewardAd(activity, codeId);
            default:
                return new TtRewardVideoAdapter(activity, codeId);
        }
    }
}
