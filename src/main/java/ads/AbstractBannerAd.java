/*
 * Holds what every banner adapter shares: a weakly held Activity, the placement id, and the
 * listener that subclasses call from their SDK callbacks.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Banner 广告抽象基类
 * <p>
 * 提供 Activity 弱引用、placementId 存储和 listener 设置等通用逻辑。
 * 各平台实现继承此类，只需关注 loadAD 的平台特定逻辑
 */
public abstract class AbstractBannerAd implements BannerAdAdapter {

    /**
     * get() returns null once the Activity has been collected, so subclasses check it before
     * loading.
     */
    public Reference<Activity> activityRef;
    public String placementId;
    public BannerADListener bannerListener;

    public AbstractBannerAd(Activity activity, String placementId) {
        this.activityRef = new WeakReference<>(activity);
        this.placementId = placementId;
    }

    @Override
    public void setBannerADListener(BannerADListener listener) {
        this.bannerListener = listener;
    }
}
