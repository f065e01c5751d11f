package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultRewardAdFactory implements RewardAdProvider {
    @Override
    public RewardVideoAd createAd(String platform, int id, Activity activity,boolean follow) {
        // Null when the config has no placement for this platform and source; callers must check.
        String placementId = AdConfigUtil.getAdSourceId(platform, id);
        if (TextUtils.isEmpty(placementId)) return null;
        // Only source 1 receives follow; unknown sources fall back to TtRewardVideoAdapter.
        switch (id) {
            case 1:
                return new FollowRewardVideoAd(activity, placementId,follow);
            case 2:
                return new TtRewardVideoAdapter(activity, placementId);
            case 3:
                return new KsRewardAd(activity, placementId);
            default:
                return new TtRewardVideoAdapter(activity, placementId);
        }
    }
}
