/*
 * Shared state for interstitial adapters: the host Activity, the code id handed to the ad SDK, and
 * the listener that subclasses notify from their SDK callbacks.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseInterstitialAdapter implements InterstitialAdAdapter {
    public Reference<Activity> activityRef;
    public String codeId;
    public InterstitialADListener listener;

    public BaseInterstitialAdapter(Activity activity, String codeId) {
        // Held weakly so a pending ad request cannot keep the Activity alive; subclasses must
        // check get() for null before each use.
        this.activityRef = new WeakReference<Activity>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }
}
