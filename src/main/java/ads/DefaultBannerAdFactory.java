package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultBannerAdFactory implements BannerAdFactory {
    @Override
    public BannerAdAdapter create(String source, int adSource, Activity activity) {
        String codeId = AdConfigUtil.getAdSourceId(source, adSource);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        switch (adSource) {
            case 1:
                return new TencentBannerAd(activity, codeId);
            case 3:
                return new KsBannerAdapter(activity, codeId);
            default:
                return new ToutiaoBannerAd(activity, codeId);
        }
    }
}
