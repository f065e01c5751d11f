/*
 * Holds what every native ad shares: a weakly held Activity, the placement id, the target
 * container and the listener set by setNativeADListener, all as public fields that subclasses
 * read.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 原生广告抽象基类
 * <p>
 * 提供 Activity 弱引用、placementId 存储和 listener 设置等通用逻辑。
 * 各平台实现继承此类，只需关注 loadAD/show/destroy 的平台特定逻辑
 */
public abstract class AbstractNativeAd implements NativeAd {

    public Reference<Activity> activityRef;
    public String placementId;
    public NativeADListener adListener;
    /**
     * Held strongly, unlike the Activity; subclasses place their content in it.
     */
    public ViewGroup container;

    public AbstractNativeAd(Activity activity, String placementId, ViewGroup container) {
        this.activityRef = new WeakReference<>(activity);
        this.placementId = placementId;
        this.container = container;
    }

    @Override
    public void setNativeADListener(NativeADListener listener) {
        this.adListener = listener;
    }
}
