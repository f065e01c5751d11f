/*
 * Interstitial adapter contract: load, then showAD, with events sent to the set listener.
 */
package ads;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

public interface InterstitialAdAdapter {
    void load(Boolean requestInstall);
    void showAD();
    void setInterstitialADListener(InterstitialADListener listener);
    void close();
    void destroy();
}
