/*
 * Requests feed ads for a banner through the KsAdSDK load manager. A load error reaches the banner
 * listener from the base class as onFailed, carrying the SDK's code and message.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

public class KsBannerAdapter extends AbstractBannerAd {
    public KsBannerAdapter(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void loadAD(ViewGroup container) {
        // placementId must parse as a long; otherwise Long.parseLong throws NumberFormatException
        // out of loadAD before any request is made. adNum(3) asks for up to three ads in one
        // request.
        KsScene scene = new KsScene.Builder(Long.parseLong(placementId)).adNum(3).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                if (null != bannerListener){
                    bannerListener.onFailed(new ADError(i, s));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {

            }
        });

    }
}
