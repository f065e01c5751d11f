/*
 * Splash adapter contract: show loads the ad into the container and reports events to the
 * listener.
 */
package ads;

import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

public interface SplashAdAdapter {
    void show(ViewGroup container);
    void setSplashADListener(SplashADListener listener);
}
