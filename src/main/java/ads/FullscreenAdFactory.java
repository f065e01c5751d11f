package ads;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 全屏视频广告工厂
 */
public class FullscreenAdFactory implements FullscreenVideoAdFactory {
    @Override
    public FullscreenVideoAd createAd(String placementId, int source, Activity activity) {
        String codeId = AdConfigUtil.getAdSourceId(placementId, source);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        switch (source) {
            case 1:
                return new TencentFullscreenAd(activity, codeId);

            case 3:
                return new KuaishouFullscreenAd(activity, codeId);

            default:
                return new TtFullscreenAd(activity, codeId);
        }
    }
}
