/*
 * Builds an interstitial adapter for a placement id and source.
 */
package ads;

import android.app.Activity;

public interface InterstitialAdFactory {
    InterstitialAdAdapter create(String placementId, int source, Activity activity);
}
