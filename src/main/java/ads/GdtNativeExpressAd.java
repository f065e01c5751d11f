package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 广点通模板渲染广告信息流广告
 */
public class GdtNativeExpressAd extends AbstractNativeAd {
    private NativeExpressADView expressView;

    public GdtNativeExpressAd(Activity activity, String placementId, ViewGroup container) {
        super(activity, placementId, container);
    }

    @Override
    public void destroy() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    /**
     * Does nothing when the activity has been released. Requests one ad at full width and
     * automatic height.
     */
    @Override
    public void loadAD() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        NativeExpressAD nad = new NativeExpressAD(activityRef.get(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), placementId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A new load destroys the view from the earlier load before replacing it.
                // onADLoaded is reported even when the list is null or empty.
                if (expressView != null) {
                    expressView.destroy();
                    expressView = null;
                }
                if (list != null && list.size() > 0) {
                    expressView = list.get(0);
                }
                if (adListener != null) {
                    adListener.onADLoaded();
                }
            }

            // No action needed here because show() has already attached the view.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // The SDK gives no error code for a render failure, so the fixed
                // ADError.RENDER_FAILED is reported.
                if (adListener != null) {
                    adListener.onFailed(ADError.RENDER_FAILED);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (adListener != null) {
                    adListener.onADExposure();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (adListener != null) {
                    adListener.onADClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (adListener != null) {
                    adListener.onADClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (adListener != null) {
                    adListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }
        });

        // Video creatives autoplay muted.
        nad.setVideoOption(new VideoOption
                .Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nad.loadAD(1);
    }

    /**
     * Does nothing until a load has produced a view. The container is cleared first so only this
     * ad is shown.
     */
    @Override
    public void show() {
        if (expressView != null && container != null) {
            expressView.render();
            container.removeAllViews();
            container.addView(expressView);
        }
    }
}
