/*
 * Loads and shows a full-screen video through KsAdSDK's load manager and translates SDK callbacks
 * into the shared listener. loadAD keeps the first ad from the result list in a field. showAD
 * plays that ad only if it is present and reports isAdEnable; otherwise it returns without notice.
 * The interaction listener is attached at show time, so clicks, closes, play errors, completion,
 * start and skips reach the listener only after showAD.
 */
package ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手  全屏
 */
public class KuaishouFullscreenAd extends AbstractFullscreenAd {
    /**
     * Set only by a non-empty load result; a later load that returns nothing leaves the earlier ad
     * here.
     */
    private KsFullScreenVideoAd ad;

    public KuaishouFullscreenAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    /**
     * The follow flag is ignored.
     */
    @Override
    public void loadAD(Boolean follow) {
        loadAD();
    }

    public void loadAD() {
        // codeId must parse as a long; otherwise Long.parseLong throws NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // When the list is null or empty, ad keeps its previous value, yet onADLoaded
                // still fires below; showAD then returns early if ad is null.
                if (list != null && list.size() > 0) {
                    ad = list.get(0);
                }
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    @Override
    public void showAD(Activity activity) {
        if (ad == null || !ad.isAdEnable()) {
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {//设置广告界面播放状态监听
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                // The SDK's what code becomes the error code; extra is dropped.
                if (listener != null) {
                    listener.onFailed(new ADError(what, "视频播放错误"));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            // Video start is reported as exposure.
            @Override
            public void onVideoPlayStart() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        });
        ad.showFullScreenVideoAd(activity, null);//展示广告视频Ad
    }
}
