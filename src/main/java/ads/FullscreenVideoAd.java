/*
 * Contract for full-screen video ads: set a listener, call loadAD, then call showAD with the
 * Activity to present in.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

public interface FullscreenVideoAd {
    /**
     * 加载广告
     */
    void loadAD(Boolean follow);

    /**
     * 展示广告
     */
    void showAD(Activity activity);

    /**
     * 设置监听器
     */
    void setFullscreenVideoADListener(FullscreenVideoADListener listener);
}
