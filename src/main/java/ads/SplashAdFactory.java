package ads;

import android.app.Activity;

/**
 * Builds a splash adapter for a placement id and source. Implementations may return null.
 */
public interface SplashAdFactory {
    SplashAdAdapter create(String placementId, int source, Activity activity);
}
