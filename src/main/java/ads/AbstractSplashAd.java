/*
 * Common base for splash adapters: keeps the Activity through a WeakReference so this object alone
 * does not keep it from being collected, stores the placement id, and records the listener that
 * subclasses notify.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.splash.SplashADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AbstractSplashAd implements SplashAdAdapter {

    public Reference<Activity> activityRef;
    public String placementId;

    public SplashADListener splashListener;

    public AbstractSplashAd(Activity activity, String placementId) {
        this.activityRef = new WeakReference<>(activity);
        this.placementId = placementId;
    }

    @Override
    public void setSplashADListener(SplashADListener listener) {
        this.splashListener = listener;
    }
}
