package ads;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * 信息流广告
 */
public interface NativeAd {
    void destroy();

    /**
     * In these implementations, show() has nothing to display until a load has delivered an ad.
     */
    void loadAD();

    void setNativeADListener(NativeADListener listener);

    void show();
}
