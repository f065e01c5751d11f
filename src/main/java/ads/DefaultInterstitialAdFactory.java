package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultInterstitialAdFactory implements InterstitialAdFactory {
    /**
     * Returns null when no code id is configured for this source. adSource 1 and 3 get their own
     * adapters, and every other value gets TtFullScreenAdapter.
     */
    @Override
    public InterstitialAdAdapter create(String source, int adSource, Activity activity) {
        String codeId = AdConfigUtil.getAdSourceId(source, adSource);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        switch (adSource) {
            case 1:
                return new GdtInterstitialAdapter(activity, codeId);

            case 3:
                return new KuaishouInterstitialAd(activity, codeId);

            default:
                return new TtFullScreenAdapter(activity, codeId);
        }
    }
}
