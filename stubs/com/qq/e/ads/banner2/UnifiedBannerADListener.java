// Stand-in for the Tencent GDT (优量汇) ad SDK's UnifiedBannerADListener, which is not served here.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onADClosed();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onNoAD(AdError adError);
}
