package ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 全屏视频广告抽象类
 */
public abstract class AbstractFullscreenAd implements FullscreenVideoAd {
    /**
     * Held weakly so a pending ad load does not keep the activity alive. get() may return null, so
     * check it before each use.
     */
    public Reference<Activity> activityRef;
    public String codeId;
    public FullscreenVideoADListener listener;

    public AbstractFullscreenAd(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        this.listener = listener;
    }
}
